/*
 * Shows a list of InformationData items in a RecyclerView through data binding and reports taps to
 * a listener. ListAdapter compares each submitted list with the previous one using
 * InformationDiffUtil and binds only the rows that changed. onCreateViewHolder inflates the
 * list_item_information layout into a holder. onBindViewHolder then connects that row's item to
 * both the click listener and the binding.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.InformationData
import hu.peltafen.onkormanyzatom.databinding.ListItemInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener

class InformationDataAdapter<I : InformationData>(
    val listener: OnItemClickListener<I>
) : ListAdapter<I, InformationDataAdapter.InformationViewHolder<I>>(InformationDataAdapter.InformationDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder<I> {
        val inflater = LayoutInflater.from(parent.context)
        // Turning off clipping on the parent lets item views draw into the RecyclerView's padding
        // and outside their own bounds.
        parent.apply {
            clipToPadding = false
            clipChildren = false
        }
        val binding =  DataBindingUtil.inflate<ListItemInformationBinding>(
            inflater, R.layout.list_item_information, parent, false
        )
        return InformationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InformationViewHolder<I>, position: Int) {
        val item = getItem(position)
        // The lambda captures the item at bind time, so a recycled row reports whatever item it
        // was last bound to.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }
        holder.bind(item)
    }

    class InformationViewHolder<I : InformationData>(
        val binding: ListItemInformationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(information: I) {
            binding.information = information
        }
    }

    /**
     * Two items count as the same entry only when they are equal. Their contents also have to
     * match on title and description.
     */
    private class InformationDiffUtil<I : InformationData> : DiffUtil.ItemCallback<I>() {

        override fun areItemsTheSame(
            oldItem: I,
            newItem: I
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: I,
            newItem: I
        ): Boolean {
            return oldItem == newItem &&
                    oldItem.title == newItem.title &&
                    oldItem.description == newItem.description
        }
    }
}
