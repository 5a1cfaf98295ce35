/*
 * Lists reported problems in a RecyclerView with a single row layout and hands a tapped problem to
 * the listener. getItemViewType always returns the list_item_problem layout id, which
 * onCreateViewHolder passes straight to the inflater. Each ProblemViewHolder binds its problem to
 * the generated binding. ProblemDiffUtil decides which rows change, appear or disappear when a new
 * list is submitted.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener

class ProblemsAdapter(
    val listener: OnItemClickListener<Problem>
) : ListAdapter<Problem, ProblemsAdapter.ProblemViewHolder>(ProblemDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemViewHolder {
        val binding = DataBindingUtil.inflate<ListItemProblemBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )

        return ProblemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProblemViewHolder, position: Int) {
        val problem = getItem(position)

        // Set again on every bind so a recycled holder reports the problem it currently shows, not
        // the one it was first bound to.
        holder.itemView.setOnClickListener {
            listener.onItemClick(problem)
        }

        holder.bind(problem)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.list_item_problem
    }

    class ProblemViewHolder(val binding: ListItemProblemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(problem: Problem) {
            binding.problem = problem
        }
    }

    class ProblemDiffUtil : DiffUtil.ItemCallback<Problem>() {
        override fun areContentsTheSame(oldItem: Problem, newItem: Problem): Boolean {
            // Requires full equality plus a match on each listed field. The status log is compared
            // only by its size, and two null logs count as equal.
            return oldItem == newItem
                    && oldItem.userId == newItem.userId
                    && oldItem.userName == newItem.userName
                    && oldItem.sendDate == newItem.sendDate
                    && oldItem.title == newItem.title
                    && oldItem.description == newItem.description
                    && oldItem.solved == newItem.solved
                    && oldItem.city == newItem.city
                    && oldItem.street == newItem.street
                    && oldItem.image == newItem.image
                    && oldItem.thumbnail == newItem.thumbnail
                    && oldItem.categoryId == newItem.categoryId
                    && oldItem.sendType == newItem.sendType
                    && oldItem.lat == newItem.lat
                    && oldItem.lng == newItem.lng
                    && oldItem.address == newItem.address
                    && oldItem.connectedUserCount == newItem.connectedUserCount
                    && oldItem.statusLog?.size == newItem.statusLog?.size
        }

        override fun areItemsTheSame(oldItem: Problem, newItem: Problem): Boolean {
            // Equality stands in for identity, so an edited problem, for example one whose solved
            // flag flips, counts as a different item and its row is replaced rather than updated.
            return oldItem == newItem
        }
    }
}
