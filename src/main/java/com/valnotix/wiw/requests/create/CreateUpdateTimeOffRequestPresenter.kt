/*
 * Drives a screen for creating or editing a time-off request and keeps its form data in the base
 * presenter's state as a DataState. attachView reads an optional request id, and refreshData then
 * loads the existing request, the request types and the balances in a coroutine before displayData
 * renders them on the main context. Each user-input handler copies the DataState's viewModel with
 * the new value and passes it to updateState; the click handlers only render picker states. Most
 * handlers do nothing and return null until a DataState exists. On submit, maybeCreateRequest may
 * first ask for confirmation, and then createRequest normalizes dates to UTC, works out the hours
 * and calls the repository.
 */
package com.valnotix.wiw.requests.create

import android.content.Context
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.TimeOffRequestTypeViewModel
import com.valnotix.wiw.timeoff.TimeOffBalanceList
import com.valnotix.wiw.timeoff.TimeOffBalanceViewModel
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository
import com.valnotix.wiw.util.getDateTimeForAppropriateZone
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalTime
import org.joda.time.Minutes

import timber.log.Timber

class CreateUpdateTimeOffRequestPresenter(
    private val repository: RequestsRepository,
    private val timeOffBalancesRepository: TimeOffBalancesRepository,
    val user: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider
) : RenderableViewPresenter(coroutineContextProvider) {

    /**
     * Non-null only when editing an existing request. It controls isEditing, which changes how
     * chosen dates are converted between zones and whether submit calls update or create.
     */
    internal var requestId: Long? = null
    /**
     * Falls back to 0 when the account has no time-off settings, so the days-notice header is
     * hidden and any non-negative day difference passes withinDaysNoticeSetting.
     */
    internal val daysNotice = account.settings?.timeOff?.daysNotice ?: 0
    internal val is24Hour = account.settings?.schedule?.uses24HourClock ?: false

    /**
     * When a DataState already exists, the view is rebuilt from it in a fixed order: spinner types
     * first, then paid hours (only if non-zero), then the whole state, and the spinner selection
     * last, after the list it selects from has been set.
     */
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // requestId stays null unless the bundle holds the request id key, so isEditing() is
        // true only for an existing request.
        requestId = savedState?.takeIf { it.containsKey("com.valnotix.wiw.requests.create.arg.requestId") }?.getLong("com.valnotix.wiw.requests.create.arg.requestId")

        // Any state other than InitialLoadingState is treated as a DataState by the cast below.
        when (state) {
            is ViewState.LoadingState.InitialLoadingState -> {
                // Uses the cached balances, because forceRefresh defaults to false.
                refreshData()
            }
            else -> {
                (state as CreateUpdateTimeOffRequestViewState.DataState).let {
                    view.render(CreateUpdateTimeOffRequestViewState.SetSpinnerTypes(it.timeOffTypes))
                    if (it.viewModel.hours != 0.0) {
                        view.render(CreateUpdateTimeOffRequestViewState.UpdatePaidHours(it.viewModel.hours))
                    }
                    view.render(it)
                    it.viewModel.type?.let {type ->
                        view.render(CreateUpdateTimeOffRequestViewState.UpdateSpinnerSelection(type, it.viewModel.paid))
                    }
                }
            }
        }
    }

    /**
     * Once view is null, the view?.render calls that running coroutines make later have no effect.
     */
    override fun detachView() {
        view = null
    }

    override fun saveState(outState: Bundle) {
    }

    fun isEditing() = requestId != null

    /**
     * Explicit arguments override the stored times, and missing ones fall back to a full day. With
     * nothing stored, 00:00 to 23:59:59.999 gives 1439 whole minutes, which is about 23.98 hours.
     * Without a DataState the result is 0.0.
     */
    fun getNewPartialDayPaidHours(newStart: LocalTime? = null, newEnd: LocalTime? = null): Double {
        getDataState()?.let {
            val newStartTime = newStart ?: it.viewModel.startTime ?: LocalTime.MIDNIGHT
            val newEndTime = newEnd ?: it.viewModel.endTime ?: LocalTime.MIDNIGHT.minusMillis(1)

            return getPartialDayPaidHours(newStartTime, newEndTime)
        }

        return 0.0
    }

    /**
     * Available balance minus pending requests minus the hours in this form. For example, 40 - 8 -
     * 16 = 16. A null balance or a missing DataState gives 0.0.
     */
    fun getRemainingBalance(balance: TimeOffBalanceViewModel?): Double {
        getDataState()?.let {
            return if (balance != null) {
                balance.availableBalance - balance.pendingRequests - it.viewModel.hours
            } else 0.0
        }
        return 0.0
    }

    /**
     * Paid hours are editable only for all-day paid requests. For a paid partial-day request the
     * default hours come from the stored times, and otherwise they are 0. An all-day request keeps
     * the hours already entered. Both balance figures are shown as absolute values. For example,
     * pendingRequests 8 with 3 form hours gives pending 5, and balance 40 with available 32 then
     * gives remaining 40 - 32 + 5 = 13.
     */
    fun onTypeChosen(type: TimeOffRequestTypeViewModel, isPaid: Boolean) = getDataState()?.let {
        val visible = it.viewModel.isAllDay
        val paidHoursVisible = isPaidHoursVisible(visible, isPaid)
        val defaultHours = if (isPaid) {
            if (!paidHoursVisible) getNewPartialDayPaidHours() else 0.0
        } else 0.0

        // Balances are matched on the string form of the type id. When nothing matches, both
        // figures become 0.
        val balance = it.balances?.balances?.firstOrNull { balance -> balance.requestTypeId == type.id.toString() }
        val pending = if (balance != null) balance.pendingRequests - it.viewModel.hours else 0.0
        val remaining = if (balance != null) balance.balance - balance.availableBalance + pending else 0.0

        updateState(
            it.copy(
                viewModel = it.viewModel.copy(
                    typeId = type.id,
                    type = type,
                    paid = isPaid,
                    hours = if (it.viewModel.isAllDay) it.viewModel.hours else defaultHours
                ),
                otherPendingRequestsBalance = abs(pending),
                plannedTimeOffBalance = abs(remaining),
                paidHoursVisible = paidHoursVisible,
                isTimeOffBalancesVisible = isTimeOffBalancesVisible(type, isPaid, it.viewModel.requestUser, it.balances)
            )
        )
    }

    /**
     * Only type, paid and the paid-hours flag are reset. typeId, hours and the balances visibility
     * keep their previous values.
     */
    fun onTypeCleared() = getDataState()?.let {
        updateState(
            it.copy(
                viewModel = it.viewModel.copy(
                    type = null,
                    paid = false
                ),
                paidHoursVisible = false
            )
        )
    }

    /**
     * Switching to all-day keeps the current hours and hides the single-date row. Switching to
     * partial-day replaces the hours with the partial-day default, which is non-zero only for paid
     * types and is computed from the stored start and end times.
     */
    fun onAllDayToggleChanged(isAllDay: Boolean) = getDataState()?.let {
        val paid = it.viewModel.paid
        val paidHoursVisible = isPaidHoursVisible(isAllDay, paid)
        val defaultHours = if (paid) {
            if (!paidHoursVisible) getNewPartialDayPaidHours() else 0.0
        } else 0.0

        if (isAllDay) {
            updateState(
                it.copy(
                    viewModel = it.viewModel.copy(
                        isAllDay = true
                    ),
                    paidHoursVisible = paidHoursVisible,
                    dateVisible = false
                )
            )
        } else {
            // Keeps the end's time of day but moves it onto the start's calendar day. For example,
            // a start on the 3rd and an end at 17:00 on the 5th makes the end 17:00 on the 3rd.
            val endDate = it.viewModel.endDate.withDate(it.viewModel.startDate.year, it.viewModel.startDate.monthOfYear, it.viewModel.startDate.dayOfMonth)
            updateState(
                it.copy(
                    viewModel = it.viewModel.copy(
                        isAllDay = false,
                        hours = defaultHours,
                        endDate = endDate
                    ),
                    paidHoursVisible = paidHoursVisible,
                    dateVisible = true
                )
            )
        }
    }

    /**
     * Past dates are selectable only for supervisors, managers, or when the sick type is chosen.
     * The end date is passed along with the current start.
     */
    fun onStartDateClicked() = getDataState()?.let {
        view?.render(
            CreateUpdateTimeOffRequestViewState.ShowStartDatePicker(
                it.viewModel.startDate,
                canSelectDateInPast(),
                it.viewModel.endDate
            )
        )
    }

    /**
     * When editing, the chosen instant is kept and only its zone changes. For a new request the
     * wall-clock fields are kept and the instant moves. For example, 00:00 picked in the device
     * zone stays 00:00 in the request user's zone.
     */
    fun onStartDateChosen(startDate: DateTime) = getDataState()?.let {
        val userTimezone = DateTimeZone.forTimeZone(it.viewModel.requestUser?.timeZone)

        val finalStartDate = if (isEditing()) {
            startDate.withZone(userTimezone)
        } else {
            startDate.withZoneRetainFields(userTimezone)
        }

        // The comparison uses the raw picked date, not the zone-adjusted one. An end earlier than
        // the new start is replaced by the start, so the range is never inverted by this step.
        val finalEndDate = if (it.viewModel.endDate.isBefore(startDate)) {
            finalStartDate
        } else {
            it.viewModel.endDate
        }

        updateState(
            it.copy(
                viewModel = it.viewModel.copy(
                    startDate = finalStartDate,
                    endDate = finalEndDate
                )
            )
        )
    }

    fun onEndDateClicked() = getDataState()?.let {
        view?.render(
            CreateUpdateTimeOffRequestViewState.ShowEndDatePicker(
                it.viewModel.endDate,
                canSelectDateInPast(),
                it.viewModel.startDate
            )
        )
    }

    /**
     * Uses the same editing versus new zone rule as onStartDateChosen, but the end is not checked
     * against the start here.
     */
    fun onEndDateChosen(endDate: DateTime) = getDataState()?.let {
        val userTimezone = DateTimeZone.forTimeZone(it.viewModel.requestUser?.timeZone)

        val finalEndDate = if (isEditing()) {
            endDate.withZone(userTimezone)
        } else {
            endDate.withZoneRetainFields(userTimezone)
        }

        updateState(
            it.copy(
                viewModel = it.viewModel.copy(
                    endDate = finalEndDate
                )
            )
        )
    }

    fun onDateClicked() = getDataState()?.let {
        view?.render(
            CreateUpdateTimeOffRequestViewState.ShowDatePicker(
                it.viewModel.startDate,
                canSelectDateInPast()
            )
        )
    }

    /**
     * Sets start and end to the same chosen day, each carrying its stored time of day and adjusted
     * to the request user's zone.
     */
    fun onDateChosen(date: DateTime) = getDataState()?.let {
        val startDate = getDateWithProperTimeAndTimezone(date, TimeType.START_OF_DAY)
        val endDate = getDateWithProperTimeAndTimezone(date, TimeType.END_OF_DAY)

        updateState(
            it.copy(
                viewModel = it.viewModel.copy(
                    startDate = startDate,
                    endDate = endDate
                )
            )
        )
    }

    /**
     * Shows the start in the current user's zone, and midnight when no time can be derived.
     */
    fun onStartTimeClicked() = getDataState()?.let {
        val startTimeInUsersTimezone = it.viewModel.getStartTimeInUsersTimezone(user)

        view?.render(
            CreateUpdateTimeOffRequestViewState.ShowStartTimePicker(
                startTime = startTimeInUsersTimezone ?: LocalTime.MIDNIGHT
            )
        )
    }

    /**
     * Hours are recomputed from the new start and the stored end, whether or not the type is paid.
     * createRequest later zeroes the hours for unpaid types.
     */
    fun onStartTimeChosen(startTime: LocalTime) = getDataState()?.let {
        val updatedDateTime = createUpdatedDateTimeFromHourAndMinute(it.viewModel.startDate, startTime.hourOfDay, startTime.minuteOfHour)

        updateState(
            it.copy(
                viewModel = it.viewModel.copy(
                    hours = getNewPartialDayPaidHours(newStart = updatedDateTime.toLocalTime()),
                    startDate = updatedDateTime
                )
            )
        )
    }

    fun onEndTimeClicked() = getDataState()?.let {
        val endTimeInUsersTimezone = it.viewModel.getEndTimeInUsersTimezone(user)

        view?.render(
            CreateUpdateTimeOffRequestViewState.ShowEndTimePicker(
                startTime = endTimeInUsersTimezone ?: LocalTime.MIDNIGHT
            )
        )
    }

    /**
     * Hours are recomputed from the stored start and the new end, so an end before the start
     * yields negative hours.
     */
    fun onEndTimeChosen(endTime: LocalTime) = getDataState()?.let {
        // A partial-day request spans one day, so the end time is moved onto the start date's day.
        val updatedDateTime = createUpdatedDateTimeFromHourAndMinute(it.viewModel.endDate, endTime.hourOfDay, endTime.minuteOfHour).let { dateTime ->
            if (dateTime.dayOfYear() != it.viewModel.startDate.dayOfYear()) {
                dateTime.withDate(it.viewModel.startDate.year, it.viewModel.startDate.monthOfYear, it.viewModel.startDate.dayOfMonth)
            } else {
                dateTime
            }
        }

        updateState(
            it.copy(
                viewModel = it.viewModel.copy(
                    hours = getNewPartialDayPaidHours(newEnd = updatedDateTime.toLocalTime()),
                    endDate = updatedDateTime
                )
            )
        )
    }

    /**
     * The hour and minute are applied as wall-clock time in the current user's zone, and the
     * result is returned in the original zone. For example, 14:00 UTC with a user zone of UTC-5
     * and a pick of 10:30 gives 15:30 UTC.
     */
    private fun createUpdatedDateTimeFromHourAndMinute(originalDateTime: DateTime, newHour: Int, newMinute: Int): DateTime {
        return originalDateTime
            .withZone(DateTimeZone.forTimeZone(user.timeZone))
            .withTime(newHour, newMinute, 0, 0)
            .withZone(originalDateTime.zone)
    }

    /**
     * Clearing the field (null) stores 0.0 hours.
     */
    fun onPaidHoursChanged(paidHours: Double?) = getDataState()?.let {
        updateState(
            it.copy(
                viewModel = it.viewModel.copy(
                    hours = paidHours ?: 0.0
                )
            )
        )
    }

    /**
     * Assigns state directly rather than going through updateState as the other handlers do.
     */
    fun onMessageChanged(msg: String) = getDataState()?.let {
        state = it.copy(
            viewModel = it.viewModel.copy(
                message = msg
            )
        )
    }

    fun onUserClicked() {
        view?.render(CreateUpdateTimeOffRequestViewState.ShowEmployeePicker)
    }

    /**
     * Appends the picked user even if it is already in the list, and sets userId. Balances are not
     * reloaded for the new user.
     */
    fun onUserChosen(user: User) = getDataState()?.let { state ->
        val userList = state.viewModel.users.toMutableList().also { it.add(user) }

        updateState(
            state.copy(
                viewModel = state.viewModel.copy(
                    userId = user.id,
                    users = userList
                )
            )
        )
    }

    fun isSubmitEnabled(): Boolean = canSubmit()

    /**
     * Clears any modal, such as the confirm-edit dialog.
     */
    fun dismissDialog() = getDataState()?.let {
        updateState(
            it.copy(
                modalState = null
            )
        )
    }

    /**
     * Requires all of these: the balances feature is on, a user and a type are selected, the type
     * is paid, and the loaded balances include an entry for that type id.
     */
    private fun isTimeOffBalancesVisible(
        selectedType: TimeOffRequestTypeViewModel?,
        isPaid: Boolean,
        selectedUser: User?,
        balances: TimeOffBalanceList?
    ): Boolean {
        return featureRouter.isTimeOffBalancesEnabled()
                && selectedUser != null
                && selectedType != null
                && isPaid
                && balances?.balances?.map { it.requestTypeId }?.contains(selectedType.id.toString()) == true
    }

    /**
     * Editing a request whose allowed statuses include ACCEPTED opens the confirm dialog instead
     * of submitting. Otherwise it submits at once without approval. The return type is Any?
     * because the two branches return different things.
     */
    fun maybeCreateRequest(): Any? {
        return getDataState()?.let {
            if (isEditing() && it.viewModel.allowedStatuses.contains(TimeOffRequestStatus.ACCEPTED)) {
                updateState(it.copy(modalState = CreateUpdateTimeOffRequestViewState.ModalState.ShowConfirmEditDialogState))
            } else {
                createRequest()
            }
        }
    }

    /**
     * Works from the DataState captured at call time. Every failure inside runCatching, including
     * a missing type, becomes an error state rather than a crash.
     */
    fun createRequest(approve: Boolean = false) = getDataState()?.let {
        dismissDialog()
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            runCatching {
                if (it.viewModel.type == null) {
                    throw IllegalArgumentException("invalid type selection")
                }

                val isAllDay = it.viewModel.isAllDay
                val startTime = it.viewModel.startTime
                val endTime = it.viewModel.endTime

                // Unpaid requests always send 0 hours. Paid partial-day requests with both times
                // recompute the hours. All other paid requests send the hours that were entered.
                val hours = if (it.viewModel.paid) {
                    if (isAllDay) {
                        it.viewModel.hours
                    } else if (startTime != null && endTime != null) {
                        getPartialDayPaidHours(startTime, endTime)
                    } else {
                        it.viewModel.hours
                    }
                } else {
                    0.0
                }

                // The status is forced to ACCEPTED only when approving an edit, and otherwise the
                // request keeps its current status.
                val currentStatus = if (approve && isEditing()) TimeOffRequestStatus.ACCEPTED else it.viewModel.status

                // Both ends are sent in UTC. All-day requests are widened to whole days first.
                val start = getCorrectDateForUsersTimezoneAndRequestType(it.viewModel.startDate, TimeType.START_OF_DAY)
                val end = getCorrectDateForUsersTimezoneAndRequestType(it.viewModel.endDate, TimeType.END_OF_DAY)
                val finalViewModelForRequest = it.viewModel.copy(
                    hours = hours,
                    startDate = start,
                    endDate = end,
                    status = currentStatus
                )

                if (isEditing()) {
                    repository.updateTimeOffRequest(finalViewModelForRequest, approve = approve)
                } else {
                    repository.createTimeOffRequest(finalViewModelForRequest)
                }
            }.onFailure { error ->
                withContext(coroutineContextProvider.main) {
                    displayError(error)
                }
            }.onSuccess {
                withContext(coroutineContextProvider.main) {
                    view?.render(CreateUpdateTimeOffRequestViewState.ShowSuccess)
                }
            }
        }
    }

    /**
     * Returns an empty string when no DataState exists.
     */
    fun getDaysNoticeString(context: Context, daysNotice: Int): String {
        return (state as? CreateUpdateTimeOffRequestViewState.DataState)?.viewModel
            ?.getDaysNoticeString(context, isEditing(), daysNotice) ?: ""
    }

    /**
     * For all-day requests the given date is snapped to the start or end of its day. For
     * partial-day requests the argument is ignored and the stored start or end is used. Called
     * without a DataState, it throws IllegalStateException.
     */
    private fun getCorrectDateForUsersTimezoneAndRequestType(date: DateTime, timeType: TimeType = TimeType.START_OF_DAY) = getDataState()?.let {
        val isAllDay = it.viewModel.isAllDay

        val correctDate = if (isAllDay) {
            if (timeType == TimeType.START_OF_DAY) {
                date.withTimeAtStartOfDay()
            } else {
                date.withTimeAtEndOfDay()
            }
        } else {
            if (timeType == TimeType.START_OF_DAY) {
                it.viewModel.startDate
            } else {
                it.viewModel.endDate
            }
        } ?: throw IllegalArgumentException("invalid start time selection")

        correctDate.withZone(DateTimeZone.UTC)
    } ?: throw IllegalStateException("expected data state")

    /**
     * Applies the stored start or end time of day to the picked date. It uses the same editing
     * versus new zone rule as the date handlers and throws IllegalStateException without a
     * DataState.
     */
    private fun getDateWithProperTimeAndTimezone(date: DateTime, timeType: TimeType = TimeType.START_OF_DAY) = getDataState()?.let {
        val time = if (timeType == TimeType.START_OF_DAY) {
            it.viewModel.startTime
        } else {
            it.viewModel.endTime
        }

        val userTimezone = DateTimeZone.forTimeZone(it.viewModel.requestUser?.timeZone)

        val dateWithTime = date.withTime(time)

        if (isEditing()) {
            dateWithTime.withZone(userTimezone)
        } else {
            dateWithTime.withZoneRetainFields(userTimezone)
        }
    } ?: throw IllegalStateException("expected data state")

    /**
     * A missing start date fails the check first. Supervisors, managers and the sick type then
     * always pass. For everyone else the start must be at least daysNotice whole days after today:
     * with daysNotice 3, a start 5 days out passes, 2 days out fails, and a past start gives an
     * empty range and fails.
     */
    fun withinDaysNoticeSetting(): Boolean = getDataState()?.let {
        val selectedDate = getSelectedDate() ?: return false
        val today = DateTime.now().withTimeAtStartOfDay()
        val daysDifference = Days.daysBetween(today, selectedDate).days

        if (user.canSupervise() || user.canManage() || isSickTypeSelected()) return true

        return daysNotice in (0..daysDifference)
    } ?: false

    /**
     * The existing request, the types and the balances load one after another. Any failure is
     * logged and shown as an error state, so no partial DataState is built.
     */
    private fun refreshData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.InitialLoadingState)

        scope.launch {
            try {
                val viewModel = maybeGetViewModel()
                val types = getTimeOffTypes()
                // Balances belong to the request's employee when editing, and to the current user
                // otherwise.
                val employeeId = viewModel?.userId ?: user.id
                val balance = getTimeOffBalances(employeeId, forceRefresh)

                displayData(viewModel, types, balance)
            } catch (t: Throwable) {
                Timber.tag(this.javaClass.simpleName)
                    .d(t, "CreateRequestPresenter.refreshData: failed")

                displayError(t)
            }
        }
    }

    /**
     * Returns null when creating. The loaded message is blanked, so the form starts with an empty
     * message.
     */
    private suspend fun maybeGetViewModel() = requestId?.let {
        repository.getTimeOffRequest(it)?.copy(message = "")
    }

    /**
     * A type that is both paid and unpaid yields two entries. Because the sort by name is stable
     * and the paid entry is added first, the paid entry comes first for each type.
     */
    private suspend fun getTimeOffTypes(): List<RequestTypeSpinnerPOJO> = repository.getTimeOffTypes()
        .flatMap {
            val result = ArrayList<RequestTypeSpinnerPOJO>()

            if (it.isPaid()) result.add(RequestTypeSpinnerPOJO(it, true))
            if (it.isUnpaid()) result.add(RequestTypeSpinnerPOJO(it, false))

            return@flatMap result
        }
        .filter {
            it.type.enabled && !it.type.isDeleted
        }
        .sortedBy {
            it.type.name
        }

    /**
     * Returns null when the balances feature is off, which keeps the balances section hidden.
     */
    private suspend fun getTimeOffBalances(userId: Long, forceRefresh: Boolean = false): TimeOffBalanceList? {
        return if (featureRouter.isTimeOffBalancesEnabled()) {
            timeOffBalancesRepository.getBalancesForUser(userId, forceRefresh)
        } else {
            null
        }
    }

    /**
     * A new request defaults to today, from start of day to 23:59:59.999 in the current user's
     * zone. The visibility flags are computed from the loaded request only, so they start as false
     * for a new request.
     */
    private suspend fun displayData(viewModel: RequestVM.TimeOffRequestVM?, types: List<RequestTypeSpinnerPOJO>, balances: TimeOffBalanceList?) {
        val finalViewModel = viewModel ?: run {
            val startTime = DateTime.now().withZone(DateTimeZone.forTimeZone(user.timeZone)).withTimeAtStartOfDay()
            val endTime = startTime.withZone(DateTimeZone.forTimeZone(user.timeZone)).withTime(23, 59, 59, 999)
            RequestVM.TimeOffRequestVM(
                userId = user.id,
                users = listOf(user),
                startDate = startTime,
                endDate = endTime
            )
        }

        val paidHoursVisible = isPaidHoursVisible(
            viewModel?.isAllDay ?: false,
            viewModel?.type?.isPaid() ?: false
        )

        val timeOffBalancesVisible = isTimeOffBalancesVisible(
            viewModel?.type,
            viewModel?.type?.isPaid() ?: false,
            viewModel?.requestUser,
            balances
        )

        // Here only supervisors skip the days-notice header, while withinDaysNoticeSetting also
        // exempts managers and the sick type.
        val daysNoticeApplies = !user.canSupervise() && daysNotice > 0
        // The warning also shows when the request has no user but the current user has a timezone
        // id.
        val isDifferentTimezone = user.timezoneId != finalViewModel.requestUser?.timezoneId
        val canManage = user.canSupervise() || user.canManage()

        val dataState = CreateUpdateTimeOffRequestViewState.DataState(
            finalViewModel,
            types,
            balances,
            paidHoursVisible = paidHoursVisible,
            isTimeOffBalancesVisible = timeOffBalancesVisible,
            showDaysNoticeHeader = daysNoticeApplies,
            showTimezoneWarningHeader = isDifferentTimezone,
            employeePickerVisible = canManage,
            is24Hour = is24Hour,
            daysNotice = daysNotice,
            currentUser = user,
            account = account
        )

        // Spinner types are rendered before the state, and the selection after it, so the
        // selection targets a list that is already filled.
        withContext(coroutineContextProvider.main) {
            view?.render(CreateUpdateTimeOffRequestViewState.SetSpinnerTypes(types))
            updateState(dataState)

            view?.render(CreateUpdateTimeOffRequestViewState.UpdatePaidHours(dataState.viewModel.hours))
            dataState.viewModel.type?.let { view?.render(CreateUpdateTimeOffRequestViewState.UpdateSpinnerSelection(it, dataState.viewModel.paid)) }
        }
    }

    private suspend fun displayError(error: Throwable) {
        withContext(coroutineContextProvider.main) {
            view?.render(ViewState.ErrorState(error))
        }
    }

    /**
     * Returns null for any other state, which turns most handlers into no-ops.
     */
    private fun getDataState() = state as? CreateUpdateTimeOffRequestViewState.DataState

    /**
     * All-day requests need either a paid type with hours above 0 or an unpaid type. Partial-day
     * requests only need a type. For example, an all-day paid request with 0 hours cannot be
     * submitted.
     */
    private fun canSubmit(): Boolean {
        getDataState()?.let {
            val hasPaidType = it.viewModel.type != null && it.viewModel.paid
            val hasUnpaidType = it.viewModel.type != null && !it.viewModel.paid

            val hours = if (hasPaidType && it.viewModel.isAllDay) {
                it.viewModel.hours
            } else 0.0

            val hasType = it.viewModel.type != null

            if (it.viewModel.isAllDay) {
                if (hasPaidType && hours > 0) {
                    return true
                } else if (hasUnpaidType) {
                    return true
                }
            } else if (hasType) {
                return true
            }
        }
        return false
    }

    private fun canSelectDateInPast(): Boolean {
        return  user.canSupervise() || user.canManage() || isSickTypeSelected()
    }

    /**
     * The type name is compared with "sick" case-insensitively, using the default locale.
     */
    private fun isSickTypeSelected(): Boolean =
        getDataState()?.viewModel?.type?.name?.lowercase(Locale.getDefault()) == "sick"

    private fun getSelectedDate(): DateTime? {
        return getDataState()?.let {
            it.viewModel.startDate
        }
    }

    /**
     * Counts whole minutes, so seconds are dropped. For example, 09:00 to 17:30 is 510 minutes, or
     * 8.5 hours, and 17:00 to 09:00 is -8.0.
     */
    private fun getPartialDayPaidHours(startTime: LocalTime, endTime: LocalTime): Double {
        val minutes = Minutes.minutesBetween(startTime, endTime).minutes
        return minutes.toDouble() / 60.0
    }

    /**
     * The viewModel in the current state takes priority over the argument. The result is true only
     * for all-day requests whose start hour in the user's zone equals the hour at the start of
     * that day.
     */
    private fun isRequestInCurrentUsersTimezone(viewModel: RequestVM.TimeOffRequestVM? = null): Boolean {
        val requestVM = this.getDataState()?.viewModel ?: viewModel

        val isAllDay = requestVM?.isAllDay ?: false
        val requestHourOfDay = requestVM?.startDate
            ?.getDateTimeForAppropriateZone(user, null)
            ?.hourOfDay()
            ?.get()

        val timeOffHour = requestVM?.startDate
            ?.withTimeAtStartOfDay()
            ?.hourOfDay()?.get()

        return isAllDay && requestHourOfDay == timeOffHour
    }

    /**
     * The viewModel in the current state takes priority over the argument, and the result is false
     * when neither exists.
     */
    private fun isRequestOnSameDay(requestVM: RequestVM.TimeOffRequestVM? = null): Boolean {
        val viewModel = this.getDataState()?.viewModel ?: requestVM
        return (viewModel?.isSameDay(user) ?: false) ||
                (viewModel?.isSameDay(user) ?: false) && !isRequestInCurrentUsersTimezone(viewModel)
    }

    fun isUpdatedPTOTableEnabled(): Boolean = featureRouter.isUpdatedPTOBalancesEnabled()

    /**
     * Only all-day paid requests take typed hours, because partial-day hours come from the chosen
     * times.
     */
    private fun isPaidHoursVisible(isAllDay: Boolean, isPaid: Boolean): Boolean = isAllDay && isPaid

    private enum class TimeType {
        START_OF_DAY,
        END_OF_DAY
    }

}
