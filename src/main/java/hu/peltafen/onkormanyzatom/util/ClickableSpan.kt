/*
 * Wraps a Kotlin lambda as the platform ClickableSpan and passes the clicked widget to it.
 */
package hu.peltafen.onkormanyzatom.util

import android.view.View

class ClickableSpan(private val onClick: (View) -> Unit) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)
}
