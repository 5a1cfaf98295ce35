/*
 * Selectable answer tile built on CheckView. initViews gives it separate unselected and selected
 * background drawables, a default elevation and a text label. The label can take up to three lines
 * and is aligned to the end, centred vertically, and ellipsized at the end. Selection changes fade
 * the text colour over 300 ms from its current value to the selected or unselected colour.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.setElevationDepending

open class CheckQuestionnaireView : CheckView {

    /**
     * Created lazily and added once from initViews. The percent sizes and dp8 margins go into
     * ConstraintLayout params.
     */
    val textView: TextView by lazy {
        TextView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                matchConstraintPercentHeight = 0.7f
                matchConstraintPercentWidth = 0.9f
                marginEnd = dp8
                marginStart = dp8
            }
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
            typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    /**
     * A getter, so the dimension resource dp_16 is read again on each access.
     */
    private val dp8 get() =  resources.getDimensionPixelSize(R.dimen.dp_16)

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
     * Called from every constructor. The unselected drawable is passed first and the selected one
     * second.
     */
    fun initViews() {
        setBackgrounds(ContextCompat.getDrawable(context, R.drawable.check_questionnaire_view_bg_unselected), ContextCompat.getDrawable(context, R.drawable.check_questionnaire_view_bg_selected))
        addView(textView)
        setElevationDepending(resources.getDimensionPixelSize(R.dimen.default_elevation).toFloat())
    }

    override fun animateToSelected() {
        super.animateToSelected()
        val endColor = ContextCompat.getColor(context, R.color.selected_text_color)
        // Starts from currentTextColor, so reversing a selection mid-fade continues from the
        // in-between colour.
        ValueAnimator.ofObject(ArgbEvaluator(), textView.currentTextColor, endColor).apply {
            duration = 300
            addUpdateListener { animator -> textView.setTextColor(animator.animatedValue as Int) }
            start()
        }
    }

    override fun animateToDeselected() {
        super.animateToDeselected()
        val endColor = ContextCompat.getColor(context, R.color.unselected_text_color)
        // Same fade as animateToSelected, ending at the unselected text colour.
        ValueAnimator.ofObject(ArgbEvaluator(), textView.currentTextColor, endColor).apply {
            duration = 300
            addUpdateListener { animator -> textView.setTextColor(animator.animatedValue as Int) }
            start()
        }
    }
}
