/*
 * Turns a ConstraintLayout into a tappable on/off toggle whose background cross-fades between an
 * unchecked and a checked drawable. Every change of isChecked, whether from a click, toggle,
 * binding or the XML attribute, goes through one setter that notifies the registered listeners and
 * then starts the matching animation. The background is a two-layer TransitionDrawable rebuilt by
 * refreshBackground, and the animation hooks act only while the background is still one.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R

open class CheckView : ConstraintLayout {

    private val listeners = HashSet<((view: View, checked: Boolean) -> Unit)>()
    open var isChecked: Boolean = false
        set(value) {
            // Assigning the current value is a no-op, so listeners and animations fire only on a
            // real change, with listeners notified first.
            if (field != value) {
                field = value
                listeners.forEach { it.invoke(this, value) }
                if (value) {
                    animateToSelected()
                } else {
                    animateToDeselected()
                }
            }
        }

    /**
     * These initialisers run before the constructor bodies, so construct and setBackgrounds can
     * replace them.
     */
    protected open var defaultBg: Drawable? = ContextCompat.getDrawable(context, R.drawable.check_view_bg_unselected)
    protected open var checkedBg: Drawable? = ContextCompat.getDrawable(context, R.drawable.check_view_bg_selected)

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.construct(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.construct(context, attrs, defStyleAttr)
        initView()
    }

    private fun construct(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        attrs?.let {
            // When the XML marks the view checked, the setter's animation finds no
            // TransitionDrawable yet and does nothing; refreshBackground in initView then shows
            // the checked layer.
            context.theme?.obtainStyledAttributes(it, R.styleable.CheckView, defStyleAttr, 0)
                ?.let { typedArray ->
                    // index 2: unselected background
                    typedArray.getDrawable(2)?.let { d ->
                        defaultBg = d
                    }

                    // index 1: selected background
                    typedArray.getDrawable(1)?.let { d ->
                        checkedBg = d
                    }

                    // index 0: initial checked state
                    isChecked = typedArray.getBoolean(0, false)

                    typedArray.recycle()
                }
        }
    }

    private fun initView() {
        // Registered through super because the override below discards outside click listeners, so
        // a tap always toggles; use addListener to observe changes.
        super.setOnClickListener {
            isChecked = !isChecked
        }
        refreshBackground()
    }

    override fun setOnClickListener(l: OnClickListener?) {
    }

    open fun setBackgrounds(defaultBg: Drawable? = null, checkedBg: Drawable? = null) {
        defaultBg?.let {
            this.defaultBg = it
        }

        checkedBg?.let {
            this.checkedBg = it
        }
        refreshBackground()
    }

    private fun refreshBackground() {
        // Layer 0 is the unchecked drawable and layer 1 the checked one; a zero-length transition
        // jumps straight to layer 1 when already checked.
        background = TransitionDrawable(arrayOf(defaultBg, checkedBg)).also {
            if (isChecked) it.startTransition(0)
        }
    }

    fun addListener(l: (view: View, checked: Boolean) -> Unit) {
        listeners.add(l)
    }

    /**
     * Removal matches the same function object that was added.
     */
    fun removeListener(l: (view: View, checked: Boolean) -> Unit) {
        listeners.remove(l)
    }

    fun removeListeners() {
        listeners.clear()
    }

    fun toggle() {
        isChecked = !isChecked
    }

    protected open fun animateToSelected() {
        (this.background as? TransitionDrawable)?.startTransition(200)
    }

    protected open fun animateToDeselected() {
        (this.background as? TransitionDrawable)?.reverseTransition(200)
    }
}
