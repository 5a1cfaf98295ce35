/*
 * Binding adapter that sets isLoading from a non-null bound value and ignores null.
 */
@file:JvmName("ProgressButtonKt")

package hu.peltafen.onkormanyzatom.view.custom

import androidx.databinding.BindingAdapter

@BindingAdapter("android:loading")
fun ProgressButton.setLoadingBinding(b: Boolean?) {
    b?.let { isLoading = it }
}
