/*
 * Wraps one picker row's binding and paints its background in one of two colour resources to show
 * selection.
 */
package com.valnotix.wiw.picker

import androidx.recyclerview.widget.RecyclerView

import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ListItemDataPickerEmployeeBinding

class ItemPickerViewHolder(val binding: ListItemDataPickerEmployeeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both branches set a colour, so a recycled row never keeps the previous item's background.
     */
    fun setRowSelected(isSelected: Boolean) =
        when (isSelected) {
            true -> markRowSelected()
            false -> markRowDeselected()
        }

    private fun markRowSelected() =
        itemView.setBackgroundColor(itemView.context.getColor(R.color.background_alt_2))


    private fun markRowDeselected() =
        itemView.setBackgroundColor(itemView.context.getColor(R.color.colorSurface))
}
