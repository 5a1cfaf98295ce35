/*
 * Shows Notification objects in a RecyclerView, with each row inflated from a data-binding layout.
 * When a new list is submitted, ListAdapter diffs it against the current one off the main thread
 * using NotificationDiffUtil. onCreateViewHolder then inflates the rows, and onBindViewHolder
 * passes the item at each position to its holder, which sets it as the layout's binding variable.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.databinding.ListItemNotificationBinding

class NotificationsAdapter :
    ListAdapter<Notification, NotificationsAdapter.NotificationViewHolder>(
        NotificationDiffUtil()
    ) {

    /**
     * Keeps the binding so that bind can reassign the layout's notification variable each time the
     * holder is recycled for another row.
     */
    class NotificationViewHolder(val binding: ListItemNotificationBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(notification: Notification) {
            binding.notification = notification
        }
    }

    class NotificationDiffUtil : DiffUtil.ItemCallback<Notification>() {
        /**
         * Identity is plain equality. A notification whose fields change therefore counts as a
         * different item, and its old row is removed and a new one inserted rather than rebound in
         * place.
         */
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification) =
            oldItem == newItem
                    && oldItem.from == newItem.from
                    && oldItem.sent == newItem.sent
                    && oldItem.image == newItem.image
                    && oldItem.message == newItem.message
                    && oldItem.title == newItem.title
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
     * only so the row's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_notification,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
