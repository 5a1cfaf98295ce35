/*
 * Selectable CheckView that shows a centred one-line white label inside a full-size FrameLayout.
 * Every constructor calls initViews, which nests the lazily built TextView in the container and
 * adds the container to this view. Selecting fades the text colour to the selected colour over 300
 * ms and shows a check icon at the end of the text once the fade ends. Deselecting fades to the
 * unselected colour and then removes all compound drawables.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import hu.peltafen.onkormanyzatom.R

/**
 * Notification alap típusú kijelölhető view.
 */
open class CheckNotificationTextView : CheckView {

    /**
     * Built lazily on first use from initViews, after the superclass constructor has run. The
     * constraints name this view's own id on all four sides so the container spans it.
     */
    private val textContainer: FrameLayout by lazy {
        FrameLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT)
                    .apply {
                        startToStart = this@CheckNotificationTextView.id
                        endToEnd = this@CheckNotificationTextView.id
                        topToTop = this@CheckNotificationTextView.id
                        bottomToBottom = this@CheckNotificationTextView.id
                    }
        }
    }

    /**
     * Public so callers can restyle the label. FrameLayout gravity centres it in the container,
     * and compoundDrawablePadding keeps the check icon away from the text.
     */
    val textView: TextView by lazy {
        TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER)

            gravity = Gravity.CENTER
            compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.dp_12)
            setLines(1)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Forwards to textView. The getter turns the CharSequence into a String.
     */
    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Must run exactly once per instance, because adding a view that already has a parent throws.
     */
    private fun initViews() {
        addView(textContainer)
        textContainer.addView(textView)
    }

    /**
     * The superclass handling runs before the text colour animation starts.
     */
    override fun animateToSelected() {
        super.animateToSelected()
        val endColor = ContextCompat.getColor(context, R.color.selected_text_color)
        // The fade starts from the current text colour rather than a fixed one, so toggling during
        // a fade continues from the in-between colour.
        ValueAnimator.ofObject(ArgbEvaluator(), textView.currentTextColor, endColor).apply {
            duration = 300
            addUpdateListener { animator -> textView.setTextColor(animator.animatedValue as Int) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                // The icon goes in the end slot only when the fade finishes, so it appears after
                // the colour change.
                override fun onAnimationEnd(animator: Animator) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0,
                            0,
                            R.drawable.ic_check_selected,
                            0)
                }

                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
            start()
        }
    }

    override fun animateToDeselected() {
        super.animateToDeselected()
        val endColor = ContextCompat.getColor(context, R.color.unselected_text_color)
        ValueAnimator.ofObject(ArgbEvaluator(), textView.currentTextColor, endColor).apply {
            duration = 300
            addUpdateListener { animator -> textView.setTextColor(animator.animatedValue as Int) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // Clears all four compound drawables, removing the check icon.
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
            start()
        }
    }
}
