package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Clips its children to its outline, so they follow the background's shape.
 */
open class MaskableLayout : FrameLayout {
    constructor(context: Context) : super(context) {
        clipToOutline = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipToOutline = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        clipToOutline = true
    }
}
