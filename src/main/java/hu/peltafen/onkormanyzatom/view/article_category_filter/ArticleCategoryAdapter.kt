/*
 * Lists the article categories. Position 0 uses a plain layout with a bare holder, and every other
 * position uses a data-bound layout; getItemViewType chooses between them. selectedCategory holds
 * a category id. Binding dims every row except the selected one, and a click reports the category
 * to the listener, stores its id and redraws the old and new rows.
 */
package hu.peltafen.onkormanyzatom.view.article_category_filter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.setTextColorResource

class ArticleCategoryAdapter(
    var selectedCategory: Int,
    val listener: OnItemClickListener<Article.Category>
) : ListAdapter<Article.Category, RecyclerView.ViewHolder>(
    CategoryDiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Clipping is turned off on the list so rows may draw into its padding and past their own
        // bounds.
        with(parent) {
            clipToPadding = false
            clipChildren = false
        }

        if (viewType == R.layout.list_item_article_category_all) {
            return object: RecyclerView.ViewHolder(parent.inflater.inflate(viewType, parent, false)) {}
        }

        val binding = DataBindingUtil.inflate<ListItemArticleCategoryBinding>(
            parent.inflater,
            viewType,
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is CategoryViewHolder) {
            holder.bind(item, selectedCategory == item.id)
        } else {
            // The plain first row is never recycled, and only its opacity shows the selection.
            holder.setIsRecyclable(false)
            holder.itemView.alpha = if (selectedCategory == item.id) 1.0f else 0.4f
        }

        holder.itemView.setOnClickListener {
            listener.onItemClick(item)

            // Ids are mapped back to positions: if id 3 is at position 2 and the row with id 7 at
            // position 5 is clicked, both positions are redrawn, while an id no longer in the list
            // gives -1 and is skipped.
            val prev = selectedCategory
            selectedCategory = item.id

            // selectedCategory holds a category id, so look up the list positions to refresh
            val prevPosition = currentList.indexOfFirst { it.id == prev }
            if (prevPosition >= 0) notifyItemChanged(prevPosition)
            val newPosition = currentList.indexOf(item)
            if (newPosition >= 0) notifyItemChanged(newPosition)
        }
    }

    /**
     * Position 0 always gets the plain layout, whatever item sits there, and the layout id doubles
     * as the view type that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return R.layout.list_item_article_category_all
        }

        return R.layout.list_item_article_category
    }

    class CategoryViewHolder(val binding: ListItemArticleCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Article.Category, isSelected: Boolean) {
            binding.category.alpha = if (isSelected) 1.0f else 0.4f

            // A category for which isAll() holds shows white text with the fixed string instead of
            // its bound data, and its holder is not recycled.
            if (category.isAll()) {
                setIsRecyclable(false)
                binding.category.setTextColorResource(R.color.white)
                binding.category.setText(R.string.articles_article_category_all)
            } else {
                binding.setCategory(category)
            }
        }
    }

    private class CategoryDiffUtil : DiffUtil.ItemCallback<Article.Category>() {
        /**
         * Whole-value equality decides identity, and areContentsTheSame repeats that check and
         * also compares id, name and both colours.
         */
        override fun areItemsTheSame(oldItem: Article.Category, newItem: Article.Category): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Article.Category,
            newItem: Article.Category
        ): Boolean {
            return oldItem == newItem &&
                    oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.backgroundColor == newItem.backgroundColor &&
                    oldItem.textColor == newItem.textColor
        }
    }
}
