/*
 * Shows a list of employee activity rows, grouped under sticky section headers by each item's
 * status. setData stores the list and redraws everything; the AdapterDelegatesManager then picks,
 * for each position, the delegate whose isForViewType accepts that item's status. Each delegate
 * first runs the shared base binding (avatar, name, overflow menu visibility and click) and then
 * writes its own status-specific detail line. Header ids and header titles are both derived from
 * the status of the item at a position. All rows use one row layout and holder type; only the
 * detail text differs between delegates.
 */
package com.valnotix.wiw.clockin

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.ListHeaderWorkingTodayBinding
import com.valnotix.wiw.databinding.ListItemEmployeeActivityBinding
import com.valnotix.wiw.util.formatDateToShortMonthDay
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTimeByZone
import com.valnotix.wiw.util.getFormattedTimeRange
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import java.util.TimeZone

class EmployeeActivityListAdapter constructor(
        val context: Context,
        val fragment: EmployeeActivityListFragment,
        val account: Account,
        val currentUser: User,
        val featureRouter: FeatureRouter
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyRecyclerHeadersAdapter<EmployeeActivityListAdapter.HeaderViewHolder> {

    /**
     * Routes view type lookup, holder creation and binding to the registered delegates, asking
     * each delegate's isForViewType about the item at a position.
     */
    private val delegateManager = AdapterDelegatesManager<List<EmployeeActivityListItem>>()
    private val alreadyWorkingAdapterDelegate = AlreadyWorkedAdapterDelegate()
    private val scheduledLaterAdapterDelegate = ScheduledLaterAdapterDelegate()
    private val clockedInAdapterDelegate = ClockedInAdapterDelegate()
    private val onBreakAdapterDelegate = OnBreakAdapterDelegate()
    private val missedClockInAdapterDelegate = MissedClockInAdapterDelegate()
    private val absentAdapterDelegate = AbsentAdapterDelegate()

    /**
     * Holds the reference passed to setData as it is, with no copy; before the first setData it is
     * empty, so the list shows zero rows.
     */
    private var data: List<EmployeeActivityListItem> = mutableListOf()

    /**
     * Each delegate accepts a different status, so at most one matches any item and the
     * registration order does not change which delegate binds a row.
     */
    init {
        delegateManager.addDelegate(alreadyWorkingAdapterDelegate)
        delegateManager.addDelegate(onBreakAdapterDelegate)
        delegateManager.addDelegate(missedClockInAdapterDelegate)
        delegateManager.addDelegate(scheduledLaterAdapterDelegate)
        delegateManager.addDelegate(absentAdapterDelegate)
        delegateManager.addDelegate(clockedInAdapterDelegate)
    }

    /**
     * Replaces the whole list and rebinds every row and header through notifyDataSetChanged; no
     * per-item diff is computed.
     */
    fun setData(items: List<EmployeeActivityListItem>) {
        this.data = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * The returned value is the type the manager assigned to the delegate accepting the item's
     * status; onCreateViewHolder later passes that same type back to the manager.
     */
    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val binding = ListHeaderWorkingTodayBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.list_header_working_today, parent, false)
        )
        return HeaderViewHolder(binding)
    }

    /**
     * Items that share a status share a header id, so two adjacent CLOCKED_IN rows return the same
     * number and appear under a single header.
     */
    override fun getHeaderId(position: Int): Long {
        return data[position].status.value.toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        // Statuses other than these six get a blank header title.
        val title = when (data[position].status) {
            EmployeeActivityListItem.Status.MISSED_CLOCK_IN -> context.getString(R.string.missed_clock_in_header)
            EmployeeActivityListItem.Status.SCHEDULED_LATER -> context.getString(R.string.scheduled)
            EmployeeActivityListItem.Status.ALREADY_WORKED -> context.getString(R.string.already_worked_header)
            EmployeeActivityListItem.Status.ON_BREAK -> context.getString(R.string.on_break_header)
            EmployeeActivityListItem.Status.CLOCKED_IN -> context.getString(R.string.currently_clocked_in_header)
            EmployeeActivityListItem.Status.ABSENT -> context.getString(R.string.absent_header)
            else -> ""
        }
        holder.binding.header.text = title
    }

    /**
     * Shared binding for every status row. Because the delegates are created as adapter fields,
     * the clock preference and time zone are read once when the adapter is built, and later
     * changes to the account are not seen by this adapter.
     */
    abstract inner class BaseEmployeeActivityAdapterDelegate(
            val context: Context,
            val account: Account,
            val currentUser: User
    ) : AdapterDelegate<List<EmployeeActivityListItem>>() {

        /**
         * Missing settings or schedule data falls back to the 12-hour clock.
         */
        private val use24HourClock: Boolean = account.settings?.schedule?.uses24HourClock ?: false
        val timeZone: TimeZone = getAppropriateTimeZoneFor(currentUser, account)

        fun is24HourTime(): Boolean {
            return use24HourClock
        }

        /**
         * All six delegates inflate the same row layout into an ItemViewHolder, which is why each
         * subclass can cast the holder safely.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ListItemEmployeeActivityBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.list_item_employee_activity, parent, false)
            )
            return ItemViewHolder(binding)
        }

        /**
         * Subclasses call this first and then fill binding.detail, so the avatar, name and menu
         * are always set before the status text.
         */
        open override fun onBindViewHolder(
                items: List<EmployeeActivityListItem>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: List<Any>
        ) {
            val item = items[position]
            (holder as ItemViewHolder).apply {
                // The avatar is only filled when the item has a user, while the name is set even
                // then and becomes empty text when the user is null.
                item.user?.let { user ->
                    user.fillAvatarView(holder.itemView.context, binding.avatar)
                }
                binding.name.text = item.user?.fullName

                // Example: a supervisor viewing an employee starts with the menu shown, but it is
                // hidden again below if featureRouter reports that employee as salaried or a
                // shareholder.
                var shouldShowMenu = false

                // Admins manage everyone, managers everyone but admins, supervisors only employees
                if ((currentUser.role == User.Role.ADMIN) ||
                        (currentUser.role == User.Role.MANAGER && item.user?.role !== User.Role.ADMIN) ||
                        (currentUser.role == User.Role.SUPERVISOR && item.user?.role == User.Role.EMPLOYEE)) {
                    shouldShowMenu = true
                }

                // These checks run after the role grant and override it. A manager never gets the
                // menu for an admin, and no viewer gets it for a salaried or shareholder user.
                if ((currentUser.role == User.Role.MANAGER && item.user?.role == User.Role.ADMIN) ||
                        featureRouter.isSalariedOrShareholder(item.user)) {
                    shouldShowMenu = false
                }
                // Shows or hides the overflow icon for this row on every bind, so a recycled row
                // does not keep the previous item's state.
                binding.moreIcon.setIsPresent(shouldShowMenu)

                // Rows are recycled, so the listener is either replaced or cleared on every bind;
                // otherwise a hidden icon could still fire for an older item.
                if (shouldShowMenu) {
                    binding.moreIcon.setOnClickListener {
                        val delegate = this@BaseEmployeeActivityAdapterDelegate
                        // The event is only sent when the adapter's context is an Activity. The
                        // lambda captures the item bound at this time, so the bottom sheet
                        // receives that item.
                        if (context is Activity &&
                                (delegate is MissedClockInAdapterDelegate || delegate is AbsentAdapterDelegate || shouldShowMenu)) {
                            RxBus2.send(ShowBottomSheetEvent(item))
                        }
                    }
                } else {
                    binding.moreIcon.setOnClickListener(null)
                }
            }
        }

    }

    /**
     * Shows the completed punch as a time range inside the complete_punch template.
     */
    inner class AlreadyWorkedAdapterDelegate() : BaseEmployeeActivityAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<EmployeeActivityListItem>, position: Int): Boolean {
            return items[position].status == EmployeeActivityListItem.Status.ALREADY_WORKED
        }

        override fun onBindViewHolder(
                items: List<EmployeeActivityListItem>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: List<Any>
        ) {
            super.onBindViewHolder(items, position, holder, payloads)
            val item = items[position]
            val holder = holder as ItemViewHolder
            with(holder) {
                val stringTemplate = context.getString(R.string.complete_punch)

                // Both ends must be present; if either is missing the template gets an empty range
                // instead of a partial one.
                val timeRange = if (item.time?.startTime != null && item.time?.endTime != null) {
                    getFormattedTimeRange(item.time!!.startTime!!, item.time!!.endTime!!, is24HourTime(), currentUser, account)
                } else {
                    ""
                }

                binding.detail.text = stringTemplate.format(timeRange)
            }
        }

    }

    /**
     * Shows the upcoming shift's start and end times inside the future_shift template, formatted
     * with the shared clock setting.
     */
    inner class ScheduledLaterAdapterDelegate() : BaseEmployeeActivityAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<EmployeeActivityListItem>, position: Int): Boolean {
            return items[position].status == EmployeeActivityListItem.Status.SCHEDULED_LATER
        }

        override fun onBindViewHolder(
                items: List<EmployeeActivityListItem>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: List<Any>
        ) {
            super.onBindViewHolder(items, position, holder, payloads)
            val item = items[position]
            val holder = holder as ItemViewHolder
            with(holder) {
                val stringTemplate = context.getString(R.string.future_shift)

                val shiftStart = item.shift?.startDateTime?.let { startDateTime ->
                    startDateTime.getFormattedTimeByZone(is24HourTime(), currentUser, account, true)
                }
                val shiftEnd = item.shift?.endDateTime?.let { endDateTime ->
                    endDateTime.getFormattedTimeByZone(is24HourTime(), currentUser, account, true)
                }

                binding.detail.text = stringTemplate.format(shiftStart + " – " + shiftEnd)
            }
        }
    }

    /**
     * Shows when the current break started, taken from the item's shiftBreak.
     */
    inner class OnBreakAdapterDelegate : BaseEmployeeActivityAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<EmployeeActivityListItem>, position: Int): Boolean {
            return items[position].status == EmployeeActivityListItem.Status.ON_BREAK
        }

        override fun onBindViewHolder(
                items: List<EmployeeActivityListItem>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: List<Any>
        ) {
            super.onBindViewHolder(items, position, holder, payloads)
            val item = items[position]
            val holder = holder as ItemViewHolder
            with(holder) {
                val stringTemplate = context.getString(R.string.started_break_at)

                val breakStart = item.shiftBreak?.start?.let { start ->
                    start.getFormattedTimeByZone(is24HourTime(), currentUser, account, true)
                }
                binding.detail.text = stringTemplate.format(breakStart)
            }
        }
    }

    /**
     * Shows the clock-in time of the open timesheet, read from the item's time start.
     */
    inner class ClockedInAdapterDelegate : BaseEmployeeActivityAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<EmployeeActivityListItem>, position: Int): Boolean {
            return items[position].status == EmployeeActivityListItem.Status.CLOCKED_IN
        }

        override fun onBindViewHolder(
                items: List<EmployeeActivityListItem>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: List<Any>
        ) {
            super.onBindViewHolder(items, position, holder, payloads)
            val item = items[position]
            val holder = holder as ItemViewHolder
            with(holder) {
                val stringTemplate = context.getString(R.string.open_timesheet_unfinished_time)
                val startTime = item.time?.startTime?.getFormattedTimeByZone(is24HourTime(), currentUser, account, true)
                binding.detail.text = stringTemplate.format(startTime)
            }
        }
    }

    /**
     * Shows the shift start of a missed clock-in, with a date added when the account has
     * attendance.
     */
    inner class MissedClockInAdapterDelegate : BaseEmployeeActivityAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<EmployeeActivityListItem>, position: Int): Boolean {
            return items[position].status == EmployeeActivityListItem.Status.MISSED_CLOCK_IN
        }

        override fun onBindViewHolder(
                items: List<EmployeeActivityListItem>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: List<Any>
        ) {
            super.onBindViewHolder(items, position, holder, payloads)
            val item = items[position]
            val holder = holder as ItemViewHolder
            with(holder) {
                val shiftStart = item.shift?.startDateTime?.let { startDateTime ->
                    startDateTime.getFormattedTimeByZone(is24HourTime(), currentUser, account, true)
                }

                // With attendance the no_punch template gets two values, date then start time;
                // without it past_shift gets the start time only.
                binding.detail.text = if (account.hasAttendance()) {
                    val stringTemplate = context.getString(R.string.no_punch)
                    val shiftDate = item.shift?.startDateTime?.formatDateToShortMonthDay()
                    stringTemplate.format(shiftDate, shiftStart)
                } else {
                    val stringTemplate = context.getString(R.string.past_shift)
                    stringTemplate.format(shiftStart)
                }
            }
        }
    }

    /**
     * Uses the shift attached to the absence, not item.shift, and reuses the future_shift template
     * for the time range.
     */
    inner class AbsentAdapterDelegate : BaseEmployeeActivityAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<EmployeeActivityListItem>, position: Int): Boolean {
            return items[position].status == EmployeeActivityListItem.Status.ABSENT
        }

        override fun onBindViewHolder(
                items: List<EmployeeActivityListItem>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: List<Any>
        ) {
            super.onBindViewHolder(items, position, holder, payloads)
            val item = items[position]
            val holder = holder as ItemViewHolder
            with(holder) {
                val shiftStart = item.absence?.shift?.startDateTime?.let { startDateTime ->
                    startDateTime.getFormattedTimeByZone(is24HourTime(), currentUser, account, true)
                }
                val shiftEnd = item.absence?.shift?.endDateTime?.let { endDateTime ->
                    endDateTime.getFormattedTimeByZone(is24HourTime(), currentUser, account, true)
                }

                val stringTemplate = context.getString(R.string.future_shift)
                // orEmpty turns a missing start or end into empty text, so a range with no end
                // appears as the start followed by the dash.
                binding.detail.text = stringTemplate.format(shiftStart.orEmpty() + " – " + shiftEnd.orEmpty())
            }
        }

    }

    /**
     * Row holder shared by every delegate; the bindings reach views through binding.
     */
    class ItemViewHolder(val binding: ListItemEmployeeActivityBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Header holder whose binding.header receives the status title in onBindHeaderViewHolder.
     */
    class HeaderViewHolder(val binding: ListHeaderWorkingTodayBinding)
        : RecyclerView.ViewHolder(binding.root)
}
