package hu.peltafen.onkormanyzatom.view.custom

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

/**
 * Covers the whole module tile with a translucent dark layer; hidden until the module is disabled.
 */
class DisabledOverlay(moduleView: ModuleView) : FrameLayout(moduleView.context) {
    init {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        setBackgroundColor(Color.argb(128, 0, 0, 0))
        visibility = View.GONE
    }
}
