/*
 * Turns a button-like ConstraintLayout into a loading spinner. When isLoading becomes true, the
 * width animates from the remembered full width down to the height while the other children fade
 * out and a centred ProgressBar fades in; turning it off reverses this. originalWidth is captured
 * after the first layout, and both directions store their ValueAnimator in animator so that a new
 * transition cancels a running one. Each transition rewrites layoutParams.width on every frame, so
 * the view is laid out again at each step.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children

import hu.peltafen.onkormanyzatom.R

class ProgressButton : ConstraintLayout {
    /**
     * A square spinner whose height is 75% of the space it is constrained to. It starts hidden and
     * transparent until startLoading shows it.
     */
    val progressBar by lazy {
        ProgressBar(context).also {
            it.layoutParams = LayoutParams(0, 0).also {
                it.topToTop = this.id
                it.bottomToBottom = this.id
                it.startToStart = this.id
                it.endToEnd = this.id
                it.dimensionRatio = "1:1"
                it.matchConstraintPercentHeight = 0.75f
            }

            it.indeterminateDrawable.setTint(
                ContextCompat.getColor(it.context, R.color.progress_drawable_color)
            )

            it.visibility = View.GONE
            it.alpha = 0f
        }
    }

    /**
     * Full width to return to in stopLoading; it stays 0 until the first layout has run.
     */
    var originalWidth = 0
    var animator: Animator? = null

    /**
     * Setting the same value again is ignored, so only a real change starts a transition.
     */
    var isLoading = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            if (value) {
                startLoading()
            } else {
                stopLoading()
            }
        }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        addView(progressBar)

        // During construction the view is normally not laid out yet, so the width is usually taken
        // from the first layout pass instead.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            originalWidth = width
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed right away so that later resizes during the animations do not
                    // overwrite the full width.
                    v.removeOnLayoutChangeListener(this)
                    originalWidth = width
                }
            })
        }
    }

    private fun startLoading() {
        clearAnimation()
        // Cancelling a running transition stops two animators from writing the width at once. Its
        // end listener runs on cancel, and the new animator is assigned after that.
        animator?.cancel()

        // For example, a 300x48 button shrinks from 300 to 48 px wide and ends as a 48x48 square
        // around the spinner.
        ValueAnimator.ofInt(originalWidth, height).apply {
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    progressBar.visibility = View.VISIBLE
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    this@ProgressButton.animator = null

                    // Hiding the faded-out children keeps them out of layout and drawing while
                    // only the spinner shows.
                    forEachChildren {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            addUpdateListener {
                this@ProgressButton.layoutParams.apply {
                    width = it.animatedValue as Int
                }.also {
                    this@ProgressButton.layoutParams = it
                }

                progressBar.alpha = it.animatedFraction

                // The other children fade twice as fast as the resize: at fraction 0.25 their
                // alpha is 0.5, and it reaches 0 halfway through.
                forEachChildren { v ->
                    v.alpha = 1f - (it.animatedFraction * 2f)
                }
            }
            animator = this
        }.start()
    }

    private fun stopLoading() {
        clearAnimation()
        animator?.cancel()

        // Starts from the current width, so stopping mid-shrink grows the button back from
        // wherever it is.
        ValueAnimator.ofInt(this@ProgressButton.width, originalWidth).apply {
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    forEachChildren {
                        it.clearAnimation()
                        it.visibility = View.VISIBLE
                    }
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // The spinner is hidden only after it has fully faded out.
                override fun onAnimationEnd(animation: Animator) {
                    this@ProgressButton.animator = null
                    progressBar.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            addUpdateListener {
                this@ProgressButton.layoutParams.apply {
                    width = it.animatedValue as Int
                }.also {
                    this@ProgressButton.layoutParams = it
                }

                progressBar.alpha = 1f - it.animatedFraction

                // The children stay at or below 0 alpha for the first half and then rise to 1, for
                // example 0.5 at fraction 0.75.
                forEachChildren { v ->
                    v.alpha = (it.animatedFraction - .5f) * 2f
                }
            }
            animator = this
        }.start()
    }

    // Runs the action on every child except the progress bar
    private fun forEachChildren(action: (View) -> Unit) {
        children.minus(progressBar).forEach(action)
    }
}
