/*
 * Renders a timesheet list that mixes three kinds of item: day headers (`PeriodBeanLite`), clocked
 * time entries (`TimeWithStats`) and time-off requests (`RequestVM.TimeOffRequestVM`). Each kind
 * is handled by its own inner delegate, and an `AdapterDelegatesManager` routes view-type lookup,
 * holder creation and binding to them. `setData` supplies both the items and the `PayrollVM`; the
 * time-entry delegate reads that `PayrollVM` to resolve position names and to build the detail
 * intent. Tapping a time entry or a request opens `TimesheetDetailActivity` for a result. This
 * only happens when the hosting context is a `TimesheetListActivity`.
 */
package com.valnotix.wiw.attendance.timesheets.read

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.timesheets.getFormattedTimeRange
import com.valnotix.wiw.databinding.PayrollDetailListItemBinding
import com.valnotix.wiw.databinding.PayrollDetailListItemHeaderBinding
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.util.formatDateToShortLength
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.toDateTimeWith
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import java.text.DecimalFormat
import org.joda.time.LocalTime

/**
 * `context` is used for inflating, for string lookup and as the activity that launches the detail
 * screen. `workDayStart` is the time of day attached to the payroll start and end dates passed to
 * that screen.
 */
internal class TimesheetListAdapter(
    private val context: Context,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val workDayStart: LocalTime,
    private val is24HourFormat: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is only assigned in `setData`, and the time-entry delegate reads it while binding and
     * on click. `setData` must therefore run before any `TimeWithStats` item is bound. This holds
     * while `data` starts empty, because an item count of 0 means nothing is bound.
     */
    private lateinit var payrollVM: PayrollVM
    /**
     * Each element must be one of the three item types the delegates accept, or no delegate claims
     * it.
     */
    private var data = emptyList<Any>()

    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val headerDelegate = HeaderAdapterDelegate()
    private val timeEntryDelegate = TimeEntryAdapterDelegate()
    private val requestDelegate = TimeOffRequestDelegate()

    /**
     * This shows at most two decimals and drops trailing zeros, e.g. 7.5 becomes "7.5", 8.0
     * becomes "8" and 7.456 becomes "7.46".
     */
    private val decimalFormat = DecimalFormat("#.##")

    /**
     * The manager gives each added delegate its own view type, so holders are only recycled within
     * the delegate that created them.
     */
    init {
        delegateManager.addDelegate(headerDelegate)
        delegateManager.addDelegate(timeEntryDelegate)
        delegateManager.addDelegate(requestDelegate)
    }

    /**
     * The whole list is replaced and fully redrawn, with no item-level diffing.
     */
    fun setData(payrollVM: PayrollVM, data: List<Any>) {
        this.payrollVM = payrollVM
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = delegateManager.getItemViewType(data, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = delegateManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
            = delegateManager.onBindViewHolder(data, position, holder)

    override fun getItemCount(): Int {
        return data.size
    }

    private inner class HeaderAdapterDelegate : AdapterDelegate<List<Any>>()  {

        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return items[position] is PeriodBeanLite
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = PayrollDetailListItemHeaderBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.payroll_detail_list_item_header, parent, false)
            )
            return HeaderViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            // The header shows the period date in short form and its total hours through
            // `decimalFormat`.
            val bean = items[position] as PeriodBeanLite
            val date = bean.date.formatDateToShortLength()
            val hours = bean.hours

            val binding = (holder as HeaderViewHolder).binding
            binding.dateText.text = date
            binding.hoursText.text = decimalFormat.format(hours)
        }

        private inner class HeaderViewHolder(val binding: PayrollDetailListItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private inner class TimeEntryAdapterDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return items[position] is TimeWithStats
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = PayrollDetailListItemBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.payroll_detail_list_item, parent, false)
            )
            return TimeEntryViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val timeStats = items[position] as TimeWithStats
            // From here on, `position` is the matching job position from `payrollVM.positions`,
            // not the adapter index. It is null when no position id matches.
            val position = payrollVM.positions.find { it.id == timeStats.time.positionId }
            val startTime = timeStats.time.accountStartTime()
            val endTime = timeStats.time.accountEndTime()

            // The rounded times are preferred over the raw ones. When both start and end exist,
            // the row shows a formatted range. With only a start, the row reads as still clocked
            // in. With no start, the row is blank.
            val startEndTimeText = when {
                startTime != null && endTime != null -> {
                    getFormattedTimeRange(startTime, endTime, currentUser, account, is24HourFormat)
                }
                startTime != null -> {
                    context.getString(
                        R.string.clocked_in_at,
                        startTime.getFormattedTime(is24HourFormat, currentUser, account)
                    )
                }
                else -> {
                    ""
                }
            }

            val binding = (holder as TimeEntryViewHolder).binding
            binding.row1Text.text = startEndTimeText

            // The second row is hidden rather than left empty, so a recycled holder doesn't keep
            // an earlier entry's position text.
            if (position != null) {
                val positionText = context.getString(R.string.payroll_detail_as_position, position.name)
                binding.row2Text.text = positionText
                binding.row2Text.visibility = View.VISIBLE
            } else {
                binding.row2Text.visibility = View.GONE
            }

            // The listener captures this bind's `timeStats`. Payroll start and end are added only
            // when the dates are non-null, and each is combined with `workDayStart`. If `context`
            // isn't a `TimesheetListActivity`, the click does nothing.
            binding.root.setOnClickListener {
                val builder = TimesheetDetailActivity.IntentBuilder(context)
                builder.payrollId(payrollVM.id)
                payrollVM.startDate?.toDateTimeWith(workDayStart)?.let { builder.payrollStart(it) }
                payrollVM.endDate?.toDateTimeWith(workDayStart)?.let { builder.payrollEnd(it) }
                builder.timeId(timeStats.timeId)
                (context as? TimesheetListActivity)?.startActivityForResult(builder.build(), REQUEST_CODE_TIMESHEET_ENTRY_CHANGED)
            }
        }

        private inner class TimeEntryViewHolder(val binding: PayrollDetailListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private inner class TimeOffRequestDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return items[position] is RequestVM.TimeOffRequestVM
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = PayrollDetailListItemBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.payroll_detail_list_item, parent, false)
            )
            return TimeOffRequestViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val request = items[position] as RequestVM.TimeOffRequestVM

            // Each timed bound joins its date with its time of day. A missing time leaves that
            // bound null.
            val startTime = request.startTime?.let { request.startDate.withTime(it) }
            val endTime = request.endTime?.let { request.endDate.withTime(it) }
            val hoursPerDayText = decimalFormat.format(request.getNumHoursPerDay())

            // A time range is shown only for a request that has both times and is not all-day. Any
            // other request shows its hours per day instead, e.g. 8.0 hours reads through the
            // format as "8".
            val startEndTimeText = when {
                startTime != null && endTime != null && !request.isAllDay -> {
                    getFormattedTimeRange(startTime, endTime, currentUser, account, is24HourFormat)
                }
                else -> {
                    context.getString(R.string.time_off_num_hours, hoursPerDayText)
                }
            }

            val typeText = request.getTypeLabel(context)

            val binding = (holder as TimeOffRequestViewHolder).binding
            binding.row1Text.text = startEndTimeText
            // This delegate never changes `row2Text` visibility. Its holders come only from its
            // own view type, which always fills the row.
            binding.row2Text.text = typeText

            // Only the request id is passed; the payroll dates that time entries send are not.
            binding.root.setOnClickListener {
                val builder = TimesheetDetailActivity.IntentBuilder(context)
                builder.requestId(request.requestId)
                (context as? TimesheetListActivity)?.startActivityForResult(builder.build(), REQUEST_CODE_TIMESHEET_ENTRY_CHANGED)
            }
        }

        private inner class TimeOffRequestViewHolder(val binding: PayrollDetailListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }


}
