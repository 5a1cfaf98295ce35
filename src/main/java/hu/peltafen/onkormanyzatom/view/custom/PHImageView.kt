/*
 * Data-binding adapter that passes the placeholder drawable, scale and alpha attributes to a
 * PlaceholderImageView, skipping any that are null.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.graphics.drawable.Drawable

import androidx.databinding.BindingAdapter

@BindingAdapter(
    "app:placeholder", "app:placeholderSizeScale", "app:placeholderAlpha"
)
fun PlaceholderImageView.setPlaceholderBinding(drawable: Drawable?, scale: Float?, alpha: Float?) {
    drawable?.run { setPlaceholder(this) }
    scale?.run { setPlaceholderScale(this) }
    alpha?.run { setPlaceholderAlpha(this) }
}
