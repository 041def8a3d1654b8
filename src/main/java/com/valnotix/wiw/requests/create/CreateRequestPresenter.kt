/*
 * Drives a screen for creating a time-off request: it loads request types and optional balances,
 * keeps the form in an immutable data state, and sends the finished request to the repository.
 * Each user action copies the current DataState and passes it through updateState, which renders
 * it and then stores it. Most handlers do nothing until the initial load has produced a DataState.
 * attachView must run before any loading or submitting because it creates the coroutine scope.
 * Detaching only drops the view, so the kept state is replayed on the next attach instead of being
 * fetched again.
 */
package com.valnotix.wiw.requests.create

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.requests.TimeOffRequestTypeViewModel
import com.valnotix.wiw.timeoff.TimeOffBalanceList
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getDateTimeForUsersTimezoneInUTC
import com.cynovio.core.model.Account
import com.cynovio.core.model.CreateTimeOffRequestDataModel
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Minutes
import timber.log.Timber
import java.util.Locale

class CreateRequestPresenter(
    private val repository: RequestsRepository,
    private val timeOffBalancesRepository: TimeOffBalancesRepository,
    private val user: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    /**
     * Set only in attachView, so calling createRequest or refreshData before the first attach
     * throws an uninitialized-property error.
     */
    internal lateinit var scope: CoroutineScope
    internal var view: RenderableView? = null
    /**
     * Stays InitialLoadingState until displayData installs a DataState; after that, only DataState
     * copies are stored here, which the cast in attachView depends on.
     */
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState

    /**
     * Falls back to 0 when the account has no time-off settings.
     */
    internal val daysNotice = account.settings?.timeOff?.daysNotice ?: 0
    internal val is24Hour = account.settings?.schedule?.uses24HourClock ?: false

    fun attachView(view: RenderableView, savedState: Bundle?) {
        scope = coroutineContextProvider.defaultScope()
        this.view = view
        // A kept DataState means this is a re-attach, so the stored form is replayed to the new
        // view without a network reload. Spinner items are sent before the selection so the
        // selection has entries to match.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            with(state as CreateRequestViewState.DataState) {
                view.render(CreateRequestViewState.SetSpinnerTypes(timeOffTypes))
                paidHours?.run { view.render(CreateRequestViewState.UpdatePaidHours(paidHours.toDouble())) }
                view.render(state as CreateRequestViewState.DataState)
                if (selectedType != null) {
                    view.render(
                        CreateRequestViewState.UpdateSpinnerSelection(
                            timeOffTypes,
                            selectedType
                        )
                    )
                }
            }
        } else {
            refreshData()
        }
    }

    fun detachView() {
        view = null
    }

    fun saveState(outState: Bundle) {
    }

    /**
     * Paid hours show only for a paid, all-day request. The balances flag is recomputed with the
     * new type and paid flag but with the existing user and balances.
     */
    fun onTypeChosen(type: TimeOffRequestTypeViewModel, isPaid: Boolean) = getDataState()?.run {
        val showPaidHours = isPaidHoursVisible(isAllDay, isPaid)
        updateState(
            copy(
                selectedType = type,
                isPaid = isPaid,
                showTimeOffBalances = isTimeOffBalancesVisible(type, isPaid, selectedUser, balances),
                showPaidHours = showPaidHours
            )
        )
    }

    /**
     * Clearing the type also hides balances and paid hours, since both depend on a paid type being
     * selected.
     */
    fun onTypeCleared() = getDataState()?.run {
        updateState(
            copy(
                isPaid = false,
                selectedType = null,
                showTimeOffBalances = false,
                showPaidHours = false
            )
        )
    }

    /**
     * Both branches recompute paid-hours visibility with the new all-day value. They differ only
     * in the error flag, which is cleared when switching to all-day and set otherwise.
     */
    fun onAllDayToggleChanged(isAllDay: Boolean) = getDataState()?.run {
        val showPaidHours = isPaidHoursVisible(isAllDay, isPaid == true)
        when {
            isAllDay -> updateState(
                copy(
                    isAllDay = isAllDay,
                    showPaidHoursError = false,
                    showPaidHours = showPaidHours
                )
            )
            else -> updateState(
                copy(
                    isAllDay = isAllDay,
                    showPaidHoursError = true,
                    showPaidHours = showPaidHours
                )
            )
        }
    }

    /**
     * The picker opens on the current selection or today. The end date is passed along, and past
     * dates are allowed only for supervisors, managers or a sick type.
     */
    fun onStartDateClicked() = getDataState()?.run {
        view?.render(
            CreateRequestViewState.ShowStartDatePicker(
                selectedStartDate ?: LocalDate.now(),
                canSelectDateInPast(),
                selectedEndDate
            )
        )
    }

    fun onStartDateChosen(startDate: LocalDate) = getDataState()?.run {
        updateState(
            copy(
                selectedStartDate = startDate,
                selectedEndDate = when {
                    // Keeps the range ordered by moving the end date forward. For example, an end
                    // on the 10th becomes the 12th if the start is set to the 12th; an end that is
                    // still later is left alone.
                    selectedEndDate?.isBefore(startDate) == true -> startDate
                    else -> selectedEndDate
                }
            )
        )
    }

    fun onEndDateClicked() = getDataState()?.run {
        view?.render(
            CreateRequestViewState.ShowEndDatePicker(
                selectedEndDate ?: LocalDate.now(),
                canSelectDateInPast(),
                selectedStartDate
            )
        )
    }

    fun onEndDateChosen(endDate: LocalDate) = getDataState()?.run {
        updateState(
            copy(
                selectedEndDate = endDate
            )
        )
    }

    fun onDateClicked() = getDataState()?.run {
        view?.render(
            CreateRequestViewState.ShowDatePicker(
                selectedDate ?: LocalDate.now(),
                canSelectDateInPast()
            )
        )
    }

    /**
     * This single date is used only for partial-day requests, combined with the start and end
     * times.
     */
    fun onDateChosen(date: LocalDate) = getDataState()?.run {
        updateState(
            copy(
                selectedDate = date
            )
        )
    }

    fun onStartTimeClicked() = getDataState()?.run {
        view?.render(
            CreateRequestViewState.ShowStartTimePicker(
                selectedStartTime ?: LocalTime.MIDNIGHT
            )
        )
    }

    fun onStartTimeChosen(startTime: LocalTime) = getDataState()?.run {
        updateState(
            copy(
                selectedStartTime = startTime
            )
        )
    }

    fun onEndTimeClicked() = getDataState()?.run {
        view?.render(CreateRequestViewState.ShowEndTimePicker(selectedEndTime ?: LocalTime.MIDNIGHT))
    }

    fun onEndTimeChosen(endTime: LocalTime) = getDataState()?.run {
        updateState(
            copy(
                selectedEndTime = endTime
            )
        )
    }

    fun onPaidHoursChanged(paidHours: Double?) = getDataState()?.run {
        updateState(
            copy(
                paidHours = paidHours
            )
        )
    }

    /**
     * Assigns state directly without calling render, so the view is not redrawn as the message
     * text changes.
     */
    fun onMessageChanged(msg: String) = getDataState()?.run { state = copy(message = msg) }

    fun onUserClicked() {
        view?.render(CreateRequestViewState.ShowEmployeePicker)
    }

    fun onUserChosen(user: User) = getDataState()?.run {
        updateState(
            copy(
                selectedUser = user
            )
        )
    }

    fun isSubmitEnabled() = canSubmit()

    /**
     * Returns true only when the feature is enabled, a user, a paid type and balances are all
     * present, and some balance has a requestTypeId equal to the type's id as a string. A balances
     * object with a null list also yields false.
     */
    private fun isTimeOffBalancesVisible(
        selectedType: TimeOffRequestTypeViewModel?,
        isPaid: Boolean,
        selectedUser: User?,
        balances: TimeOffBalanceList?
    ) = if (!featureRouter.isTimeOffBalancesEnabled() ||
        selectedUser == null ||
        selectedType == null ||
        !isPaid ||
        balances == null
    ) {
        false
    } else {
        balances.balances?.map { it.requestTypeId }?.contains(selectedType.id.toString()) ?: false
    }

    /**
     * Returns null and does nothing when no data has loaded. Any missing selection throws
     * IllegalArgumentException inside runCatching, which shows it through displayError instead of
     * crashing.
     */
    fun createRequest() = getDataState()?.let {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            runCatching {
                val startDateTime = when {
                    // For all-day requests the start is midnight at the start of the start date.
                    it.isAllDay -> it.selectedStartDate?.toDateTimeAtStartOfDay()
                    else ->
                        it.selectedDate?.run {
                            val startTime = it.selectedStartTime
                                ?: throw IllegalArgumentException("invalid start time selection")
                            toDateTime(startTime)
                        }
                } ?: throw IllegalArgumentException("invalid start date/time selection")

                val endDateTime = when {
                    // All-day ends are exclusive: a request for one day ends at midnight beginning
                    // the next day, hence plusDays(1).
                    it.isAllDay -> it.selectedEndDate?.toDateTimeAtStartOfDay()?.plusDays(1)
                    else ->
                        it.selectedDate?.run {
                            val endTime = it.selectedEndTime
                                ?: throw IllegalArgumentException("invalid end time selection")
                            toDateTime(endTime)
                        }
                } ?: throw IllegalArgumentException("invalid end date/time selection")

                // Supervisors and managers must pick an employee. Everyone else always files for
                // themselves, whatever selectedUser holds.
                val userId = if (user.canSupervise() || user.canManage()) {
                    val selectedUser = it.selectedUser
                        ?: throw IllegalArgumentException("invalid user selection")
                    selectedUser.id
                } else {
                    user.id
                }

                val typeId = it.selectedType?.id
                    ?: throw IllegalArgumentException("invalid type selection")

                // For a paid partial day, hours come from the chosen times, so 09:00 to 13:30
                // gives 270 minutes and thus 4.5. A paid all-day request uses the typed hours, or
                // 0.0 if none were entered. Unpaid requests send null.
                val paidHours = when {
                    it.isPaid == true -> {
                        val startTime = it.selectedStartTime
                        val endTime = it.selectedEndTime
                        if (!it.isAllDay && startTime != null && endTime != null) {
                            getPartialDayPaidHours(startTime, endTime)
                        } else {
                            it.paidHours?.toDouble() ?: 0.0
                        }
                    }
                    else -> null
                }

                // Both ends are converted for the acting user's timezone, even when the request is
                // for another employee.
                val start = startDateTime.getDateTimeForUsersTimezoneInUTC(user)
                val end = endDateTime.getDateTimeForUsersTimezoneInUTC(user)

                val createTimeOffRequest = CreateTimeOffRequestDataModel(
                    paidHours = paidHours,
                    startDate = start,
                    endDate = end,
                    userId = userId,
                    requestTypeId = typeId,
                    isPaid = it.isPaid == true,
                    message = it.message
                )
                repository.createTimeOffRequest(createTimeOffRequest)
            }.onFailure {
                // Results are delivered on the main context because they touch the view.
                withContext(coroutineContextProvider.main) { displayError(it) }
            }.onSuccess {
                withContext(coroutineContextProvider.main) {
                    view?.render(CreateRequestViewState.ShowSuccess)
                }
            }
        }
    }

    /**
     * Returns false if nothing is loaded or no date applies. Supervisors, managers and sick
     * requests always pass. Others pass when the date is at least daysNotice days ahead; for
     * example, with a notice of 3, a date 5 days away passes and one 2 days away does not.
     */
    fun withinDaysNoticeSetting(): Boolean {
        val dataState = getDataState() ?: return false
        val selectedDate = getSelectedDate() ?: return false
        val daysBetween = Days.daysBetween(LocalDate.now(), selectedDate).days

        val withinDaysNotice =
            user.canSupervise() || user.canManage() || isSickTypeSelected() || (daysNotice >= 0 && daysNotice <= daysBetween)
        return withinDaysNotice
    }

    private fun refreshData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.InitialLoadingState)
        scope.launch {
            runCatching {
                val timeOffTypes = getTimeOffTypes()
                // Types and balances load one after the other. A failure in either skips
                // displayData and shows the error instead.
                val timeOffBalances = getTimeOffBalances(true)
                displayData(timeOffTypes, timeOffBalances)
            }.onFailure { throwable ->
                Timber.tag(this.javaClass.simpleName)
                    .d(throwable, "CreateRequestPresenter.refreshData: failed")
                displayError(throwable)
            }
        }
    }

    /**
     * Each type becomes one spinner entry per supported mode, so a type that is both paid and
     * unpaid appears twice. Entries that are disabled or deleted are dropped, and the rest are
     * sorted by type name.
     */
    private suspend fun getTimeOffTypes() = repository.getTimeOffTypes().map {
        mutableListOf<RequestTypeSpinnerPOJO>().apply {
            if (it.isPaid) {
                add(RequestTypeSpinnerPOJO(it, true))
            }
            if (it.isUnpaid) {
                add(RequestTypeSpinnerPOJO(it, false))
            }
        }
    }.flatten().filter { it.type.enabled && !it.type.isDeleted }.sortedBy { it.type.name }

    /**
     * Returns null when the balances feature is off, which later hides the balances section.
     */
    private suspend fun getTimeOffBalances(
        forceRefresh: Boolean = false
    ): TimeOffBalanceList? = if (featureRouter.isTimeOffBalancesEnabled()) {
        timeOffBalancesRepository.getBalancesForUser(user.id.toString(), forceRefresh)
    } else {
        null
    }

    private suspend fun displayData(
        types: List<RequestTypeSpinnerPOJO>,
        balances: TimeOffBalanceList?
    ) {
        // The defaults span all of today: dates set to today and times from midnight to
        // 23:59:59.999.
        val now = DateTime.now().withTimeAtStartOfDay()
        val endOfToday = now.withTime(23, 59, 59, 999)
        withContext(coroutineContextProvider.main) {
            view?.render(CreateRequestViewState.SetSpinnerTypes(types))
        }

        val state = CreateRequestViewState.DataState(
            timeOffTypes = types,
            balances = balances,
            withinDaysNotice = !user.canSupervise() && !user.canManage() && daysNotice > 0,
            canSelectDateInPast = user.canSupervise() || user.canManage(),
            selectedUser = user,
            selectedStartDate = now.toLocalDate(),
            selectedEndDate = endOfToday.toLocalDate(),
            selectedDate = now.toLocalDate(),
            selectedStartTime = now.toLocalTime(),
            selectedEndTime = endOfToday.toLocalTime(),
            is24Hour = is24Hour,
            daysNotice = daysNotice,
            user = user,
            account = account
        )
        // The state is stored on the main context because handlers read and write it there.
        withContext(coroutineContextProvider.main) { updateState(state) }
    }

    private suspend fun displayError(error: Throwable) {
        withContext(coroutineContextProvider.main) {
            view?.render(ViewState.ErrorState(error))
        }
    }

    /**
     * Three cases enable submit. A paid all-day request needs paid hours above zero; for example,
     * 8 enables it, while null or 0 does not. A partial-day request needs a type and both range
     * dates. An unpaid all-day request needs only the type. Without loaded data it returns false.
     */
    private fun canSubmit() = getDataState()?.run {
        val isPaidHoursType = selectedType != null && isPaid == true
        val isUnpaidType = selectedType != null && isPaid == false
        val paidHoursAreAllDay = isAllDay && isPaidHoursType && paidHours != null
        val validPaidHours = if (paidHoursAreAllDay) paidHours!!.toDouble() > 0.0 else true
        val isTypeSelected = selectedType != null
        (paidHoursAreAllDay && validPaidHours) ||
                (!isAllDay && selectedStartDate != null && selectedEndDate != null && isTypeSelected) ||
                (isAllDay && isUnpaidType)
    } ?: false

    /**
     * Uses whole minutes, so seconds in the chosen times are ignored.
     */
    private fun getPartialDayPaidHours(startTime: LocalTime, endTime: LocalTime): Double {
        val minutes = Minutes.minutesBetween(startTime, endTime).minutes.toDouble()
        return minutes / 60.0
    }

    private fun getDataState() = state as? CreateRequestViewState.DataState

    /**
     * Sick requests may be backdated by anyone; other requests may be backdated only by
     * supervisors and managers.
     */
    private fun canSelectDateInPast() = user.canSupervise() || user.canManage() || isSickTypeSelected()

    /**
     * The match ignores case and needs the whole name to be "sick"; with no type selected the
     * result is false.
     */
    private fun isSickTypeSelected() = getDataState()?.selectedType?.name?.lowercase(Locale.getDefault())
        .equals("sick", false)

    private fun getSelectedDate() = getDataState()?.run {
        // Partial-day requests use the single date, while all-day requests use the range start.
        if (!isAllDay) selectedDate else selectedStartDate
    }

    /**
     * Renders before storing, so the view sees each new state as soon as it is set.
     */
    private fun updateState(viewState: ViewState) {
        view?.render(viewState)
        state = viewState
    }

    private fun isPaidHoursVisible(isAllDay: Boolean, isPaid: Boolean) =
        isAllDay && isPaid
}
