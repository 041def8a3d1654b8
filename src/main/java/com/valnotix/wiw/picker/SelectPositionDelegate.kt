/*
 * Binds PositionVM rows into the same item-picker layout, with two kinds of row. An id of 0L shows
 * a fixed "no position" string and a gray icon. Any other id shows the item's name and a round
 * text drawable made from its first character and its color. Selection highlighting and clicks go
 * through the shared SelectedPositionIdsMap by list position. Clicks are reported with the
 * select-position event.
 */
package com.valnotix.wiw.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemDataPickerEmployeeBinding
import com.valnotix.wiw.onboarding.positions.PositionVM

class SelectPositionDelegate(val selector: SelectedPositionIdsMap) :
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
        val item = items[position] as PositionVM
        // The 0L row ignores the item's name and color and takes both its text and its icon from
        // resources.
        if (item.id == 0L) {
            binding.dataPickerEmployeeTitle.text =
                binding.dataPickerEmployeeAvatar.context.getString(R.string.no_position)
            binding.dataPickerEmployeeAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.dataPickerEmployeeAvatar.context,
                    R.drawable.ic_no_positions_assigned_light_gray_vector
                )
            )
        } else {
            binding.dataPickerEmployeeTitle.text = item.name
            binding.dataPickerEmployeeAvatar.setImageDrawable(
                getRoundTextDrawable(
                    item.name.take(1),
                    item.color
                )
            )
        }

        // Both branches fall through to the same selection lookup, so the "no position" row can be
        // selected like any other.
        val isSelected = selector.isSelected(position)
        itemHolder.setRowSelected(isSelected)

        // The position is captured when the row is bound, so the map's keys depend on the list not
        // being reordered between binding and click.
        binding.root.setOnClickListener {
            setSelectionStateForItemClick(
                position,
                selector,
                NotifyItemPickerDataSetChangedEvent.SelectPositionDataSetChangedEvent
            )
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Every PositionVM is claimed here, including id 0L, which onBindViewHolder handles in its
        // own branch.
        return item is PositionVM
    }
}
