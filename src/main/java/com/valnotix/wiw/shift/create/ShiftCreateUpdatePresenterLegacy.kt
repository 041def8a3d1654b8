/*
 * Drives a form for creating a new shift or editing an existing one, turning user input into a
 * mutable ShiftViewModel that is held inside a ShiftCreateUpdateViewStateLegacy.DataState.
 * attachView picks create or edit mode from the saved Bundle and zips eight data sources
 * (schedules, positions, sites, users, overtime stats, tags, task lists and the shift itself) into
 * the first DataState. Each on* handler works only while the state is a DataState, edits that
 * state and usually passes it through displayData, which works out the visibility, reasons and
 * submit flags before updateState stores and renders it. Submitting opens a publish dialog, and
 * onPublishSelection then saves the shift and follows up with tag, reminder and task-list calls
 * that need the saved shift's id. Every Rx subscription goes into one CompositeDisposable, which
 * detachView clears.
 */
package com.valnotix.wiw.shift.create

import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.conflict.getConflictOrNull
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.Optional
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.models.TaskListVM
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftUser
import com.cynovio.core.model.User
import com.cynovio.core.util.ColorUtils

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function8
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Holds the form state between attachView and detachView, so the view can be re-attached without
 * reloading the data as long as the state is already past InitialLoading.
 */
class ShiftCreateUpdatePresenterLegacy(
    private val shiftsRepository: ShiftsRepository,
    private val employeeRepository: EmployeeRepository,
    private val positionsRepository: PositionsRepository,
    private val locationsRepository: LocationsRepository,
    private val sitesRepository: SitesRepository,
    private val usersRepository: UsersRepository,
    private val tagsRepository: TagsRepository,
    internal val tasksRepository: TasksRepository,
    private val currentUser: User,
    private val account: Account,
    private val appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val ldFlagLogger: (Flag, String?) -> Unit,
    internal val contextProvider: CoroutineContextProvider,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2(),
) {
    /**
     * The view is null while detached, so every render goes through a safe call and is dropped
     * when no view is attached.
     */
    internal var view: ShiftCreateUpdateViewLegacy? = null
    /**
     * Set in attachView from whether the Bundle holds a shift; it selects createShift or
     * updateShift and the wording of the dialogs.
     */
    private var isCreate: Boolean = false
    /**
     * The shift being edited, or null in create mode; it is also passed to getConflictOrNull so
     * overtime conflicts can take the shift's previous values into account.
     */
    private var originalShift: ShiftViewModel? = null
    /**
     * Every handler begins with a safe cast to DataState, so input that arrives while this is a
     * loading or error state is ignored.
     */
    internal var state: ShiftCreateUpdateViewStateLegacy = ShiftCreateUpdateViewStateLegacy.LoadingState.InitialLoading

    private var wasOpen: Boolean = false

    /**
     * clear() rather than dispose() is used on detach, so the same container can still accept
     * subscriptions after the view is attached again.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Read only once, at construction, whereas the time pickers read the preference again each
     * time they are opened.
     */
    private val is24HourFormat: Boolean = appPreferences.is24HourTime()

    private val otShiftAssignEnabled: Boolean = featureRouter.isOtVisibilityEnabled()
    private val useSowForOt: Boolean = account.settings?.payrollSettings?.useSowForOt() == true
    /**
     * Overtime is shown only when the feature router enables it and the account's payroll settings
     * also return true for useSowForOt; a null settings chain counts as false.
     */
    private val otIsVisible: Boolean = otShiftAssignEnabled && useSowForOt

    /**
     * The Bundle lookup uses .let instead of ?.let, so the block runs even when savedState is
     * null; in that case originalShift becomes null and nothing is loaded.
     */
    fun attachView(view: ShiftCreateUpdateViewLegacy, savedState: Bundle?) {
        this.view = view

        savedState?.getParcelable<ShiftViewModel>("com.valnotix.wiw.shift.createUpdate.key.shiftViewModel").let {
            originalShift = it

            // A state already past InitialLoading means the presenter outlived its previous view,
            // so the stored state is shown again instead of being fetched again.
            with(state) {
                if (this !is ShiftCreateUpdateViewStateLegacy.LoadingState.InitialLoading) {
                    updateState(this)
                } else {
                    savedState?.let {
                        // Edit mode is chosen only when a ShiftViewModel was stored under the
                        // shiftViewModel key; otherwise the form starts a new shift from the other
                        // saved keys.
                        isCreate = originalShift == null
                        if (isCreate) handleCreateOnAttach(savedState) else handleUpdateOnAttach(
                            savedState
                        )
                    }
                }
            }
        }
    }

    /**
     * Clearing the disposables stops pending loads and saves from rendering to a view that is
     * gone; the coroutine started by onTasksSelected is not part of this container.
     */
    fun detachView() {
        view = null
        disposables.clear()
    }

    fun saveState(outState: Bundle) {}

    /**
     * The color is stored as the string that ColorUtils produces from the picked int, and the
     * state is shown again right away.
     */
    fun onShiftColorChanged(color: Int) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        val colorString = ColorUtils.getColorString(color)
        it.viewModel.color = colorString
        displayData(dataState = it)
    }

    /**
     * Changes the schedule and drops a site that belongs to another schedule. Example: siteId 5
     * with locationId 2 while schedule 3 is picked, so siteId becomes 0. An unknown siteId also
     * yields null from firstOrNull, which never equals locationId, so it is reset to 0 as well.
     */
    fun onScheduleSelected(locationId: Long) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { state ->
        state.viewModel.locationId = locationId

        // Reset the selected site if it does not belong to the selected schedule
        if (state.sites.firstOrNull { it.id == state.viewModel.siteId }?.locationId != locationId) {
            // Zero means no site is selected.
            state.viewModel.siteId = 0
        }

        displayData(dataState = state)
    }

    /**
     * Opens the date picker at the shift's current date by setting modalState and showing the
     * state again.
     */
    fun onDateClicked() = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        displayData(
            it.copy(
                modalState = ShiftCreateUpdateViewStateLegacy.ModalState.DatePicker(
                    shiftDate = it.viewModel.date
                )
            )
        )
    }

    // Saves the selected date, closes the picker and refreshes the overtime stats
    fun onDateSelected(selectedDate: LocalDate) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { state ->
        state.viewModel.date = selectedDate
        // The date changes the shift's start and end DateTimes, so the overtime stats are fetched
        // again; the picker is closed by clearing modalState in the copy.
        refreshOvertimeStats(state.copy(modalState = null))
    }

    /**
     * Works out every derived field from the viewModel and the loaded lists, then stores and
     * renders the result through updateState. DataState.copy is shallow, so the copy and the old
     * state share the same ShiftViewModel, and in-place edits made by handlers stay visible in
     * every state that holds it.
     */
    internal fun displayData(dataState: ShiftCreateUpdateViewStateLegacy.DataState) {
        val vm = dataState.viewModel
        // With role settings on and a user who cannot edit every shift detail, this path keeps
        // submit enabled, turns off editing the assigned user and skips the rest of the derived
        // fields.
        if (featureRouter.isRoleSettingsEnabled() && !account.canEditAllShiftDetails(currentUser)) {
            updateState(state = dataState.copy(canSubmit = true, canEditAssignedUser = false))
            return
        }
        // Without role settings the assigned user can always be edited; with them, the account's
        // permission check decides.
        val canEditAssignedUser =
            if (featureRouter.isRoleSettingsEnabled()) account.canEditAllShiftDetails(currentUser) else true

        // More than one of the listed schedules is also assigned to the current user
        val sharesMultipleLocations =
            dataState.locations.map { it.id }.intersect(dataState.currentUser.locations).size > 1
        // Preselect the schedule when there is nothing to choose from
        val singleSchedule = dataState.locations.size == 1 ||
            (!sharesMultipleLocations && dataState.currentUser.role == User.Role.SUPERVISOR)
        // Example: schedules 1 and 2 are listed and the user belongs to schedules 2 and 7, so the
        // overlap is {2} and sharesMultipleLocations is false. For a SUPERVISOR singleSchedule is
        // then true and locationId becomes 2, the first of the user's own schedules; a single
        // listed schedule is preselected no matter the role.
        if (singleSchedule) {
            // When the user's own schedule list is empty or has several shared schedules, the
            // first listed schedule is used; that index assumes the locations list is not empty.
            vm.locationId = if (!sharesMultipleLocations && dataState.currentUser.locations.isNotEmpty()) {
                dataState.currentUser.locations[0]
            } else {
                dataState.locations[0].id
            }
        }

        // Show "Can't edit existing shift" message when editing an existing shift
        val scheduleEditRatioData = if (!isCreate) R.string.cant_edit_existing_shift else null
        // Show "Select a schedule before you continue" message when new shift without selected schedule
        val selectScheduleReason =
            if (vm.locationId <= 0L) R.string.select_a_schedule_before_you_continue else null

        // Submit button enabled when have location ID and start and end time
        val canSubmit = vm.locationId > 0L && vm.startTime != null && vm.endTime != null

        // Show "Define criteria in order to filter eligible employees" message when no criteria defined
        val userPickerRatioData = when {
            // The criteria hint is shown whenever submit is not possible, which includes a missing
            // start or end time.
            !canSubmit || (vm.startTime == null || vm.endTime == null) -> R.string.eligible_employees_define_criteria
            else -> null
        }

        // Explain why approval can't be changed for published or shared shifts
        val userPickerDisableReason = when {
            // Published takes priority over sharing when both are set, so only the published
            // reason is shown.
            vm.published -> R.string.pickup_approval_disabled_published
            vm.shareShift -> R.string.open_shift_approval_disabled_reason_labor_share
            else -> null
        }

        // The end date is shown only when both times are set and the shift ends at or before its
        // start time; see getDisplayedEndDateOrNull.
        val displayedShiftEndDate = vm.startTime?.let { startTime ->
            vm.endTime?.let { endTime ->
                getDisplayedEndDateOrNull(
                    selectedDate = vm.date,
                    startTime = startTime,
                    endTime = endTime
                )
            }
        }
        // The overtime warning is looked up only for a user who is in the loaded users list; an
        // open shift with userId 0 normally matches no one, so otWarning stays null.
        val selectedUser = dataState.users.firstOrNull { it.id == dataState.viewModel.userId }
        val otWarning = selectedUser?.let {
            getConflictOrNull(
                selectedEmployee = it,
                account = account,
                shiftViewModel = dataState.viewModel,
                originalShift = originalShift,
                otIsVisible = dataState.otIsVisible,
                useSowForOt = dataState.useSowForOt,
                overtimeViewModel = dataState.overtimeViewModel
            )
        }
        // The publish section, call-in toggle, user picker and sharing all depend on the shift
        // being open. Sharing also needs the labor share feature and a user who can manage, or
        // supervise the selected schedule.
        updateState(
            state = dataState.copy(
                otWarning = otWarning,
                endDate = displayedShiftEndDate,
                showPublishSection = vm.isOpen,
                showCallInToggle = vm.isOpen,
                userPickerEnabled = vm.isOpen && featureRouter.isShiftBiddingEnabled(),
                shiftSharingEnabled = vm.isOpen && featureRouter.isLaborShareEnabled() && (currentUser.canManage() || currentUser.canSupervise(
                    mutableListOf(vm.locationId)
                )),
                showEditableUserField = !singleSchedule,
                showTags = featureRouter.isTagsEnabled(),
                is24HourFormat = is24HourFormat,
                userReassignmentReason = scheduleEditRatioData,
                locationReassignmentReason = selectScheduleReason,
                positionReassignmentReason = selectScheduleReason,
                siteReassignmentReason = selectScheduleReason,
                userPickerRatioData = userPickerRatioData,
                userPickerDisableReason = userPickerDisableReason,
                canSubmit = canSubmit,
                canEditAssignedUser = canEditAssignedUser
            )
        )
    }

    /**
     * The picker starts at midnight when no start time is set yet, and it reads the 24-hour
     * preference fresh each time.
     */
    fun onStartTimeClicked() = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        displayData(
            it.copy(
                modalState = ShiftCreateUpdateViewStateLegacy.ModalState.StartTimePicker(
                    currentTime = it.viewModel.startTime ?: LocalTime.MIDNIGHT,
                    is24HourFormat = appPreferences.is24HourTime()
                )
            )
        )
    }

    /**
     * The end date is computed from the new start time and the stored end time before the start
     * time is written, so it matches what displayData works out later.
     */
    fun onStartTimeSelected(startTime: LocalTime) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        val displayedEndDate = it.viewModel.endTime?.let { endTime ->
            getDisplayedEndDateOrNull(
                selectedDate = it.viewModel.date,
                startTime = startTime,
                endTime = endTime
            )
        }
        // Milliseconds are zeroed so that picked times compare and serialize at whole-second
        // precision.
        it.viewModel.startTime = startTime.withMillisOfSecond(0)
        // Overtime is fetched again because the shift's length changed; refreshOvertimeStats ends
        // by calling displayData.
        refreshOvertimeStats(it.copy(endDate = displayedEndDate, modalState = null))
    }

    fun onEndTimeClicked() = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        displayData(
            it.copy(
                modalState = ShiftCreateUpdateViewStateLegacy.ModalState.EndTimePicker(
                    currentTime = it.viewModel.endTime ?: LocalTime.MIDNIGHT,
                    is24HourFormat = appPreferences.is24HourTime()
                )
            )
        )
    }

    /**
     * Mirrors onStartTimeSelected: the displayed end date uses the new end time with the stored
     * start time.
     */
    fun onEndTimeSelected(endTime: LocalTime) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        val displayedEndDate = it.viewModel.startTime?.let { startTime ->
            getDisplayedEndDateOrNull(
                selectedDate = it.viewModel.date,
                startTime = startTime,
                endTime = endTime
            )
        }
        // Milliseconds are zeroed for the same reason as the start time.
        it.viewModel.endTime = endTime.withMillisOfSecond(0)
        refreshOvertimeStats(it.copy(endDate = displayedEndDate, modalState = null))
    }

    /**
     * Shows the conflict dialog for the tapped overtime conflict.
     */
    fun onConflictContainerClicked(conflictViewModel: ConflictViewModel) =
        (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
            // This stores and renders directly instead of calling displayData, so no derived
            // fields are worked out again.
            state = it.copy(
                modalState = ShiftCreateUpdateViewStateLegacy.ModalState.ConfictDialog(
                    conflictViewModel
                )
            )
            view?.render(state)
        }

    /**
     * Only the stored modalState is cleared here; nothing is rendered, so the view keeps what it
     * already shows until the next render.
     */
    fun onDialogCanceled() = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        state = it.copy(modalState = null)
    }

    /**
     * Unlike most handlers, this one copies the ShiftViewModel instead of editing it, so the old
     * state's viewModel keeps its previous positionId.
     */
    fun onPositionSelected(positionId: Long) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        val newVm = it.viewModel.copy(positionId = positionId)
        val newState = it.copy(viewModel = newVm)
        displayData(newState)
    }

    /**
     * Save selected tag ids into the current presenterState, display tags to view
     */
    fun onTagsSelected(tagIds: List<String>): Disposable? =
        (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { currentState ->
            val disposable =
                tagsRepository.listAllTagsSingle().compose(schedulerProviderV2.singleScheduler())
                    .map { tags -> tags.filter { tagIds.contains(it.id) } }.subscribe { tagsList, error ->
                        tagsList?.let { updateState(currentState.copy(tags = tagsList)) }
                        error?.let {
                            updateState(ShiftCreateUpdateViewStateLegacy.ErrorState.ApiErrorState(error))
                        }
                    }
            disposables.add(disposable)
            disposable
        }

    /**
     * Save selected taskLists into the current presenterState, display taskLists to view
     */
    fun onTasksSelected(tasksId: List<String>): Job? =
        (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { currentState ->
            contextProvider.defaultScope().launch {
                val selectedTaskLists = tasksRepository.listShiftTasks().filter { tasksId.contains(it.id) }
                updateState(currentState.copy(taskLists = selectedTaskLists))
            }
        }

    /**
     * A user with id 0 is replaced by an OpenShiftUser, and that is what sets isOpen, so userId 0
     * means an unassigned open shift throughout this presenter.
     */
    fun onUserSelected(user: User) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        val selectedUser = if (user.id == 0L) {
            OpenShiftUser()
        } else {
            user
        }

        val assignOpen = selectedUser is OpenShiftUser
        it.viewModel.userId = selectedUser.id
        it.viewModel.isOpen = assignOpen
        displayData(it)
    }

    /**
     * Only the viewModel is updated; nothing is rendered.
     */
    fun onOffereesSelected(offerees: List<Long>) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        it.viewModel.linkedUserIds = offerees
    }

    /**
     * Any change to the number of shift instances turns off assigning to managers in the
     * redisplayed state. Repeating the same value does nothing.
     */
    fun onNumShiftsChanged(numShifts: Int) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        if (numShifts != it.viewModel.instances) {
            it.viewModel.instances = numShifts
            displayData(it.copy(canAssignToManagers = false))
        }
        // Gives the lambda a Unit result whichever branch runs.
        Unit
    }

    fun onJobSiteSelected(jobSiteId: Long) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { state ->
        val newVm = state.viewModel.copy(siteId = jobSiteId)
        val newState = state.copy(viewModel = newVm)
        displayData(newState)
    }

    /**
     * The field takes minutes and the model stores hours: 30 minutes becomes 0.5 and null becomes
     * 0. Nothing is rendered.
     */
    fun onUnpaidBreakChanged(unpaidBreakMinutes: Float?) =
        (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { state ->
            state.viewModel.breakTime = unpaidBreakMinutes?.div(60) ?: 0F
        }

    fun onNotesChanged(notes: String?) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { state ->
        state.viewModel.notes = notes
    }

    /**
     * The approval toggle is shown again so displayData can update the fields that depend on the
     * shift.
     */
    fun onRequireApprovalToggled(requireApproval: Boolean) =
        (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
            it.viewModel.requiresApproval = requireApproval
            displayData(it)
        }

    /**
     * Sharing a shift forces approval on and remembers the previous approval choice on the state,
     * so turning sharing off can put it back.
     */
    fun onShareShiftToggled(shareShift: Boolean) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        it.viewModel.shareShift = shareShift
        if (shareShift) {
            it.previousApprovalToggleState = it.viewModel.requiresApproval
            it.viewModel.requiresApproval = shareShift
        } else {
            // If no earlier choice was saved, for example when the shift was loaded already
            // shared, approval falls back to false.
            it.viewModel.requiresApproval = it.previousApprovalToggleState ?: false
        }
        displayData(it)
    }

    /**
     * Picks which confirmation dialog to show from open versus assigned, create versus edit and
     * published versus unpublished; the chosen dialog then calls onPublishSelection or
     * onCancelPublish.
     */
    fun onSubmitClicked() = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { it ->
        when {
            // A new open shift asks whether to publish it.
            it.viewModel.userId == 0L && isCreate -> {
                updateState(
                    it.copy(modalState = ShiftCreateUpdateViewStateLegacy.ModalState.PublishOpenShiftDialog)
                )
            }

            // An open shift that is already published gets the variant for updating a published
            // open shift.
            it.viewModel.userId == 0L && !isCreate && it.viewModel.published -> {
                updateState(
                    it.copy(modalState = ShiftCreateUpdateViewStateLegacy.ModalState.PublishUpdatePublishedOpenShiftDialog)
                )
            }

            // An unpublished open shift being edited gets the same dialog as a new open shift.
            it.viewModel.userId == 0L && !isCreate && !it.viewModel.published -> {
                updateState(
                    it.copy(modalState = ShiftCreateUpdateViewStateLegacy.ModalState.PublishOpenShiftDialog)
                )
            }

            else -> {
                // For an assigned shift, create mode comes first; otherwise the choice follows
                // whether the shift is already published.
                when {
                    isCreate -> {
                        updateState(
                            it.copy(modalState = ShiftCreateUpdateViewStateLegacy.ModalState.PublishDialog)
                        )
                    }

                    !it.viewModel.published -> {
                        updateState(
                            it.copy(modalState = ShiftCreateUpdateViewStateLegacy.ModalState.PublishUpdateDialog)
                        )
                    }

                    it.viewModel.published -> {
                        updateState(
                            it.copy(modalState = ShiftCreateUpdateViewStateLegacy.ModalState.PublishUpdatePublishedDialog)
                        )
                    }
                }
            }
        }
        // The inner when has no else branch, so this Unit gives the lambda a value.
        Unit
    }

    /**
     * Records the user's publish choice in the viewModel before the shift is sent, so the create
     * or update call carries it.
     */
    fun onPublishSelection(shouldPublish: Boolean) = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        it.viewModel.published = shouldPublish
        if (isCreate) createShift(it.viewModel) else updateShift(it.viewModel)
    }

    fun onCancelPublish() = (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let {
        updateState(it.copy(modalState = null))
    }

    /**
     * Returns false in any state other than DataState.
     */
    fun isSubmitEnabled(): Boolean {
        return (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.isSubmitEnabled() ?: false
    }

    /**
     * Pass in whatever observable for creating/updating shift
     */
    private fun createShift(shiftViewModel: ShiftViewModel) {
        // Both paths pass their repository Single into createOrUpdateShift, which owns the
        // subscription and the follow-up calls.
        createOrUpdateShift(shiftsRepository.createShift(shiftViewModel))
    }

    private fun updateShift(shiftViewModel: ShiftViewModel) {
        createOrUpdateShift(shiftsRepository.updateShift(shiftViewModel))
    }

    /**
     * Renders ActionLoading straight to the view without storing it, so the presenter state stays
     * a DataState and the form can still handle input if the save fails. When the save succeeds,
     * up to three follow-up calls start: saving tags, a reminder for published shifts, and
     * scheduled task lists. Any of their errors goes to handleError.
     */
    private fun createOrUpdateShift(observe: Single<ShiftViewModel>) {
        (state as? ShiftCreateUpdateViewStateLegacy.DataState)?.let { currentState ->
            disposables += observe.compose(schedulerProviderV2.singleScheduler())
                .doOnSubscribe { view?.render(ShiftCreateUpdateViewStateLegacy.LoadingState.ActionLoading) }
                .subscribe { shiftViewModel: ShiftViewModel?, finalThrowable: Throwable? ->
                    // Tags are saved through a separate endpoint that needs the id of the saved shift
                    if (shiftViewModel != null) {
                        // Tags need the saved shift's id and start time, so they are saved only
                        // after the save returns; SuccessState is rendered only after the tag call
                        // completes, and not at all when there is no start time.
                        shiftViewModel.getStartDateTime()?.let {
                            val disposable = tagsRepository.updateTagsForShift(
                                shiftId = shiftViewModel.id, shiftStartDateTime = it, tags = currentState.tags
                            ).compose(schedulerProviderV2.completableTransformer()).doOnError(this::handleError)
                                .subscribe({
                                    // The success render goes straight to the view and is not
                                    // stored as the presenter state.
                                    view?.render(ShiftCreateUpdateViewStateLegacy.SuccessState(shiftViewModel))
                                }, {
                                    // The error is already rendered by doOnError above.
                                })
                            disposables.add(disposable)
                        }
                    }

                    // A failed save renders ApiErrorState; the stored state is left as the
                    // DataState that was submitted.
                    if (finalThrowable != null) {
                        handleError(finalThrowable)
                    }

                    // The reminder is sent only for shifts that come back as published, and its
                    // completion is not rendered.
                    if (shiftViewModel?.published == true) {
                        disposables.add(shiftsRepository.sendShiftReminder(shiftViewModel.id)
                            .compose(schedulerProviderV2.completableTransformer()).subscribe({ // After shift reminder have been sent
                            }, { throwable ->
                                handleError(throwable)
                            }))
                    }

                    // Task lists are created with the shift's start as their due date; a task list
                    // without an id is sent as an empty string.
                    shiftViewModel?.getStartDateTime()?.let { dueDate ->
                        disposables.add(tasksRepository.createScheduledTaskList(
                            taskListIds = currentState.taskLists.map { it.id ?: "" },
                            shiftViewModel = shiftViewModel,
                            dueDate = dueDate,
                            account = account
                        ).ignoreElements().compose(schedulerProviderV2.completableTransformer())
                            .subscribe({}, {
                                handleError(it)
                            })
                        )
                    }
                }
        }
    }

    /**
     * Rebuilds a new shift form from the values the caller placed in the Bundle. Positions and
     * sites come from the Bundle when present, and every other list is fetched. Saved tag and task
     * ids are later matched against the fetched lists in createAttachZipFunc.
     */
    private fun handleCreateOnAttach(savedInstanceState: Bundle) {
        val positions =
            savedInstanceState.getParcelableArrayList<PositionVM>("com.valnotix.wiw.shift.createUpdate.key.positions")
        val sites = savedInstanceState.getParcelableArrayList<SiteVM>("com.valnotix.wiw.shift.createUpdate.key.sites")
        val selectedLocation =
            savedInstanceState.getParcelable<LocationViewModel>("com.valnotix.wiw.shift.createUpdate.key.location")
        val selectedPosition =
            savedInstanceState.getParcelable<PositionVM>("com.valnotix.wiw.shift.createUpdate.key.position")
        val selectedTags =
            savedInstanceState.getStringArrayList("com.valnotix.wiw.shift.createUpdate.key.tags")
        val selectedTasks =
            savedInstanceState.getStringArrayList("com.valnotix.wiw.shift.createUpdate.key.tasks")
        val selectedColor = savedInstanceState.getString("com.valnotix.wiw.shift.createUpdate.key.color")
        val selectedStartDate =
            savedInstanceState.getSerializable("com.valnotix.wiw.shift.createUpdate.key.startDate") as DateTime?
        val selectedEndDate =
            savedInstanceState.getSerializable("com.valnotix.wiw.shift.createUpdate.key.endDate") as DateTime?
        val selectedRequiresApproval =
            savedInstanceState.getBoolean("com.valnotix.wiw.shift.createUpdate.key.requiresApproval")
        val selectedIsShared = savedInstanceState.getBoolean("com.valnotix.wiw.shift.createUpdate.key.isShared")
        // -1 marks a missing break, and takeIf turns any negative value into null, which the zip
        // function then treats as zero.
        val selectedBreakTimeMinutes =
            savedInstanceState.getFloat("com.valnotix.wiw.shift.createUpdate.key.breakTimeMinutes", -1F)
                .takeIf { it >= 0 }
        val selectedStartTime = selectedStartDate?.toLocalTime()
        val selectedEndTime = selectedEndDate?.toLocalTime()
        // Bundles the saved selections into one value so that it fits the first slot of the
        // eight-way zip.
        val selectedBean = SelectedBean(
            selectedLocation = selectedLocation,
            selectedPosition = selectedPosition,
            selectedTags = selectedTags,
            selectedTasks = selectedTasks,
            selectedColor = selectedColor,
            selectedStartDate = selectedStartDate,
            selectedStartTime = selectedStartTime,
            selectedEndTime = selectedEndTime,
            selectedBreak = selectedBreakTimeMinutes,
            selectedRequiresApproval = selectedRequiresApproval,
            selectedIsShared = selectedIsShared
        )
        val selectedObservable = Single.just(selectedBean)
        // A positions list from the Bundle is used as is, which avoids a fetch.
        val positionsObservable = givenOrSingle(positions, positionsRepository.listAllPositionsSingle())
        val userObservable: Single<List<UserLiteViewModel>> = usersRepository.listAllUsersLite()
        // Overtime stats need both saved dates; without them an empty Optional is used so the zip
        // can still emit.
        val overtimeStatsObservable: Single<Optional<OvertimeViewModel>> = if (selectedStartDate != null && selectedEndDate != null) {
            // The users are loaded first so that the stats can be requested for their ids.
            userObservable.flatMap {
                employeeRepository.getOvertimeStatsForUsersSingle(
                    startDate = selectedStartDate,
                    endDate = selectedEndDate,
                    users = it.map { user -> user.id }
                )
            }
        } else {
            // An empty Optional stands for no overtime data, since a Single cannot emit null.
            Single.just(Optional<OvertimeViewModel>(null))
        }
        val locationsObservable: Single<List<LocationLiteViewModel>> = locationsRepository.listAllLocationsLite()
        val sitesObservable = givenOrSingle(sites, sitesRepository.listAllSitesSingle())
        val tagsObservable = tagsRepository.listAllTagsSingle(false)
        // rxSingle wraps the suspending task list call so it can take part in the Rx zip.
        val taskListObservables = rxSingle { tasksRepository.listShiftTasks() }
        // The zip emits only when all eight sources succeed; if any one fails, no DataState is
        // built, handleError runs and the state stays InitialLoading.
        val disposable = Single.zip(
            selectedObservable,
            locationsObservable,
            positionsObservable,
            sitesObservable,
            userObservable,
            overtimeStatsObservable,
            tagsObservable,
            taskListObservables,
            createAttachZipFunc
        ).compose(schedulerProviderV2.singleScheduler()).doOnSubscribe {
            // InitialLoading is rendered while subscribing, and it matches the stored state in
            // this mode.
            view?.render(
                state = ShiftCreateUpdateViewStateLegacy.LoadingState.InitialLoading
            )
        }.subscribe { dataState, throwable ->
            dataState?.let { displayData(it) }
            // handleError only renders, so the stored state remains InitialLoading and a later
            // attachView loads again.
            throwable?.let { handleError(it) }
        }

        disposables += disposable
    }

    /**
     * Loads the data for editing originalShift; nothing happens if no shift was stored.
     */
    private fun handleUpdateOnAttach(savedInstanceState: Bundle) {
        originalShift?.let { originalShift ->
            savedInstanceState.getString("com.valnotix.wiw.shift.createUpdate.key.color")?.let {
                originalShift.color = it
            }

            wasOpen = originalShift.isOpen

            val positions =
                savedInstanceState.getParcelableArrayList<PositionVM>("com.valnotix.wiw.shift.createUpdate.key.positions")
            val sites =
                savedInstanceState.getParcelableArrayList<SiteVM>("com.valnotix.wiw.shift.createUpdate.key.sites")
            // The shift is used in place, so edits made through the form also change
            // originalShift, which getConflictOrNull receives as well.
            val shiftViewModelObservable = Single.just(originalShift)
            val positionsObservable = givenOrSingle(positions, positionsRepository.listAllPositionsSingle())
            val userObservable = usersRepository.listAllUsersLite()
            val overtimeStatsObservable = maybeGetOvertimeStats(
                startDateTime = originalShift.getStartDateTime(),
                endDateTime = originalShift.getEndDateTime()
            )
            val locationsObservable = locationsRepository.listAllLocationsLite()
            val sitesObservable = givenOrSingle(sites, sitesRepository.listAllSitesSingle())
            // Tags and task lists come from the saved shift itself, not from selections in the
            // Bundle.
            val tagsObservable = tagsRepository.getTagsForShiftSingle(originalShift.id, false)
            // Task lists are looked up from the shift's start, or from now when the shift has no
            // start time.
            val taskListObservables = tasksRepository.listShiftTasksForShiftSingle(
                fromDate = originalShift.getStartDateTime() ?: DateTime.now(),
                shiftViewModel = originalShift,
                isEdit = true
            )

            // Same all-or-nothing zip as in create mode; any failing source leaves the form in
            // InitialLoading.
            val disposable = Single.zip(
                shiftViewModelObservable,
                locationsObservable,
                positionsObservable,
                sitesObservable,
                userObservable,
                overtimeStatsObservable,
                tagsObservable,
                taskListObservables,
                updateAttachZipFunc
            ).compose(schedulerProviderV2.singleScheduler()).doOnSubscribe {
                view?.render(
                    state = ShiftCreateUpdateViewStateLegacy.LoadingState.InitialLoading
                )
            }.subscribe { initialShift, throwable ->
                initialShift?.let { displayData(it) }
                throwable?.let { handleError(it) }
            }

            disposables += disposable
        }
    }

    /**
     * Returns the next day when the shift crosses midnight and null otherwise. Example: 22:00 to
     * 06:00 on 1 March gives 2 March, while 09:00 to 17:00 gives null. Equal times count as a full
     * day and also give the next day.
     */
    private fun getDisplayedEndDateOrNull(
        selectedDate: LocalDate,
        startTime: LocalTime,
        endTime: LocalTime
    ): LocalDate? {
        val spansTwoDays = endTime.isBefore(startTime) || endTime.equals(startTime)
        return selectedDate.plusDays(1).takeIf { spansTwoDays }
    }

    /**
     * Fetches overtime stats for the current start and end, stores them on the given state and
     * shows it again; without both date times it uses an empty Optional and skips the fetch.
     */
    private fun refreshOvertimeStats(dataState: ShiftCreateUpdateViewStateLegacy.DataState) {
        val dataStateObservable = Single.just(dataState)
        val overtimeStatsObservable = maybeGetOvertimeStats(
            startDateTime = dataState.viewModel.getStartDateTime(),
            endDateTime = dataState.viewModel.getEndDateTime()
        )
        // The state travels through the zip as a Single so the stats can be attached to it in
        // refreshOvertimeStatsZipFunc.
        val disposable = Single.zip(
            dataStateObservable,
            overtimeStatsObservable,
            refreshOvertimeStatsZipFunc
        ).compose(schedulerProviderV2.singleScheduler()).doOnSubscribe {
            // ActionLoading is rendered but not stored, so the handlers still see the DataState
            // while the fetch runs.
            view?.render(
                state = ShiftCreateUpdateViewStateLegacy.LoadingState.ActionLoading
            )
        }.subscribe { result, throwable ->
            result?.let { displayData(it) }
            throwable?.let { handleError(it) }
        }

        disposables += disposable
    }

    /**
     * Shared by update mode and refreshes; unlike create mode, it requests stats without passing a
     * list of user ids.
     */
    private fun maybeGetOvertimeStats(
        startDateTime: DateTime?,
        endDateTime: DateTime?
    ): Single<Optional<OvertimeViewModel>> {
        return if (startDateTime != null && endDateTime != null) {
            employeeRepository.getOvertimeStatsSingle(
                startDate = startDateTime,
                endDate = endDateTime
            )
        } else {
            Single.just(Optional<OvertimeViewModel>(null))
        }
    }

    // Uses the given data when present, otherwise the fallback single
    private fun <T> givenOrSingle(data: T?, single: Single<T>): Single<T> {
        // A null value means nothing was saved, so the fallback Single is used.
        return if (data != null) Single.just<T>(data) else single
    }

    /**
     * Only renders the error; the stored state is left as it was, so a DataState form stays
     * usable.
     */
    internal fun handleError(throwable: Throwable) {
        view?.render(ShiftCreateUpdateViewStateLegacy.ErrorState.ApiErrorState(throwable))
    }

    /**
     * Renders first and then stores, so the view always receives the same object that becomes the
     * current state.
     */
    internal fun updateState(state: ShiftCreateUpdateViewStateLegacy) {
        view?.render(state)
        this.state = state
    }

    /**
     * Turns the saved selections and fetched lists into the first DataState for a new shift. The
     * shift starts unassigned and open, as one instance dated today unless a start date was saved.
     * Saved tag and task ids are matched against the fetched lists, and unknown ids are dropped.
     */
    private val createAttachZipFunc =
        Function8 { selected: SelectedBean,
                    locations: List<LocationLiteViewModel>,
                    positions: List<PositionVM>,
                    sites: List<SiteVM>,
                    users: List<UserLiteViewModel>,
                    overtimeViewModel: Optional<OvertimeViewModel>,
                    tags: List<TagVM>,
                    tasks: List<TaskListVM> ->
            val shiftViewModel = ShiftViewModel(
                userId = 0L,
                locationId = selected.selectedLocation?.id ?: 0L,
                positionId = selected.selectedPosition?.id ?: 0L,
                date = selected.selectedStartDate?.toLocalDate() ?: LocalDate.now(),
                startTime = selected.selectedStartTime,
                endTime = selected.selectedEndTime,
                breakTime = selected.selectedBreak ?: 0f,
                color = selected.selectedColor,
                instances = 1,
                isOpen = true,
                requiresApproval = selected.selectedRequiresApproval ?: false,
                shareShift = selected.selectedIsShared ?: false
            )

            // An empty Optional yields null, which means no overtime data on the state.
            val overtimeStats = overtimeViewModel.value
            // A null saved list matches nothing, because the comparison with true is false for
            // null.
            val selectedTagViewModels = tags.filter {
                selected.selectedTags?.contains(it.id) == true
            }
            val selectedTaskViewModel =
                tasks.filter { selected.selectedTasks?.contains(it.id) == true }

            ShiftCreateUpdateViewStateLegacy.DataState(viewModel = shiftViewModel,
                overtimeViewModel = overtimeStats,
                locations = locations,
                positions = positions,
                sites = sites,
                users = users,
                tags = selectedTagViewModels,
                taskLists = selectedTaskViewModel,
                currentUser = currentUser,
                account = account,
                otShiftAssignEnabled = otShiftAssignEnabled,
                useSowForOt = useSowForOt,
                otIsVisible = otIsVisible)
        }

    /**
     * In edit mode the shift and its own tags and task lists are used unchanged to build the
     * DataState.
     */
    private val updateAttachZipFunc = Function8 {
                viewModel: ShiftViewModel,
                locations: List<LocationLiteViewModel>,
                positions: List<PositionVM>,
                sites: List<SiteVM>,
                users: List<UserLiteViewModel>,
                overtimeViewModel: Optional<OvertimeViewModel>,
                tags: List<TagVM>,
                tasks: List<TaskListVM> ->
            val overtimeStats = overtimeViewModel.value
            ShiftCreateUpdateViewStateLegacy.DataState(viewModel = viewModel,
                overtimeViewModel = overtimeStats,
                locations = locations,
                positions = positions,
                sites = sites,
                users = users,
                tags = tags,
                taskLists = tasks,
                currentUser = currentUser,
                account = account,
                otShiftAssignEnabled = otShiftAssignEnabled,
                useSowForOt = useSowForOt,
                otIsVisible = otIsVisible)
        }
    /**
     * Writes the new stats onto the same DataState object and returns it; an empty Optional clears
     * them to null.
     */
    private val refreshOvertimeStatsZipFunc =
        BiFunction { dataState: ShiftCreateUpdateViewStateLegacy.DataState,
                     overtimeViewModel: Optional<OvertimeViewModel> ->
            dataState.overtimeViewModel = overtimeViewModel.value
            dataState
        }

    /**
     * Carries the create mode values read from the Bundle into the zip; every field may be null
     * when nothing was saved for it.
     */
    private data class SelectedBean(
        val selectedLocation: LocationViewModel? = null,
        val selectedPosition: PositionVM? = null,
        val selectedTags: List<String>? = null,
        val selectedTasks: List<String>? = null,
        val selectedStartDate: DateTime? = null,
        val selectedStartTime: LocalTime? = null,
        val selectedEndTime: LocalTime? = null,
        val selectedColor: String? = null,
        val selectedBreak: Float? = null,
        val selectedRequiresApproval: Boolean? = null,
        val selectedIsShared: Boolean? = null,
    )
}
