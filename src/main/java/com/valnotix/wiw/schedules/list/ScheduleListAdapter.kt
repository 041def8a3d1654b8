/*
 * Displays locations as list rows and filters them by a text query, with diffing handled by the
 * base adapter and ScheduleListDiffCallback. Each row shows the name and, when present, the
 * address. Tapping a row sends the location's id on the event bus.
 */
package com.valnotix.wiw.schedules.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.ui.base.list.adapter.DiffingFilterRecyclerViewAdapter
import com.valnotix.wiw.util.ui.setIsPresent
import java.util.Locale

class ScheduleListAdapter :
  DiffingFilterRecyclerViewAdapter<LocationViewModel, ScheduleListAdapter.ScheduleViewHolder>(
      ScheduleListDiffCallback()
  ) {
  override fun matchesFilter(
    query: String,
    item: LocationViewModel
  ): Boolean {
    // A location matches when the query appears anywhere in its name or address, ignoring case
    // under the default locale, so "main" matches "12 Main St". An empty query matches every item.
    return item.name.lowercase(Locale.getDefault())
        .contains(query.lowercase(Locale.getDefault())) || item.address.lowercase(Locale.getDefault())
        .contains(query.lowercase(Locale.getDefault()))
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ScheduleViewHolder {
    val v = LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item_schedule, parent, false)
    return ScheduleViewHolder(v)
  }

  override fun onBindViewHolder(
    holder: ScheduleViewHolder,
    position: Int
  ) {
    val schedule = getItem(position)

    with(holder) {
      name.text = schedule.name

      // A whitespace-only address counts as blank, so setIsPresent gets false, yet its text is
      // still assigned below.
      details.setIsPresent(!schedule.address.isBlank())
      details.text = schedule.address

      // The listener captures the item bound here, so a reused holder sends the id of its latest
      // location.
      root.setOnClickListener { RxBus2.send(ScheduleItemClickedEvent(schedule.id)) }
    }
  }

  inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val name: TextView = itemView.findViewById(R.id.location_name)
    val details: TextView = itemView.findViewById(R.id.location_details)
    val root: View = itemView.findViewById(R.id.locationListItemRoot)
  }
}
