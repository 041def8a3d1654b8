/*
 * Loads one payroll through the repository and turns the hours of a single user into a `DataState`
 * for the view. That state holds regular, overtime and double-overtime totals per position,
 * time-off totals by label, and formatted tips, paid and earnings strings. `attachView` must run
 * first, because it creates the coroutine scope and reads both ids from the saved bundle. It then
 * either re-renders the kept state or starts an initial load. Loading runs in the default scope,
 * and only the final state update or error render switches to the main context.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollHourVM
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryViewState.CollapseDetails
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryViewState.DataState
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryViewState.ExpandDetails
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryViewState.ShowTimeEntries
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getCurrencyFormatter
import com.cynovio.core.model.Account
import com.cynovio.core.model.payroll.PayrollHourType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.LoadingState.ActionLoadingState
import com.cynovio.core.util.ui.ViewState.LoadingState.InitialLoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Bundle keys that `attachView` reads for the payroll id and the payroll user id.
 */
private const val KEY_PAYROLL_ID = "com.valnotix.wiw.timesheets.read.payrollDetailSummary.key.payrollId"
private const val KEY_USER_ID = "com.valnotix.wiw.timesheets.read.payrollDetailSummary.key.userId"

class PayrollDetailSummaryPresenter(
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val payrollRepository: PayrollRepository,
    private val contextProvider: CoroutineContextProvider
) {
    /**
     * Created in `attachView`; since it is `lateinit`, calling `refreshData` before `attachView`
     * throws `UninitializedPropertyAccessException`.
     */
    internal lateinit var scope: CoroutineScope
    internal var view: RenderableView? = null
    /**
     * Holds the last state given to `updateState`, or a `DataState` with its details flag toggled;
     * `attachView` re-renders it instead of reloading when it is not `InitialState`.
     */
    internal var state: ViewState = ViewState.InitialState
    /**
     * -1 means unknown; `refreshData` treats any value of 0 or below as invalid and does not load.
     */
    internal var payrollId: Long = -1
    internal var payrollUserId: Long = -1

    private val currencyFormat = account.getCurrencyFormatter()

    fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.defaultScope()

        // A null bundle or a missing key both leave the id at -1.
        payrollId = savedState?.getLong(KEY_PAYROLL_ID, -1) ?: -1
        payrollUserId =
            savedState?.getLong(KEY_USER_ID, -1) ?: -1

        val viewState = state
        if (viewState !is ViewState.InitialState) updateState(viewState) else refreshData(initialRefresh = true)
    }

    fun detachView() {
        this.view = null
    }

    fun saveState(outState: Bundle) {
    }

    /**
     * Sums hours per `typeLabel`, producing one bean per label sorted by name. For example,
     * entries labelled B with 4 and 2 hours and A with 8 hours give [A 8.0, B 6.0]. `distinct()`
     * drops entries that are equal, so two identical entries count once.
     */
    private fun buildTimeOffRequestsSummaryBeanList(payrollHours: List<PayrollHourVM>): List<PayrollDetailSummaryBean> {
        val map = mutableMapOf<String, Double>()

        payrollHours.distinct().map { hour ->
            val label = hour.typeLabel
            val existingHours = map[label] ?: 0.0
            map[label] = (existingHours + hour.hours)
        }

        return map.map { entry ->
            PayrollDetailSummaryBean(entry.key, entry.value)
        }.sortedBy { it.name }
    }

    fun onSwipeRefresh() = refreshData()


    /**
     * Returns null and does nothing when no data has loaded yet. The flipped flag is stored before
     * rendering.
     */
    fun onDetailsClicked(): Unit? =
        (state as? DataState)?.run {
            val isCurrentlyShowingMoreDetails = isShowingMoreDetails
            state =
                    copy(isShowingMoreDetails = !isCurrentlyShowingMoreDetails) // need to save the state of the details if screen rotated/user backgrounds app

            // A panel that was expanded collapses, and a collapsed one expands.
            val viewState = if (isCurrentlyShowingMoreDetails) CollapseDetails else ExpandDetails
            view?.render(viewState)
        }

    fun onViewTimeEntriesClicked(): Unit? =
        (state as? DataState)?.run {
            view?.render(ShowTimeEntries(payrollVM, payrollUser))
        }

    fun areTipsEnabled(): Boolean = featureRouter.isTipsTrackingEnabled()

    private fun refreshData(initialRefresh: Boolean = false) {
        // Without both ids there is nothing to fetch, so no loading state is rendered either.
        if (payrollId <= 0 || payrollUserId <= 0) {
            Timber.d("invalid payroll or user id, not continuing with refresh")
        } else {
            // A first load shows the full loading state, while a swipe shows the action loading
            // state; the same flag is passed to `getPayrollById`.
            val viewState: ViewState = when (initialRefresh) {
                true -> InitialLoadingState
                false -> ActionLoadingState
            }
            view?.render(viewState)
            scope.launch {
                try {

                    // A null payroll becomes an exception so that the catch below renders
                    // `ErrorState`; an unknown user thrown from `displayData` ends up there too.
                    payrollRepository.getPayrollById(payrollId, initialRefresh)?.also { payrollVM ->
                        displayData(payrollVM)
                    }
                        ?: throw IllegalArgumentException("invalid payroll returned by API or invalid payroll id")
                } catch (e: Throwable) {
                    Timber.d(e, "failed refreshing data")
                    // Error rendering is moved to the main context because the coroutine runs in
                    // the default scope.
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(e))
                    }
                }
            }
        }
    }

    private suspend fun displayData(payrollVM: PayrollVM) {
        // Throws when the payroll has no user with `payrollUserId`; `refreshData` catches this and
        // shows an error.
        val user = payrollVM.users.find { it.id == payrollUserId }
            ?: throw IllegalArgumentException("invalid payroll user")

        val hoursPerUser = payrollVM.payrollHours.filter {
            it.userId == user.id
        }

        val regularHoursPerPosition = buildPositionSummaryBeanList(
            payrollVM.positions,
            hoursPerUser.filter { it.type == PayrollHourType.REGULAR })
        val overtimeHoursPerPosition =
            buildPositionSummaryBeanList(payrollVM.positions,
                hoursPerUser.filter { it.type == PayrollHourType.OVERTIME })
        val doubleHoursPerPosition =
            buildPositionSummaryBeanList(payrollVM.positions,
                hoursPerUser.filter { it.type == PayrollHourType.DOUBLE_OVERTIME })
        val timeOffRequestsPerUser =
            buildTimeOffRequestsSummaryBeanList(hoursPerUser.filter { it.isTimeOff() })
        val tipsForUser = getTipsForPayrollHours(hoursPerUser, account)
        val paidTotal = getPaidTotalForHours(hoursPerUser, account)
        val earningsTotal = getEarningsTotal(hoursPerUser, account)

        // All totals are computed before this point, off the main context; only the state update
        // runs on main.
        withContext(contextProvider.main) {
            updateState(
                DataState(
                    payrollVM,
                    user,
                    regularHoursPerPosition, overtimeHoursPerPosition, doubleHoursPerPosition,
                    timeOffRequestsPerUser, tipsForUser, paidTotal, earningsTotal
                )
            )
        }
    }

    // Summaries by position
    private fun buildPositionSummaryBeanList(
        positions: List<PositionVM>,
        hours: List<PayrollHourVM>
    ): List<PayrollDetailSummaryBean> {
        // Positions with no hours are dropped, and the rest are sorted by name. Hours with
        // `positionId` 0 are then added last as an unnamed bean flagged true. For example, A with
        // 3 hours, B with 0 and 2 unassigned hours give [A 3.0, ("", 2.0, true)].
        val beans = positions.distinct().map { pos ->
            PayrollDetailSummaryBean(pos.name, hours.filter { it.positionId == pos.id }.map { it.hours }
                .sum()
                .toDouble())
        }.filter { it.hours > 0 }
            .sortedBy { it.name }
            .toMutableList()

        // add an un-assigned position bean
        val noPosHours = hours.filter { it.positionId == 0L }.map { it.hours }.sum().toDouble()
        if (noPosHours > 0) beans.add(PayrollDetailSummaryBean("", noPosHours, true))

        return beans
    }

    /**
     * Returns null when no hour has `cashTips`, rather than a formatted zero. For example, tips of
     * 5 and null give 5 formatted in the account's currency.
     */
    private fun getTipsForPayrollHours(payrollHours: List<PayrollHourVM>, account: Account): String? {
        var total = 0.0

        payrollHours.filter { it.cashTips != null }.forEach {
            total += it.cashTips?.toDouble() ?: 0.0
        }

        return if (payrollHours.any { it.cashTips != null }) {
            currencyFormat.format(total).toString()
        } else
            null
    }

    /**
     * Sums `total` over every hour and formats the result with the account's currency formatter.
     */
    private fun getPaidTotalForHours(payrollHours: List<PayrollHourVM>, account: Account): String {
        var total = 0.0
        payrollHours.forEach {
            total += it.total.toDouble()
        }
        return currencyFormat.format(total).toString()
    }

    /**
     * Earnings are paid totals plus cash tips. For example, totals of 100 and 50 with a tip of 10
     * give 160 formatted. With no tips, `tipTotal` stays 0, so both branches format the same sum.
     */
    private fun getEarningsTotal(payrollHours: List<PayrollHourVM>, account: Account): String {

        var total: Double = 0.0
        var tipTotal : Double = 0.0

        payrollHours.filter { it.cashTips != null }.forEach {
            tipTotal += it.cashTips?.toDouble() ?: 0.0
        }

        payrollHours.forEach { total += it.total.toDouble() }

        // tips are only added to the total when some of the hours have cash tips set
        return if (payrollHours.any { it.cashTips != null }) {
            total += tipTotal
            currencyFormat.format(total).toString()
        } else{
            currencyFormat.format(total).toString()
        }
    }

    private fun getDataState(): DataState? = state as? DataState

    /**
     * Hour types counted as time off; only these feed the time-off summary.
     */
    private fun PayrollHourVM.isTimeOff(): Boolean = type == PayrollHourType.HOLIDAY ||
        type == PayrollHourType.PAID_TIMEOFF ||
        type == PayrollHourType.SICK ||
        type == PayrollHourType.TYPE_CUSTOM_TIMEOFF

    /**
     * Renders first and then stores the state, so a later `attachView` re-renders exactly what was
     * last shown.
     */
    private fun updateState(state: ViewState) {
        this.view?.render(state)
        this.state = state
    }
}
