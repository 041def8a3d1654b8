/*
 * Drives the RecyclerView where the user picks a shift to clock in to, with an optional row for an
 * unscheduled shift. setData copies the shifts into a mixed list, may append the UnscheduledShift
 * marker, and then refreshes every row. AdapterDelegatesManager sends each position to the
 * delegate whose isForViewType matches that item's type. The shift delegate is chosen once in the
 * constructor from presenter.isClockInUiUpdatesEnabled(), so shifts show either as one formatted
 * line or as a time range with a description. Each row click calls back into the presenter.
 */
package com.valnotix.wiw.clockin.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ListItemShiftSelectionBinding
import com.valnotix.wiw.databinding.ShiftListSelectionItemBinding
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter

class ShiftListSelectionAdapter(
    private val shouldShowUnscheduledShiftOption: Boolean,
    private val currentUser: User,
    private val account: Account,
    appPreferences: AppPreferences,
    private val presenter: ShiftListSelectionPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds ShiftViewModel rows followed by at most one UnscheduledShift marker. It is lateinit,
     * so setData must run before RecyclerView calls getItemCount, or the read throws.
     */
    private lateinit var data: List<Any>
    /**
     * Read once at construction, so a later change to the preference does not reach this adapter
     * instance.
     */
    private val is24HourFormat = appPreferences.is24HourTime()
    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    init {
        // Only one shift delegate is registered because both claim ShiftViewModel items. The
        // choice lasts for the adapter's lifetime.
        if (!presenter.isClockInUiUpdatesEnabled()) delegateManager.addDelegate(ShiftDelegate())
        else delegateManager.addDelegate(ShiftBottomSheetDelegate())

        // Registered in both modes, but it only matches a row when initData has appended the
        // marker.
        delegateManager.addDelegate(UnscheduledShiftDelegate())
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(shifts: List<ShiftViewModel>) {
        initData(shifts)
        // The whole list is rebuilt without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    private fun initData(shifts: List<ShiftViewModel>) {
        val tempData = ArrayList<Any>()
        tempData.addAll(shifts)

        // Example: with 3 shifts, the option on and the updates flag off, there are 4 rows and the
        // last is the unscheduled row. With the flag on there are 3 rows.
        if (shouldShowUnscheduledShiftOption && !presenter.isClockInUiUpdatesEnabled()) {
            tempData.add(UnscheduledShift)
        }

        // Assigned only after the list is complete, so a bind never sees a partly built list.
        data = tempData
    }

    /**
     * Renders a shift as a single line of text that combines start time, site and position.
     */
    private inner class ShiftDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] is ShiftViewModel

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ShiftListSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShiftViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            val shift = items[position] as ShiftViewModel

            val startTime = shift.startTime?.getFormattedTime(is24HourFormat, currentUser, account)
            // The site name wins, and the location name is used only when the shift has no site.
            val siteName = shift.site?.name ?: shift.location?.name
            val position = shift.position

            val itemView: View = holder.itemView
            // Example: with position "Cook" and a site, the time-at-location-as-position string
            // gets start time, site and "Cook". With only a position, the time-as-position string
            // is used. With neither, the text is just the start time.
            val text = when {
                position != null && siteName != null -> itemView.context.getString(R.string.clockin_shift_list_time_at_location_as_position, startTime, siteName, position.name)
                position != null -> itemView.context.getString(R.string.clockin_shift_list_time_as_position, startTime, position.name)
                siteName != null -> itemView.context.getString(R.string.clockin_shift_list_time_at_location, startTime, siteName)
                else -> startTime
            }

            val binding = (holder as ShiftViewHolder).binding
            binding.shiftText.text = text
            // The listener is replaced on every bind, so a recycled holder reports the shift it
            // currently shows.
            binding.root.setOnClickListener { presenter.onShiftChosen(shift) }
        }
    }

    /**
     * Renders a shift as a time range line plus a separate description line.
     */
    private inner class ShiftBottomSheetDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int) = items[position] is ShiftViewModel

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemShiftSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShiftBottomSheetViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            val shift = items[position] as ShiftViewModel

            // The range is formatted for currentUser from both start and end, honouring the
            // 24-hour setting.
            val timeRange = TemporalFormatter.formatTimeRange(currentUser, shift.startDateTime, shift.endDateTime, is24HourFormat)
            val siteName = shift.site?.name ?: shift.location?.name
            val shiftPosition = shift.position

            val itemView: View = holder.itemView
            // Uses the same site-over-position precedence as ShiftDelegate, but without the time,
            // which has its own line. The description is empty when there is neither a site nor a
            // position.
            val description = when {
                shiftPosition != null && siteName != null -> itemView.context.getString(R.string.at_location_as_position, siteName, shiftPosition.name)
                shiftPosition != null -> itemView.context.getString(R.string.as_position, shiftPosition.name)
                siteName != null -> itemView.context.getString(R.string.at_location, siteName)
                else -> ""
            }

            val binding = (holder as ShiftBottomSheetViewHolder).binding
            binding.description.text = description
            binding.shiftTime.text = timeRange
            binding.root.setOnClickListener { presenter.onShiftChosen(shift) }
        }
    }

    /**
     * Reuses the single-line layout and ShiftViewHolder, so the unscheduled row looks like a row
     * from ShiftDelegate.
     */
    private inner class UnscheduledShiftDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] is UnscheduledShift

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ShiftListSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShiftViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            val binding = (holder as ShiftViewHolder).binding
            binding.shiftText.text = holder.itemView.context.getString(R.string.clockin_unscheduled_shift)
            binding.root.setOnClickListener { presenter.onUnscheduledShiftClicked() }
        }
    }

    /**
     * A single marker instance is enough, since rows are matched by type only and it carries no
     * data.
     */
    private object UnscheduledShift

    private class ShiftViewHolder(val binding: ShiftListSelectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class ShiftBottomSheetViewHolder(val binding: ListItemShiftSelectionBinding) : RecyclerView.ViewHolder(binding.root)
}
