/*
 * An image view whose height follows its measured width times aspectRatio; the value -1 leaves the
 * normal measurement unchanged.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.util.AttributeSet

class AspectRatioImageView : PlaceholderImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var aspectRatio = -1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (aspectRatio == -1f) return

        val setWidth = measuredWidth
        // For example, a width of 400 with a ratio of 0.5 gives a height of 200.
        val setHeight = (setWidth * aspectRatio).toInt()
        if (setHeight != measuredHeight) setMeasuredDimension(setWidth, setHeight)
    }
}
