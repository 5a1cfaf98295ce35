/*
 * Binds a list of image URL strings to a RecyclerView, one zoomable PhotoView per item, each
 * loading its URL with a placeholder. ListAdapter diffs each submitted list against the previous
 * one through ImageDiffUtil, so only changed positions are rebound.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.load

class MultiImageAdapter : ListAdapter<String, MultiImageAdapter.ImageHolder>(ImageDiffUtil()) {

    class ImageHolder(val photoView: PhotoView) : RecyclerView.ViewHolder(photoView) {
        fun bind(url: String) {
            photoView.load(url) {
                placeholder(R.drawable.ic_placeholder)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ImageHolder(PhotoView(parent.context).apply {
        // Views are built in code rather than inflated. Each item fills its parent, and FIT_CENTER
        // shows the whole image scaled to fit before any zoom.
        layoutParams = ViewGroup.LayoutParams (
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(
        holder: ImageHolder,
        position: Int
    ) = holder.bind(getItem(position))

    private class ImageDiffUtil : DiffUtil.ItemCallback<String>() {
        // The URL serves as both identity and content, so equal URLs always count as the same
        // unchanged item.
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
