/*
 * Span applying one Typeface, possibly loaded from a font resource, when text is measured and
 * drawn.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat

class TypeFaceSpanCompat(val typeface: Typeface?): MetricAffectingSpan() {
    constructor(context: Context, res: Int): this(ResourcesCompat.getFont(context, res))

    /**
     * Measuring must use the same typeface as drawing, or line widths won't match the glyphs.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }

    override fun updateDrawState(tp: TextPaint?) {
        tp?.typeface = typeface
    }
}
