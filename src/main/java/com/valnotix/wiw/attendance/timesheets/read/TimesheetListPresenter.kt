package com.valnotix.wiw.attendance.timesheets.read

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.canAddOrEditTimesheetEntries
import com.valnotix.wiw.attendance.getStringResForFutureOrPastPeriodOrNull
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.queryMapForTimes
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.formatDateRangeForTitleShort
import com.valnotix.wiw.attendance.timesheets.model.UserTimeStatsVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestVM.TimeOffRequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.shiftbreaks.ShiftBreaksQueryBuilder
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.isBetween
import com.valnotix.wiw.util.toDateTimeWith
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.cynovio.core.model.Account
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.User
import com.cynovio.core.model.myhours.HoursStatsRequest
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber

/**
 * A [TimesheetListPresenter] retrieves and organizes data for the UI components displaying
 * [PeriodBean]s. A period is a date-span for billing/payroll, i.e. "July 2-8".
 */
class TimesheetListPresenter internal constructor(
    private val payrollRepository: PayrollRepository,
    private val requestsRepository: RequestsRepository,
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val timesRepository: TimesRepository,
    private val currentUser: User, private val account: Account,
    appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    internal var payrollUser: User? = null
    internal var payrollId: Long = -1L
    internal lateinit var scope: CoroutineScope
    internal var view: RenderableView? = null
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState

    private val isUnpaidBreaksEnabled = featureRouter.isUnpaidBreaksEnabled()
    /**
     * Accounts without payroll settings start their work day at midnight.
     */
    private val workDayStart = account.settings?.payroll?.workDayStart ?: LocalTime.MIDNIGHT
    private val is24HourFormat = appPreferences.is24HourTime()

    //#region Lifecycle methods
    fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = coroutineContextProvider.defaultScope()

        // Without a saved bundle, or without this key, payrollId stays -1. The payroll lookup in
        // refreshData then has to resolve that id; if it returns null, refreshData reports an
        // error.
        payrollId = savedState?.getLong(KEY_PAYROLL_ID, -1L)
            ?: -1L
        payrollUser = savedState?.getParcelable(KEY_USER)

        // On first attach the state is still InitialLoadingState, so data is fetched from the
        // network. On a later attach, such as after the view was recreated, the last stored state
        // is rendered again and nothing is fetched.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> refreshData(forceRefresh = true)
            else -> updateState(state)
        }
    }

    fun saveState(outState: Bundle) {
    }

    fun detachView() {
        view = null
    }

    fun buildTitle(startDate: DateTime, endDate: DateTime, resources: Resources): String {
        val suffix = resources.getString(R.string.timesheet)
        return "${formatDateRangeForTitleShort(startDate, endDate)} $suffix"
    }

    fun onSwipeRefresh() {
        refreshData(forceRefresh = true)
    }

    fun onEntryAdded(data: Intent?): Unit? {
        // Returns null when no data is loaded yet. In that case nothing is refreshed.
        val state = getDataState() ?: return null

        val id = data?.getLongExtra(EXTRA_NEW_TIMESHEET_ID, -1L) ?: -1L

        // An id of 0 or less, including a missing extra (-1), skips the notice but still
        // refreshes.
        if (id > 0) {
            // This runs alongside the refresh below. It compares the new entry against the payroll
            // captured before the refresh. The notice is only rendered, not stored as state.
            scope.launch {
                runCatching { timesRepository.getCachedTime(id).blockingGet() }
                    .onFailure { Timber.d(it, "error getting cached usertime; id=$id") }
                    .getOrNull()
                    ?.let { createdUserTime ->
                        val stringRes = getStringResForFutureOrPastPeriodOrNull(
                            workDayStart,
                            state.payrollVM,
                            createdUserTime
                        )
                        val startTime = createdUserTime.startTime
                        // The notice appears only when the created entry falls outside the shown
                        // period (a non-null string resource) and has a start time.
                        if (stringRes != null && startTime != null) {
                            withContext(coroutineContextProvider.main) {
                                view?.render(
                                    TimesheetListViewState.DifferentPayrollPeriodState(
                                        stringRes,
                                        startTime
                                    )
                                )
                            }
                        }
                    }
            }
        }

        refreshData(forceRefresh = true)
        return Unit
    }

    fun onEntryChanged() {
        refreshData(forceRefresh = true)
    }

    fun onEntryDeleted() {
        refreshData(forceRefresh = true)
    }

    fun isAddEntryEnabled(): Boolean {
        // All three conditions are required. A DataState whose payrollVM is null fails the last
        // check, because null == false is false.
        return state is TimesheetListViewState.DataState
                && currentUser.canAddOrEditTimesheetEntries(payrollUser, account)
                && (state as? TimesheetListViewState.DataState)?.payrollVM?.isClosed == false
    }

    fun isFutureEntryPrevented(): Boolean {
        val state = state as? TimesheetListViewState.DataState ?: return false
        if (!featureRouter.isPayrollServiceEnabled()) return false

        // Only applies when the payroll service is enabled. It is true only for a payroll whose
        // start date is still in the future.
        return state.payrollVM?.startDate?.isAfterNow == true
    }

    fun onAddEntryClicked(): Unit? {
        val state = getDataState() ?: return null

        val addEntryState = TimesheetListViewState.AddEntryState(
            payrollUser,
            state.payrollVM.id,
            state.payrollVM.startDate?.toDateTimeWith(workDayStart),
            state.payrollVM.endDate?.toDateTimeWith(workDayStart)
        )

        // Rendered, not stored. Returns null when no view is attached.
        return view?.render(addEntryState)
    }
    //#endregion

    private fun refreshData(forceRefresh: Boolean = false, isInitialLoad: Boolean = false) {
        scope.launch {
            try {
                val fromNet = forceRefresh || isInitialLoad
                // A null payroll becomes an IllegalArgumentException. The catch below turns it
                // into an error render, not a data state.
                val payrollVM = (payrollRepository.getPayrollById(
                    payrollId,
                    fromNet
                ) ?: throw IllegalArgumentException("invalid payroll id"))

                // Times are awaited first because the break query needs their ids. Breaks and
                // requests are then started together and awaited only when displayData is called.
                val usertimes = getTimesAsync(payrollVM, fromNet).await()

                Timber.d("Times $usertimes" )
                Timber.d("Times ids ${usertimes.map { it.id}}" )
                val userTimeStats = getTimeStats(payrollVM, fromNet).await()
                Timber.i("Time Stats $userTimeStats" )
                Timber.i("Time Stats id ${userTimeStats.map{it.id}}")
                Timber.i("timesById ${usertimes.associateBy { it.id } }")
                // Each time is paired with every stats entry that has the same id. A time with no
                // stats gets an empty list and adds 0 hours to its day.
                val timesWithStats = usertimes.map {userTime->
                    TimeWithStats(
                        userTime.id,
                        userTime,
                        userTimeStats.filter { it.id == userTime.id}
                    )
                }

                Timber.i("TimesWithStats $timesWithStats" )

                val breaksJob = getBreaksAsync(usertimes.map { it.id })
                val requestsJob = getRequestsAsync(
                    if (payrollVM.endDate == null) payrollVM.copy(endDate = DateTime.now()) else payrollVM,
                    fromNet
                )

                val onDemandPayViewModel = OnDemandPayVM()
                // An open-ended payroll is given "now" as its end, so the per-day ranges below
                // have an upper bound. Times and stats were already requested with the
                // original, possibly null, end.
                val fixedNullEndPayrollVM = if (payrollVM.endDate == null) {
                    payrollVM.copy(endDate = DateTime.now())
                } else {
                    payrollVM
                }

                displayData(
                    fixedNullEndPayrollVM,
                    timesWithStats,
                    breaksJob.await(),
                    requestsJob.await(),
                    onDemandPayViewModel
                )
            } catch (e: Throwable) {
                // The fetch helpers catch their own failures and return empty lists. Errors that
                // reach here therefore come mainly from the payroll lookup or from building the
                // display data.
                displayError(e)
            }
        }
    }

    // #region :: Embedded data retrieval methods
    /**
     * Returns a deferred holding list of [ShiftBreakVM] given a list of [UserTimeVM] ids
     */
    private fun getBreaksAsync(timeIds: List<Long>): Deferred<List<ShiftBreakVM>> {
        return scope.async {
            try {
                // With unpaid breaks disabled, no request is made at all.
                if (!isUnpaidBreaksEnabled) {
                    return@async emptyList<ShiftBreakVM>()
                }

                val builder = ShiftBreaksQueryBuilder
                    .Read()
                    .timeIds(timeIds)

                // Breaks are narrowed to the payroll user when one is known; otherwise they are
                // selected by time ids only.
                payrollUser?.let { builder.userIds(listOf(it.id)) }

                return@async shiftBreaksRepository.listShiftBreaks(builder)
                    .filter { shift -> shift.type == ShiftBreakDM.Type.UNPAID && shift.length != 0L }
            } catch (e: Throwable) {
                Timber.d(e, "failed to get breaks")
                return@async emptyList<ShiftBreakVM>()
            }
        }
    }

    /**
     * Returns a deferred holding a list of [TimeOffRequestVM] given a [PayrollVM]
     */
    private fun getRequestsAsync(payrollVM: PayrollVM, forceRefresh: Boolean = false): Deferred<List<TimeOffRequestVM>> {
        return scope.async {
            try {
                val start = payrollVM.startDate
                val end = payrollVM.endDate
                val userId = payrollUser?.id

                // Any missing bound or a missing user yields no requests. This includes a payroll
                // whose end is still null at this point.
                if (start == null || end == null || userId == null) {
                    return@async emptyList<TimeOffRequestVM>()
                }

                val requests = requestsRepository.listTimeOffRequestsBetween(
                    start, end, userId, forceRefresh
                ).filter {
                    // Keeps only this user's own accepted requests with a positive number of
                    // hours.
                    it.isUsersRequest(userId) && it.hours > 0 && it.status == TimeOffRequestStatus.ACCEPTED
                }

                return@async requests
            } catch (t: Throwable) {
                Timber.d(t, "failed to get requests")
                emptyList<TimeOffRequestVM>()
            }
        }
    }

    /**
     * Returns a deferred holding a list of [UserTimeVM] filtered by [PayrollVM].
     */
    private fun getTimesAsync(payrollVM: PayrollVM, forceRefresh: Boolean = false): Deferred<List<UserTimeVM>> {
        return scope.async {
            try {
                val queryMap = queryMapForTimes(
                    payrollUser?.id,
                    payrollVM.startDate,
                    payrollVM.endDate
                )
                timesRepository.listTimesSingle(queryMap, forceRefresh).blockingGet()
            } catch (ex: Throwable) {
                Timber.d(ex, "failed to get times")
                emptyList<UserTimeVM>()
            }
        }
    }

    /**
     * Returns a deferred holding a list of [UserTimeStatsVM] filtered by [PayrollVM]
     */
    private fun getTimeStats(
        payrollVM: PayrollVM,
        forceRefresh: Boolean = false
    ): Deferred<List<UserTimeStatsVM>> {
        return scope.async {
            try {
                // With no payroll user, toString() on a null Long gives the text "null", not a
                // null value.
                val userId = payrollUser?.id.toString()
                val statsRequest = HoursStatsRequest(
                    userId,
                    payrollVM.startDate ?: DateTime.now(),
                    payrollVM.endDate ?: DateTime.now()
                )
                timesRepository.listStatsForTimes(statsRequest, forceRefresh)
            } catch (ex: Throwable) {
                Timber.d(ex, "failed to get times stats")
                emptyList<UserTimeStatsVM>()
            }
        }
    }

    /**
     * Builds and displays [PeriodBean]s and other data for the UI
     */
    @VisibleForTesting
    internal suspend fun displayData(
        payrollVM: PayrollVM,
        times: List<TimeWithStats> = emptyList(),
        breaks: List<ShiftBreakVM>,
        requests: List<TimeOffRequestVM>,
        onDemandPayViewModel: OnDemandPayVM
    ) {
        val dataBeansList = buildDataList(payrollVM, times, breaks, requests)
        val periodBeans = dataBeansList.filterIsInstance<PeriodBeanLite>()
        // The total counts only the per-day header hours, so each day's hours are counted once.
        val totalHours = periodBeans.map { it.hours }.sum()

        val state = TimesheetListViewState.DataState(
            payrollVM,
            dataBeansList,
            totalHours,
            currentUser,
            account,
            workDayStart,
            is24HourFormat,
            onDemandPayViewModel
        )
        // The render and the state write happen on the main context.
        withContext(coroutineContextProvider.main) {
            updateState(state)
        }
    }

    @VisibleForTesting
    internal fun buildDataList(
        payrollVM: PayrollVM,
        times: List<TimeWithStats> = emptyList(),
        breaks: List<ShiftBreakVM> = emptyList(),
        requests: List<TimeOffRequestVM> ): List<Any> {
        // A flat list, built day by day. Each day has a PeriodBeanLite header, then that day's
        // TimeWithStats items, then its request items.
        val dataBeansList = mutableListOf<Any>()

        val pStart = payrollVM.getPayrollStart(workDayStart)
        val pEnd = payrollVM.getPayrollEnd(workDayStart)
        if (pStart == null || pEnd == null) return emptyList()

        for ((date, bean) in buildDataMap(
            payrollVM,
            times,
            breaks,
            requests
        )) {
            val dateTime = date.toDateTimeWith(workDayStart)

            // Paid hours of the user times are taken from their stats
            var totalHours = 0.0
            if (bean.userTimes.isNotEmpty()) {
                // Paid hours per time are regular + dailyOt + dailyDoubleOt + weeklyOt, summed
                // over all its stats. For example, 8 + 1.5 + 0 + 0 = 9.5.
                val userTimeHours = bean.userTimes.sumOf { timeWithStats ->
                    val regular = timeWithStats.stats.sumOf { it.regular }
                    val dailyOt = timeWithStats.stats.sumOf { it.dailyOt }
                    val dailyDoubleOt = timeWithStats.stats.sumOf { it.dailyDoubleOt }
                    val weeklyOt = timeWithStats.stats.sumOf { it.weeklyOt }
                    Timber.v("paidHours for userTimeHours $regular $dailyOt $dailyDoubleOt $weeklyOt")
                    regular + dailyOt + dailyDoubleOt + weeklyOt
                }
                if (userTimeHours > 0) totalHours += userTimeHours
            }

            if (bean.requests.isNotEmpty()) {
                val requestsHours = bean.requests.sumOf {
                    val paidHours = getPaidHoursOnDate(it, pStart, pEnd, dateTime)
                    Timber.v("paidHours for requestsHours $paidHours")
                    paidHours
                }
                if (requestsHours > 0) totalHours += requestsHours
            }

            // totalHours starts at 0 and only positive sums are added, so every day present in the
            // map gets a header. Days with no entries are left out earlier, in buildDataMap.
            val shouldDisplayPeriodBean = totalHours >= 0 || bean.userTimes.any { it.time.endTime == null }
            if (shouldDisplayPeriodBean) {
                Timber.v( "periodHours $totalHours")
                dataBeansList.add(PeriodBeanLite(date, totalHours))
                if (bean.userTimes.isNotEmpty()) dataBeansList.addAll(bean.userTimes)
                if (bean.requests.isNotEmpty()) dataBeansList.addAll(bean.requests)
            }

        }
        return dataBeansList
    }

    /**
     * Groups times, breaks and requests by date
     */
    private fun buildDataMap(
        payrollVM: PayrollVM,
        times: List<TimeWithStats> = emptyList(),
        breaks: List<ShiftBreakVM> = emptyList(),
        requests: List<TimeOffRequestVM>
    ): Map<LocalDate, PeriodBean> {

        val localDatesInPayroll = mutableListOf<LocalDate>()
        val payrollStartDate = payrollVM.startDate
        val payrollEndDate = payrollVM.endDate
        if (payrollStartDate != null && payrollEndDate != null) {
            // The range is inclusive of both calendar dates. For example, Jul 2 to Jul 8 gives
            // daysBetween 6, so 7 dates.
            val daysBetween =
                Days.daysBetween(payrollStartDate.toLocalDate(), payrollEndDate.toLocalDate()).days
            (0..daysBetween).forEach { i ->
                localDatesInPayroll.add(payrollStartDate.toLocalDate().plusDays(i))
            }
        }

        // mutableMapOf keeps insertion order, so buildDataList walks the days in date order.
        val periodBeans = mutableMapOf<LocalDate, PeriodBean>()
        localDatesInPayroll.forEach { date ->
            val start = date.toDateTimeWith(workDayStart)
            // Each day is a 24-hour window that begins at workDayStart, not at midnight.
            val end = start.plusDays(1)
            val interval = Interval(start, end)

            val pStart = payrollVM.getPayrollStart(workDayStart)
            val pEnd = payrollVM.getPayrollEnd(workDayStart)
            // This return exits buildDataMap itself, not just the forEach lambda, so any days
            // gathered so far are dropped.
            if (pStart == null || pEnd == null) return emptyMap()

            // If the user time has been added to a previous PeriodBean, don't include it in this one
            val allUserTimeIds = mutableListOf<Long>()
            // Days are handled in order, so a time spanning several days is listed only under the
            // earliest day it overlaps.
            periodBeans.values.forEach { periodBean -> allUserTimeIds.addAll(periodBean.userTimes.map { it.timeId }) }
            val allRequests = periodBeans.values.flatMap { it.requests }

            // user times that fall within this day
            val usertimes = times
                .filter { userTimeStats ->
                    userTimeStats.time.let { ut ->
                        when {
                            // A closed time counts if its interval overlaps the day. An open time
                            // counts if its only known end lies inside the day. Joda's contains
                            // includes the day's start but excludes its end.
                            ut.startTime != null && ut.endTime != null -> ut.interval()?.overlaps(
                                interval
                            ) ?: false
                            ut.startTime != null -> interval.contains(ut.startTime)
                            ut.endTime != null -> interval.contains(ut.endTime)
                            else -> false
                        }
                    }
                }
                .filter{
                    !allUserTimeIds.contains(it.timeId)
                }
            val addedTimeIds = usertimes.map { it.timeId }
            val matchedBreaks = breaks.filter { it.timeId in addedTimeIds }
            // Unpaid requests never appear in the list.
            val allTimeOffRequestsForPayroll = requests.filter { it.paid }
            val matchingTimeOffRequestsForDay =  allTimeOffRequestsForPayroll
                .filter { it.interval().overlaps(interval) }
            // If a partial-day time off request is already in another period bean, don't include it.
            val filteredTimeOffRequests = matchingTimeOffRequestsForDay.filter { req ->
                req.isAllDay || !allRequests.contains(req)
            }

            // Days with neither times nor requests get no entry.
            if (usertimes.isNotEmpty() || filteredTimeOffRequests.isNotEmpty()) {
                periodBeans[date] = PeriodBean(
                    date,
                    pStart,
                    pEnd,
                    usertimes,
                    matchedBreaks,
                    filteredTimeOffRequests
                )
            }
        }
        return periodBeans
    }
    //#endregion

    //#region Misc extension methods
    private suspend fun displayError(error: Throwable) =
        withContext(coroutineContextProvider.main) {
            Timber.d(error)
            val errorState = if (error is TimeoutException) {
                TimesheetListViewState.ErrorState.Timeout
            } else TimesheetListViewState.ErrorState.ApiError(error)

            // Error states are rendered but never stored. state keeps the previous data, and
            // isAddEntryEnabled and onEntryAdded keep using it.
            view?.render(errorState)
        }

    /**
     * Returns the number of hours the [TimeOffRequestVM] is paid in the payroll period on the day
     * beginning at [start].
     *
     * The number of hours will be different depending on whether the day contains the edges of
     * the period. For those days the hours are clamped to the period edge; when the account's day
     * begins at 00:00 the day is taken to last until just past the end of the calendar day,
     * otherwise until [workDayStart].
     *
     * If the day overlaps both edges of the period, only the start edge is taken into account.
     *
     * @param request The [TimeOffRequestVM] we want to check.
     * @param pStart The beginning of the active payroll period.
     * @param pEnd The end of the active payroll period.
     * @param start The beginning of the day.
     * @return number of hours [request] covers on that day.
     */
    private fun getPaidHoursOnDate(
        request: TimeOffRequestVM,
        pStart: DateTime,
        pEnd: DateTime,
        start: DateTime
    ): Double {
        // All-day requests always count numHoursPerDay, whatever edges the day crosses.
        if (request.isAllDay) {
            return request.getNumHoursPerDay().toDouble()
        }

        var dayStart = start.toDateTimeWith(workDayStart)
        var dayEnd = if(workDayStart == LocalTime.MIDNIGHT) (start.withTimeAtEndOfDay().plusSeconds(2) ) else start.withTime(workDayStart).plusDays(1)

        // Checks if the date we ask for overlaps the period's edges
        val crossesPayrollWeekStart = dayStart.isBefore(pStart) && dayEnd.isAfter(pStart)
        val crossesPayrollWeekEnd = dayStart.isBefore(pEnd) && dayEnd.isAfter(pEnd)

        // The start edge is tested first, so a day that spans both edges is clamped only at the
        // payroll start.
        return if (crossesPayrollWeekStart) {
            dayStart = request.startDate.takeIf { it.isAfter(pStart) } ?: pStart
            dayEnd = request.endDate.takeIf { it.isBefore(dayEnd) } ?: dayEnd
            val hours = calculateHoursBetween(dayStart, dayEnd)
            hours
        } else if (crossesPayrollWeekEnd) {
            dayStart = request.startDate.takeIf { it.isAfter(dayStart) } ?: dayStart
            // The end is pushed one second past pEnd because minutes are truncated. For example,
            // 22:00 to 23:59:59 gives 119 minutes (1.98 h); with the extra second it gives 120
            // minutes (2.0 h).
            dayEnd = request.endDate.takeIf { it.isBefore(pEnd) } ?: (pEnd.plusSeconds(1))
            val hours = calculateHoursBetween(dayStart, dayEnd)
            hours
        } else {
            // If the day's end lies within the request, the request's full hours are used.
            // Otherwise the request is clipped to a 24-hour day.
            if (dayEnd.isBetween(request.startDate, request.endDate)) {
                request.hours.toDouble()
            } else {
                getPaidHoursOnDate(request, start)
            }
        }
    }


    /**
     * Calculates the amount of hours [request] spans in a 24h period starting at [start].
     *
     * @param request The request to check.
     * @param start The beginning of the intended day.
     * @return The amount of hours [request] spans in a 24h period starting at [start].
     */
    private fun getPaidHoursOnDate(request: TimeOffRequestVM, start: DateTime): Double {
        if (request.isAllDay) {
            return request.getNumHoursPerDay().toDouble()
        }
        val dayStart = start.toDateTimeWith(workDayStart)
        val dayEnd = start.plusDays(1)

        // The request is clipped to the day. For example, a request from 14:00 to 18:00 on a day
        // from 00:00 to 24:00 gives 4.0 hours.
        val left = request.startDate.takeIf { it.isAfter(dayStart) } ?: dayStart
        val right = request.endDate.takeIf { it.isBefore(dayEnd) } ?: dayEnd

        return calculateHoursBetween(left, right)
    }

    /**
     * Determines how many rounded hours [userTime] effectively spans on [date]. Takes into account
     * [date], [pStart] and [pEnd] to determine which part of the shift needs be counted.
     *
     * A shift that crosses [pStart] is counted from [pStart] (or its own later start) until the
     * end of [date] (or its own earlier end).
     * A shift that crosses [pEnd] is counted from the start of [date] (or its own later start)
     * until just past [pEnd] (or its own earlier end).
     *
     * @param userTime The user time to check for hours.
     * @param pStart Start of the current payroll.
     * @param pEnd End of the current payroll.
     * @param date The date being queried for its total hours.
     * @param payrollVM The currently active payroll.
     * @return The number of (rounded) hours the [userTime] covers on any given [date].
     */
    private fun getPaidHoursOnDate(userTime: UserTimeVM, pStart: DateTime, pEnd: DateTime, date: DateTime, payrollVM: PayrollVM): Double {
        val dayStart = date.toDateTimeWith(workDayStart)
        val dayEnd = date.plusDays(1)
        val dayInterval = Interval(dayStart, dayEnd)
        val timeInterval = userTime.interval()
        val payrollInterval = Interval(pStart, pEnd)

        // A shift that misses either the day or the payroll contributes 0 hours.
        return if (dayInterval.overlaps(timeInterval) && dayInterval.overlaps(payrollInterval)) {
            val uStart = userTime.accountStartTime()
            val uEnd = userTime.accountEndTime()

            val crossesPayrollWeekStart =
                dayStart.isBefore(pStart) && dayEnd.isAfter(pStart) ||
                uStart?.isBefore(pStart) == true

            val crossesPayrollWeekEnd =
                dayStart.isBefore(pEnd) && dayEnd.isAfter(pEnd) ||
                uEnd?.isAfter(pEnd) == true

            // Checks if the date we ask for overlaps the period's edges
            if (crossesPayrollWeekStart) {
                // shift starts before payroll start
                val start = uStart?.takeIf { it.isAfter(pStart) } ?: pStart
                val end = uEnd?.takeIf { it.isBefore(dayEnd) } ?: dayEnd

                val hours = calculateHoursBetween(start, end)
                Timber.v( "crossesPayrollStart " +
                    "calculateHoursBetween($start, $end) : $hours")

                hours
            } else if (crossesPayrollWeekEnd) {
                // shift ends after payroll end

                val start = uStart?.takeIf { it.isAfter(dayStart) } ?: dayStart
                val end = uEnd?.takeIf { it.isBefore(pEnd) } ?: pEnd.plusSeconds(1)

                val hours = calculateHoursBetween(start, end)
                Timber.v( "crossesPayrollEnd calculateHoursBetween($start, $end) : $hours")

                hours
            } else {
                // For a shift fully inside the period, the rounded length is preferred and the raw
                // length is the fallback.
                userTime.roundedLength?.toDouble() ?: userTime.length.toDouble()
            }
        } else 0.0
    }
    //#endregion

    //#region Time calculation methods

    /***
     * Calculates hours between Start and end [DateTime]
     */
    private fun calculateHoursBetween(startTime: DateTime, endTime: DateTime)
            = (Duration(startTime, endTime).standardMinutes.toDouble()) / 60


    private fun formatUserNameForTitle(user: User): String = user.shortName

    private fun getDataState(): TimesheetListViewState.DataState? = state as? TimesheetListViewState.DataState

    /**
     * The view is rendered first, then the state is stored. The state is stored even when no view
     * is attached, so attachView can render it later.
     */
    private fun updateState(state: ViewState) {
        view?.render(state)
        this.state = state
    }

    companion object {
        private const val KEY_PAYROLL_ID = "com.valnotix.wiw.attendance.timesheet.read.list.key.payrollId"
        private const val KEY_USER = "com.valnotix.wiw.attendance.timesheet.read.list.key.user"
        private const val EXTRA_NEW_TIMESHEET_ID = "com.valnotix.wiw.attendance.timesheets.update.key.newTimesheetId"
    }
    //#endregion
}
