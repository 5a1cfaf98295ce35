/*
 * Drives a press animation for a list item view by installing itself as the view's click,
 * long-click and touch listener and forwarding events to a DoAnimationListener. A press starts the
 * forward animation, and releasing or cancelling starts the reverse. A click made while animating
 * is held until animationEnded reports that the forward animation is done. reset must be called
 * when the view is rebound, because it stores the view type passed to every listener call.
 */
package hu.peltafen.onkormanyzatom.util

import android.view.MotionEvent
import android.view.View

class ListAnimationHelper(
    val view: View,
    val listener: DoAnimationListener) : View.OnTouchListener, View.OnLongClickListener, View.OnClickListener {

    private var inAnimation: Boolean = false
    private var callOnClick: Boolean = false
    private var currentViewType: Int = -1
    var animationEnabled = true

    init {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
        view.setOnTouchListener(this)
    }

    override fun onClick(v: View?) {
        if (animationEnabled) {
            inAnimation = true
            callOnClick = true
            listener.doAnimation(currentViewType)
        } else {
            listener.doOnClick()
        }
    }

    /**
     * Returning true consumes the long press. The inAnimation check keeps a second forward
     * animation from starting.
     */
    override fun onLongClick(v: View?): Boolean {
        if (animationEnabled && !inAnimation) {
            inAnimation = true
            listener.doAnimation(currentViewType)
        } else {
            listener.doOnClick()
        }
        return true
    }

    /**
     * Only UP and CANCEL are consumed. Other events return false, so the view still tracks the
     * press and the long press. Because UP is consumed, the view's own tap handling does not run
     * for it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                v.cancelLongPress()
                v.isPressed = false
                listener.doOnClick()
                inAnimation = true
                listener.reverseAnimation(currentViewType)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                inAnimation = true
                callOnClick = false
                listener.reverseAnimation(currentViewType)
                return true
            }
            else -> return false
        }
    }

    fun reset(viewType: Int) {
        currentViewType = viewType
        callOnClick = false
        inAnimation = false
        animationEnabled = true
    }

    fun animationEnded() {
        inAnimation = false

        // A click during the animation set callOnClick, so the held click and the reverse
        // animation run now, one time only.
        if (callOnClick) {
            listener.doOnClick()
            inAnimation = true
            callOnClick = false
            listener.reverseAnimation(currentViewType)
        }
    }

    interface DoAnimationListener {
        fun doAnimation(viewType: Int)

        fun reverseAnimation(viewType: Int)

        fun doOnClick()
    }
}
