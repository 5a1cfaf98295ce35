/*
 * Renders a category as a filter icon on a square bitmap. ALL gets the gradient circle behind an
 * untinted icon, and any other category gets a circle filled with its background colour and the
 * icon tinted with its text colour.
 */
package hu.peltafen.onkormanyzatom.view.article_category_filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article

fun Article.Category.drawCategoryDrawable(context: Context): Drawable? {
    val isAll = this == Article.Category.ALL

    // mutate keeps setTint from changing the shared filter drawable state, and if the drawable
    // cannot be loaded the function returns null.
    val filterBitmap = ContextCompat.getDrawable(context, R.drawable.ic_filter)?.mutate()?.let { filter ->
        val res = context.resources
        val size = res.getDimensionPixelSize(R.dimen.toolbar_extra_icon_size)
        val sizeF = size / 2f

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        if (isAll) {
            ContextCompat.getDrawable(context, R.drawable.gradient_main_reverse_circle)?.let { gradient ->
                canvas.drawBitmap(gradient.toBitmap(size, size, null), 0f, 0f, null)
            }
        } else {
            val bgPaint = Paint().apply {
                color = parseBackgroundColor()
                style = Paint.Style.FILL
            }
            canvas.drawCircle(sizeF, sizeF, sizeF, bgPaint)
            filter.setTint(parseTextColor())
        }

        // The icon is half the bitmap's side and is offset by a quarter to centre it: a 96 px size
        // gives a 48 px icon drawn at 24, 24.
        val iconBitmap = filter.toBitmap(sizeF.toInt(), sizeF.toInt(), null)
        canvas.drawBitmap(iconBitmap, sizeF / 2f, sizeF / 2f, null)

        bitmap
    } ?: return null

    return BitmapDrawable(context.resources, filterBitmap)
}
