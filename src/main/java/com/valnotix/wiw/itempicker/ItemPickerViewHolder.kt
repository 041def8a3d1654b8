/*
 * Toggles a row's selection checkmark for each picker layout binding. setRowSelected chooses
 * between showing and hiding. Each helper matches the binding's generated class to reach that
 * class's own selectedCheckmark view. A binding of any other class is left unchanged.
 */
package com.valnotix.wiw.itempicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnotix.wiw.databinding.ListItemItemPickerBinding
import com.valnotix.wiw.databinding.ListItemItemPickerSpecialCaseBinding
import com.valnotix.wiw.databinding.ListItemItemPickerStatusBinding
import com.valnotix.wiw.databinding.ListItemLocationAddressItemPickerBinding
import com.valnotix.wiw.databinding.ListItemPositionItemPickerBinding
import com.valnotix.wiw.databinding.ListItemShiftTemplatePickerBinding

/**
 * binding is a val so the when branches can smart-cast it to each generated class.
 */
class ItemPickerViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Must run on every bind, because a recycled holder keeps the checkmark state of its previous
     * row.
     */
    fun setRowSelected(selected: Boolean) {
        if (selected) {
            markRowSelected()
        } else {
            markRowDeselected()
        }
    }

    private fun markRowSelected() {
        when (binding) {
            is ListItemItemPickerBinding -> {
                binding.selectedCheckmark.visibility = View.VISIBLE
            }
            is ListItemLocationAddressItemPickerBinding -> {
                binding.selectedCheckmark.visibility = View.VISIBLE
            }
            is ListItemPositionItemPickerBinding -> {
                binding.selectedCheckmark.visibility = View.VISIBLE
            }
            is ListItemShiftTemplatePickerBinding -> {
                binding.selectedCheckmark.visibility = View.VISIBLE
            }
            is ListItemItemPickerSpecialCaseBinding -> {
                binding.selectedCheckmark.visibility = View.VISIBLE
            }
            is ListItemItemPickerStatusBinding -> {
                binding.selectedCheckmark.visibility = View.VISIBLE
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the checkmark's space, so the row's width stays the same
     * when selection changes.
     */
    private fun markRowDeselected() {
        when (binding) {
            is ListItemItemPickerBinding -> {
                binding.selectedCheckmark.visibility = View.INVISIBLE
            }
            is ListItemLocationAddressItemPickerBinding -> {
                binding.selectedCheckmark.visibility = View.INVISIBLE
            }
            is ListItemPositionItemPickerBinding -> {
                binding.selectedCheckmark.visibility = View.INVISIBLE
            }
            is ListItemShiftTemplatePickerBinding -> {
                binding.selectedCheckmark.visibility = View.INVISIBLE
            }
            is ListItemItemPickerSpecialCaseBinding -> {
                binding.selectedCheckmark.visibility = View.INVISIBLE
            }
            is ListItemItemPickerStatusBinding -> {
                binding.selectedCheckmark.visibility = View.INVISIBLE
            }
        }
    }
}
