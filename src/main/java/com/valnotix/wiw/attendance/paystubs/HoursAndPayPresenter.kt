/*
 * Loads hour, payroll and on-demand pay data for a hours-and-pay screen and publishes the results
 * as view states. attachView either re-renders an existing state or calls refreshData, which
 * fetches the current payroll, hour stats and on-demand pay totals on the presenter's scope, then
 * posts HoursDataState or ErrorState on the main context. getPaystubsData takes that
 * HoursDataState, adds paystubs and posts HoursAndPayDataState or PayErrorState, both still
 * carrying the hours state. The other methods are helpers the view calls to filter paystubs,
 * format week labels and read account, user and feature settings.
 */
package com.valnotix.wiw.attendance.paystubs

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.chat.WorkChatPreferences
import com.valnotix.wiw.employee.WorkalyticsRepository
import com.valnotix.wiw.myhours.getDefaultStartOfWeek
import com.valnotix.wiw.myhours.myHoursQueriesMap
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy
import com.valnotix.wiw.ondemandpay.ClairUserRepository
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.myhours.HourWageStatsResponse
import com.cynovio.core.util.formatting.TemporalFormatter
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class HoursAndPayPresenter(
    private var account: Account,
    internal var currentUser: User,
    private var workalyticsRepository: WorkalyticsRepository,
    private val paystubsRepository: PaystubRepository,
    private val clairUserRepository: ClairUserRepository,
    private val payrollRepository: PayrollRepository,
    private val clairEnablementStrategy: ClairEnablementStrategy,
    private val workchatPreferences: WorkChatPreferences,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider,
) : RenderableViewPresenter(
    coroutineContextProvider
) {

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Only the initial loading state triggers a fetch; any other state, such as one already
        // loaded, is rendered again without new requests.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            refreshData()
        }
    }

    /**
     * Null is treated like false here: only true shows the action loading state. The flag is
     * stored in HoursDataState, and getPaystubsData later uses it to force a paystub refresh.
     */
    internal fun refreshData(isSwipeRefresh: Boolean? = false) {
        if (isSwipeRefresh == true) {
            updateState(ViewState.LoadingState.ActionLoadingState)
        } else {
            updateState(ViewState.LoadingState.InitialLoadingState)
        }
        scope.launch {
            // getAverageHours and getOdp catch their own errors and return null, so in practice
            // only a failure from getCurrentPayroll or building HoursVM ends the load with
            // ErrorState.
            runCatching {
                val currentPayroll = getCurrentPayroll()

                val hoursBarData = getAverageHours()

                val clairUserTotals = getOdp()

                HoursVM(
                    currentPayroll,
                    hoursBarData,
                    clairUserTotals
                )
            }.onSuccess {
                // updateState is always called on coroutineContextProvider.main.
                withContext(coroutineContextProvider.main) {
                    updateState(
                        HoursDataState(
                            hoursVM = it,
                            isSwipeRefresh = isSwipeRefresh,
                        )
                    )
                }
            }.onFailure {
                withContext(coroutineContextProvider.main) {
                    updateState(ViewState.ErrorState(it))
                }
            }
        }
    }

    /**
     * Expects the HoursDataState that refreshData posted. A paystub failure keeps that hours data
     * inside PayErrorState instead of discarding it.
     */
    fun getPaystubsData(state: HoursDataState) {
        scope.launch {
            runCatching {
                PayVM(
                    paystubs = getPaystubs(forceRefresh = state.isSwipeRefresh)
                )
            }.onSuccess { payData ->
                withContext(coroutineContextProvider.main) {
                    updateState(
                        HoursAndPayDataState(
                            payVM = payData,
                            hoursDataState = state,
                        )
                    )
                }
            }.onFailure {
                withContext(coroutineContextProvider.main) {
                    updateState(
                        PayErrorState(
                            error = it,
                            hoursDataState = state,
                        )
                    )
                }
            }
        }
    }

    private suspend fun getPaystubs(forceRefresh: Boolean?): List<PaystubVM> {
        return paystubsRepository.getPaystubsFromCacheOrQueryApi(forceRefresh = forceRefresh ?: false)
    }

    private suspend fun getOdp(): OnDemandPayVM? {
        // Any failure yields null, so the hours part still loads without on-demand pay totals.
        return runCatching { clairUserRepository.clairUserTotals() }.getOrNull()
    }

    private suspend fun getAverageHours(): HourWageStatsResponse? {
        // Uses getDefaultStartOfWeek when the account has no settings or schedule.
        val startOfWeek = account.settings?.schedule?.getStartOfWeek(DateTime.now())
            ?: getDefaultStartOfWeek(DateTime.now())

        // The range spans five weeks: from week start minus 14 days at midnight to week start plus
        // 20 days at 23:59:59. For a week starting 15 March this gives 1 March 00:00 to 4 April
        // 23:59:59.
        val startDate = startOfWeek.minusWeeks(2).withTimeAtStartOfDay()
        val endDate = startOfWeek
            .plusWeeks(2)
            .plusDays(6)
            .withHourOfDay(23)
            .withMinuteOfHour(59)
            .withSecondOfMinute(59)
        val queryParams = myHoursQueriesMap(
            start = startDate,
            end = endDate,
            users = currentUser.id.toString()
        )

        // A failed request returns null instead of failing refreshData.
        return runCatching { workalyticsRepository.getHourStats(startDate, endDate, queryParams) }.getOrNull()
    }

    fun viewModelHasHours(viewModel: HoursVM): Boolean {
        val list = viewModel.weeks
        // Counts actual hours when the account has attendance and scheduled hours otherwise. A
        // null or empty week list always gives false.
        return when (hasAttendance()) {
            true -> {
                if (list.isNullOrEmpty()) {
                    false
                } else {
                    list.any { it.actual.totalHours > 0 }
                }
            }
            false -> {
                if (list.isNullOrEmpty()) {
                    false
                } else {
                    list.any { it.scheduled.totalHours > 0 }
                }
            }
        }
    }

    /**
     * Splits the short date range label across two lines for the week of seven days starting at
     * weekStart.
     */
    fun getLabelText(weekStart: DateTime): String {
        val weekEnd = weekStart.plusDays(6)
        val displayText = TemporalFormatter.formatSimpleDateRangeShort(weekStart, weekEnd)

        return if (weekStart.monthOfYear() == weekEnd.monthOfYear()) {
            // Within one month, the first space becomes a line break.
            displayText.replaceFirst(" ", "\n")
        } else {
            // Across months, a line break is inserted right after the first '-'. If there is no
            // '-', indexOf returns -1, so the break goes at the very start.
            val index = displayText.indexOf('-') + 1
            return displayText.replaceRange(index, index, "\n")
        }
    }

    fun hasAttendance(): Boolean = account.hasAttendance()

    fun canMessageCoworkers(): Boolean {
        // Needs chat enabled and a broadcast mode other than BROADCAST_ONLY.
        return workchatPreferences.isChatEnabled &&
            featureRouter.getWorkchatBroadcastMode() != FeatureRouter.WorkchatBroadcastMode.BROADCAST_ONLY
    }

    fun isAvailabilityEnabled(): Boolean = featureRouter.isAvailabilityEnabled()

    fun canSupervise(): Boolean = currentUser.canSupervise()

    private suspend fun getCurrentPayroll(): PayrollVM? {
        val startOfWeek = account.settings?.schedule?.getStartOfWeek(DateTime.now())
            ?: getDefaultStartOfWeek(DateTime.now())

        // Queries payrolls from one day before to one day after the week start and keeps only the
        // first result, or null if none.
        val start = startOfWeek.minusDays(1)
        val end = startOfWeek.plusDays(1)
        return payrollRepository.getPayrollsBetween(start, end).firstOrNull()
    }

    fun isClairEnabled() = clairEnablementStrategy.isClairEnabledForCurrentUser()

    /**
     * Keeps ended, non-current paystubs, newest pay date first, at most two. Null input gives an
     * empty list.
     */
    fun getRecentPaystubs(paystubs: List<PaystubVM>?) = paystubs
        ?.filter { it.endDate.isBeforeNow && !it.isCurrentPayroll }
        ?.sortedByDescending { it.payDate }
        ?.take(2)
        ?: emptyList()

    fun isHourlyUser() = currentUser.isHourly()

    /**
     * Null when the list is null or no paystub is marked as the current payroll.
     */
    fun getCurrentPayPeriod(paystubs: List<PaystubVM>?) = paystubs?.firstOrNull { it.isCurrentPayroll }

    fun isSalariedOrShareholder() = featureRouter.isSalariedOrShareholder(currentUser)
}
