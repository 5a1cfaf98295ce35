/*
 * Data-binding adapters for PlaceholderImageView: a non-empty URL or non-null Uri is passed to
 * load, a null or empty one calls reset to bring the placeholder back, and a null placeholder
 * drawable leaves the current icon unchanged.
 */
@file:JvmName("PlaceholderImageViewKt")

package hu.peltafen.onkormanyzatom.view.custom

import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.databinding.BindingAdapter

import hu.peltafen.onkormanyzatom.util.load

@BindingAdapter("bind:load")
fun PlaceholderImageView.load(url: String?) {
    if (url.isNullOrEmpty()) {
        reset()
    } else {
        load(url)
    }
}

@BindingAdapter("bind:load")
fun PlaceholderImageView.load(uri: Uri?) {
    uri?.let {
        load(uri)
    } ?: reset()
}

@BindingAdapter("bind:placeholder")
fun PlaceholderImageView.setPlaceholderDrawable(placeholder: Drawable?) {
    placeholder?.let {
        this.placeholder.setImageDrawable(it)
    }
}
