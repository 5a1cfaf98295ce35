/*
 * Shows a list of image URLs as fixed-width cells, each inflated from a data-binding layout that
 * receives its URL. A caller builds it with a cell width and a click listener, then supplies URLs
 * through ListAdapter's submitList, where ImageDiffUtil decides which cells change.
 */
package hu.peltafen.onkormanyzatom.view.article_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleImageBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener

class ArticleImagesAdapter(
    val width: Int,
    val listener: OnItemPositionClickListener<String>
) : ListAdapter<String, ArticleImagesAdapter.ImageViewHolder>(ImageDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = DataBindingUtil.inflate<ListItemArticleImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_article_image,
            parent,
            false
        )

        // Each cell takes the width given to the constructor and fills the parent's height,
        // replacing the layout's own parameters.
        binding.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)

        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)
        // The click reports the position and URL captured when the cell was bound.
        holder.itemView.setOnClickListener { listener.onItemClick(position, item) }
        holder.bind(item)
    }

    class ImageViewHolder(val binding: ListItemArticleImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(url: String) {
            binding.url = url
        }
    }

    /**
     * A URL serves as both identity and content, so two entries match only when the strings are
     * equal.
     */
    private class ImageDiffUtil : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
