/*
 * Finds the icons for city card categories. The favorite category maps to a bundled drawable,
 * while any other id is read from a PNG named after that id inside an app-private directory. A
 * missing file gives null, not a placeholder.
 */
package hu.peltafen.onkormanyzatom.data.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import java.io.File

object ImageProvider {

    private const val DIR_NAME = "city_card_images"

    fun getParentDir(context: Context): File =
        File(context.filesDir, DIR_NAME)

    fun getCityCardCategoryDrawable(context: Context, category: CityCardCategory): Drawable? =
        getCityCardCategoryDrawable(context, category.id)

    /**
     * Example: id 7 resolves to filesDir/city_card_images/7.png, and if that file is absent the
     * result is null.
     */
    fun getCityCardCategoryDrawable(context: Context, categoryId: Long): Drawable? = when (categoryId) {
        CityCardCategory.TYPE_FAVORITE.id -> ContextCompat.getDrawable(context, R.drawable.ic_city_card_category_favorite)
        else -> {
            val image = File(getParentDir(context), "$categoryId.png")
            // createFromPath can also return null when the file exists but cannot be decoded.
            if (image.exists()) BitmapDrawable.createFromPath(image.absolutePath) else null
        }
    }

    /**
     * Unlike the drawable lookup, this method does not special-case the favorite id, so it looks
     * for a file for that id as well.
     */
    fun getCityCardCategoryBmp(context: Context, categoryId: Long): Bitmap? {
        val image = File(getParentDir(context), "$categoryId.png")
        return if (image.exists()) {
            val options = BitmapFactory.Options()
            val bitmap = BitmapFactory.decodeFile(image.path, options) ?: return null
            val height = 100
            val width = 100
            // The result is always exactly 100 by 100 with filtering off, whatever the source's
            // aspect ratio.
            Bitmap.createScaledBitmap(bitmap, width, height, false)
        } else {
            null
        }
    }

    fun getCityCardCategoryBmp(context: Context, category: CityCardCategory): Bitmap? =
        getCityCardCategoryBmp(context, category.id)
}
