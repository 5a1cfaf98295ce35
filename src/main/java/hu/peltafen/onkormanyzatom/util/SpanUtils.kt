/*
 * Helpers for styled text: span factories for bundled Roboto font resources, and an append that
 * styles only the newly added text.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import hu.peltafen.onkormanyzatom.R

fun clickableSpan(onClick: (View) -> Unit) = ClickableSpan(onClick)

inline fun SpannableStringBuilder.space() = append(" ")

inline fun SpannableStringBuilder.newLine() = append("\n")

fun RobotoLightSpan(context: Context) = TypeFaceSpanCompat(context, R.font.roboto_light)

fun RobotoRegularSpan(context: Context) = TypeFaceSpanCompat(context, R.font.roboto_regular)

fun RobotoMediumSpan(context: Context) = TypeFaceSpanCompat(context, R.font.roboto_medium)

fun RobotoBoldSpan(context: Context) = TypeFaceSpanCompat(context, R.font.roboto_bold)

fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    // The range covers exactly the new text: with a length of 5 and "abc", the spans go on 5 to 8.
    val range = IntRange(length, length+text.length)

    append(text)

    spans.forEach {
        // INCLUSIVE_EXCLUSIVE means text inserted later at the start takes the style, but text
        // inserted at the end does not.
        setSpan(it, range.first, range.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return this
}
