/*
 * Shows city card categories as a list in which the row whose id equals selectedId is highlighted.
 * Binding records the position of the highlighted row in selected. A tap updates selectedId,
 * rebinds the old and the new row so the highlight moves, and then tells the listener. The
 * DiffUtil callback treats categories as the same item when they are equal.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_filter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class CityCardCategoryAdapter(
	var selectedId: Long,
	val listener: OnItemClickListener<CityCardCategory>
) : ListAdapter<CityCardCategory, CityCardCategoryAdapter.CategoryHolder>(CityCardCategoryDiffUtil()) {

	/**
	 * This is only updated when the selected row is bound, so it starts at 0 until then.
	 */
	var selected: Int = 0

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
		val binding = DataBindingUtil.inflate<ListItemCityCardCategoryBinding>(
			parent.inflater, R.layout.list_item_city_card_category, parent, false
		)
		return CategoryHolder(binding)
	}

	override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
		val category = getItem(position)
		// The click handler is set again on every bind and captures the category and position of
		// that bind.
		holder.itemView.setOnClickListener {
			selectedId = category.id
			// Rebinding the old row clears its highlight, because selectedId no longer matches it.
			// Rebinding the tapped row highlights it and sets selected to its position. Example:
			// if row 2 is selected and row 5 is tapped, row 2 redraws plain, row 5 redraws
			// highlighted, and selected becomes 5.
			notifyItemChanged(selected)
			notifyItemChanged(position)
			listener.onItemClick(category)
		}
		if (category.id == selectedId) {
			selected = position
		}
		holder.bind(category, category.id == selectedId)
	}

	class CategoryHolder(val binding: ListItemCityCardCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

		fun bind(category: CityCardCategory, selected: Boolean) {
			binding.selected = selected
			binding.category = category
			// The all-categories entry has no image. It and the favourites entry take their labels
			// from string resources, while other categories show their own name.
			binding.image.isGone = category == CityCardCategory.TYPE_ALL
			if (category == CityCardCategory.TYPE_ALL) {
				binding.name.setText(R.string.smart_map_city_card_show_all)
			} else if (category == CityCardCategory.TYPE_FAVORITE) {
				binding.name.setText(R.string.smart_map_city_card_favorite)
			} else {
				binding.name.text = category.name
			}
		}
	}

	private class CityCardCategoryDiffUtil : DiffUtil.ItemCallback<CityCardCategory>() {
		override fun areItemsTheSame(oldItem: CityCardCategory, newItem: CityCardCategory): Boolean = oldItem == newItem
		/**
		 * Contents match only if the categories are equal and their id, name, image and imagePin
		 * also match.
		 */
		override fun areContentsTheSame(oldItem: CityCardCategory, newItem: CityCardCategory): Boolean {
			return oldItem == newItem
					&& oldItem.id == newItem.id
					&& oldItem.name == newItem.name
					&& oldItem.image == newItem.image
					&& oldItem.imagePin == newItem.imagePin
		}
	}
}
