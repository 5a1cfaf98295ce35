/*
 * Receives the ToolbarExtraProvider whose toolbar extra has changed.
 */
package hu.peltafen.onkormanyzatom.view.base

interface ToolbarExtraOwner {
    fun onToolbarExtraChanged(provider: ToolbarExtraProvider)
}
