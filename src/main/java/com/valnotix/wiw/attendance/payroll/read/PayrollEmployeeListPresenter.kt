/*
 * Shows the employee list for one payroll period. It loads the payroll, its users, all users and
 * time-off requests together, then merges them into one filtered, sorted list. The view gets a
 * loading, data, empty or error state. attachView must be called first: it sets the view and reads
 * the payroll id, then either replays the last stored state or starts a fetch. The combine step
 * also caches the loaded payroll, which the add-entry and future-period checks rely on. detachView
 * clears the view and disposes pending work.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Intent
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.getStringResForFutureOrPastPeriodOrNull
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.rx2.rxSingle

import org.joda.time.DateTime
import org.joda.time.LocalTime

import timber.log.Timber

class PayrollEmployeeListPresenter(
  private val featureRouter: FeatureRouter,
  private val payrollRepository: PayrollRepository,
  private val requestsRepository: RequestsRepository,
  private val timesRepository: TimesRepository,
  private val usersRepository: UsersRepository,
  private val currentUser: User,
  val account: Account,
  private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) {

  /**
   * Holds every subscription. Clearing it on detach stops pending loads and cached-time lookups
   * from reaching a later view.
   */
  private val disposables = CompositeDisposable()

  /**
   * Only updateState writes this, so it holds only data or empty states. Loading and error renders
   * bypass it, so InitialLoading here means no data has been shown yet.
   */
  internal var state: PayrollEmployeeListViewState = PayrollEmployeeListViewState.LoadingState.InitialLoading
  /**
   * Stays null without a saved bundle and becomes -1 when the key is absent. refreshData skips
   * both cases.
   */
  internal var payrollId: Long? = null
  internal var payrollVm: PayrollVM? = null
  internal var view: PayrollEmployeeListView? = null
  /**
   * Passed to the payroll interval and the period check. It falls back to midnight when the
   * account has no payroll setting.
   */
  private val workDayStart: LocalTime = account.settings?.payroll?.workDayStart ?: LocalTime.MIDNIGHT

  /**
   * Lists payroll users plus anyone with a time-off request overlapping the payroll interval. For
   * example, payroll users [A, B] and requests from B and C give [A, B, C]. That list is then
   * filtered and sorted.
   */
  private val zipFunc = Function4 { payroll: PayrollVM, payrollUsers: List<User>, allUsers: List<User>, tor: List<RequestVM.TimeOffRequestVM> ->
    payrollVm = payroll
    val payrollInterval = payroll.interval(workDayStart)
    // With a null interval, no request counts as live.
    val liveRequests = tor.filter { payrollInterval?.overlaps(it.interval()) ?: false }
    val usersWithRequests = allUsers.filter { allUser ->
      liveRequests.any { it.userId == allUser.id }
    }
    // distinct relies on User equality to drop a user who appears in both sources.
    val usersInPayroll = (payrollUsers + usersWithRequests)
      .distinct()
    val filteredUsers = this@PayrollEmployeeListPresenter.filterUsers(usersInPayroll)
      .sortedBy {
        // Determines whether the user list is sorted by first or last name
        if (account.settings?.schedule?.sortEmployees == 1) it.lastName else it.firstName
      }
    PayrollEmployeeListStateModel(payroll, filteredUsers)
  }

  fun attachView(
    view: PayrollEmployeeListView,
    savedState: Bundle?
  ) {
    this.view = view
    payrollId = savedState?.getLong("com.valnotix.wiw.attendance.payroll.read.employeeList.key.payrollId", -1)

    val curState = state

    // Data or empty states are re-rendered without a refetch. Both other branches force a network
    // refresh.
    if (curState !is PayrollEmployeeListViewState.LoadingState.InitialLoading) {
      updateState(curState)
    } else if (savedState != null) {
      refreshData(true)
    } else {
      refreshData(true)
    }
  }

  fun detachView() {
    view = null
    disposables.clear()
  }

  fun onSwipeRefresh() {
    refreshData(true)
  }

  fun buildTitle(start: DateTime, end: DateTime): String = TemporalFormatter.formatDateRange(
    TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY,
    TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY_YEAR,
    start,
    end
  )

  fun isAddEntryEnabled() = currentUser.canSupervise()
  /**
   * Stays false until a payroll has loaded through zipFunc.
   */
  fun isFutureEntryPrevented() = featureRouter.isPayrollServiceEnabled() && payrollVm?.startDate?.isAfterNow == true

  fun onAddEntryClicked() {
    val newState = PayrollEmployeeListViewState.AddEntryState(
      payrollUser = null,
      payrollId = payrollId,
      payrollStart = payrollVm?.startDate,
      payrollEnd = payrollVm?.endDate
    )

    view?.render(newState)
  }

  fun saveState(outState: Bundle) {
  }

  fun onEntryAdded(data: Intent?) {
    // A missing intent and a missing extra both become -1. Only positive ids are looked up.
    val newTimesheetId = data?.getLongExtra("com.valnotix.wiw.attendance.timesheets.update.key.newTimesheetId", -1L) ?: -1L
    if (newTimesheetId > 0) {
      disposables.add(
        timesRepository.getCachedTime(newTimesheetId)
          .compose(schedulerProviderV2.maybeScheduler())
          .doOnError { timber.log.Timber.d(it, "error getting cached usertime; id=$newTimesheetId") }
          .onErrorComplete()
          .subscribe { userTimeVm ->
            payrollVm?.let {
              // A non-null resource id, together with a known start time, tells the view that the
              // new entry falls in another payroll period.
              getStringResForFutureOrPastPeriodOrNull(
                workDayStart = workDayStart,
                payrollVM = it,
                userTimeVM = userTimeVm
              )?.let { id ->
                val start = userTimeVm.startTime
                if (start != null) {
                  view?.render(
                    PayrollEmployeeListViewState.DifferentPayrollPeriodState(
                      id,
                      start
                    )
                  )
                }
              }
            }
          }
      )
    }
    // Runs right away for every result, in parallel with the lookup above.
    refreshData(true)
  }

  private fun refreshData(forceRefresh: Boolean = false) {
    payrollId?.let { id ->
      if (id < 0) return@let
      val payrollSingle = payrollRepository.getPayrollByIdSingle(id, forceRefresh)
      val usersSingle = rxSingle { payrollRepository.getPayrollUsers(id, forceRefresh) }
      val allUsersSingle = usersRepository.listAllUsersSingle(forceRefresh)

      val torSingle = rxSingle { requestsRepository.listAllTimeOffRequests(forceRefresh) }.map { it.requests }

      disposables.add(Single.zip(payrollSingle, usersSingle, allUsersSingle, torSingle, zipFunc)
        .compose(schedulerProviderV2.singleScheduler())
        .doOnSubscribe {
          // Uses ActionLoading once data has been stored. An initial load that fails keeps later
          // retries showing InitialLoading, because error states are never stored.
          val newState = if (state is PayrollEmployeeListViewState.LoadingState.InitialLoading) {
            PayrollEmployeeListViewState.LoadingState.InitialLoading
          } else {
            PayrollEmployeeListViewState.LoadingState.ActionLoading
          }
          view?.render(newState)
        }
        .subscribe { stateModel, error ->
          stateModel?.let { displayData(stateModel) }
          error?.let { displayError(error) }
        })
    }
  }

  /**
   * Salaried or shareholder users are excluded first, even for managers. Managers see everyone
   * else. Anyone else sees only non-managers sharing at least one location, and only if they can
   * supervise. Users with null locations never pass that last check.
   */
  private fun filterUsers(users: List<User>): List<User> {
    return users.filter { u ->
      when {
        // If their role is payroll, filter them out
        featureRouter.isSalariedOrShareholder(u) -> false
        // If the user can manage, they can see all employees
        currentUser.canManage() -> true
        // Otherwise, either the user is a supervisor, or they can't read employees
        // at this point, so just check if the user is in any of the same locations
        // as the current user and that the current user can supervise.
        else -> {
          val inSameLocation = u.locations
            ?.intersect(currentUser.locations.orEmpty()) // Intersect returns distinct values
            ?.isNotEmpty() == true

          currentUser.canSupervise() && !u.canManage() && inSameLocation
        }
      }
    }
  }

  private fun displayData(stateModel: PayrollEmployeeListStateModel) {
    // An empty filtered list shows NoDataState instead of an empty DataState.
    if (stateModel.users.isEmpty()) {
      updateState(PayrollEmployeeListViewState.NoDataState)
    } else {
      val start = stateModel.payroll.startDate
      val end = stateModel.payroll.endDate

      // If either date is missing, the title is empty.
      val title = if (start != null && end != null) {
        buildTitle(start, end)
      } else ""

      updateState(
        PayrollEmployeeListViewState.DataState(
          stateModel,
          title
        )
      )
    }
  }

  private fun displayError(error: Throwable) {
    Timber.d(error)
    // Timeouts get their own state, and any other error is shown as an API error.
    val newState = if (error is TimeoutException) {
      PayrollEmployeeListViewState.ErrorState.Timeout
    } else {
      PayrollEmployeeListViewState.ErrorState.ApiError(error)
    }
    view?.render(newState)
  }

  private fun updateState(newState: PayrollEmployeeListViewState) {
    // Renders before storing, so the view reflects each state before attachView could replay it.
    view?.render(newState)
    state = newState
  }
}
