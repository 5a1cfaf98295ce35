package hu.peltafen.onkormanyzatom.view.base

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment

/**
 * Fragments implementing this expose an optional toolbar icon and the handler for its click.
 */
interface ToolbarExtraProvider {
    val extraIcon: Drawable?

    fun onExtraClick()
}

/**
 * Notifies the host when it implements ToolbarExtraOwner; otherwise does nothing.
 */
fun <T> T.onToolbarExtraChanged() where T : Fragment, T : ToolbarExtraProvider {
    (activity as? ToolbarExtraOwner)?.onToolbarExtraChanged(this)
}
