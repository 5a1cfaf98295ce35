/*
 * ListAdapter that shows SnippetWithId items as data-bound rows and reports taps through the
 * listener. DiffUtil matches rows by videoId and rebinds a row only when its snippet differs.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.SnippetWithId
import hu.peltafen.onkormanyzatom.databinding.ListItemYoutubeBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

/**
 * One row per video of the channel or playlist.
 */
class YoutubeAdapter(val listener: OnItemClickListener<SnippetWithId>) :
        ListAdapter<SnippetWithId, YoutubeAdapter.VideoViewHolder>(VideoItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = DataBindingUtil.inflate<ListItemYoutubeBinding>(
                parent.inflater,
                R.layout.list_item_youtube, parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = getItem(position)
        // Set on every bind so a recycled holder reports the item it now shows, not the one it
        // first showed.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.binding.snippet = item.snippet
        // Runs the binding now instead of on the next frame, so the row is measured with the new
        // snippet.
        holder.binding.executePendingBindings()
    }

    class VideoViewHolder(val binding: ListItemYoutubeBinding) : RecyclerView.ViewHolder(binding.root)

    class VideoItemCallback : DiffUtil.ItemCallback<SnippetWithId>() {
        /**
         * A video whose snippet changed keeps its row and is only rebound, since identity rests on
         * videoId alone.
         */
        override fun areItemsTheSame(oldItem: SnippetWithId, newItem: SnippetWithId) = oldItem.videoId == newItem.videoId

        /**
         * Contents are compared by the snippet's equals; videoId has already been settled by
         * areItemsTheSame.
         */
        override fun areContentsTheSame(oldItem: SnippetWithId, newItem: SnippetWithId) = oldItem.snippet == newItem.snippet
    }
}
