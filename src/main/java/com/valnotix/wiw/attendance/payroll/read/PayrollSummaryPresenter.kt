/*
 * Loads one payroll by id and turns it into a per-employee summary for a renderable view.
 * attachView sets up the coroutine scope and reads the payroll id from the saved bundle, then
 * either repaints the stored state or starts a load. refreshData fetches on that scope and renders
 * a loading state on main; displayData then builds the title and summary rows and hands a
 * DataState to updateState. Failures are rendered as timeout or API errors, while cancellation is
 * rethrown. payrollVM and state outlive detachView, so a reattached view can be repainted without
 * refetching.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.timesheets.formatDateRangeForTitle
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.payroll.PayrollHourType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.LoadingState.ActionLoadingState
import com.cynovio.core.util.ui.ViewState.LoadingState.InitialLoadingState
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

class PayrollSummaryPresenter(
  internal val payrollRepository: PayrollRepository,
  val currentUser: User,
  val account: Account,
  appPreferences: AppPreferences,
  val featureRouter: FeatureRouter,
  internal val contextProvider: CoroutineContextProvider,
) {

  /**
   * Only touched by refreshData when payrollId is positive, and only attachView can set the id, so
   * it is assigned before any use.
   */
  private lateinit var scope: CoroutineScope

  /**
   * -1 marks no payroll; refreshData skips any id that is not above zero, including zero.
   */
  private var payrollId: Long = -1

  private val is24HourFormat = appPreferences.is24HourTime()

  internal var view: RenderableView? = null
  internal var payrollVM: PayrollVM? = null
  internal var state: ViewState = InitialLoadingState

  fun attachView(view: RenderableView, savedState: Bundle?) {
    this.view = view
    this.scope = contextProvider.defaultScope()

    // With no bundle, or no stored key, the id stays -1 and no load is started.
    payrollId = savedState?.getLong("com.valnotix.wiw.attendance.payroll.read.summary.payrollId", -1) ?: -1

    // state only leaves InitialLoadingState after displayData stores a DataState, so a view that
    // attaches after a failed load triggers a new fetch.
    if (state !is InitialLoadingState) {
      updateState(state)
    } else {
      refreshData(isForcedRefresh = true, isInitialLoad = true)
    }
  }

  fun saveState(outState: Bundle) {
  }

  fun detachView() {
    this.view = null
  }

  fun onSwipeRefresh() {
    refreshData(isForcedRefresh = true)
  }

  fun buildTitle(startDate: DateTime, endDate: DateTime) = formatDateRangeForTitle(startDate, endDate)

  private fun refreshData(isForcedRefresh: Boolean = false, isInitialLoad: Boolean = false) {
    // Copied so the coroutine keeps the id it was launched with.
    val tmpPayrollId = payrollId
    if (tmpPayrollId > 0) {
      scope.launch {
        try {
          val nextState = if (isInitialLoad) InitialLoadingState else ActionLoadingState
          withContext(contextProvider.main) { view?.render(nextState) }

          // Both callers pass isForcedRefresh as true, so the flag is true on every load. A null
          // result is turned into an exception so it reaches displayError.
          val loadedPayroll = payrollRepository.getPayrollById(tmpPayrollId, (isForcedRefresh || isInitialLoad))
            ?: throw IllegalArgumentException("invalid payroll id")
          // Stored before displayData because buildPayrollSummaryDataList reads this field, not
          // the parameter.
          payrollVM = loadedPayroll
          displayData(loadedPayroll)
        } catch (e: CancellationException) {
          // Rethrown so that cancelling the scope is not rendered as an error.
          throw e
        } catch (e: Exception) {
          withContext(contextProvider.main) { displayError(e) }
        }
      }
    }
  }

  private suspend fun displayData(payrollVM: PayrollVM) {
    val startDate = payrollVM.startDate
    val endDate = payrollVM.endDate
    // The title is null unless both dates are present.
    val title = if (startDate != null && endDate != null) {
      buildTitle(startDate, endDate)
    } else {
      null
    }

    val nextState = PayrollSummaryViewState.DataState(
      payrollVM = payrollVM,
      payrollSummaryBeans = buildPayrollSummaryDataList(),
      title = title,
      currentUser = currentUser,
    )
    withContext(contextProvider.main) { updateState(nextState) }
  }

  private fun buildPayrollSummaryDataList(): List<PayrollSummaryBean> {
    payrollVM?.let { payrollVM ->
      val summaryBeans = mutableListOf<PayrollSummaryBean>()
      // Salaried and shareholder users, as judged by featureRouter, never get a row.
      val nonSalariedNonShareholderUsers = payrollVM.users.filter { !featureRouter.isSalariedOrShareholder(it) }

      nonSalariedNonShareholderUsers.forEach { user ->
        val hours = payrollVM.payrollHours.filter { it.userId == user.id }

        val regularHours = hours.filter {
          it.type == PayrollHourType.REGULAR
        }.map { it.hours }.sum()

        val otherHours = hours.filter {
          it.type != PayrollHourType.REGULAR
        }.map { it.hours }.sum()

        // Labor sums the totals of every hour entry for the user, whatever its type.
        val totalCost = hours.map { it.total }.sum()

        val multiplePositionIds = hours.map { it.positionId }.distinct()

        // Position ids with no match in positions are dropped. For example, entries on positions 3
        // and 7, where only 3 is known, count as one position, so the flag is false.
        val multiplePositions = multiplePositionIds.mapNotNull { positionId ->
          payrollVM.positions.firstOrNull { position -> position.id == positionId }
        }.size > 1

        // Only users whose regular or other sum is positive get a row.
        if (regularHours > 0 || otherHours > 0) {
          summaryBeans.add(
            PayrollSummaryBean(
              user = user,
              userWorkedMultiplePositions = multiplePositions,
              regularHours = regularHours.toDouble(),
              otherHours = otherHours.toDouble(),
              totalHours = (regularHours + otherHours).toDouble(),
              labor = totalCost,
            )
          )
        }
      }

      // Sort by last name when the schedule setting asks for it, otherwise by first name
      return summaryBeans.sortedBy {
        if (account.settings?.schedule?.sortEmployees == 1) {
          // A missing last name falls back to the first name; sortedBy keeps equal keys in their
          // original order.
          it.user.lastName ?: it.user.firstName
        } else {
          it.user.firstName
        }
      }
    }

    return emptyList()
  }

  /**
   * Errors are rendered without being stored in state, so a reattach after a failure reloads.
   */
  private fun displayError(error: Throwable) {
    Timber.d(error)

    val errorData = if (error is TimeoutException) {
      PayrollSummaryViewState.ErrorState.Timeout
    } else {
      PayrollSummaryViewState.ErrorState.ApiError(error)
    }

    view?.render(errorData)
  }

  private fun updateState(nextState: ViewState) {
    // Rendered before being stored, so a throwing render leaves the previous state in place.
    this.view?.render(nextState)
    this.state = nextState
  }

}
