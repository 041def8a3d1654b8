/*
 * Drives the screen that creates a new timesheet entry or edits an existing one, including its
 * breaks. The presenter holds one current view state, usually a DataState. Most user actions copy
 * that state and pass it through updateState, which renders it and records whether it now differs
 * from the snapshot taken at load. attachView must run first: it reads the mode and ids from the
 * bundle, subscribes to break dialog events on RxBus2, loads users and sites in a coroutine, then
 * builds the initial state. Break changes collect in three lists and are sent after the time entry
 * is saved; handleSuccess then chooses between a break prompt and Success.
 */
package com.valnotix.wiw.attendance.timesheets.update

import android.content.res.Resources
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.attendance.canAddOrEditTimesheetEntries
import com.valnotix.wiw.attendance.payroll.CurrentPayrollProvider
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.BreaksOutSideTimeDurationDataState
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.CanOnlyAssignForSelf
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.Cancel
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.DataState
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ErrorState
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.LoadingState
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.BreakDialogConfirmation
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.BreakLengthPicker
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.DatePicker
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.DiscardChangesConfirmation
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.EmployeePicker
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.InTimePicker
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.OutTimePicker
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.PositionPicker
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.SchedulePicker
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ModalState.SitePicker
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.ShowBreakAttestationPromptState
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.Success
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditViewState.TotalBreaksDurationErrorViewState
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shiftbreaks.BreakLengthPickerDialogFragment.BreakLengthDialogCanceledEvent
import com.valnotix.wiw.shiftbreaks.BreakLengthPickerDialogFragment.CreateBreakLengthDialogEvent
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment.ShiftBreakAuditCreateEvent
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.shiftbreaks.isOutsideTimeDuration
import com.valnotix.wiw.shiftbreaks.ShiftBreaksQueryBuilder
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.getCurrencySymbol
import com.valnotix.wiw.util.roundedString
import com.valnotix.wiw.util.toIso8601String
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.model.times.UserTimeUpdateDataModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Minutes
import java.util.concurrent.TimeoutException

class TimesheetEditPresenter(
    private val shiftBreaksRepository: ShiftBreaksRepository,
    private val sitesRepository: SitesRepository,
    private val positionsRepository: PositionsRepository,
    private val locationsRepository: LocationsRepository,
    private val timesRepository: TimesRepository,
    private val usersRepository: UsersRepository,
    val currentUser: User,
    val account: Account,
    appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val currentPayrollProvider: CurrentPayrollProvider,
    private val application: CynoVioApplication,
    private val contextProvider: CoroutineContextProvider,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) {
    /**
     * Read from the bundle in attachView. It picks the edit or create path both at load
     * (handleEditOnAttach or handleCreateOnAttach) and on save (saveUpdatedTimeEntry or
     * saveNewTimeEntry).
     */
    internal var isEdit = false
    /**
     * Set only from the bundle in attachView; onDateClicked uses its date as the fallback before
     * today.
     */
    private var payrollStart: DateTime? = null
    private var payrollEnd: DateTime? = null

    /**
     * Starts as InitialLoading, which is what makes handleInitialAttach show the initial loader
     * rather than ActionLoading.
     */
    internal var state: TimesheetEditViewState = LoadingState.InitialLoading
    internal var view: TimesheetEditView? = null
    private val logtag = javaClass.simpleName
    /**
     * Holds the RxBus2 subscription from listenForEvents. detachView clears it, and a
     * CompositeDisposable stays usable after clear(), so a later attach can add a new
     * subscription.
     */
    private var disposables = CompositeDisposable()
    val is24HourFormat = appPreferences.is24HourTime()

    private var sites: List<SiteVM> = emptyList()
    /**
     * Falls back to midnight when the account has no payroll settings or no work day start.
     */
    private val workDayStart = account.settings?.payroll?.workDayStart ?: LocalTime.MIDNIGHT
    /**
     * Breaks added during this session that must be created on save. A break removed before saving
     * is only dropped from here and never sent as a delete.
     */
    private val newBreaks: MutableList<ShiftBreakVM> = mutableListOf()
    /**
     * Breaks changed through onBreakEdited, sent as updates in saveUpdatedTimeEntry. Each edit
     * appends an entry, so a break edited twice appears twice and is updated twice, in order.
     */
    private val editedBreaks: MutableList<ShiftBreakVM> = mutableListOf()
    /**
     * Breaks that existed before this session and were removed. saveUpdatedTimeEntry sends a
     * delete for each of them.
     */
    private val removedBreaks: MutableList<ShiftBreakVM> = mutableListOf()

    /**
     * Set to -1 when the bundle lacks the id or is null. saveUpdatedTimeEntry does nothing unless
     * the value is positive.
     */
    private var timeId: Long? = null
    /**
     * Set by the attach path and read by shouldShowBreakConfirmation to tell a new entry from an
     * edit.
     */
    private var isCreate = true // If false, we're in edit mode

    /**
     * True whenever the payroll service feature is on.
     */
    fun disableFutureDates(): Boolean {
        return featureRouter.isPayrollServiceEnabled()
    }

    internal var users: List<User> = emptyList()
    /**
     * Snapshot of the state built at load. updateState compares every new DataState with it using
     * !=, so returning all fields to their loaded values clears userMadeChanges again.
     */
    private var originalDataState: DataState? = null
    /**
     * Decides in onBackPressed whether to ask before discarding. updateState and
     * onManagerNoteChanged set it.
     */
    private var userMadeChanges: Boolean = false

    /**
     * The bundle fields must be read before handleInitialAttach, because the load path it picks
     * depends on isEdit. With a null bundle the screen opens in create mode with timeId -1.
     */
    fun attachView(view: TimesheetEditView, savedState: Bundle?) {
        this.view = view
        isEdit = savedState?.getBoolean(KEY_EDIT_MODE) ?: false
        timeId = savedState?.getLong(KEY_TIME_ID, -1L) ?: -1
        payrollStart = savedState?.getSerializable(KEY_PAYROLL_START) as? DateTime
        payrollEnd = savedState?.getSerializable(KEY_PAYROLL_END) as? DateTime

        listenForEvents()
        handleInitialAttach(savedState)
    }

    /**
     * After this, every view?.render call is a no-op. Coroutines that are already launched still
     * finish and update the presenter's fields.
     */
    fun detachView() {
        view = null
        disposables.clear()
    }

    fun saveState(outState: Bundle) {}

    /**
     * The out time, position, site and breaks are optional. Only the user, date, in time and
     * schedule must be set, and only while in a DataState.
     */
    fun isSaveEnabled(): Boolean {
        val dataState = state as? DataState ?: return false

        return dataState.selectedUser != null &&
            dataState.selectedDate != null &&
            dataState.selectedInTime != null &&
            dataState.selectedSchedule != null
    }

    fun onSaveClicked() {
        if (isEdit) saveUpdatedTimeEntry()
        else saveNewTimeEntry()
    }

    fun areSitesEnabled(): Boolean = featureRouter.isSitesEnabled()

    /**
     * Assigns the state directly instead of calling updateState, so nothing is rendered and
     * userMadeChanges is not recomputed.
     */
    fun onDialogCanceled(): Unit? = (state as? DataState)?.let { state = it.copy(modalState = null) }

    // --- Managing a worked shift

    fun onWhoClicked() {
        // With role settings on, a user who may not edit other employees' timesheets gets a notice
        // instead of the employee picker.
        if (featureRouter.isRoleSettingsEnabled() && !account.canEditEmployeeTimesheets(currentUser)) {
            view?.render(CanOnlyAssignForSelf)
        } else {
            val marker = state as? DataState
            val user: User? = marker?.selectedUser
            view?.render(EmployeePicker(user))
        }
    }

    /**
     * Because && binds tighter than ||, tips show when the user is hourly or unset and the
     * position tracks tips or is unset, or whenever cash tips are already entered. For example, a
     * salaried user with cashTips "5" still sees the tips row.
     */
    fun onWhoChosen(user: User?): Unit? = (state as? DataState)?.let {
        updateState(
            it.copy(
                selectedUser = user,
                shouldShowTips = (user?.isHourly() ?: true) && (it.selectedPosition?.trackingTips ?: true) || it.cashTips != null
            )
        )
    }

    fun onDateClicked(): Unit? = (state as? DataState)?.let {
        // The picker opens on the chosen date, else on the payroll start date, else on today.
        val newDate = it.selectedDate ?: payrollStart?.toLocalDate() ?: LocalDate.now()

        val picker = DatePicker(newDate)
        // Only the modal is stored; the picker itself is rendered directly rather than through
        // updateState.
        state = it.copy(modalState = picker)
        view?.render(picker)
    }

    fun onDateChosen(date: LocalDate): Unit? = (state as? DataState)?.let {
        updateState(it.copy(selectedDate = date, modalState = null))
    }

    fun onTimeInClicked(): Unit? = (state as? DataState)?.let {
        if (it.selectedDate == null) {
            // The return leaves onTimeInClicked with the render result, so no picker opens until a
            // date exists.
            return view?.render(ErrorState.FieldDisabled(R.string.select_the_date_first))
        }

        val inTime = it.selectedInTime ?: LocalTime.now()

        val picker = InTimePicker(inTime, is24HourFormat)
        state = it.copy(modalState = picker)
        view?.render(picker)
    }

    /**
     * The also block writes the new in time into state first, because both validators read the
     * presenter's state rather than a parameter. also returns the old DataState, so the let block
     * copies from it and sets the in time again.
     */
    fun onTimeInChosen(time: LocalTime): Unit? = (state as? DataState)?.also {
        state = it.copy(selectedInTime = time)
    }?.let {
        // Break errors are recomputed only when the clock-in-out-of-paid-breaks feature is on. The
        // universal message appears only when validateTotalBreakDuration returns true, meaning the
        // total break minutes exceed the shift length.
        updateState(
            it.copy(
                selectedInTime = time,
                modalState = null,
                breaksOutsideShiftDurationErrorList = if (featureRouter.isClockInOutOfPaidBreaksEnabled()) validateBreaksOutsideTimeDuration() else null,
                allBreaksUniversalErrorMessage = if (featureRouter.isClockInOutOfPaidBreaksEnabled() && validateTotalBreakDuration() == true)
                    application.getString(R.string.error_breaks_total_duration)
                else null
            )
        )
    }

    fun onTimeOutClicked(): Unit? = (state as? DataState)?.also {
        // Each missing prerequisite gets its own message, and each return skips the picker.
        if (it.selectedDate == null && it.selectedInTime == null) {
            return view?.render(ErrorState.FieldDisabled(R.string.select_date_enter_in_time_first))
        } else if (it.selectedDate != null && it.selectedInTime == null) {
            return view?.render(ErrorState.FieldDisabled(R.string.enter_in_time_first))
        } else if (it.selectedInTime != null && it.selectedDate == null) {
            return view?.render(ErrorState.FieldDisabled(R.string.select_the_date_first))
        }
    }?.let {
        // The picker opens on the current out time, else on the in time, else on now.
        val outTime = it.selectedOutTime ?: it.selectedInTime ?: LocalTime.now()

        val picker = OutTimePicker(outTime, is24HourFormat)
        state = it.copy(modalState = picker)
        view?.render(picker)
    }

    fun onTimeOutChosen(time: LocalTime): Unit? = (state as? DataState)?.also {
        // displayedEndDate only holds a next-day end. For example, a 22:00 in time with a 06:00
        // out time gives selectedDate plus one day, which is kept; a 23:00 out time gives
        // selectedDate, which becomes null.
        val newDate = if (it.selectedDate == null || it.selectedInTime == null) {
            null
        } else {
            getEndDateOrNull(it.selectedDate, it.selectedInTime, time)
        }.let { maybeDate ->
            if (maybeDate == it.selectedDate) {
                null
            } else {
                maybeDate
            }
        }

        // Stored before the let block runs, so the validators see the new out time and end date.
        // validateBreaksOutsideTimeDuration treats a null end date as the work date.
        state = it.copy(selectedOutTime = time, displayedEndDate = newDate)
    }?.let {
        val newDate = if (it.selectedDate == null || it.selectedInTime == null) {
            null
        } else {
            getEndDateOrNull(it.selectedDate, it.selectedInTime, time)
        }.let { maybeDate ->
            if (maybeDate == it.selectedDate) {
                null
            } else {
                maybeDate
            }
        }

        updateState(
            it.copy(
                selectedOutTime = time,
                displayedEndDate = newDate,
                modalState = null,
                breaksOutsideShiftDurationErrorList = if (featureRouter.isClockInOutOfPaidBreaksEnabled()) validateBreaksOutsideTimeDuration() else null,
                allBreaksUniversalErrorMessage = if (featureRouter.isClockInOutOfPaidBreaksEnabled() && validateTotalBreakDuration() == true)
                    application.getString(R.string.error_breaks_total_duration)
                else null
            )
        )
    }

    // --- Adding job details to a worked shift

    fun onScheduleClicked() {
        val selectedUser = (state as? DataState)?.selectedUser
        // A schedule can only be picked once an employee is chosen, and the picker receives that
        // user.
        if (selectedUser == null) {
            view?.render(ErrorState.FieldDisabled(R.string.select_an_employee_first))
            return
        }

        val marker = state as? DataState
        view?.render(SchedulePicker(selectedUser, marker?.selectedSchedule))
    }

    /**
     * Loads the location asynchronously. The success handler copies from the state captured when
     * the call started, so it replaces any state set while the request was pending.
     */
    fun onScheduleChosen(locationId: Long): Disposable? = (state as? DataState)?.let { marker ->
        locationsRepository.getLocationSingleById(locationId)
            .compose(schedulerProviderV2.singleScheduler())
            .subscribe(
                {
                    updateState(
                        marker.copy(
                            selectedSchedule = it
                        )
                    )
                },
                { handleError(it!!) }
            )
    }

    fun onScheduleRemoveClicked(): Unit? =
        (state as? DataState)?.let { updateState(it.copy(selectedSchedule = null)) }

    /**
     * The picker offers the selected user's positions, or an empty list when the user has none.
     */
    fun onPositionClicked() {
        state.let {
            it as? DataState
        }?.selectedUser?.let {
            val marker = state as? DataState
            val selections = marker?.selectedUser?.positions
            view?.render(PositionPicker(selections.orEmpty(), marker?.selectedPosition))
        } ?: view?.render(ErrorState.FieldDisabled(R.string.select_an_employee_first))
    }

    fun onPositionChosen(positionId: Long, resources: Resources): Any? = (state as? DataState)?.let { marker ->

        if (positionId != 0L) {
            positionsRepository.getPositionSingleById(positionId)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(
                    { vm ->
                        updateState(
                            marker.copy(
                                selectedPosition = vm,
                                shouldShowTips = (marker.selectedUser?.isHourly() ?: true) && (vm?.trackingTips ?: true) || marker.cashTips != null
                            )
                        )
                    },
                    { handleError(it!!) }
                )
        } else {
            val noPosition = PositionVM(
                0L,
                resources.getString(R.string.no_position),
                R.color.default_shift_color
            )

            updateState(
                marker.copy(
                    selectedPosition = noPosition,
                    shouldShowTips = (marker.selectedUser?.isHourly() ?: true) || marker.cashTips != null
                )
            )
        }
    }

    fun onPositionRemoveClicked(): Unit? = (state as? DataState)?.let {
        updateState(
            it.copy(
                selectedPosition = null,
                shouldShowTips = it.selectedUser?.isHourly() ?: true || it.cashTips != null
            )
        )
    }

    fun onSiteClicked() {
        // A site can only be picked once a schedule exists. The picker is scoped to that schedule.
        state.let { it as? DataState }?.selectedSchedule?.let { schedule ->
            val marker = state as? DataState
            view?.render(SitePicker(schedule, marker?.selectedJobSite))
        } ?: view?.render(ErrorState.FieldDisabled(R.string.select_a_schedule_first))
    }

    fun onSiteChosen(siteId: Long, resources: Resources): Any? = (state as? DataState)?.let { marker ->
        if (siteId != 0L) {
            sitesRepository.getSiteSingleById(siteId)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(
                    {
                        updateState(
                            marker.copy(
                                selectedJobSite = it
                            )
                        )
                    },
                    { handleError(it!!) }
                )
        } else {
            val noSite = SiteVM(
                0L,
                0L,
                0L,
                resources.getString(R.string.no_site)
            )
            updateState(marker.copy(selectedJobSite = noSite))
        }
    }

    fun onSiteRemoveClicked(): Unit? = (state as? DataState)?.let {
        updateState(it.copy(selectedJobSite = null))
    }

    /**
     * Computes the shift length in whole minutes to pass to the break length picker. Seconds are
     * dropped, and an out time earlier than the in time rolls to the next day: 22:00 to 06:00
     * gives 480. Equal times give 0, and a missing date or time passes null.
     */
    fun onAddBreakClicked(): Unit? = (state as? DataState)?.let {
        val date = it.selectedDate
        val inTime = it.selectedInTime?.withSecondOfMinute(0)?.withMillisOfSecond(0)
        val outTime = it.selectedOutTime?.withSecondOfMinute(0)?.withMillisOfSecond(0)
        var totalDuration: Int? = null
        if (date != null && inTime != null && outTime != null) {
            val totalDurationStartTime = date.toDateTime(inTime)
            val totalDurationEndTime = date.toDateTime(outTime)
            val endTimeWithCorrectDate = if (outTime.isBefore(inTime)) {
                totalDurationEndTime.plusDays(1)
            } else totalDurationEndTime
            totalDuration = Minutes.minutesBetween(totalDurationStartTime, endTimeWithCorrectDate).minutes
        }
        updateState(it.copy(modalState = BreakLengthPicker(DEFAULT_BREAK_LENGTH, totalDuration)))
    }

    fun onBreakRemoveClicked(shiftBreak: ShiftBreakVM): Unit? = (state as? DataState)?.let {
        // Only breaks that were not added in this session need a server delete.
        if (!newBreaks.contains(shiftBreak)) {
            removedBreaks.add(shiftBreak)
        }
        newBreaks.remove(shiftBreak)
        val breaks = it.breaks
        // filterNot drops every entry equal to the removed break.
        val updatedBreaks = breaks.filterNot { elm -> elm == shiftBreak }.toMutableList()
        // This first update puts the shortened list into state, so the validators called while
        // building the next copy see it.
        updateState(it.copy(breaks = updatedBreaks, modalState = null))
        updateState(
            it.copy(
                breaks = updatedBreaks,
                modalState = null,
                breaksOutsideShiftDurationErrorList = if (featureRouter.isClockInOutOfPaidBreaksEnabled()) validateBreaksOutsideTimeDuration() else null,
                allBreaksUniversalErrorMessage = if (featureRouter.isClockInOutOfPaidBreaksEnabled() && validateTotalBreakDuration() == true)
                    application.getString(R.string.error_breaks_total_duration)
                else null
            )
        )
    }

    /**
     * Replaces the break with the matching id in the displayed list. No break validation runs
     * here.
     */
    fun onBreakEdited(editedBreak: ShiftBreakVM) {
        (state as? DataState)?.let { dataState ->
            val updatedBreaks = dataState.breaks.map { currentBreak ->
                if (currentBreak.id == editedBreak.id) {
                    editedBreak
                } else {
                    currentBreak
                }
            }

            editedBreaks.add(editedBreak)

            updateState(dataState.copy(breaks = updatedBreaks))
        }
    }

    // --- Other changes than might be made to a shift

    fun onShiftTipsChanged(cashTips: String?): Unit? = (state as? DataState)?.let {
        state = it.copy(cashTips = cashTips)
    }

    fun onManagerNoteChanged(note: String?): Unit? = (state as? DataState)?.let {
        // Sets the flag directly, because the state is assigned without updateState.
        if (note != it.managerNote) userMadeChanges = true
        state = it.copy(managerNote = note)
    }

    /**
     * Outside a DataState, back does nothing here. With changes it shows the discard dialog;
     * without changes it emits Cancel.
     */
    fun onBackPressed(): Unit? = (state as? DataState)?.let {
        if (userMadeChanges) updateState(it.copy(modalState = DiscardChangesConfirmation))
        else updateState(Cancel)
    }

    fun onDiscardChangesConfirmClicked() {
        updateState(Cancel)
    }

    // --- Initial loading

    private fun handleInitialAttach(savedState: Bundle?) {
        // Only the very first load shows the initial loader. Any other prior state shows
        // ActionLoading.
        val loadingState =
            if (state is LoadingState.InitialLoading) LoadingState.InitialLoading
            else LoadingState.ActionLoading

        view?.render(loadingState)

        // Users and sites are loaded before any DataState exists. Every action that needs a
        // DataState therefore does nothing until one of the attach handlers runs on the main
        // context.
        contextProvider.createScope().launch {

            val result = runCatching {
                users = usersRepository.listAllUsers()
                // Accounts without scheduling get no sites, and hasSites then returns false.
                sites = if (account.hasScheduling()) {
                    sitesRepository.listAllSites(false)
                } else {
                    emptyList()
                }
            }

            result.onSuccess {
                withContext(contextProvider.main) {
                    if (isEdit) handleEditOnAttach(savedState) else handleCreateOnAttach(savedState)
                }
            }

            // On failure no DataState is ever built. The error is rendered and logged.
            result.onFailure {
                handleError(it)
                CrashlyticsLog.d(logtag, "Error getting sites in background", it)
            }
        }
    }

    internal fun handleCreateOnAttach(savedState: Bundle?) {
        // The employee is fixed to the current user when they may not choose others. With role
        // settings on, that means they cannot edit employee timesheets; otherwise, that they
        // cannot supervise. If they may choose, the employee comes from the bundle and may be
        // null.
        val user: User? = if (featureRouter.isRoleSettingsEnabled()) {
            if (!account.canEditEmployeeTimesheets(currentUser)) {
                currentUser
            } else {
                savedState?.getParcelable(KEY_USER)
            }
        } else {
            if (!currentUser.canSupervise()) currentUser
            else savedState?.getParcelable(KEY_USER)
        }
        val position = savedState?.getParcelable<PositionVM>(KEY_POSITION)
        val schedule = savedState?.getParcelable<LocationViewModel>(KEY_SCHEDULE)
        val site = savedState?.getParcelable<SiteVM>(KEY_JOB_SITE)

        val isWhoRowVisible = isWhoRowVisible()
        val currentUser = currentUser
        val isExactRoundingActive = account.settings?.payroll?.roundingSettings?.enabled ?: false
        // Tips also require the tips tracking feature. A missing user or position counts as
        // eligible here.
        val isTipsRowVisible = featureRouter.isTipsTrackingEnabled() &&
            (user?.isHourly() ?: true) &&
            (position?.trackingTips ?: true)

        val currencySymbol = account.getCurrencySymbol()

        val dataState = DataState(
            selectedUser = user,
            selectedSchedule = schedule,
            selectedPosition = position,
            selectedJobSite = site,
            userRowVisible = isWhoRowVisible,
            currentUser = currentUser,
            account = account,
            is24HourFormat = is24HourFormat,
            showRoundingDisclaimer = isExactRoundingActive,
            shouldShowTips = isTipsRowVisible,
            currency = currencySymbol
        ).also {
            // The snapshot is taken before updateState, so the first render compares equal and
            // userMadeChanges starts false.
            originalDataState = it
            isCreate = true
        }

        updateState(dataState)
    }

    /**
     * True when any loaded site belongs to the given location's id.
     */
    private fun hasSites(location: LocationViewModel): Boolean {
        if (sites.isEmpty()) {
            return false
        }
        for (site in sites) {
            if (site.locationId == location.id) {
                return true
            }
        }
        return false
    }

    internal fun handleEditOnAttach(savedState: Bundle?) {
        val schedule = savedState?.getParcelable<LocationViewModel>(KEY_SCHEDULE)
        if (schedule != null) {
            hasSites(schedule)
        }
        // Show the who? field if the user has supervisory permission
        val isWhoRowVisible = isWhoRowVisible()
        // The out date is taken from the time-out value. Unlike onTimeOutChosen, it is stored even
        // when it matches the work date.
        val timeOutDateTime = savedState?.getSerializable(KEY_TIME_OUT) as? DateTime
        val position = savedState?.getParcelable<PositionVM>(KEY_POSITION)
        val user = savedState?.getParcelable<User>(KEY_USER)
        val workDate = (savedState?.getSerializable(KEY_DATE) as? DateTime)?.toLocalDate()
        val outDate = timeOutDateTime?.toLocalDate()
        // In and out times are truncated to whole minutes, the same precision onAddBreakClicked
        // and getEndDateOrNull work with.
        val timeInTime = (savedState?.getSerializable(KEY_TIME_IN) as? DateTime)?.toLocalTime()
            ?.withSecondOfMinute(0)?.withMillisOfSecond(0)
        val timeOutTime = timeOutDateTime?.toLocalTime()
            ?.withSecondOfMinute(0)?.withMillisOfSecond(0)
        val site = savedState?.getParcelable<SiteVM>(KEY_JOB_SITE)
        // Breaks are sorted by id so their order matches the order of creation ids.
        val breaks = savedState?.getParcelableArrayList<ShiftBreakVM>(KEY_BREAKS)?.toList()
            ?.sortedBy { it.id }.orEmpty()
        val managerNote = savedState?.getString(KEY_MANAGER_NOTE)
        val currentUser = this.currentUser
        val isExactRoundingActive = account.settings?.payroll?.roundingSettings?.enabled ?: false
        // Unlike create mode, a missing user hides the tips row here.
        val isTipsRowVisible = featureRouter.isTipsTrackingEnabled() &&
            (user != null && user.isHourly()) &&
            (position?.trackingTips ?: true)
        val currencySymbol = account.getCurrencySymbol()
        val cashTips = savedState?.getString(KEY_TIPS)

        val dataState = DataState(
            selectedUser = user,
            selectedDate = workDate,
            selectedInTime = timeInTime,
            selectedOutTime = timeOutTime,
            displayedEndDate = outDate,
            selectedSchedule = schedule,
            selectedPosition = position,
            selectedJobSite = site,
            breaks = breaks,
            managerNote = managerNote,
            userRowVisible = isWhoRowVisible,
            currentUser = currentUser,
            account = account,
            is24HourFormat = is24HourFormat,
            showRoundingDisclaimer = isExactRoundingActive,
            shouldShowTips = isTipsRowVisible,
            currency = currencySymbol,
            cashTips = cashTips,
        ).also {
            // Snapshot of the loaded entry. shouldShowBreakConfirmation later checks whether it
            // had an out time.
            originalDataState = it
            isCreate = false
        }

        updateState(dataState)
    }

    private fun listenForEvents() {
        // No scheduler is applied and errors are ignored. Events of any other type fall through
        // the when with no effect.
        val dis = RxBus2.toObservable()
            .subscribe(
                {
                    when (it) {
                        is CreateBreakLengthDialogEvent -> handleCreateBreakLengthDialogEvent(it)
                        is BreakLengthDialogCanceledEvent -> onDialogCanceled()
                        is BreakReminderBottomDialogFragment.ShiftBreakAuditCreateEvent -> {
                            handleShiftBreakAuditCreateEvent(it)
                        }
                    }
                },
                {
                    // noop here
                }
            )

        disposables.add(dis)
    }

    private fun handleCreateBreakLengthDialogEvent(event: CreateBreakLengthDialogEvent) {
        // Breaks from the length dialog are always stored as UNPAID.
        val newBreak = ShiftBreakVM(event.shiftBreak).copy(type = ShiftBreakDM.Type.UNPAID)
        val marker = (state as? DataState) ?: return

        // This local list shadows the field of the same name. The field is reached through
        // this.newBreaks below.
        val newBreaks = marker.breaks.toMutableList()

        newBreaks.add(newBreak)

        this.newBreaks.add(newBreak)
        updateState(marker.copy(breaks = newBreaks))
    }

    /**
     * Salaried or shareholder users are always excluded. Admins get everyone else, and managers
     * get every non-admin. Supervisors get employees, or themselves, who share at least one
     * location with them. Anyone else gets an empty list.
     */
    fun getEmployeeIdsForRole(): List<Long> {
        return users
            .filter {
                !featureRouter.isSalariedOrShareholder(it) &&
                    (
                        currentUser.role == User.Role.ADMIN ||
                            when {
                                currentUser.canManage() ->
                                    it.role != User.Role.ADMIN

                                currentUser.canSupervise() ->
                                    (it.role == User.Role.EMPLOYEE || it.id == currentUser.id) &&
                                        it.locations != null &&
                                        it.locations!!.intersect(currentUser.locations.orEmpty().toSet()).isNotEmpty()

                                else ->
                                    false
                            }
                        )
            }
            .map { it.id }
    }
    private fun handleShiftBreakAuditCreateEvent(event: ShiftBreakAuditCreateEvent) {
        // Applies the stored Success only when the event flag is true and a save has already
        // succeeded.
        if (event.event && successState != null) {
            updateState(successState!!)
        }
    }

    fun handleBreakAttestationSuccess() {
        if (successState != null) {
            updateState(successState!!)
        }
    }

    /**
     * When the paid-breaks clock feature is on, a total-duration error blocks saving first, then
     * any per-break errors. Each return Unit leaves the function, so the let block never runs.
     */
    private fun saveNewTimeEntry(): Unit? = (state as? DataState)?.also {
        if (featureRouter.isClockInOutOfPaidBreaksEnabled()) {
            if (it.allBreaksUniversalErrorMessage != null) {
                view?.render(TotalBreaksDurationErrorViewState)
                return Unit
            }
            val breakErrors = it.breaksOutsideShiftDurationErrorList
            if (!breakErrors.isNullOrEmpty()) {
                view?.render(BreaksOutSideTimeDurationDataState(breakErrors.size))
                return Unit
            }
        }
    }?.let {
        // These checks repeat what isSaveEnabled checks, apart from the schedule, which may be
        // null here.
        if (it.selectedUser == null || it.selectedDate == null || it.selectedInTime == null) {
            return Unit
        }

        val userId = it.selectedUser.id
        val inTime = it.selectedDate.toDateTime(it.selectedInTime)
        // The end date rolls to the next day when the out time is earlier than the in time. It is
        // null when there is no out time, so outTime stays null as well.
        val outDate = getEndDateOrNull(it.selectedDate, it.selectedInTime, it.selectedOutTime)
        val outTime = outDate?.toDateTime(it.selectedOutTime)

        contextProvider.createScope().launch {
            view?.render(LoadingState.ActionLoading)

            val result = runCatching {
                // The entry is created first, because each break needs the new time's id.
                val createdTime = timesRepository.createTime(
                    userId = userId,
                    positionId = it.selectedPosition?.id,
                    locationId = it.selectedSchedule?.id,
                    siteId = it.selectedJobSite?.id,
                    startTime = inTime,
                    endTime = outTime,
                    notes = it.managerNote,
                    cashTips = it.cashTips.roundedString()
                ).await()

                // Calls createShiftBreak once per displayed break, in list order, with its length
                // and type.
                it.breaks.map { shiftBreakVM ->
                    val builder = ShiftBreaksQueryBuilder.Create(createdTime.id)
                        .length(shiftBreakVM.length.toInt())
                        .type(shiftBreakVM.type.type)
                    shiftBreaksRepository.createShiftBreak(builder)
                }

                createdTime
            }

            // Both handlers run in the launched coroutine's context.
            result.onSuccess {
                handleSuccess(it)
            }

            result.onFailure {
                handleError(it)
            }
        }
        Unit
    }

    private fun saveUpdatedTimeEntry(): Unit? = (state as? DataState)?.also {
        if (featureRouter.isClockInOutOfPaidBreaksEnabled()) {
            if (it.allBreaksUniversalErrorMessage != null) {
                view?.render(TotalBreaksDurationErrorViewState)
                return Unit
            }
            val breakErrors = it.breaksOutsideShiftDurationErrorList
            if (!breakErrors.isNullOrEmpty()) {
                view?.render(BreaksOutSideTimeDurationDataState(breakErrors.size))
                return Unit
            }
        }
    }?.let {
        // Copied to a local so the null and range checks also apply inside the coroutine.
        val tmpTimeId = timeId
        if (tmpTimeId == null || tmpTimeId <= 0 || it.selectedUser == null || it.selectedDate == null || it.selectedInTime == null) {
            return Unit
        }

        val userId = it.selectedUser.id
        val inTime = it.selectedDate.toDateTime(it.selectedInTime)
        val outDate = getEndDateOrNull(it.selectedDate, it.selectedInTime, it.selectedOutTime)
        val outTime = it.selectedOutTime?.let { time ->
            outDate?.toDateTime(time)
        }

        // The UserTimeUpdateDataModel arguments follow its constructor order. The times are sent
        // as ISO-8601 strings.
        val model = UserTimeUpdateDataModel(
            userId,
            it.selectedPosition?.id,
            it.selectedSchedule?.id,
            it.selectedJobSite?.id,
            null,
            inTime.toIso8601String(),
            outTime?.toIso8601String(),
            it.managerNote,
            it.cashTips.roundedString()
        )

        contextProvider.createScope().launch {
            view?.render(LoadingState.ActionLoading)
            val result = runCatching {
                // Order matters: the time is updated, then removed breaks are deleted, new breaks
                // are created against the returned id, and edited breaks are updated.
                val userTimeVm = timesRepository.updateTime(tmpTimeId, model).await()
                removedBreaks.map { shiftBreakVM ->
                    shiftBreaksRepository.deleteShiftBreak(shiftBreakVM.id)
                }

                newBreaks.map { shiftBreakVM ->
                    val builder = ShiftBreaksQueryBuilder.Create(userTimeVm.id)
                        .length(shiftBreakVM.length.toInt())
                        .type(shiftBreakVM.type.type)

                    shiftBreaksRepository.createShiftBreak(builder)
                }

                editedBreaks.map { shiftBreakVM ->
                    val builder = ShiftBreaksQueryBuilder.Update()
                        .type(shiftBreakVM.type.type)

                    // Punched breaks send their start and end when present. Other breaks send only
                    // their length.
                    if (shiftBreakVM.isPunched) {
                        shiftBreakVM.start?.let { builder.start(it) }
                        shiftBreakVM.end?.let { builder.end(it) }
                    } else {
                        builder.length(shiftBreakVM.length.toInt())
                    }

                    shiftBreaksRepository.updateShiftBreak(shiftBreakVM.id, builder)
                }

                userTimeVm
            }

            // Both outcomes switch to the main context before touching the view.
            result
                .onSuccess { timeVM ->
                    withContext(contextProvider.main) { handleSuccess(timeVM) }
                }
                .onFailure { error ->
                    withContext(contextProvider.main) { handleError(error) }
                }
        }
        Unit
    }

    // An out time earlier than the in time means the entry ends on the following day
    private fun getEndDateOrNull(
        selectedDate: LocalDate,
        startTime: LocalTime,
        endTime: LocalTime?
    ) = if (endTime == null) {
        null
    } else {
        // Times equal to the minute count as the same day even if seconds differ. For example,
        // 09:00:30 in and 09:00:10 out keeps selectedDate rather than rolling forward.
        if (endTime.hourOfDay == startTime.hourOfDay && endTime.minuteOfHour == startTime.minuteOfHour || !endTime.isBefore(
                startTime
            )
        ) {
            selectedDate
        } else {
            selectedDate.plusDays(1)
        }
    }

    /**
     * Set in handleSuccess and rendered later by handleBreakAttestationSuccess or the audit bus
     * event when a break prompt comes first.
     */
    private var successState: Success? = null

    /**
     * Runs only while in a DataState. It hides the loader and keeps Success, then shows either the
     * attestation prompt, the older confirmation modal, or Success right away.
     */
    internal fun handleSuccess(vm: UserTimeVM): Unit? = (state as? DataState)?.let {
        view?.render(LoadingState.HideLoading)

        successState = Success(vm.id)
        if (shouldShowBreakConfirmation(vm)) {
            if (featureRouter.isBreakAttestationsEnabled()) {
                // The shift length in minutes, or null when either end is missing. For example, a
                // 4 hour entry gives 240, which tracks paid breaks (240 is at least 210) but not
                // unpaid ones (240 is under 330).
                val duration =
                    if (vm.startTime != null && vm.endTime != null) Duration(
                        vm.startTime,
                        vm.endTime
                    ).standardMinutes else null

                updateState(
                    ShowBreakAttestationPromptState(
                        timeId = vm.id,
                        trackPaidBreaks = shouldTrackPaidBreaks(duration),
                        trackUnpaidBreaks = shouldTrackUnpaidBreaks(duration)
                    )
                )
            } else {
                val modal = BreakDialogConfirmation(vm)
                state = it.copy(modalState = modal)
                view?.render(modal)
            }
        } else {
            updateState(successState!!)
        }
    }

    private fun shouldTrackUnpaidBreaks(duration: Long?) =
        featureRouter.isBreakAttestationsEnabled() && featureRouter.isUnpaidBreakRemindersEnabled(currentUser) && duration != null && duration >= 5.5 * 60

    private fun shouldTrackPaidBreaks(duration: Long?) =
        featureRouter.isPaidBreakRemindersEnabled(currentUser) && duration != null && duration >= 3.5 * 60

    private fun shouldShowBreakConfirmation(vm: UserTimeVM): Boolean {
        // The prompt is only for someone saving their own entry. The current user is passed as the
        // account user only in that case.
        val editingSelf = vm.userId == currentUser.id
        val currentUserForAccount: User? = if (editingSelf) currentUser else null
        val userCanAddOrEditShifts = currentUser.canAddOrEditTimesheetEntries(currentUserForAccount, account)
        val userIsExempt = currentUser.isExempt()

        val timeIsCreateWithTimeIn = isCreate && vm.startTime != null && vm.endTime != null
        // For an edit, the prompt appears only when the loaded entry had no out time and the saved
        // one has one.
        val timeIsEditWithOutTimeJustAdded = !isCreate && originalDataState?.selectedOutTime == null && vm.endTime != null

        val duration =
            if (vm.startTime != null && vm.endTime != null) Duration(
                vm.startTime,
                vm.endTime
            ).standardMinutes else null

        val trackPaidBreaks = shouldTrackPaidBreaks(duration)
        val trackUnpaidBreaks = shouldTrackUnpaidBreaks(duration)

        // Every condition must hold: self, permission, not exempt, a duration long enough for
        // either break type, and a new complete entry or a newly closed one.
        return editingSelf && userCanAddOrEditShifts && !userIsExempt && (trackPaidBreaks || trackUnpaidBreaks) && (timeIsCreateWithTimeIn || timeIsEditWithOutTimeJustAdded)
    }

    private fun isWhoRowVisible() = currentUser.canSupervise()

    internal fun handleError(error: Throwable) {
        // A TimeoutException maps to Timeout and anything else to ApiError. The state field is
        // left unchanged.
        val state = if (error is TimeoutException) ErrorState.Timeout else ErrorState.ApiError(error)
        view?.render(state)
    }

    internal fun updateState(state: TimesheetEditViewState) {
        // Only a DataState updates the change flag. Loading, modal, Cancel and Success states
        // leave it as it was.
        if (state is DataState) {
            userMadeChanges = state != originalDataState
        }
        // The view renders before state is assigned, so a render callback that reads the presenter
        // still sees the previous state.
        view?.render(state)
        this.state = state
    }

    fun getMaxDate(): DateTime? {
        // Null when there is no current payroll.
        return currentPayrollProvider.getCurrentPayroll()?.endDate
    }
    /**
     * Adds the break to both the display and the create-on-save list. No validation runs here.
     */
    fun onBreakAdded(newBreak: ShiftBreakVM): Unit? = (state as? DataState)?.let {
        val updatedBreaks = (it.breaks + newBreak)

        newBreaks.add(newBreak)

        updateBreaksState(updatedBreaks)
    }

    private fun updateBreaksState(updatedBreaks: List<ShiftBreakVM>): Unit? = (state as? DataState)?.let {
        updateState(it.copy(breaks = updatedBreaks))
    }
    /**
     * Returns null outside a DataState, and an empty list when the date or in time is missing.
     * Otherwise it returns one error per break that isOutsideTimeDuration reports for that break.
     */
    private fun validateBreaksOutsideTimeDuration(): MutableList<BreakErrorsVM>? {
        val viewState = state as? DataState ?: return null
        val breaks = viewState.breaks
        val breakErrorsList = mutableListOf<BreakErrorsVM>()
        if (viewState.selectedDate == null || viewState.selectedInTime == null) return breakErrorsList

        breaks.forEach {
            // Built from the current instant in the default zone, with its date and time replaced,
            // so only the chosen date and time matter.
            val deductionStartTime =
                DateTime().withDate(viewState.selectedDate).withTime(viewState.selectedInTime)
            val actualEndDate = viewState.displayedEndDate ?: viewState.selectedDate
            val deductionEndTime =
                if (viewState.selectedOutTime != null) DateTime().withDate(actualEndDate).withTime(viewState.selectedOutTime) else null
            if (it.isOutsideTimeDuration(deductionStartTime, deductionEndTime)) {
                breakErrorsList.add(
                    BreakErrorsVM(
                        it.id,
                        application.getString(R.string.error_break_range_exceeds_time_range)
                    )
                )
            }
        }
        return breakErrorsList
    }

    /**
     * Returns true when the summed break lengths, treated as minutes, exceed the shift minutes. It
     * returns false when either time is missing and null outside a DataState, which is why callers
     * compare with == true.
     */
    private fun validateTotalBreakDuration(): Boolean? {
        val viewState = state as? DataState ?: return null
        val selectedInTime = viewState.selectedInTime
        val selectedOutTime = viewState.selectedOutTime
        if (selectedInTime == null || selectedOutTime == null) return false
        val inTimeDateTime = selectedInTime.toDateTimeToday()
        // Equal times count as a full day here: 09:00 to 09:00 gives 1440 minutes. 09:00 to 17:00
        // gives 480, so two 30 minute breaks (60) return false.
        val outTimeDateTime = if (selectedOutTime.compareTo(selectedInTime) <= 0) selectedOutTime.toDateTimeToday().plusDays(1)
        else selectedOutTime.toDateTimeToday()
        val duration = Duration(inTimeDateTime, outTimeDateTime).standardMinutes
        var totalMinutes = 0L
        viewState.breaks.forEach {
            totalMinutes += it.length
        }
        return totalMinutes > duration
    }

    fun isClockInOutOfPaidBreaksEnabled() = featureRouter.isClockInOutOfPaidBreaksEnabled()
    /**
     * Sums every break length in the current list. Returns 0 when there are no breaks or no
     * DataState.
     */
    fun getTotalBreakLength(): Long {
        var totalMinutes = 0L
        val viewState = state as? DataState
        viewState?.let {
            it.breaks.forEach { breakVM ->
                totalMinutes += breakVM.length
            }
        }
        return totalMinutes
    }

    /**
     * Returns the break count, which is the index the next break would take, or 0 outside a
     * DataState.
     */
    fun getLastBreakIndex(): Int {
        val viewState = state as? DataState ?: return 0
        return viewState.breaks.size
    }
    /**
     * Keys for the bundle that attachView and the two attach handlers read. DEFAULT_BREAK_LENGTH
     * is the initial value offered by the break length picker in onAddBreakClicked.
     */
    companion object {
        private const val KEY_TIME_OUT = "com.valnotix.wiw.attendance.timesheets.update.key.timeOut"
        private const val KEY_DATE = "com.valnotix.wiw.attendance.timesheets.update.key.date"
        private const val KEY_POSITION = "com.valnotix.wiw.attendance.timesheets.update.key.position"
        private const val KEY_USER = "com.valnotix.wiw.attendance.timesheets.update.key.user"
        private const val KEY_TIME_IN = "com.valnotix.wiw.attendance.timesheets.update.key.timeIn"
        private const val KEY_SCHEDULE = "com.valnotix.wiw.attendance.timesheets.update.key.schedule"
        private const val KEY_JOB_SITE = "com.valnotix.wiw.attendance.timesheets.update.key.jobSite"
        private const val KEY_BREAKS = "com.valnotix.wiw.attendance.timesheets.update.key.breaks"
        private const val KEY_MANAGER_NOTE = "com.valnotix.wiw.attendance.timesheets.update.key.managerNote"
        private const val KEY_PAYROLL_START = "com.valnotix.wiw.attendance.timesheets.update.key.payrollStart"
        private const val KEY_PAYROLL_END = "com.valnotix.wiw.attendance.timesheets.update.key.payrollEnd"
        private const val KEY_TIME_ID = "com.valnotix.wiw.attendance.timesheets.update.key.timeId"
        private const val KEY_EDIT_MODE = "com.valnotix.wiw.attendance.timesheets.update.key.editMode"
        private const val KEY_TIPS = "com.valnotix.wiw.attendance.timesheets.update.key.tips"
        private const val DEFAULT_BREAK_LENGTH = 30
    }
}
