/*
 * Shows Street values in a RecyclerView, one row per street showing its name, and passes a tapped
 * street to the listener. When a new list is submitted through ListAdapter.submitList, rows are
 * compared by StreetsDiffUtil.
 */
package hu.peltafen.onkormanyzatom.view.registration

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Street
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class StreetsAdapter(
    val listener: OnItemClickListener<Street>
) : ListAdapter<Street, StreetsAdapter.StreetHolder>(StreetsDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreetHolder {
        val view = parent.inflater.inflate(R.layout.list_item_street, parent, false)
        return StreetHolder(view)
    }

    override fun onBindViewHolder(holder: StreetHolder, position: Int) {
        with(getItem(position)) {
            // The click listener is set again on every bind, so a recycled row always reports the
            // street now at its position, not the one it showed before.
            holder.itemView.setOnClickListener { listener.onItemClick(this) }
            holder.bind(this)
        }
    }

    class StreetHolder(root: View) : RecyclerView.ViewHolder(root) {
        val streetName = root.findViewById<TextView>(R.id.street)

        fun bind(street: Street) {
            streetName.text = street.name
        }
    }
}

private class StreetsDiffUtil : DiffUtil.ItemCallback<Street>() {

    /**
     * A row's identity is Street equality, so two streets that compare equal count as the same
     * row.
     */
    override fun areItemsTheSame(oldItem: Street, newItem: Street): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Street, newItem: Street): Boolean {
        return oldItem == newItem && oldItem.name == newItem.name
    }
}
