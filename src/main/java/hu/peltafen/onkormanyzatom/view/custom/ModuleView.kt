/*
 * A dashboard tile card that shows a module's image and name, or a gradient with a "select" prompt
 * when no module is set. Taps are routed through onClick to a ModuleOnClickListener. A long press
 * on a tile that has a module enters select mode: the corner select icon appears, the card
 * wobbles, and a full-screen touch-catching view is placed over the Activity content. That view
 * forwards a tap on the icon, then reverses the animation and removes itself. The data-binding
 * adapters at the end set the module, the listener and the selection flag from layouts.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.squareup.picasso.Picasso

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.util.addRipple
import hu.peltafen.onkormanyzatom.util.isClickInView
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.vibrateDevice

open class ModuleView : CardView, View.OnClickListener, View.OnLongClickListener {

    interface ModuleOnClickListener {
        fun onModuleClick(view: ModuleView, module: MenuModule)
        fun onSelectModuleClick(view: ModuleView) {}
    }

    /**
     * Assigning the same instance does nothing. Any new value clears inInitSelectMode and redraws.
     * A null value sets inSelectMode, so with selection enabled the next tap runs the reverse
     * animation instead of reaching the listener.
     */
    open var module: MenuModule? = null
        set(value) {
            if (field === value) return
            field = value
            inSelectMode = value == null
            inInitSelectMode = false
            drawModule()
        }

    var onModuleClickListener: ModuleOnClickListener? = null

    protected open var overlayTouchView: View? = null
    private var inSelectMode = false
    /**
     * Starts true, so a tap before any module is assigned calls onSelectModuleClick whatever the
     * other flags are; the module setter clears it.
     */
    protected var inInitSelectMode = true
    /**
     * Disabling hides the select icon and prompt at once, but enabling does not show them again;
     * drawModule and doSelectAnimation do that. While this is false, isInSelectMode returns false
     * even if inSelectMode is set.
     */
    var isSelectionEnabled = true
        set(value) {
            field = value
            if (!value) {
                selectModuleIcon.visibility = View.GONE
                selectModuleText.visibility = View.GONE
            }
        }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews()
    }

    /**
     * Read from resources on every access; used for the corner radius, margins and the prompt's
     * drawable padding.
     */
    protected val dp8 get() = resources.getDimensionPixelSize(R.dimen.module_item_space)

    /**
     * The lazy children are first created by initViews in each constructor, and subclasses may
     * override them. The image starts with the gradient placeholder.
     */
    protected open val imageView: ImageView by lazy {
        ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setImageDrawable(emptyGradient)
            scaleType = ImageView.ScaleType.CENTER_CROP
            addRipple()
        }
    }

    protected open val selectModuleText: TextView by lazy {
        TextView(context).apply {
            visibility = View.VISIBLE
            val lp = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            lp.gravity = Gravity.CENTER
            layoutParams = lp
            setLines(2)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setText(R.string.dashboard_select_function)
            compoundDrawablePadding = dp8
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0)
        }
    }

    /**
     * Starts hidden, transparent and at 0.7 scale, so doSelectAnimation can grow and fade it in to
     * full size; the reverse animation brings it back to these values. Its click only reaches the
     * listener while isInSelectMode is true.
     */
    protected open val selectModuleIcon: ImageView by lazy {
        ImageView(context).apply {
            val lp = FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.select_module_size),
                resources.getDimensionPixelSize(R.dimen.select_module_size)
            )
            lp.gravity = Gravity.END or Gravity.TOP
            lp.topMargin = dp8
            lp.rightMargin = dp8
            resources.getDimensionPixelSize(R.dimen.select_module_icon_padding).let {
                setPadding(it, it, it, it)
            }
            layoutParams = lp
            background = ContextCompat.getDrawable(context, R.drawable.gradient_main_reverse_circle)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = View.GONE
            setImageResource(R.drawable.ic_select_module)
            scaleX = 0.7f
            scaleY = 0.7f
            alpha = 0f
            isFocusable = true
            isClickable = true
            setOnClickListener {
                if (isInSelectMode()) {
                    onModuleClickListener?.onSelectModuleClick(this@ModuleView)
                }
            }
        }
    }

    protected open val moduleName: TextView by lazy {
        TextView(context).apply {
            visibility = View.GONE
            val lp = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            lp.bottomMargin = dp8
            lp.leftMargin = dp8
            lp.rightMargin = dp8
            lp.gravity = Gravity.BOTTOM
            layoutParams = lp
            maxLines = 2
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setText("")
        }
    }

    protected open val disabledOverlay: View by lazy {
        DisabledOverlay(this)
    }

    /**
     * Sets the raw flag without any animation.
     */
    fun setInSelectMode(isInSelectMode: Boolean) {
        this.inSelectMode = isInSelectMode
    }

    fun isInSelectMode(): Boolean {
        return inSelectMode && isSelectionEnabled
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Does nothing unless the tile is selectable and in select mode; otherwise it removes the
     * overlay and animates back.
     */
    fun clearSelection() {
        if (!isInSelectMode()) return
        reverseSelectAnimAnimation()
    }

    protected open val primaryColor get() = ContextCompat.getColor(context, R.color.colorPrimary)
    protected open val primaryDarkColor get() = ContextCompat.getColor(context, R.color.colorPrimaryDark)
    /**
     * A new drawable is built on each access from the two theme colours, running from top right to
     * bottom left.
     */
    protected open val emptyGradient: Drawable
        get() {
            return GradientDrawable(
                GradientDrawable.Orientation.TR_BL, intArrayOf(
                    primaryColor, primaryDarkColor
                )
            ).apply {
                cornerRadius = 0f
            }
        }

    /**
     * Runs from every constructor. The addView order sets the z-order: image at the bottom, then
     * prompt, icon and name, with the disabled overlay on top. Elevation is applied only when the
     * premium preference is true; null counts as false. The listeners are registered through super
     * because this class's own overrides discard them.
     */
    open fun initViews() {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        setPreventCornerOverlap(true)
        if (DashboardPreferences.getIsPremiumEnabled(context) == true)
            cardElevation = resources.getDimensionPixelSize(R.dimen.module_item_elevation).toFloat()
        radius = dp8.toFloat()
        addView(imageView)
        addView(selectModuleText)
        addView(selectModuleIcon)
        addView(moduleName)
        addView(disabledOverlay)
        super.setOnClickListener(this)
        super.setOnLongClickListener(this)
    }

    /**
     * Discards outside listeners so that this view's onClick and onLongClick stay attached;
     * callers use onModuleClickListener instead.
     */
    @Deprecated(message = "use addListener")
    override fun setOnClickListener(l: View.OnClickListener?) {
        // use addListener
    }

    @Deprecated(message = "use addListener")
    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        // use addListener
    }

    /**
     * Picks one path. If inInitSelectMode is set, it calls onSelectModuleClick. In select mode, it
     * leaves select mode. Otherwise it calls onModuleClick with the module, or onSelectModuleClick
     * when the module is null.
     */
    override fun onClick(v: View?) {
        when {
            inInitSelectMode -> {
                onModuleClickListener?.onSelectModuleClick(this@ModuleView)
            }
            isInSelectMode() -> {
                reverseSelectAnimAnimation()
            }
            else -> {
                module?.let { onModuleClickListener?.onModuleClick(this@ModuleView, it) }
                    ?: onModuleClickListener?.onSelectModuleClick(this@ModuleView)
            }
        }
    }

    /**
     * Enters select mode only when selection is enabled, the tile is not already in select mode
     * and a module is set, and returns true to consume the press. In every other case it returns
     * false, leaving the press unconsumed.
     */
    override fun onLongClick(v: View?): Boolean {
        if (isSelectionEnabled && !isInSelectMode() && module != null) {
            doSelectAnimation()
            return true
        }
        return false
    }

    /**
     * Only toggles the disabled overlay and the alpha (0.5 when disabled). super.setEnabled is not
     * called, so isEnabled and tap handling are not changed here.
     */
    override fun setEnabled(enabled: Boolean) {
        disabledOverlay.visibility = if (!enabled) View.VISIBLE else View.GONE
        alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * With a module, Picasso loads its image into imageView and the name is shown in place of the
     * prompt. With null, the gradient returns, the name is cleared and hidden, and the prompt is
     * shown.
     */
    protected open fun drawModule() {
        module?.let {
            Picasso.get().load(it.image).into(imageView)
            moduleName.setText(it.text)
            moduleName.visibility = View.VISIBLE
            selectModuleText.visibility = View.GONE
        } ?: run {
            imageView.setImageDrawable(emptyGradient)
            moduleName.text = ""
            moduleName.visibility = View.GONE
            selectModuleText.visibility = View.VISIBLE
        }
    }

    /**
     * The overlay is created before the flag is set. Over 300 ms the icon fades in to full size
     * and the image dims to 0.7. The rotation keyframes 0, -2, 0, 2, 0, -2, 0 degrees give the
     * card a short wobble.
     */
    protected fun doSelectAnimation() {
        vibrateDevice(context)
        createOverlayView()
        inSelectMode = true
        selectModuleIcon.visibility = VISIBLE
        selectModuleIcon.animate().alpha(1f).scaleX(1f).scaleY(1f)
            .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(300).start()
        imageView.animate().alpha(0.7f).setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300).start()
        ValueAnimator.ofFloat(0f, -2f, 0f, 2f, 0f, -2f, 0f).run {
            duration = 300
            addUpdateListener {
                rotation = it.animatedValue as Float
            }
            start()
        }
    }

    /**
     * The overlay is removed first so no further touches are intercepted. The icon then shrinks
     * from scale 1 to 0.7 while its alpha falls by the elapsed fraction; halfway through, that is
     * scale 0.85 and alpha 0.5.
     */
    protected fun reverseSelectAnimAnimation() {
        overlayTouchView?.remove()
        overlayTouchView = null
        inSelectMode = false
        imageView.animate().alpha(1.0f).setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300).start()
        ValueAnimator.ofFloat(1f, 0.7f).run {
            duration = 300
            addUpdateListener {
                selectModuleIcon.scaleX = it.animatedValue as Float
                selectModuleIcon.scaleY = it.animatedValue as Float
                selectModuleIcon.alpha = 1f - it.animatedFraction
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                // Hiding at the end rather than the start lets the fade-out be seen.
                override fun onAnimationEnd(animation: Animator) {
                    selectModuleIcon.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * Only has an effect when the context is an Activity; otherwise no overlay is added, and
     * select mode ends only through a tap on the tile or clearSelection. Any earlier overlay is
     * removed first, so at most one is kept in overlayTouchView.
     */
    protected fun createOverlayView() {
        (context as? Activity)?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            ?.run {
                overlayTouchView?.remove()
                overlayTouchView = object : View(this@ModuleView.context) {
                    // Every touch event it gets, including the first down, ends select mode.
                    // performClick runs before reverseSelectAnimAnimation, so the icon's handler
                    // still sees select mode. It returns true only for touches inside this tile,
                    // so touches outside are not consumed by the overlay.
                    override fun onTouchEvent(event: MotionEvent?): Boolean {
                        return event?.run {
                            val result = this@ModuleView.isClickInView(this)
                            if (result && selectModuleIcon.isClickInView(this)) {
                                selectModuleIcon.performClick()
                            }
                            reverseSelectAnimAnimation()
                            result
                        } ?: false
                    }
                }
                // Added last and at full size, so it sits above the existing content.
                addView(overlayTouchView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
    }
}

/**
 * Lets layouts assign the module, which triggers the setter's mode reset and redraw.
 */
@BindingAdapter("bind:module")
fun ModuleView.setMenuItemBinding(menuItem: MenuModule?) {
    module = menuItem
}

@BindingAdapter("bind:OnModuleClick")
fun ModuleView.setOnModuleClickListenerBinding(listener: ModuleView.ModuleOnClickListener?) {
    onModuleClickListener = listener
}

/**
 * A null value leaves the current setting unchanged.
 */
@BindingAdapter("bind:selectionEnabled")
fun ModuleView.setSelectionEnabledBinding(enabled: Boolean?) {
    enabled?.run { isSelectionEnabled = this }
}
