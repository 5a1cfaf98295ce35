/*
 * Data-binding adapter that sets a CheckedTextView's text from app:text and ignores null.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.widget.CheckedTextView
import androidx.databinding.BindingAdapter

@BindingAdapter("app:text")
fun CheckedTextView.setTextBinding(t: String?) {
    t?.let {
        text = it
    }
}
