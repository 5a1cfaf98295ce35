/*
 * Shows publications in a RecyclerView, alternating two row layouts by position, and ListAdapter
 * diffs each submitted list through PublicationDiffUtil. Each holder puts its publication into its
 * data binding and sets a click handler. If premium is enabled in DashboardPreferences and the
 * publication has an image, a click first slides the image container aside while fading the
 * shadow. It then calls the listener and, 300 ms later, slides the container back. Otherwise the
 * click goes straight to the listener.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.inflater

class PublicationsAdapter(val listener: OnItemClickListener<Publication>) :
    ListAdapter<Publication, PublicationsAdapter.PublicationHolder>(PublicationDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicationHolder {
        val inflater = parent.inflater
        // The view type is itself the layout resource id, so it is passed straight to inflate; any
        // other id throws.
        val binding = when (viewType) {
            R.layout.list_item_publication_even -> DataBindingUtil.inflate<ViewDataBinding>(
                inflater, viewType, parent, false
            )
            R.layout.list_item_publication_odd -> DataBindingUtil.inflate<ViewDataBinding>(
                inflater, viewType, parent, false
            )
            else -> throw IllegalArgumentException("not defined holder type")
        }
        return PublicationHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: PublicationHolder, position: Int) {
        val publication = getItem(position)
        holder.bind(publication, getItemViewType(position))
    }

    /**
     * Even positions get the odd layout and odd positions the even one; for example, position 3
     * gives 3 % 2 == 1, so list_item_publication_even.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) R.layout.list_item_publication_odd else
            R.layout.list_item_publication_even
    }

    class PublicationHolder(val binding: ViewDataBinding, val listener: OnItemClickListener<Publication>) : RecyclerView.ViewHolder(binding.root) {

        fun bind(publication: Publication, viewType: Int) {
            binding.setVariable(28, publication)
            // This is computed once per bind, so the premium setting is read when the row is
            // bound, not when it is clicked.
            val shouldAnimate = DashboardPreferences.getIsPremiumEnabled(context) == true && !publication.image.isNullOrEmpty()
            itemView.setOnClickListener {
                if (shouldAnimate) {
                    val imageContainer = itemView.findViewById<View>(R.id.image_container)
                    // For the odd layout the image slides to the right edge: a row 1080 wide with
                    // a container 300 wide gives to = 780. The even layout slides it to x = 0.
                    val to = if (viewType == R.layout.list_item_publication_odd) (it.width - imageContainer.width).toFloat() else 0f
                    // Slide the image aside, open the item, then slide the image back
                    slide(to, true) {
                        listener.onItemClick(publication)
                        // Waits 300 ms, the same as the slide duration, then slides the container
                        // to the opposite edge with hideShadow false, so the shadow fades back in.
                        Handler().postDelayed({
                            val toSec = if (viewType == R.layout.list_item_publication_odd) 0f else (it.width - imageContainer.width).toFloat()
                            slide(toSec, false)
                        }, 300)
                    }
                } else {
                    listener.onItemClick(publication)
                }
            }
        }

        /**
         * Animates image_container's x from its current position to `to` over 300 ms and fades the
         * shadow alongside it. `after` runs only from onAnimationEnd, and the cancel callback does
         * nothing with it.
         */
        fun slide(to: Float, hideShadow: Boolean, after: (() -> Unit)? = null) {
            val imageContainer = itemView.findViewById<View>(R.id.image_container)
            val shadow = itemView.findViewById<View>(R.id.shadow)
            val valueAnimator = ValueAnimator.ofFloat(imageContainer.x, to)
            valueAnimator.duration = 300
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    after?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            valueAnimator.addUpdateListener { animation ->
                imageContainer.x = animation.animatedValue as Float
            }
            // animatedFraction runs from 0 to 1, so hideShadow takes alpha from 1 down to 0 and
            // otherwise from 0 up to 1, whatever the starting alpha.
            valueAnimator.addUpdateListener { animation ->
                shadow.alpha = when (hideShadow) {
                    true -> 1 - animation.animatedFraction
                    else -> animation.animatedFraction
                }
            }
            valueAnimator.start()
        }
    }

    private class PublicationDiffUtil : DiffUtil.ItemCallback<Publication>() {

        /**
         * Items count as the same only when == holds, so when == reports a difference, DiffUtil
         * sees a different item rather than a changed one.
         */
        override fun areItemsTheSame(oldItem: Publication, newItem: Publication): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Publication, newItem: Publication): Boolean {
            // This begins with the same == check as areItemsTheSame; the field comparisons run
            // only after it passes.
            return oldItem == newItem && oldItem.id == newItem.id && oldItem.title == newItem.title
                    && oldItem.image == newItem.image && oldItem.created == newItem.created && oldItem.pdf == newItem.pdf
        }

    }

}
