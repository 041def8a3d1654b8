/*
 * Lets ListAdapter diff ShiftBreakOrderedVM lists. Rows match by the break's id, and a matched row
 * is rebound only when its punched flag, start, end, length, type or number within its type
 * changes. Changes to other break fields do not cause a rebind.
 */
package com.valnotix.wiw.shiftbreaks

import androidx.recyclerview.widget.DiffUtil

class ShiftBreaksDiffCallback : DiffUtil.ItemCallback<ShiftBreakOrderedVM>() {
    override fun areItemsTheSame(oldItem: ShiftBreakOrderedVM, newItem: ShiftBreakOrderedVM): Boolean {
        return oldItem.shiftBreak.id == newItem.shiftBreak.id
    }

    override fun areContentsTheSame(oldItem: ShiftBreakOrderedVM, newItem: ShiftBreakOrderedVM): Boolean {
        return oldItem.shiftBreak.isPunched == newItem.shiftBreak.isPunched
                && oldItem.shiftBreak.start == newItem.shiftBreak.start
                && oldItem.shiftBreak.end == newItem.shiftBreak.end
                && oldItem.shiftBreak.length == newItem.shiftBreak.length
                && oldItem.orderInType == newItem.orderInType
                && oldItem.shiftBreak.type == newItem.shiftBreak.type
    }
}
