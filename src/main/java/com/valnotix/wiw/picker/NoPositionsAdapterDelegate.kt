/*
 * Binds the placeholder row for position data models whose id is 0, showing a fixed no-positions
 * icon and the model's name in the shared picker row layout. Its selection state comes from the
 * injected selector by adapter position, and clicks report a no-positions change event.
 */
package com.valnotix.wiw.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemDataPickerEmployeeBinding
import com.cynovio.core.model.PositionDataModel

class NoPositionsAdapterDelegate(val selector: SelectedPositionIdsMap)
    : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(group: ViewGroup): ItemPickerViewHolder {
        val binding =
            ListItemDataPickerEmployeeBinding.inflate(LayoutInflater.from(group.context), group, false)
        return ItemPickerViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val binding = (holder as ItemPickerViewHolder).binding
        val item = items[position] as PositionDataModel
        binding.dataPickerEmployeeAvatar.setImageDrawable(AppCompatResources.getDrawable(binding.dataPickerEmployeeAvatar.context, R.drawable.ic_no_positions_assigned_light_gray_vector))
        binding.dataPickerEmployeeTitle.text = item.name
        holder.setRowSelected(selector.isSelected(position))
        binding.root.setOnClickListener { setSelectionStateForItemClick(position, selector, NotifyItemPickerDataSetChangedEvent.NoPositionsPickerDataSetChangedEvent) }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Only a PositionDataModel with id 0 matches here. Items with any other id, or of any
        // other type, return false and fall through to other delegates.
        return item is PositionDataModel && item.id == 0L
    }
}
