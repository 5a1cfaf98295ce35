/*
 * Shows Unsplash images in a RecyclerView as data-bound gallery items and reports taps to the
 * listener given at construction. ListAdapter diffs each submitted list through ImageItemCallback.
 * Each bind sizes the item's container to the image's aspect ratio and hands the image to the
 * layout binding, and recycling resets the item's image view.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Unsplash.Image
import hu.peltafen.onkormanyzatom.databinding.ListItemGalleryBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.inflater

/**
 * Recyclerview adapter class for the Unsplash gallery list.
 */
class GalleriesAdapter(val listener: OnItemPositionClickListener<Image>) :
        ListAdapter<Image, GalleriesAdapter.ImageViewHolder>(ImageItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Turning off clipping on the parent lets item children draw outside their own bounds and
        // over the list's padding.
        parent.clipChildren = false
        parent.clipToPadding = false
        val binding = DataBindingUtil.inflate<ListItemGalleryBinding>(
                parent.inflater,
                R.layout.list_item_gallery, parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = getItem(position)
        // The click reports the holder's current position and the image captured at bind time.
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than bind time because items may have
            // moved since binding; NO_POSITION during a pending removal or update drops the click.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(currentPosition, image)
            }
        }
        holder.bind(image)
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        // Calls reset on the item's image view each time the holder is recycled, before it is
        // bound to another image.
        super.onViewRecycled(holder)
        holder.binding.image.reset()
    }

    class ImageViewHolder(val binding: ListItemGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image: Image) {
            binding.run {
                (imageContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = image.aspectRatioText
                }.let {
                    imageContainer.layoutParams = it
                }
            }
            // Data binding variable id of the image
            binding.setVariable(12, image)
        }
    }

    /**
     * Collection item callback for differ.
     */
    private class ImageItemCallback : DiffUtil.ItemCallback<Image>() {
        /**
         * Items match only when they are fully equal, so an image with any changed field counts as
         * a new item and not as an updated one.
         */
        override fun areItemsTheSame(oldItem: Image, newItem: Image) = (oldItem == newItem)

        override fun areContentsTheSame(oldItem: Image, newItem: Image) =
                oldItem == newItem
                        && oldItem.id == newItem.id
                        && oldItem.width == newItem.width
                        && oldItem.height == newItem.height
                        && oldItem.color == newItem.color
                        && oldItem.description == newItem.description
                        && oldItem.urls == newItem.urls
    }
}
