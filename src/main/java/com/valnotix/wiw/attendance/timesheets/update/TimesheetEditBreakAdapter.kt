/*
 * Lists shift breaks in a RecyclerView, one row per break, and forwards each row's remove tap to
 * the TimesheetEditPresenter. Row text combines the break's length with a formatted time range
 * when start and end are both known.
 */
package com.valnotix.wiw.attendance.timesheets.update

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ItemTimesheetBreakBinding
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.util.getFormattedTimeRange
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

internal class TimesheetEditBreakAdapter(
    private val context: Context,
    private var breaks: List<ShiftBreakVM>,
    private val is24HourFormat: Boolean,
    private val currentUser: User,
    private val account: Account,
    private val presenter: TimesheetEditPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the whole list and redraws every row, so no per-item change animations run.
     */
    fun setData(breaks: List<ShiftBreakVM>) {
        this.breaks = breaks
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_timesheet_break, parent, false)
        return BreakViewHolder(ItemTimesheetBreakBinding.bind(view))
    }

    override fun getItemCount() = breaks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val brk = breaks[position]
        // The cast holds because onCreateViewHolder only ever creates BreakViewHolder.
        with(holder as BreakViewHolder) {
            with(binding) {
                takeEndBreakText.setText(buildBreaksString(brk))
                // The lambda captures this row's break, so the presenter receives the item bound
                // at this position.
                breakRemoveImg.setOnClickListener { presenter.onBreakRemoveClicked(brk) }
            }
        }
    }

    private fun buildBreaksString(brk: ShiftBreakVM): String {
        // Try to get formatted time range...
        val start = brk.start
        val end = brk.end
        // If either start or end is null, the row shows the length alone through num_min instead
        // of num_min_time_range.
        val timeRange = if (start != null && end != null) {
            getFormattedTimeRange(start, end, is24HourFormat, currentUser, account)
        } else null
        return if (timeRange != null) {
            context.getString(R.string.num_min_time_range, brk.length, "($timeRange)")
        } else {
            context.getString(R.string.num_min, brk.length)
        }
    }

    private inner class BreakViewHolder(val binding: ItemTimesheetBreakBinding) : RecyclerView.ViewHolder(binding.root)

}
