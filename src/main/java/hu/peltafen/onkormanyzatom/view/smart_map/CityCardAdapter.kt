/*
 * Lists CityCard items in a RecyclerView, with ListAdapter working out updates through
 * CityCardCallback and each tapped card passed to the listener. Each row is inflated as a
 * data-binding layout. Its holder pushes the card and a category drawable into the binding.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.custom.setPlaceholderDrawable

class CityCardAdapter(val listener: OnItemClickListener<CityCard>) :
    ListAdapter<CityCard, CityCardAdapter.CityCardViewHolder>(CityCardCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityCardViewHolder {
        // Clipping is switched off on the root, and on its children when the root is a ViewGroup,
        // so item content may draw beyond the row's bounds.
        val binding = DataBindingUtil.inflate<ListItemCityCardBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_city_card, parent, false
        ).apply { root.clipToOutline = false }
        (binding.root as? ViewGroup)?.clipChildren = false
        return CityCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityCardViewHolder, position: Int) {
        val item = getItem(position)

        // The listener is set again on every bind so it captures the item now at this position,
        // not the one this recycled holder showed before.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }

        holder.bind(item)
    }

    class CityCardCallback : DiffUtil.ItemCallback<CityCard>() {
        /**
         * Items count as the same only when they are equal. If any field changes, DiffUtil treats
         * the row as removed and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: CityCard, newItem: CityCard): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CityCard, newItem: CityCard): Boolean {
            return oldItem == newItem
                    && oldItem.title == newItem.title
                    && oldItem.cardOwnerName == newItem.cardOwnerName
                    && oldItem.categoryId == newItem.categoryId
                    && oldItem.categoryName == newItem.categoryName
                    && oldItem.thumbnail == newItem.thumbnail
                    && oldItem.image == newItem.image
        }

    }

    class CityCardViewHolder(val binding: ListItemCityCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = itemView.context

        fun bind(cityCard: CityCard) {
            // The category drawable, looked up by categoryId, serves both as the image placeholder
            // and as the binding's categoryImage.
            binding.image.setPlaceholderDrawable(
                ImageProvider.getCityCardCategoryDrawable(
                    itemView.context,
                    cityCard.categoryId
                )
            )
            binding.card = cityCard
            binding.categoryImage = ImageProvider.getCityCardCategoryDrawable(context, cityCard.categoryId)
        }
    }

}
