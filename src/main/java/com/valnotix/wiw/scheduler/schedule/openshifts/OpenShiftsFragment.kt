/*
 * Open-shifts tab of the scheduler. It injects its dependencies, builds the week model from the
 * repository and, for supervisors, shows the total hours of the listed shifts. Injection runs in
 * onCreateView before the base class creates the view, and the base class reaches the injected
 * adapter and repository through getListAdapter and getWeekViewModel. After the base class handles
 * a new week model in onDataSet, the hours total is computed and written through
 * setTotalHoursText.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.myhours.displayableHours
import com.valnotix.wiw.scheduler.schedule.BaseSchedulerFragment
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker
import com.valnotix.wiw.scheduler.schedule.SchedulerComponentProvider
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository
import com.valnotix.wiw.scheduler.schedule.WeekViewModel
import com.valnotix.wiw.scheduler.schedule.toRedesignWeekViewModel
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.joda.time.Minutes
import rx.functions.Func1

class OpenShiftsFragment : BaseSchedulerFragment(), OpenShiftView {

  @Inject lateinit var repository: SchedulerRepository

  @Inject lateinit var adapter: ShiftsAdapter

  @Inject lateinit var emptyListMessageMapper: Func1<WeekViewModel, WeekViewModel>

  @Inject lateinit var calendarRangeTracker: CalendarRangeTracker

  @Inject lateinit var currentUser: User

  @Inject lateinit var account: Account

  @Inject lateinit var featureRouter: FeatureRouter

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedState: Bundle?
  ): View {
    (parentFragment as SchedulerComponentProvider)
        .component
        .plus(OpenShiftsModule())
        .inject(this)
    // The lateinit fields are already set here; reading any of them before inject would throw.
    return super.onCreateView(inflater, container, savedState)
  }

  override fun getListAdapter(): ShiftsAdapter {
    return adapter
  }

  /**
   * Loads scheduler data and converts it using the tracker's current week start and end dates plus
   * the account and user. The result then goes through the injected mapper, whose output is what
   * the fragment returns.
   */
  override suspend fun getWeekViewModel(): WeekViewModel =
      repository
          .getSchedulerData()
          .toRedesignWeekViewModel(
              calendarRangeTracker.startOfWeekDate,
              calendarRangeTracker.endOfWeekDate,
              account,
              currentUser)
          .let { emptyListMessageMapper.call(it) }

  override fun onDataSet(model: WeekViewModel) {
    super.onDataSet(model)
    // Non-supervisors never see the total. It is also skipped when the fragment has no view,
    // because setTotalHoursText writes to view bindings.
    if (currentUser.canSupervise() && view != null) {
      setTotalHoursText(
          displayableHours(
              model
                  .scheduleItems
                  .filterIsInstance<ShiftViewModel>()
                  .map {
                    // breakTime is in hours, so it is scaled by 60 before subtracting. For
                    // example, 9:00 to 17:00 with breakTime 0.5 gives 480 minus 30, or 450
                    // minutes, which is 7.5 hours; with 2 instances that shift adds 15.
                    val duration =
                        Minutes.minutesBetween(it.startDateTime, it.endDateTime).minutes -
                            it.breakTime * 60f
                    // Non-shift items such as annotations and headers were filtered out above, so
                    // they add nothing to the sum.
                    duration / 60f * it.instances
                  }
                  .sum()))
    }
  }

  override fun setTotalHoursText(hours: String) {
    // The layout is only made visible here, so the total stays hidden until the first supervisor
    // update.
    binding.totalHoursLayout.root.visibility = View.VISIBLE
    binding.totalHoursLayout.totalHoursText.text = hours
  }

  companion object {
    @JvmField val OPEN_SHIFT_DASHBOARD_FUTURE_WEEKS = 1
  }
}
