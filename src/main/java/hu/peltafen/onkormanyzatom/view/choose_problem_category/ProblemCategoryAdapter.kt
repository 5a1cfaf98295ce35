/*
 * Renders problem categories as rows in a RecyclerView with single selection. Selection is kept as
 * an adapter position in selected. A click moves it, rebinds the old and new rows, and then
 * informs the listener. Bind compares each row's position to selected to choose the highlighted or
 * plain background and text colour. DiffUtil callbacks let submitList update only the rows that
 * changed.
 */
package hu.peltafen.onkormanyzatom.view.choose_problem_category

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class ProblemCategoryAdapter(val listener: OnItemClickListener<ProblemCategory>) :
    ListAdapter<ProblemCategory, ProblemCategoryAdapter.CategoryHolder>(CategoryDiffUtil()) {
    /**
     * Adapter position of the highlighted row; -1 means no row is selected.
     */
    var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding =
            DataBindingUtil.inflate<ListItemProblemCategoryBinding>(
                parent.inflater,
                R.layout.list_item_problem_category,
                parent,
                false
            )
        // Turns off clipping on the parent list so rows can draw outside their own bounds and the
        // list padding; it is set again on every holder creation.
        with(parent) {
            clipChildren = false
            clipToPadding = false
        }
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = getItem(position)
        // The listener is replaced on every bind and captures the item bound at that time.
        holder.itemView.setOnClickListener {
            // The position is read at click time, because the bound position may have shifted
            // since; NO_POSITION means the row is no longer in the list.
            val current = holder.adapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selected
            selected = current
            // For example, with selected = 2 and a tap on row 5, rows 2 and 5 are both rebound, so
            // 2 loses its highlight and 5 gains it. On the first tap previous is -1, so only the
            // new row is refreshed.
            if (previous != -1) notifyItemChanged(previous)
            notifyItemChanged(selected)
            listener.onItemClick(item)
        }

        // Whether a row is highlighted depends only on whether its position equals selected.
        holder.bind(item, position == selected)
    }

    class CategoryHolder(val binding: ListItemProblemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        /**
         * Sets both the background and the text colour each time, so a recycled holder never keeps
         * the previous row's selected look.
         */
        fun bind(problemCategory: ProblemCategory, selected: Boolean) {
            binding.problemCategory = problemCategory

            binding.mainContainer.background =
                if (selected) ContextCompat.getDrawable(
                    context,
                    R.drawable.problem_category_bg_selected
                )
                else ContextCompat.getDrawable(context, R.drawable.problem_category_bg_unselected)

            binding.categoryName.setTextColor(
                if (selected) ContextCompat.getColor(context, R.color.selected_text_color)
                else ContextCompat.getColor(context, R.color.unselected_text_color)
            )
        }
    }

    private class CategoryDiffUtil : DiffUtil.ItemCallback<ProblemCategory>() {
        /**
         * Identity is decided by ProblemCategory's equals.
         */
        override fun areItemsTheSame(oldItem: ProblemCategory, newItem: ProblemCategory): Boolean =
            oldItem == newItem

        /**
         * Contents match only when the items are equal and also have the same name.
         */
        override fun areContentsTheSame(
            oldItem: ProblemCategory,
            newItem: ProblemCategory
        ): Boolean =
            oldItem == newItem && oldItem.name == newItem.name
    }
}
