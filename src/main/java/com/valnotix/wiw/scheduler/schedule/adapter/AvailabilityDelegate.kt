/*
 * Displays SingularAvailabilityEventVM rows in a delegate-based RecyclerView list and opens the
 * matching screen on tap. onBindViewHolder labels each row as preferred or unavailable, shows its
 * time range or an all-day label, and flags recurring events. Tapping an event that starts in the
 * future opens the edit screen; any other event opens a read-only screen.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.availability.AvailabilityUtils
import com.valnotix.wiw.availability.SingularAvailabilityEventVM
import com.valnotix.wiw.availability.edit.AvailabilityEditActivity
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyActivity
import com.valnotix.wiw.databinding.ListItemAvailabilityEventBinding
import com.valnotix.wiw.prefs.AppPreferences
import com.cynovio.core.model.User
import com.cynovio.core.model.availability.AvailabilityEventType
import com.cynovio.core.util.formatting.TemporalFormatter

/**
 * The user and preferences given here control the time formatting of every row.
 */
class AvailabilityDelegate(
    private val user: User,
    private val preferences: AppPreferences,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is SingularAvailabilityEventVM

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemAvailabilityEventBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_availability_event,
                parent,
                false,
            ),
        )

        return AvailabilityViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        p: MutableList<Any>,
    ) {
        val item = items[position] as SingularAvailabilityEventVM
        val holder = viewHolder as AvailabilityViewHolder

        holder.binding.apply {
            hours.text = item.startTime.hourOfDay.toString()
            var availability: String
            var imgType: Drawable?

            if (item.vm.type == AvailabilityEventType.PREFERRED) {
                availability = viewHolder.itemView.context.getString(R.string.availability_preferred)
                imgType = ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.ic_avail_preferred)
            } else {
                availability = viewHolder.itemView.context.getString(R.string.availability_unavailable)
                imgType = ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.ic_unavailable)
            }

            // Timed events show a start-to-end range that follows the 24-hour preference, while
            // all-day events show a fixed label.
            hours.text = if (item.vm.allDay.not()) {
                TemporalFormatter.formatTimeRange(
                    user,
                    item.startTime,
                    item.endTime,
                    preferences.is24HourTime(),
                )
            } else {
                viewHolder.itemView.context.getString(R.string.all_day)
            }

            // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout stays the same
            // whether or not the event repeats.
            repeat.visibility = if (item.vm.recurrenceString == null) View.INVISIBLE else View.VISIBLE

            type.text = availability
            iconType.background = imgType
        }

        holder.binding.rootItemAvailibilityEvent.setOnClickListener {
            // The start time picks the target screen and is also passed on as the date extra.
            val time = item.startTime

            if (AvailabilityUtils.isInTheFuture(time)) {
                // A local extension function builds the edit intent with the event id, its start
                // time and a flag marking an existing preference rather than a new one. The keys
                // are literals, so they must match exactly what the edit screen reads.
                val editIntent = fun SingularAvailabilityEventVM.(): Intent {
                    val editIntent = Intent(viewHolder.itemView.context, AvailabilityEditActivity::class.java)

                    editIntent.putExtra(
                        "com.valnotix.wiw.availability.availability.preference.id.key",
                        this.vm.id,
                    )

                    editIntent.putExtra(
                        "com.valnotix.wiw.availability.availability.preference.date.time.key",
                        time,
                    )

                    editIntent.putExtra(
                        "com.valnotix.wiw.availability.adding new preference",
                        false,
                    )

                    return editIntent
                }

                viewHolder.itemView.context?.startActivity(item.editIntent())
            } else {
                // Past events go to the read-only screen with the model converted by toLegacy.
                viewHolder.itemView.context?.startActivity(
                    AvailabilityReadOnlyActivity.newIntent(
                        viewHolder.itemView.context,
                        item.vm.toLegacy(),
                        time,
                    ),
                )
            }
        }
    }

    class AvailabilityViewHolder(val binding: ListItemAvailabilityEventBinding) :
        RecyclerView.ViewHolder(binding.root)
}
