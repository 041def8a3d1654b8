/*
 * Compares rows for DiffUtil in a list that mixes String headers with GuidedSchedulePositionListVM
 * rows; items of different kinds never match.
 */
package com.valnotix.wiw.guidedsetup

import androidx.recyclerview.widget.DiffUtil

class PositionListDiffCallback() : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is String && newItem is String -> oldItem == newItem
        // Selection is part of identity, so toggling isSelected reads as a remove and insert
        // rather than a change to the same item.
        oldItem is GuidedSchedulePositionListVM && newItem is GuidedSchedulePositionListVM ->
            oldItem.title == newItem.title && oldItem.isSelected == newItem.isSelected

        else -> false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is String && newItem is String -> oldItem == newItem
        oldItem is GuidedSchedulePositionListVM && newItem is GuidedSchedulePositionListVM -> oldItem == newItem
        else -> false
    }
}
