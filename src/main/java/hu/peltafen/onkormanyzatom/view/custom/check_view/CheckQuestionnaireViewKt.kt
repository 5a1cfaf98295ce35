/*
 * Lets layouts set a CheckQuestionnaireView's label through app:text; a null value keeps the
 * current text.
 */
@file:JvmName("CheckQuestionnaireViewKt")

package hu.peltafen.onkormanyzatom.view.custom.check_view

import androidx.databinding.BindingAdapter

@BindingAdapter("app:text")
fun CheckQuestionnaireView.setTextBinding(t: String?) {
    t?.let { text = it }
}
