/*
 * Binds a list of events to rows in a RecyclerView. The adapter decides which rows changed with
 * EventsDiffUtil. onCreateViewHolder inflates a data-bound row, and onBindViewHolder gives each
 * row a click handler for the listener before calling bind. bind fills in the event, hides an
 * empty place, and writes the date-range and start-time texts.
 */
package hu.peltafen.onkormanyzatom.view.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.databinding.ListItemEventBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getString
import java.util.Calendar
import java.util.Locale

class EventsAdapter(
    val listener: OnItemClickListener<Event>
) : ListAdapter<Event, EventsAdapter.EventViewHolder>(EventsDiffUtil()) {

    class EventsDiffUtil : DiffUtil.ItemCallback<Event>() {
        /**
         * Rows count as the same item only when the whole events are equal, so an event whose
         * equality changes is handled as a removal plus an insertion, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem

        /**
         * Returns true only when equality holds and every listed field also matches; any mismatch
         * rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
                && oldItem.created == newItem.created
                && oldItem.title == newItem.title
                && oldItem.description == newItem.description
                && oldItem.place == newItem.place
                && oldItem.dateFrom == newItem.dateFrom
                && oldItem.address == newItem.address
                && oldItem.lat == newItem.lat
                && oldItem.lng == newItem.lng
                && oldItem.image == newItem.image
                && oldItem.poster == newItem.poster
                && oldItem.categoryId == newItem.categoryId
                && oldItem.status == newItem.status
                && oldItem.reminder == newItem.reminder
    }

    /**
     * The layout resource id serves as the view type, so onCreateViewHolder can pass viewType
     * straight to inflate.
     */
    override fun getItemViewType(position: Int): Int = R.layout.list_item_event

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder = EventViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            )
    )

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val item = getItem(position)
        // The handler captures the item from bind time and replaces the previous handler when the
        // holder is recycled.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }

        holder.bind(item)
    }

    class EventViewHolder(val binding: ListItemEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(event: Event) {
            binding.event = event
            // The place view is hidden for both null and empty strings.
            binding.place.isGone = event.place.isNullOrEmpty()
            setDate(event.from, event.to)
            setStartTime(event.from, event.to)
        }

        /**
         * Builds "year. month day." in the default locale, then appends the end date leaving out
         * the parts it shares with the start.
         */
        private fun setDate(from: Calendar, to: Calendar) {
            val fromDate =
                "${from.get(Calendar.YEAR)}. ${
                    from.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        Locale.getDefault()
                    )
                } ${
                    from.get(Calendar.DAY_OF_MONTH)
                }."

            var date: String
            // Year is checked first, then month, then day, so a month is compared only within the
            // same year. For example, start day 5 and end day 7 of the same month give the start
            // text followed by " - 7.".
            if (from.get(Calendar.YEAR) != to.get(Calendar.YEAR)) {
                date = "$fromDate - ${to.get(Calendar.YEAR)}. ${
                    to.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        Locale.getDefault()
                    )
                } ${
                    to.get(Calendar.DAY_OF_MONTH)
                }."
            } else {
                if (from.get(Calendar.MONTH) != to.get(Calendar.MONTH)) {
                    date = "$fromDate - ${to.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${to.get(Calendar.DAY_OF_MONTH)}."
                } else {
                    if (from.get(Calendar.DAY_OF_MONTH) != to.get(Calendar.DAY_OF_MONTH)) {
                        date = "$fromDate - ${to.get(Calendar.DAY_OF_MONTH)}."
                    } else {
                        // Same calendar day: only the start date is shown, and times are ignored.
                        date = fromDate
                    }
                }
            }

            binding.date.text = "$date"
        }

        private fun setStartTime(from: Calendar, to: Calendar) {
            // The current time is read only at bind time, so the text does not change until the
            // row is bound again.
            val now = Calendar.getInstance()

            // Outside the from–to span the start time is shown; inside it the row reads as
            // happening now.
            if (now < from || now > to) {
                var date = getString(R.string.events_s_at, from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE))
                // Today is matched by year plus day of year. Other days show the day of month with
                // a suffix chosen from its number: day 13 takes the hun_an postfix and day 14 the
                // hun_en one.
                date = if (now.get(Calendar.YEAR) == from.get(Calendar.YEAR) &&
                    now.get(Calendar.DAY_OF_YEAR) == from.get(Calendar.DAY_OF_YEAR)
                ) " ${getString(R.string.events_today)} $date"
                else {
                    // day of month followed by its Hungarian suffix
                    " ${from.get(Calendar.DAY_OF_MONTH)}${when (from.get(Calendar.DAY_OF_MONTH)) {
                        1 -> getString(R.string.events_date_postfix_1)
                        2, 3, 6, 8, 13, 16, 18, 20, 23,
                        26, 28, 30 -> getString(R.string.events_date_postfix_hun_an)
                        else -> getString(R.string.events_date_postfix_hun_en)
                    }} $date"
                }

                // The day text begins with a space and is wrapped by the events_start_at_s format.
                binding.startTime.text = getString(R.string.events_start_at_s, date)
            } else {
                binding.startTime.setText(R.string.events_right_now)
            }
        }
    }
}
