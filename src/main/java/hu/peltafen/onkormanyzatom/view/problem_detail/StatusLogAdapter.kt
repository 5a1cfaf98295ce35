/*
 * Renders a problem's status history in a RecyclerView, choosing between two row layouts by
 * whether each status has an image. getItemViewType returns the layout resource itself, which
 * onCreateViewHolder inflates generically, and StatusLogHolder binds the status through a variable
 * id. Only image rows forward taps to the listener. Diffing treats two statuses as the same item
 * only when they are equal.
 */
package hu.peltafen.onkormanyzatom.view.problem_detail

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class StatusLogAdapter(
    val listener: OnItemClickListener<ProblemStatus>
    ) : ListAdapter<ProblemStatus, StatusLogAdapter.StatusLogHolder>(StatusLogDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusLogHolder {
        // Turned off on the parent so row content drawn beyond a row's bounds or into the list's
        // padding stays visible.
        parent.clipToPadding = false
        parent.clipChildren = false
        val binding = DataBindingUtil.inflate<ViewDataBinding>(parent.inflater, viewType, parent, false)
        return StatusLogHolder(binding)
    }

    override fun onBindViewHolder(holder: StatusLogHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)

        // Image rows and plain rows have separate view types, so a holder that got this click
        // listener is only reused for image rows and plain rows never react to taps.
        if (getItemViewType(position) == R.layout.list_item_status_log_image) {
            holder.itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.hasImage) {
            R.layout.list_item_status_log_image
        } else {
            R.layout.list_item_status_log
        }
    }


    class StatusLogHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(log: ProblemStatus) {
            // 34: generated data binding variable id for the status log item
            binding.setVariable(34, log)
        }
    }

    private class StatusLogDiffUtil : DiffUtil.ItemCallback<ProblemStatus>() {
        override fun areContentsTheSame(oldItem: ProblemStatus, newItem: ProblemStatus): Boolean {
            return oldItem == newItem
                    && oldItem.statusId == newItem.statusId
                    && oldItem.displayStatus == newItem.displayStatus
                    && oldItem.description == newItem.description
                    && oldItem.date == newItem.date
        }

        override fun areItemsTheSame(oldItem: ProblemStatus, newItem: ProblemStatus): Boolean {
            // Equality doubles as identity, so a status whose contents change is animated as a
            // removal plus an insertion rather than an in-place change.
            return oldItem == newItem
        }
    }
}
