package com.valnotix.wiw.shiftbreaks

import androidx.recyclerview.widget.DiffUtil
import com.valnotix.wiw.data.shifts.ScheduledBreakVM

class ScheduledBreakDiffCallback : DiffUtil.ItemCallback<ScheduledBreakVM>() {
    /**
     * Rows are matched by break id; breaks not saved yet have no id and match by position in the
     * shift's order instead.
     */
    override fun areItemsTheSame(oldItem: ScheduledBreakVM, newItem: ScheduledBreakVM): Boolean {
        return if (oldItem.id != null || newItem.id != null) oldItem.id == newItem.id else oldItem.sort == newItem.sort
    }

    override fun areContentsTheSame(oldItem: ScheduledBreakVM, newItem: ScheduledBreakVM): Boolean {
        return oldItem == newItem
    }
}
