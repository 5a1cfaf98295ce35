/*
 * Shows a centred placeholder icon until a Picasso bitmap arrives, then cross-fades from the
 * placeholder to the image. Both child ImageViews are created lazily and added by initViews.
 * onMeasure sizes the image to the padded content area and the placeholder to placeholderScale of
 * that area. As a Picasso Target, onBitmapLoaded runs a 300 ms ValueAnimator whose end sets
 * loaded, while onBitmapFailed and reset return the view to its starting state. The loaded flag,
 * fadeAnimator and placeholderAlpha are shared between measuring, the fade and reset.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import hu.peltafen.onkormanyzatom.R

open class PlaceholderImageView : FrameLayout, Target {
    /**
     * Set only when a fade finishes; while it is false, measuring shows the placeholder and a new
     * bitmap starts a fade.
     */
    private var loaded = false
    private var placeholderScale = 0.5f
    private var placeholderAlpha = 1f
    private var fadeAnimator: ValueAnimator? = null

    /**
     * Added after imageView in initViews, so it is drawn on top of the image during the
     * cross-fade.
     */
    val placeholder by lazy {
        ImageView(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).also { it.gravity = Gravity.CENTER }
            it.scaleType = ImageView.ScaleType.CENTER_INSIDE
            it.visibility = View.GONE
            it.alpha = 1f
            it.setImageResource(R.drawable.ic_placeholder)
        }
    }

    val imageView by lazy {
        ImageView(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).also { it.gravity = Gravity.CENTER }
            it.scaleType = ImageView.ScaleType.CENTER_INSIDE
            it.visibility = View.GONE
            it.alpha = 0f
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

    fun initViews() {
        addView(imageView)
        addView(placeholder)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The placeholder gets placeholderScale of the content area (half by default), e.g. 200x100
        // inside padding gives a 100x50 icon, centred by its gravity.
        placeholder.measure(
            MeasureSpec.makeMeasureSpec(
                ((measuredWidth - paddingStart - paddingEnd) * placeholderScale).toInt(),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                ((measuredHeight - paddingTop - paddingBottom) * placeholderScale).toInt(),
                MeasureSpec.EXACTLY
            )
        )
        if (!loaded) {
            placeholder.visibility = View.VISIBLE
        }
        // The image always fills the area inside padding, whatever placeholderScale is.
        imageView.measure(
            MeasureSpec.makeMeasureSpec(
                measuredWidth - paddingStart - paddingEnd,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                measuredHeight - paddingTop - paddingBottom,
                MeasureSpec.EXACTLY
            )
        )
    }

    fun setPlaceholder(drawable: Drawable) = placeholder.setImageDrawable(drawable)

    /**
     * onMeasure reads placeholderScale, so the new value needs a layout pass before it shows.
     */
    fun setPlaceholderScale(scale: Float) {
        placeholderScale = scale
        requestLayout()
    }

    /**
     * Stored so reset and the fade's update listener can reuse it as the placeholder's full
     * opacity.
     */
    fun setPlaceholderAlpha(alpha: Float) {
        placeholderAlpha = alpha
        placeholder.alpha = alpha
    }

    /**
     * Restores the starting state: placeholder shown at placeholderAlpha, image hidden and
     * transparent, so the next bitmap fades in again.
     */
    fun reset() {
        // Cancelling first matters: a cancelled ValueAnimator still calls onAnimationEnd, which
        // hides the placeholder and sets loaded, and the assignments below then undo that.
        fadeAnimator?.cancel()
        fadeAnimator = null
        placeholder.clearAnimation()
        imageView.clearAnimation()

        placeholder.apply {
            visibility = View.VISIBLE
            alpha = placeholderAlpha
        }
        imageView.apply {
            visibility = View.GONE
            alpha = 0f
        }
        loaded = false
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        reset()
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (bitmap == null) {
            return
        }
        imageView.setImageBitmap(bitmap)

        // The bitmap is set straight away, so once a fade has finished, a later bitmap simply
        // replaces the image with no fade.
        if (!loaded) {
            fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        imageView.visibility = View.VISIBLE
                    }
                })

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    // The placeholder is removed and loaded is set only after the fade, so
                    // onMeasure stops showing the placeholder again.
                    override fun onAnimationEnd(animation: Animator) {
                        placeholder.visibility = View.GONE
                        loaded = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                addUpdateListener {
                    imageView.alpha = it.animatedValue as Float
                    // The placeholder fades from placeholderAlpha to 0 as the image fades in. With
                    // placeholderAlpha 0.8 at value 0.25, the image is at 0.25 and the placeholder
                    // at 0.6.
                    placeholder.alpha = placeholderAlpha * (1f - (it.animatedValue as Float))
                }
                start()
            }
        }
    }
}
