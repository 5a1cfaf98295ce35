/*
 * Extends the toggle view with a single centred label whose colour follows the checked state. The
 * label is created lazily on first access, so setting text from the text attribute in construct
 * builds it before initViews adds it as a child. On each check change the superclass cross-fades
 * the background in 200 ms, while the overrides here tween the label colour over 300 ms.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import hu.peltafen.onkormanyzatom.R

open class CheckTextView : CheckView {

    /**
     * Width and height of 0 are match-constraint sizes, so the label spans 90% of the width and
     * 70% of the height, pinned on all four sides to this view's id.
     */
    protected open val textView: TextView by lazy {
        TextView(context).also {
            it.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = id
                endToEnd = id
                topToTop = id
                bottomToBottom = id
                matchConstraintPercentHeight = 0.7f
                matchConstraintPercentWidth = 0.9f
            }
            it.gravity = Gravity.CENTER
            it.setLines(1)
            // Autosize shrinks the one-line text from 16 sp down to 12 sp in 1 sp steps so it fits
            // the constrained box.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it,
                12,
                16,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
            it.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            it.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.construct(context, attrs)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.construct(context, attrs, defStyleAttr)
        initViews()
    }

    private fun construct(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        attrs?.let {
            // The two-argument constructor passes defStyleAttr 0 through the default parameter,
            // and a missing text attribute leaves the label empty.
            context.theme?.obtainStyledAttributes(it, R.styleable.CheckTextView, defStyleAttr, 0)
                ?.let { typedArray ->
                    // index 0: text attribute
                    typedArray.getString(0)?.let { s ->
                        text = s
                    }

                    typedArray.recycle()
                }
        }
    }

    private fun initViews() {
        addView(textView)
    }

    override fun animateToSelected() {
        super.animateToSelected()
        // Starting from currentTextColor rather than a fixed colour lets a toggle during a running
        // animation continue from the colour currently shown.
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            textView.currentTextColor,
            ContextCompat.getColor(context, R.color.selected_text_color)
        ).also {
            it.duration = 300
            it.addUpdateListener { animator ->
                textView.setTextColor(animator.animatedValue as Int)
            }
            it.start()
        }
    }

    override fun animateToDeselected() {
        super.animateToDeselected()
        // Same tween as animateToSelected, ending at the unselected text colour.
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            textView.currentTextColor,
            ContextCompat.getColor(context, R.color.unselected_text_color)
        ).also {
            it.duration = 300
            it.addUpdateListener { animator ->
                textView.setTextColor(animator.animatedValue as Int)
            }
            it.start()
        }
    }
}
