/*
 * Binds Location rows in a delegate-based RecyclerView list of mixed items. It claims positions
 * holding a Location, inflates the shared employee-picker row layout, and fills the avatar, title
 * and selection state. Selection is read from and written to the injected selector by adapter
 * position, and clicks report a locations-specific change event so the adapter can refresh that
 * item type.
 */
package com.valnotix.wiw.picker

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemDataPickerEmployeeBinding
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.cynovio.core.model.Location

class LocationsAdapterDelegate(val selector: SelectedPositionIdsMap)
    : AdapterDelegate<List<Any>>() {

    /**
     * Matches on type only, so any Location, including the all-items entry, is bound here.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Location
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val item = items[position] as Location

        val binding = (holder as ItemPickerViewHolder).binding
        val colorDrawable = ColorDrawable(item.color)

        binding.dataPickerEmployeeAvatar.setImageDrawable(
                if (item.id == SchedulerFiltersActivity.ALL_ITEMS_ID) {
                    LayerDrawable(arrayOf(
                            colorDrawable,
                            AppCompatResources.getDrawable(binding.dataPickerEmployeeAvatar.context, R.drawable.ic_locations_filter_vector)
                    ))
                } else {
                    getRoundTextDrawable(item.name.take(1), item.color)
                }
        )

        binding.dataPickerEmployeeTitle.text = item.name

        holder.setRowSelected(selector.isSelected(position))
        binding.root.setOnClickListener {
            setSelectionStateForItemClick(position,
                    selector, NotifyItemPickerDataSetChangedEvent.LocationsPickerDataSetChangedEvent)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup): ItemPickerViewHolder {
        val binding =
                ListItemDataPickerEmployeeBinding.inflate(LayoutInflater.from(group.context), group,false)
        return ItemPickerViewHolder(binding)
    }
}
