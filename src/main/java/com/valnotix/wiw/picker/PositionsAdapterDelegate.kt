/*
 * Binds PositionDataModel rows of a picker list into ItemPickerViewHolder rows and draws an avatar
 * and a title for each. The ALL_ITEMS_ID entry gets a layered color-and-icon avatar, and every
 * other entry gets a round text drawable built from the first character of its name. Each row
 * reads its selected state from the shared SelectedPositionIdsMap by list position. A click passes
 * that position, the map and the positions-picker event to setSelectionStateForItemClick.
 */
package com.valnotix.wiw.picker

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemDataPickerEmployeeBinding
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.cynovio.core.model.PositionDataModel

class PositionsAdapterDelegate(val selector: SelectedPositionIdsMap) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(group: ViewGroup): ItemPickerViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val binding = ListItemDataPickerEmployeeBinding.inflate(inflater, group, false)
        return ItemPickerViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val itemHolder = holder as ItemPickerViewHolder
        val binding = itemHolder.binding
        val item = items[position] as PositionDataModel
        val icColor = item.colorInt
        // For the ALL_ITEMS_ID entry, a LayerDrawable draws its array in order, so the vector icon
        // at index 1 is painted over the ColorDrawable filled with the item's color at index 0.
        val drawable: Drawable = if (item.id == SchedulerFiltersActivity.ALL_ITEMS_ID) {
            val defaultDrawable: Drawable = ColorDrawable(icColor)
            val allEmployeesDrawable = AppCompatResources.getDrawable(
                binding.dataPickerEmployeeAvatar.context,
                R.drawable.ic_positions_vector
            )
            val d: Array<Drawable?> = arrayOf(defaultDrawable, allEmployeesDrawable)
            LayerDrawable(d)
        } else {
            // take(1) yields the first character, for example "Cashier" gives "C", and an empty
            // name gives an empty string.
            getRoundTextDrawable(item.name.take(1), item.colorInt)
        }
        binding.dataPickerEmployeeAvatar.setImageDrawable(drawable)
        binding.dataPickerEmployeeTitle.text = item.name

        // The map is keyed by the row's list position, not the item id, so the items list and the
        // map must stay in the same order for the highlight to match.
        val isSelected = selector.isSelected(position)
        itemHolder.setRowSelected(isSelected)

        // The lambda captures the position given at bind time, so a row must be rebound after the
        // list shifts or the click reports a stale position.
        binding.root.setOnClickListener {
            setSelectionStateForItemClick(
                position,
                selector,
                NotifyItemPickerDataSetChangedEvent.PositionsPickerDataSetChangedEvent
            )
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Entries with id 0L are rejected, so this delegate never binds them even though they are
        // PositionDataModel.
        return (item is PositionDataModel) && item.id != 0L
    }
}
