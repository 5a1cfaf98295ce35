/*
 * Edge effect that, on top of the platform overscroll effect, slides every visible menu item
 * sideways while the list is overscrolled. Each item's translationX animation then brings it back.
 * Pulls move the item views directly and cancel those animations. A release starts them, an
 * absorbed fling starts them with its velocity, and finish settles them. Every child of
 * recyclerView must have a MenuAdapter.MenuHolder view holder, or the casts throw.
 */
package hu.peltafen.onkormanyzatom.util

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter

class MenuEdgeEffect(val recyclerView: RecyclerView, val  direction: Int) : EdgeEffect(recyclerView.context) {

    companion object {
        private const val FLING_TRANSLATION_MAGNITUDE = 1F
        private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 1F
    }

    override fun onPull(deltaDistance: Float) {
        super.onPull(deltaDistance)
        handlePull(deltaDistance)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        super.onPull(deltaDistance, displacement)
        handlePull(deltaDistance)
    }

    /**
     * Jumps each animation to its end when it allows that, otherwise stops it where it is.
     */
    override fun finish() {
        super.finish()
        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as MenuAdapter.MenuHolder).run {
                if (translationX.canSkipToEnd()) {
                    translationX.skipToEnd()
                } else {
                    translationX.cancel()
                }
            }
        }
    }

    private fun handlePull(deltaDistance: Float) {
        // Called on every pull while the list is overscrolled
        val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1
        // deltaDistance is a fraction of the view, so a width of 800 and a delta of 0.05 move
        // items 40px.
        val translationXDelta = sign * recyclerView.width * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE
        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as MenuAdapter.MenuHolder).run {
                // Stops a running return animation so it does not fight the manual offset added
                // next.
                this.translationX.cancel()
                itemView.translationX += translationXDelta
            }
        }
    }

    override fun onRelease() {
        super.onRelease()
        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as MenuAdapter.MenuHolder).run {
                this.translationX.start()
            }
        }
    }

    override fun onAbsorb(velocity: Int) {
        super.onAbsorb(velocity)
        val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1
        // E.g. a velocity of 2000 absorbed at the right edge starts every item animation at -2000.
        val translationVelocity = sign * velocity * FLING_TRANSLATION_MAGNITUDE

        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as MenuAdapter.MenuHolder).run {
                this.translationX
                    .setStartVelocity(translationVelocity)
                    .start()
            }
        }
    }
}
