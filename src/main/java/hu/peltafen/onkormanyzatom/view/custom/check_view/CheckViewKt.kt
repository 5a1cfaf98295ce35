/*
 * Data-binding adapters that give CheckView a two-way checkedState attribute and a one-way
 * onCheckChanged callback, all built on addListener.
 */
@file:JvmName("CheckViewKt")

package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("bind:onCheckChanged")
fun CheckView.setOnCheckChangedListenerBinding(l: ((view: View, checked: Boolean) -> Unit)?) {
    l?.let {
        this.addListener(l)
    }
}

@BindingAdapter("bind:checkedStateAttrChanged")
fun CheckView.setCheckedListenerBinding(listener: InverseBindingListener) {
    // Because isChecked notifies only on a change, writing back the value the binding already
    // holds triggers no onChange, so no update loop forms.
    this.addListener { _, _ ->
        listener.onChange()
    }
}

@BindingAdapter("bind:checkedState")
fun CheckView.setCheckedBinding(s: Boolean?) {
    s?.let {
        this.isChecked = it
    }
}

@InverseBindingAdapter(attribute = "bind:checkedState", event = "bind:checkedStateAttrChanged")
fun CheckView.getCheckedBinding(): Boolean =
    this.isChecked
