/*
 * Shows attendance notices in a RecyclerView, grouped under sticky headers by notice type. setData
 * swaps in the list, and AdapterDelegatesManager routes each row's view type, creation and binding
 * to one of four delegates chosen by the notice code. Each delegate first runs the shared base
 * binding: avatar, name, a cleared detail line, and a more-icon tap that posts
 * ShowBottomSheetEvent on RxBus2. It then fills the detail line through getDetailStringForItem,
 * but only when the times and location it needs are present. Header ids and header text are both
 * derived from the code of the item at each position.
 */
package com.valnotix.wiw.clockin.attendancenotices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.databinding.ListHeaderWorkingTodayBinding
import com.valnotix.wiw.databinding.ListItemEmployeeActivityBinding
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.formatDateToShortLengthNoDayNameNoCommas
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTimeByZone
import com.valnotix.wiw.util.getFormattedTimeRangeByZone
import com.valnotix.wiw.util.ui.fillAvatarView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.punches.notices.NoticeType
import org.joda.time.DateTime
import java.util.TimeZone

class AttendanceNoticesAdapter(
  private val context: Context,
  private val account: Account,
  private val currentUser: User
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<AttendanceNoticesAdapter.HeaderViewHolder> {
  /**
   * The manager asks its delegates in the order they are added in init. The code sets these four
   * accept do not overlap, so each code matches at most one delegate. A code that none of them
   * accepts has no delegate to create or bind its row.
   */
  private val delegateManager = AdapterDelegatesManager<List<AttendanceNoticeVM>>()

  /**
   * Starts empty, so getItemCount is 0 and nothing is bound until setData is called.
   */
  private var data: List<AttendanceNoticeVM> = ArrayList()

  init {
    delegateManager.addDelegate(ShiftBasedAdapterDelegate())
    delegateManager.addDelegate(PunchInBasedAdapterDelegate())
    delegateManager.addDelegate(PunchOutBasedAdapterDelegate())
    delegateManager.addDelegate(NotScheduledAdapterDelegate())
  }

  /**
   * Keeps the caller's list rather than a copy and redraws every row and header. Because headers
   * follow the header id of adjacent rows, items must arrive ordered by their code's sortOrder for
   * each type to get a single header.
   */
  fun setData(items: List<AttendanceNoticeVM>) {
    data = items

    notifyDataSetChanged()
  }

  /**
   * Handles WRONG_LOCATION, MISSED_CLOCK_IN, FORGOT_CLOCK_OUT, NO_SHOW and ABSENT. These rows
   * describe the scheduled shift only, so position, location and site all come from item.shift and
   * no punch time is passed.
   */
  inner class ShiftBasedAdapterDelegate :
      BaseAttendanceNoticeAdapterDelegate(context, account, currentUser) {

    override fun isForViewType(
      items: List<AttendanceNoticeVM>,
      position: Int
    ): Boolean {
      return items[position].code == NoticeType.WRONG_LOCATION ||
          items[position].code == NoticeType.MISSED_CLOCK_IN ||
          items[position].code == NoticeType.FORGOT_CLOCK_OUT ||
          items[position].code == NoticeType.NO_SHOW ||
          items[position].code == NoticeType.ABSENT
    }

    override fun onBindViewHolder(
      items: List<AttendanceNoticeVM>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: MutableList<Any>
    ) {
      // Runs the base binding first because it clears the detail text. If the guard below fails, a
      // recycled holder then shows an empty detail instead of another notice's text.
      super.onBindViewHolder(items, position, holder, payloads)
      holder as ItemViewHolder
      val item = items[position]

      val shiftStart = item.shift?.startDateTime
      val shiftEnd = item.shift?.endDateTime

      // A location is required here even though the venue name prefers the site name. A shift with
      // a site but no location therefore shows no detail.
      if (shiftStart != null && shiftEnd != null && item.shift?.location != null) {
        holder.binding.detail.text =
            getDetailStringForItem(
                shiftStart,
                shiftEnd,
                position = item.shift?.position,
                location = item.shift?.location,
                site = item.shift?.site,
                currentUser = this.currentUser,
                account = this.account,
                is24HourTime = is24HourTime,
                context = context)
      }
    }
  }

  /**
   * Handles CLOCK_IN_EARLY and CLOCK_IN_LATE. The clock-in time is passed as punchTime, so the
   * detail uses a punch-at-time template followed by the shift range. Position, location and site
   * are read from the item itself, not from its shift.
   */
  inner class PunchInBasedAdapterDelegate :
      BaseAttendanceNoticeAdapterDelegate(context, account, currentUser) {

    override fun isForViewType(items: List<AttendanceNoticeVM>, position: Int): Boolean {
      val item = data[position]
      return item.code == NoticeType.CLOCK_IN_EARLY ||
          item.code == NoticeType.CLOCK_IN_LATE
    }

    override fun onBindViewHolder(
      items: List<AttendanceNoticeVM>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: MutableList<Any>
    ) {
      super.onBindViewHolder(items, position, holder, payloads)
      holder as ItemViewHolder
      val item = items[position]

      val shiftStart = item.shift?.startDateTime
      val shiftEnd = item.shift?.endDateTime
      val clockInTime = item.time?.startTime

      if (shiftStart != null &&
          shiftEnd != null &&
          clockInTime != null &&
          item.location != null) {
        holder.binding.detail.text =
            getDetailStringForItem(
                shiftStart,
                shiftEnd,
                clockInTime,
                position = item.position,
                location = item.location,
                site = item.site,
                currentUser = this.currentUser,
                account = this.account,
                is24HourTime = is24HourTime,
                context = context)
      }
    }
  }

  /**
   * Handles CLOCK_OUT_EARLY and CLOCK_OUT_LATE. The clock-out time (time.endTime) is the punch
   * shown, while position, location and site come from the shift.
   */
  inner class PunchOutBasedAdapterDelegate :
      BaseAttendanceNoticeAdapterDelegate(context, account, currentUser) {

    override fun isForViewType(items: List<AttendanceNoticeVM>, position: Int): Boolean {
      val item = data[position]
      return item.code == NoticeType.CLOCK_OUT_EARLY ||
          item.code == NoticeType.CLOCK_OUT_LATE
    }

    override fun onBindViewHolder(
      items: List<AttendanceNoticeVM>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: MutableList<Any>
    ) {
      super.onBindViewHolder(items, position, holder, payloads)
      holder as ItemViewHolder
      val item = items[position]

      val shiftStart = item.shift?.startDateTime
      val shiftEnd = item.shift?.endDateTime
      val clockOutTime = item.time?.endTime

      if (shiftStart != null && shiftEnd != null && clockOutTime != null) {
        // The let supplies a non-null location. With no shift location the detail stays empty,
        // just as when the guard above fails.
        item.shift?.location?.let { loc ->
          holder.binding.detail.text =
              getDetailStringForItem(
                  shiftStart,
                  shiftEnd,
                  clockOutTime,
                  position = item.shift?.position,
                  location = loc,
                  site = item.shift?.site,
                  currentUser = this.currentUser,
                  account = this.account,
                  is24HourTime = is24HourTime,
                  context = context)
        }
      }
    }
  }

  /**
   * Handles NOT_SCHEDULED, which has no shift, so the punch record's own times stand in for the
   * shift range.
   */
  inner class NotScheduledAdapterDelegate :
      BaseAttendanceNoticeAdapterDelegate(context, account, currentUser) {

    override fun isForViewType(items: List<AttendanceNoticeVM>, position: Int): Boolean {
      val item = data[position]
      return item.code == NoticeType.NOT_SCHEDULED
    }

    override fun onBindViewHolder(
      items: List<AttendanceNoticeVM>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: MutableList<Any>
    ) {
      super.onBindViewHolder(items, position, holder, payloads)
      holder as ItemViewHolder
      val item = items[position]

      val startDateTime = item.time?.startTime
      val endDateTime = item.time?.endTime

      if (startDateTime != null && item.location != null) {
        holder.binding.detail.text =
            getDetailStringForItem(
                startDateTime,
                endDateTime = endDateTime,
                punchTime = if (endDateTime == null) {
                  startDateTime
                } else {
                  null
                },
                position = item.position,
                location = item.location,
                site = item.site,
                currentUser = this.currentUser,
                account = this.account,
                is24HourTime = is24HourTime,
                context = context)
      }
    }
  }

  /**
   * Wraps the sticky header layout. onBindHeaderViewHolder writes its text through binding.header.
   */
  class HeaderViewHolder(val binding: ListHeaderWorkingTodayBinding) : RecyclerView.ViewHolder(binding.root) {
    var header: TextView? = null
  }

  class ItemViewHolder(val binding: ListItemEmployeeActivityBinding) : RecyclerView.ViewHolder(binding.root)

  // Set the sort order as the headerId because adjacent items containing the
  // same header value means that they should be grouped together
  override fun getHeaderId(position: Int): Long = data[position].code.sortOrder.toLong()

  /**
   * Inflates without attaching to parent, as the sticky-header library requires, then binds the
   * layout.
   */
  override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
    val binding = ListHeaderWorkingTodayBinding.bind(LayoutInflater.from(context)
        .inflate(R.layout.list_header_working_today, parent, false))

    return HeaderViewHolder(binding)
  }

  /**
   * Delegates creation to whichever delegate claimed the view type returned by getItemViewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      delegateManager.onCreateViewHolder(parent, viewType)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    delegateManager.onBindViewHolder(data, position, holder)
  }

  override fun getItemCount(): Int = data.size

  /**
   * The view type identifies the first registered delegate whose isForViewType accepts
   * data[position].
   */
  override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(data, position)

  /**
   * Only the code of the item at this position matters. Any code not listed gets an empty header.
   */
  override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
    val item = data[position]
    val text = when(item.code) {
      NoticeType.ABSENT -> context.getString(R.string.reported_absence_header)
      NoticeType.WRONG_LOCATION -> context.getString(R.string.wrong_location_header)
      NoticeType.CLOCK_IN_EARLY -> context.getString(R.string.early_clock_in_header)
      NoticeType.MISSED_CLOCK_IN -> context.getString(R.string.missed_clock_in_header)
      NoticeType.CLOCK_IN_LATE -> context.getString(R.string.late_clock_in_header)
      NoticeType.CLOCK_OUT_EARLY -> context.getString(R.string.early_clock_out_header)
      NoticeType.CLOCK_OUT_LATE -> context.getString(R.string.late_clock_out_header)
      NoticeType.FORGOT_CLOCK_OUT -> context.getString(R.string.forgot_clock_out_header)
      NoticeType.NO_SHOW -> context.getString(R.string.no_show_header)
      NoticeType.NOT_SCHEDULED -> context.getString(R.string.not_scheduled_header)
      else -> ""
    }

    holder.binding.header.text = text
  }

  /**
   * Shared base for the four delegates. Its fields are computed once when the delegate is built in
   * the adapter's init, from the account and user given to the adapter's constructor.
   */
  abstract inner class BaseAttendanceNoticeAdapterDelegate(
    val context: Context,
    val account: Account,
    val currentUser: User
  ): AdapterDelegate<List<AttendanceNoticeVM>>() {

    /**
     * Falls back to a 12-hour clock when the account has no schedule settings.
     */
    val is24HourTime: Boolean = account.settings?.schedule?.uses24HourClock ?: false
    val timeZone: TimeZone = getAppropriateTimeZoneFor(currentUser, account)

    override fun onBindViewHolder(
      items: List<AttendanceNoticeVM>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: MutableList<Any>
    ) {
      val item = items[position]
      holder as ItemViewHolder
      
      // INVISIBLE rather than GONE keeps the avatar's space, so rows without a user keep the same
      // layout.
      holder.binding.avatar.visibility = if (item.user != null) View.VISIBLE else View.INVISIBLE
      item.user?.let {
        it.fillAvatarView(holder.itemView.context, holder.binding.avatar)
      }

      holder.binding.name.text = item.user?.fullName
      // Cleared on every bind because holders are recycled and subclasses set it only when their
      // data is complete.
      holder.binding.detail.text = ""

      // The listener is replaced on each bind and captures this bind's item, so a tap always
      // reports the row currently shown.
      holder.binding.moreIcon.setOnClickListener {
        RxBus2.send(ShowBottomSheetEvent(item))
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      return ItemViewHolder(ListItemEmployeeActivityBinding
          .inflate(LayoutInflater.from(context), parent, false))
    }
  }

  /**
   * Picks a string template from three inputs: whether an end time exists, whether a position
   * exists, and whether a punch time exists. For example, with an end and a position but no punch,
   * it gives time_as_position_at_location filled with the formatted range, the position name and
   * the venue.
   */
  private fun getDetailStringForItem(
    startDateTime: DateTime,
    endDateTime: DateTime? = null,
    punchTime: DateTime? = null,
    position: PositionVM? = null,
    location: LocationViewModel? = null,
    site: SiteVM? = null,
    showFullDate: Boolean = false,
    currentUser: User,
    account: Account,
    is24HourTime: Boolean,
    context: Context
  ): String {
    // Prefers the site name, then the location name, else empty. For example, no site and a
    // location named "Main" gives "Main".
    val venueName = site?.name ?: location?.name ?: ""
    // With an end time, a time range formatted in the user's or account's zone is part of every
    // template below.
    return if (endDateTime != null) {
      val shiftTimeRange =
          getFormattedTimeRangeByZone(startDateTime, endDateTime, is24HourTime, currentUser, account)
      if (position != null) {
        if (showFullDate) {
          context.getString(
              R.string.date_time_as_position_at_location,
              startDateTime.formatDateToShortLengthNoDayNameNoCommas(),
              shiftTimeRange,
              position.name,
              venueName)
        } else {
          // The punch time is formatted in the same zone and clock style as the range and placed
          // before it.
          if (punchTime != null) {
            context.getString(
                R.string.punch_at_time_as_position_at_location,
                punchTime.getFormattedTimeByZone(is24HourTime, currentUser, account, true),
                shiftTimeRange,
                position.name,
                venueName)
          } else {
            context.getString(R.string.time_as_position_at_location,
                shiftTimeRange,
                position.name,
                venueName)
          }
        }
      } else {
        if (showFullDate) {
          context.getString(
              R.string.date_time_at_location,
              startDateTime.formatDateToShortLengthNoDayNameNoCommas(),
              shiftTimeRange,
              venueName)
        } else {
          if (punchTime != null) {
            context.getString(
                R.string.punch_at_time_at_location,
                punchTime.getFormattedTimeByZone(is24HourTime, currentUser, account, true),
                shiftTimeRange,
                venueName)
          } else {
            context.getString(R.string.time_at_location,
                shiftTimeRange,
                venueName)
          }
        }
      }
    } else {
      // Without an end time there is no range, so only a punch time can be shown. With no punch
      // time either, the result is an empty detail.
      if (position != null) {
        if (punchTime != null) {
          context.getString(R.string.punch_as_position_at_location,
              punchTime.getFormattedTimeByZone(is24HourTime, currentUser, account, true),
              position.name,
              venueName)
        } else {
          ""
        }
      } else {
        if (punchTime != null) {
          context.getString(R.string.punch_at_location,
              punchTime.getFormattedTimeByZone(is24HourTime, currentUser, account, true),
              venueName)
        } else {
          ""
        }
      }
    }
  }
}
