/*
 * Shows today's staff in a RecyclerView, one row per person, grouped under sticky headers by
 * status. setData swaps in the list, and the adapter then hands view-type choice, row creation and
 * binding to an AdapterDelegatesManager, where each of five inner delegates claims one status. All
 * delegates share one bind path in their base class: it loads the avatar, sets the name and
 * decides whether a tap opens a clock-in or a clock-out screen. Each delegate then adds its own
 * status line. Header ids and header text both come from the status of the row at a position.
 */
package com.valnotix.wiw.clockin

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.util.formatDateToShortMonthDay
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTimeByZone
import com.valnotix.wiw.util.getFormattedTimeRange
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import de.hdodenhof.circleimageview.CircleImageView

import java.util.TimeZone

/**
 * Acts both as the row adapter and as the sticky-header adapter, and both read the same data list.
 * A position therefore means the same item to the rows and to the headers.
 */
class WorkingTodayListAdapter(val context: Context,
                              val fragment: WorkingTodayListFragment,
                              val account: Account,
                              val currentUser: User,
                              val featureRouter: FeatureRouter) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyRecyclerHeadersAdapter<WorkingTodayListAdapter.HeaderViewHolder> {

    /**
     * The manager gives each delegate a view type in the order it was added, and it asks the
     * delegates in turn which one handles a position. Each isForViewType compares against a
     * different Status, so a given status matches exactly one delegate.
     */
    private val delegateManager = AdapterDelegatesManager<List<WorkingTodayListItem>>()
    private val alreadyWorkingAdapterDelegate = AlreadyWorkedAdapterDelegate()
    private val scheduledLaterAdapterDelegate = ScheduledLaterAdapterDelegate()
    private val clockedInAdapterDelegate = ClockedInAdapterDelegate()
    private val onBreakAdapterDelegate = OnBreakAdapterDelegate()
    private val missedClockInAdapterDelegate = MissedClockInAdapterDelegate()

    /**
     * Starts empty, so getItemCount is 0 and no header is asked for until setData is called.
     */
    private var data : List<WorkingTodayListItem> = ArrayList()

    init {
        delegateManager.addDelegate(alreadyWorkingAdapterDelegate)
        delegateManager.addDelegate(onBreakAdapterDelegate)
        delegateManager.addDelegate(missedClockInAdapterDelegate)
        delegateManager.addDelegate(scheduledLaterAdapterDelegate)
        delegateManager.addDelegate(clockedInAdapterDelegate)
    }

    /**
     * Keeps the caller's list reference rather than a copy. A full notifyDataSetChanged rebinds
     * every row and header, which is needed because both row types and header ids may change.
     */
    fun setData(items: List<WorkingTodayListItem>) {
        data = items
        notifyDataSetChanged()
    }

    /**
     * The manager forwards this to the delegate that claimed the view type, with an empty payload
     * list. That delegate's override binds the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    /**
     * Every header uses the same layout, and only its text differs per group. Inflating with
     * attachToRoot false leaves attaching the view to the RecyclerView.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.list_header_working_today, parent, false)
        return HeaderViewHolder(v)
    }

    /**
     * The sticky-header library draws one header over each run of adjacent rows that share an id.
     * For example, statuses CLOCKED_IN, CLOCKED_IN, ON_BREAK give two headers, provided the two
     * statuses carry different values. The list must already be grouped by status, or the same
     * header will appear again further down.
     */
    override fun getHeaderId(position: Int): Long {
        return data[position].status.value.toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Uses the status of the row at the given position, so the text matches the group that
     * getHeaderId picked. Any status not listed in the when gets a blank header.
     */
    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        val status = data[position].status
        val headerText = when (status) {
            WorkingTodayListItem.Status.CLOCKED_IN -> context.getString(R.string.currently_clocked_in_header)
            WorkingTodayListItem.Status.ALREADY_WORKED -> context.getString(R.string.already_worked_header)
            WorkingTodayListItem.Status.MISSED_CLOCK_IN -> context.getString(R.string.missed_clock_in_header)
            WorkingTodayListItem.Status.ON_BREAK -> context.getString(R.string.on_break_header)
            WorkingTodayListItem.Status.SCHEDULED_LATER -> context.getString(R.string.scheduled)
            else -> ""
        }
        holder.itemView.findViewById<TextView>(R.id.header).text = headerText
    }

    /**
     * Delegates
     */

    abstract inner class BaseWorkingTodayAdapterDelegate(
            val context: Context,
            val account: Account,
            val currentUser: User) : AdapterDelegate<List<WorkingTodayListItem>>() {

        /**
         * Falls back to 12-hour formatting when the account has no settings or no schedule. Its
         * value is read once, when the delegate is built inside the adapter's constructor.
         */
        val is24HourTime: Boolean = account.settings?.schedule?.uses24HourClock ?: false

        val timeZone:TimeZone = getAppropriateTimeZoneFor(currentUser, account)

        /**
         * All five delegates inflate the same row layout. They differ only in what they write into
         * it.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(context).inflate(R.layout.list_item_working_today, parent, false)
            return ItemViewHolder(v)
        }

        /**
         * Subclasses call this first and then fill in punchStateText. Without that call, a
         * recycled row would keep the avatar, name and click listener of the row it showed before.
         */
        override fun onBindViewHolder(items: List<WorkingTodayListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val item = items[position]

            // When the item has no user or no avatar, the model is null and the default avatar
            // drawable is shown. dontAnimate makes Glide set the image straight away, with no
            // transition.
            Glide.with(context)
                    .load(item.user?.avatar?.getUrlForGivenFormat(90))
                    .placeholder(R.drawable.ic_avatar_anyone)
                    .error(R.drawable.ic_avatar_anyone)
                    .dontAnimate()
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.avatar))

            // A null fullName leaves the name view empty instead of keeping the previous row's
            // text.
            holder.itemView.findViewById<TextView>(R.id.name).setText(item.user?.fullName)

            // A row with no user counts as not a manager. With && binding tighter than ||, a
            // supervisor can tap only rows whose user has the EMPLOYEE role. A supervisor looking
            // at a manager's row therefore gets no listener.
            val isManager = item.user?.canManage() ?: false
            // Managers may only open employees who cannot manage themselves
            val canClick = currentUser.role == User.Role.ADMIN ||
                    currentUser.role == User.Role.MANAGER && !isManager ||
                    currentUser.role == User.Role.SUPERVISOR && item.user?.role == User.Role.EMPLOYEE

            if (canClick) {
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A tap does nothing when the adapter was given a non-Activity context,
                        // because the builders need an Activity.
                        val activity = if (context is Activity) context else null
                        activity?.let {
                            // Rows for people clocked in or on break go to the clock-out screen.
                            // Every other status goes to the clock-in screen. The user id is
                            // passed only when the row has a user.
                            val intent = if (this@BaseWorkingTodayAdapterDelegate is ClockedInAdapterDelegate) {
                                val builder = ClockOutActivity.IntentBuilder(
                                        it,
                                        "workingToday",
                                        "chooseEmployee")
                                item.user?.let { user -> builder.clockOutUser(user.id) }
                                builder.build()
                            } else if (this@BaseWorkingTodayAdapterDelegate is OnBreakAdapterDelegate) {
                                val builder = ClockOutActivity.IntentBuilder(
                                        it,
                                        "workingToday",
                                        "chooseEmployee")
                                item.user?.let { user -> builder.clockOutUser(user.id) }
                                builder.build()
                            } else {
                                val builder = ClockInActivity.IntentBuilder(
                                        it,
                                        "workingToday",
                                        "chooseEmployee")
                                item.user?.let { user -> builder.clockInUser(user.id) }
                                builder.build()
                            }
                            // The result comes back to the fragment under this request code, so
                            // the fragment can reload the list after a punch.
                            fragment.startActivityForResult(intent, WorkingTodayListFragment.REQUEST_CODE_REFRESH)
                        }
                    }
                })
            } else {
                // The listener is cleared because holders are reused. Otherwise a row the current
                // user may not open would keep a recycled row's listener.
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    inner class ScheduledLaterAdapterDelegate : BaseWorkingTodayAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<WorkingTodayListItem>, position: Int): Boolean {
            return items[position].status == WorkingTodayListItem.Status.SCHEDULED_LATER
        }

        override fun onBindViewHolder(items: List<WorkingTodayListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            super.onBindViewHolder(items, position, holder, payloads)

            val item = items[position]
            // The start time is formatted through the shared time helper, using the account's
            // 12/24-hour choice and the current user.
            val shiftStartTime = item.shift?.startDateTime?.getFormattedTimeByZone(
                    is24HourTime, currentUser, account, true)
            val punchStateStringQuery = context.getString(R.string.future_shift)
            val punchStateText = String.format(punchStateStringQuery, shiftStartTime)
            holder.itemView.findViewById<TextView>(R.id.punchStateText).setText(punchStateText)
        }
    }

    inner class MissedClockInAdapterDelegate : BaseWorkingTodayAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<WorkingTodayListItem>, position: Int): Boolean {
            return items[position].status == WorkingTodayListItem.Status.MISSED_CLOCK_IN
        }
        override fun onBindViewHolder(items: List<WorkingTodayListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            super.onBindViewHolder(items, position, holder, payloads)

            val item = items[position]
            val shiftStartTime = item.shift?.startDateTime?.getFormattedTimeByZone(
                    is24HourTime, currentUser, account, true)
            // Without attendance, the text gives only the shift start. With attendance, no_punch
            // is filled with the shift's short month-day date first and the start time second.
            val punchStateText = if (!account.hasAttendance()) {
                val punchStateStringQuery = context.getString(R.string.past_shift)
                String.format(punchStateStringQuery, shiftStartTime)
            } else {
                val punchStateStringQuery = context.getString(R.string.no_punch)
                val shiftDate = item.shift?.startDateTime?.formatDateToShortMonthDay()
                String.format(punchStateStringQuery, shiftDate, shiftStartTime)
            }
            holder.itemView.findViewById<TextView>(R.id.punchStateText).setText(punchStateText)
        }
    }

    inner class ClockedInAdapterDelegate : BaseWorkingTodayAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<WorkingTodayListItem>, position: Int): Boolean {
            return items[position].status == WorkingTodayListItem.Status.CLOCKED_IN
        }

        override fun onBindViewHolder(items: List<WorkingTodayListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            super.onBindViewHolder(items, position, holder, payloads)

            val item = items[position]
            // Clocked-in rows show when the open timesheet entry started, not when the scheduled
            // shift starts.
            val timeSheetPunchTime = item.time?.startTime?.getFormattedTimeByZone(
                    is24HourTime, currentUser, account, true)
            val punchStateStringQuery = context.getString(R.string.open_timesheet_unfinished_time)
            val punchStateText = String.format(punchStateStringQuery, timeSheetPunchTime)
            holder.itemView.findViewById<TextView>(R.id.punchStateText).setText(punchStateText)
        }
    }

    inner class AlreadyWorkedAdapterDelegate : BaseWorkingTodayAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<WorkingTodayListItem>, position: Int): Boolean {
            return items[position].status == WorkingTodayListItem.Status.ALREADY_WORKED
        }

        override fun onBindViewHolder(items: List<WorkingTodayListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            super.onBindViewHolder(items, position, holder, payloads)

            val item = items[position]
            val punchStateStringQuery = context.getString(R.string.complete_punch)
            val startTime = item.time?.startTime
            val endTime = item.time?.endTime
            // The range is built only when both ends of the time entry exist. Otherwise an empty
            // string fills the placeholder in complete_punch.
            val shiftHours = if (startTime != null && endTime != null) getFormattedTimeRange(startTime, endTime, is24HourTime, currentUser, account) else ""
            val punchStateText = String.format(punchStateStringQuery, shiftHours)
            holder.itemView.findViewById<TextView>(R.id.punchStateText).setText(punchStateText)
        }
    }

    inner class OnBreakAdapterDelegate : BaseWorkingTodayAdapterDelegate(context, account, currentUser) {
        override fun isForViewType(items: List<WorkingTodayListItem>, position: Int): Boolean {
            return items[position].status == WorkingTodayListItem.Status.ON_BREAK
        }

        override fun onBindViewHolder(items: List<WorkingTodayListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            super.onBindViewHolder(items, position, holder, payloads)

            val item = items[position]
            // On-break rows show the break's start, taken from shiftBreak rather than from the
            // shift or the timesheet.
            val timeSheetPunchTime = item.shiftBreak?.start?.getFormattedTimeByZone(
                    is24HourTime, currentUser, account, true)
            val punchStateStringQuery = context.getString(R.string.started_break_at)
            val punchStateText = String.format(punchStateStringQuery, timeSheetPunchTime)
            holder.itemView.findViewById<TextView>(R.id.punchStateText).setText(punchStateText)
        }
    }

    /**
     * View Holders
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name : TextView? = null
        var avatar : ImageView? = null
    }

    /**
     * The header text is set by looking up R.id.header in onBindHeaderViewHolder.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var header : TextView? = null
    }
}
