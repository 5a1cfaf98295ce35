package hu.peltafen.onkormanyzatom.view.base

import androidx.fragment.app.Fragment

/**
 * Does nothing unless the host activity implements ToolbarExtraOwner.
 */
fun <T> T.onToolbarExtraChanged() where T : Fragment, T : ToolbarExtraProvider {
    (activity as? ToolbarExtraOwner)?.onToolbarExtraChanged(this)
}
