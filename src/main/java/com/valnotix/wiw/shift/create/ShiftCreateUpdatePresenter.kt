/*
 * Drives a shift create, copy or edit form. It loads the form's data, keeps it as one immutable
 * DataState, and works out which fields are visible, disabled or in error before handing each new
 * state to the view. attachView reads the launch Bundle and picks one of three loaders, each
 * zipping eight Singles into a DataState. The field handlers copy that state, usually run it back
 * through displayData, and some also trigger a scheduling-concerns check. Submission goes through
 * onSubmitClicked, which opens a publish dialog, and then onPublishSelection, which calls the
 * create or update request. View and Rx lifetimes are bounded by attachView and detachView, and
 * attachView must run first because it sets the coroutine scope.
 */
package com.valnotix.wiw.shift.create

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.data.shifts.ScheduledBreaksListVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.isOutsideShiftDuration
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.itempicker.ShiftTemplateVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.Optional
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewState.BreakErrorsVM
import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewState.DataState
import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewState.ErrorState
import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewState.LoadingState
import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewState.ModalState
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.tasks.TasksRepository
import com.valnotix.wiw.tasks.models.TaskListVM
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftUser
import com.cynovio.core.model.User
import com.cynovio.core.util.ColorUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function8
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber

/**
 * The presenter outlives its view: field handlers only act while state is a DataState, and they
 * return null otherwise. All rendering goes through the nullable view, so work that finishes after
 * detach still updates state but draws nothing.
 */
class ShiftCreateUpdatePresenter(
    private val shiftsRepository: ShiftsRepository,
    private val shiftTemplatesRepository: ShiftTemplatesRepository,
    private val employeeRepository: EmployeeRepository,
    private val positionsRepository: PositionsRepository,
    private val locationsRepository: LocationsRepository,
    private val sitesRepository: SitesRepository,
    private val usersRepository: UsersRepository,
    private val tagsRepository: TagsRepository,
    internal val tasksRepository: TasksRepository,
    internal val conflictsRepository: ConflictsRepository,
    val currentUser: User,
    val account: Account,
    private val appPreferences: AppPreferences,
    private val featureRouter: FeatureRouter,
    private val ldFlagLogger: (flag: Flag, flagValue: String) -> Unit,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val application: CynoVioApplication,
    internal val contextProvider: CoroutineContextProvider,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) {

    /**
     * InitialLoading is both the starting value and the signal for attachView to load data. Any
     * other value makes attachView re-render it instead of loading again.
     */
    internal var state: ShiftCreateUpdateViewState = ShiftCreateUpdateViewState.LoadingState.InitialLoading
    /**
     * Set by attachView and cleared by detachView. Every render uses a safe call, so a detached
     * presenter renders nothing.
     */
    internal var view: ShiftCreateUpdateView? = null
    /**
     * The shift read from the launch Bundle. When it is null, attachView treats the screen as a
     * create.
     */
    internal var originalShift: ShiftViewModel? = null
    /**
     * Chooses createShift or updateShift on publish and which dialog onSubmitClicked shows. Its
     * negation is the "editing" flag sent with every analytics event.
     */
    private var isCreate: Boolean = false
    private var wasOpen: Boolean = false
    /**
     * Set only by handleCreateOnAttach from the Bundle. Used to renumber template breaks and
     * reported when a created shift is tracked.
     */
    private var isFromTemplate: Boolean = false
    /**
     * Holds the load, save, tag and reminder subscriptions; detachView clears them.
     */
    private var disposables = CompositeDisposable()
    /**
     * Assigned in attachView before the early return, so it is set on every attach.
     * refreshSchedulingConcerns and the template save in createOrUpdateShift use it, so neither
     * may run before the first attachView.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Packs the create-mode selections read from the Bundle into one value so they can be the
     * first source of the eight-way zip in handleCreateOnAttach. Every field is optional, and
     * createAttachZipFunc supplies the defaults.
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
        val breaks: List<ScheduledBreakVM>? = null
    )

    /**
     * Read once at construction and copied into every DataState by displayData. The time pickers
     * read the preference again on each click instead.
     */
    val is24HourFormat: Boolean = appPreferences.is24HourTime()
    private val otShiftAssignEnabled: Boolean = featureRouter.isOtVisibilityEnabled()
    private val useSowForOt: Boolean = account.settings?.payroll?.useSowForOt == true
    /**
     * Overtime is shown only when the feature router enables it and the account's payroll settings
     * turn on useSowForOt. A missing settings or payroll object counts as off.
     */
    private val otIsVisible: Boolean = otShiftAssignEnabled && useSowForOt

    /**
     * Reads the launch arguments, decides between create, copy and update, and starts the matching
     * load. A null savedState loads nothing and leaves the view on InitialLoading.
     */
    fun attachView(view: ShiftCreateUpdateView, savedState: Bundle?) {
        this.view = view

        val shift: ShiftViewModel? =
            savedState?.getParcelable("com.valnotix.wiw.shift.createUpdate.key.shiftViewModel")
        // A missing Bundle or a missing key both read as false here.
        val isCopy = savedState?.getBoolean("com.valnotix.wiw.shift.createUpdate.key.isCopy") ?: false
        this.originalShift = shift
        // The scope is set before the state check, so a re-attached presenter gets a fresh scope
        // as well.
        scope = contextProvider.defaultScope()

        // On re-attach, for example after a configuration change, the existing state is rendered
        // again and no reload happens.
        when (state) {
            is ShiftCreateUpdateViewState.LoadingState.InitialLoading -> Unit
            else -> return updateState(state)
        }

        // Create mode applies when there is no original shift, or when the createMode flag asks
        // for a new shift based on the one passed in. For example, a Bundle with a shift and
        // createMode=true plus isCopy=true goes to handleCopyAttach.
        savedState?.let { _safeBundle ->
            isCreate = originalShift == null ||
                    _safeBundle.getBoolean("com.valnotix.wiw.shift.createUpdate.key.createMode")

            when {
                // The order matters: the copy check must come first, because a copy is also a
                // create.
                isCreate && isCopy -> handleCopyAttach(_safeBundle)
                isCreate -> handleCreateOnAttach(_safeBundle)
                !isCreate -> handleUpdateOnAttach(_safeBundle)
                else -> Unit
            }
        }
    }

    fun detachView() {
        view = null
        // clear() disposes the pending subscriptions but leaves the CompositeDisposable usable for
        // the next attachView.
        disposables.clear()
    }

    fun saveState(outState: Bundle) {
    }

    /**
     * The picked color integer is converted to the string form the view model keeps, and the form
     * is recomputed through displayData.
     */
    fun onShiftColorChanged(color: Int) = (state as? DataState)?.let {
        val colorString = ColorUtils.getColorString(color)
        displayData(
            it.copy(viewModel = it.viewModel.copy(color = colorString))
        )
    }

    /**
     * Changing the schedule keeps the job site only if it belongs to the new location. For
     * example, with site 7 on location 3, choosing location 3 keeps siteId 7, while choosing
     * location 5, or having a site not in the loaded list, resets it to 0.
     */
    fun onScheduleSelected(locationId: Long) = (state as? DataState)?.let {
        displayData(
            it.copy(
                viewModel = it.viewModel.copy(
                    locationId = locationId,
                    siteId = it.sites.find { site -> site.id == it.viewModel.siteId }
                        ?.let { site -> if (site.locationId == locationId) it.viewModel.siteId else 0L }
                        ?: 0L
                )
            )
        )
    }

    /**
     * Opens the date picker on the current date by putting a modal in the state. onDateSelected or
     * onDialogCanceled clears it.
     */
    fun onDateClicked() = (state as? DataState)?.let {
        val currentDate = it.viewModel.date
        displayData(
            it.copy(modalState = ModalState.DatePicker(currentDate))
        )
    }

    /**
     * Moves the shift to a new day while keeping its clock times. An overnight shift keeps its end
     * on the following day.
     */
    fun onDateSelected(selectedDate: LocalDate) = (state as? DataState)?.let {
        // With no startDateTime yet, this stays null and the start is left unchanged further down.
        val newStartDateTime = it.viewModel.startDateTime?.withDate(selectedDate)
        val startTime = it.viewModel.startTime
        val endTime = it.viewModel.endTime
        // Example: start 22:00 and end 06:00 on day D give D+1 here, so the end moves to D+1. A
        // start of 09:00 with an end of 17:00 gives null, so the end stays on D.
        val displayedEndDate = if (startTime != null && endTime != null) {
            getDisplayedEndDateOrNull(
                selectedDate,
                startTime,
                endTime
            )
        } else null

        // If the times are incomplete, the end simply follows the selected date.
        val newEndDateTime = it.viewModel.endDateTime?.withDate(displayedEndDate ?: selectedDate)
        // modalState is cleared so the picker does not reopen on the next render.
        val newState = it.copy(
            viewModel = it.viewModel.copy(
                date = selectedDate
            ),
            modalState = null
        ).let { dataState ->
            newStartDateTime?.let { startDate ->
                dataState.copy(
                    viewModel = dataState.viewModel.copy(startDateTime = startDate)
                )
            } ?: dataState
        }.let { dataState ->
            newEndDateTime?.let { endDate ->
                dataState.copy(
                    viewModel = dataState.viewModel.copy(endDateTime = endDate)
                )
            } ?: dataState
        }
        // This stores and renders the state without going through displayData.
        // refreshSchedulingConcerns below either calls displayData or starts the concerns check.
        updateState(newState)
        // The rules check has to be run again because the shift moved in time.
        refreshSchedulingConcerns(newState)
    }

    fun onStartTimeClicked() = (state as? DataState)?.let {
        // With no start time yet, the picker opens at midnight.
        val currentTime = it.viewModel.startTime ?: LocalTime.MIDNIGHT
        val is24Hour = appPreferences.is24HourTime()
        displayData(
            it.copy(modalState = ModalState.StartTimePicker(currentTime, is24Hour))
        )
    }

    /**
     * Stores the new start time, rebuilds both DateTimes in the user's or account's time zone,
     * re-renders, and re-checks scheduling concerns.
     */
    fun onStartTimeSelected(startTime: LocalTime) = (state as? DataState)?.let {
        // The end date is only computed when an end time already exists. With no end time,
        // displayedEndDate becomes null.
        val displayedEndDate = it.viewModel.endTime?.let { endTime ->
            getDisplayedEndDateOrNull(
                it.viewModel.date,
                startTime,
                endTime
            )
        }
        // getAppropriateTimeZoneFor picks the zone from the current user and account, and every
        // DateTime built in this presenter uses it.
        val timeZone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
        // The stored startTime is truncated to whole seconds.
        val newState = it.copy(
            viewModel = it.viewModel.copy(
                startTime = startTime.withMillisOfSecond(0),
                startDateTime = it.viewModel.date.toDateTime(startTime, timeZone) ?: DateTime.now(timeZone),
                endDateTime = it.viewModel.endTime?.let { endTime ->
                    val endDate = it.viewModel.date.toDateTime(endTime, timeZone)
                    // An end at or before the new start is pushed to the next day. For example, a
                    // start moved to 23:00 with an end of 07:00 on D gives an end of D+1 07:00.
                    if (displayedEndDate != null) endDate.plusDays(1) else endDate
                } ?: it.viewModel.endDateTime
            ),
            displayedEndDate = displayedEndDate,
            modalState = null
        )
        // updateState renders the raw state first, and displayData then renders it again with the
        // derived fields recomputed.
        updateState(newState)
        displayData(newState)
        refreshSchedulingConcerns(newState)
    }


    fun onEndTimeClicked() = (state as? DataState)?.let {
        // With no end time yet, the picker opens at midnight.
        val currentTime = it.viewModel.endTime ?: LocalTime.MIDNIGHT
        val is24Hour = appPreferences.is24HourTime()
        displayData(
            it.copy(modalState = ModalState.EndTimePicker(currentTime, is24Hour))
        )
    }

    /**
     * Mirrors onStartTimeSelected for the end. With no start time, displayedEndDate is null and
     * the end stays on the shift date.
     */
    fun onEndTimeSelected(endTime: LocalTime) = (state as? DataState)?.let {
        val displayedEndDate =
            it.viewModel.startTime?.let { startTime ->
                getDisplayedEndDateOrNull(
                    it.viewModel.date,
                    startTime,
                    endTime
                )
            }
        val timeZone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
        // Example: a shift on day D starting at 20:00 with an end picked at 02:00 gives an
        // endDateTime of D+1 02:00.
        val endDate = if (displayedEndDate != null) {
            it.viewModel.date.toDateTime(endTime, timeZone).plusDays(1)
        } else {
            it.viewModel.date.toDateTime(endTime, timeZone)
        }
        val newState = it.copy(
            viewModel = it.viewModel.copy(endTime = endTime.withMillisOfSecond(0), endDateTime = endDate),
            displayedEndDate = displayedEndDate,
            modalState = null
        )
        updateState(newState)
        displayData(newState)
        refreshSchedulingConcerns(newState)
    }


    /**
     * Builds one BreakErrorsVM for each scheduled break that isOutsideShiftDuration flags against
     * the current view model. It returns null when the state is not a DataState and an empty list
     * when there are no breaks. It reads this.state, so displayData sets state before calling it.
     */
    private fun validateBreaksOutsideShiftDuration(): List<BreakErrorsVM>? {
        return (state as? DataState)?.let { dataState ->
            dataState.viewModel.breaks?.mapNotNull { scheduledBreak ->
                scheduledBreak.takeIf {
                    scheduledBreak.isOutsideShiftDuration(
                        dataState.viewModel
                    )
                }?.let {
                    // A break with no id is reported under -1.
                    BreakErrorsVM(
                        scheduledBreak.id ?: -1L,
                        application.getString(R.string.error_break_exceeds_shift_duration)
                    )
                }
            }.orEmpty()
        }
    }

    /**
     * Compares the summed break length with the shift length, counting break lengths as seconds.
     * It returns null outside a DataState and false when either time is missing.
     */
    private fun doesTotalBreakDurationExceedShiftLength(): Boolean? {
        return (state as? DataState)?.let {
            val shiftStart = it.viewModel.startTime
            val shiftEnd = it.viewModel.endTime

            if (shiftStart == null || shiftEnd == null) return@let false

            // Both times are placed on today's date, because only the clock span matters here.
            val start = shiftStart.toDateTimeToday()

            // An end at or before the start wraps to the next day. For example, 22:00 to 06:00
            // gives 8 h, which is 28,800 s, and equal times give 86,400 s.
            val end = if (shiftEnd.compareTo(shiftStart) <= 0) {
                shiftEnd.toDateTimeToday().plusDays(1)
            } else  {
                shiftEnd.toDateTimeToday()
            }

            val shiftDurationSeconds = Duration(start, end).standardSeconds

            // Example: breaks of 1,800 and 3,600 sum to 5,400. Against 28,800 this returns false.
            val totalBreakDuration =
                it.viewModel.breaks?.sumOf { scheduledBreakVM -> scheduledBreakVM.length } ?: 0
            return totalBreakDuration > shiftDurationSeconds
        }
    }

    /**
     * The new break is appended without checking for a duplicate id. updateBreaksState then
     * revalidates everything.
     */
    fun onBreakAdded(newBreak: ScheduledBreakVM) = (state as? DataState)?.let {
        val currentBreaks = it.viewModel.breaks.orEmpty()
        updateBreaksState(currentBreaks + newBreak)
    }

    fun onBreakEdited(editedBreak: ScheduledBreakVM) = (state as? DataState)?.let {
        val currentBreaks = it.viewModel.breaks ?: emptyList()
        // Breaks are matched by id equality. If no break matches, the list is returned unchanged.
        val updatedBreaks = currentBreaks.map { _break ->
            if (_break.id == editedBreak.id) editedBreak else _break
        }
        // ifEmpty only fires when the current list is empty, because mapping keeps the size. An
        // edit with no breaks yet therefore behaves like an add.
        updateBreaksState(updatedBreaks.ifEmpty { currentBreaks + editedBreak })
    }

    fun onBreakDeleted(deletedBreak: ScheduledBreakVM) = (state as? DataState)?.let {
        val currentBreaks = it.viewModel.breaks ?: emptyList()
        // Removes every break whose id equals the deleted one's, which is why break ids need to be
        // distinct.
        val updatedBreaks = currentBreaks.filter { shiftBreak -> shiftBreak.id != deletedBreak.id }
        updateBreaksState(updatedBreaks)
    }

    /**
     * Swaps the break list and recomputes the break errors and submit state.
     */
    private fun updateBreaksState(updatedBreaks: List<ScheduledBreakVM>) =
        (state as? DataState)?.let {
            val newState = it.copy(
                viewModel = it.viewModel.copy(breaks = updatedBreaks)
            )
            // updateState sets this.state before displayData, so the break validators read the new
            // list.
            updateState(newState)
            displayData(newState)
        }

    /**
     * Only clears the modal in the stored state and does not render, since the view has already
     * dismissed its dialog.
     */
    fun onDialogCanceled() = (state as? DataState)?.let {
        state = it.copy(modalState = null)
    }

    /**
     * A negative position id, such as a "none" choice, is stored as 0.
     */
    fun onPositionSelected(positionId: Long) = (state as? DataState)?.let {
        displayData(
            it.copy(
                viewModel = it.viewModel.copy(
                    positionId = if (positionId >= 0L) positionId else 0L
                )
            )
        )
    }

    /**
     * Looks up the TagVMs for the picked ids from the full tag list and stores them on the
     * DataState captured when this was called. The state is stored and rendered without going
     * through displayData.
     */
    fun onTagsSelected(tagIds: List<String>) = (state as? DataState)?.let {
        // The Single is scheduled with the presenter's Rx schedulers and disposed on detach.
        tagsRepository.listAllTagsSingle()
            .compose(schedulerProviderV2.singleScheduler())
            .map { it.filter { tag -> tag.id in tagIds } }
            .subscribe { tagVMs: List<TagVM>?, throwable: Throwable? ->
                tagVMs?.let { state -> updateState(it.copy(tags = tagVMs)) }
                // A failure replaces the state with an ApiErrorState. After that, every handler
                // that needs a DataState does nothing until the data is loaded again.
                throwable?.let { state -> updateState(ErrorState.ApiErrorState(throwable)) }
            }.also { disposables.add(it) }
    }

    /**
     * The picked ids and the current DataState are passed to loadSelectedTasks in a coroutine on
     * contextProvider's default scope, not on the presenter's scope.
     */
    fun onTasksSelected(tasksId: List<String>) = (state as? DataState)?.let {
        contextProvider.defaultScope().launch {
            loadSelectedTasks(tasksId, it)
        }
    }

    /**
     * Sets the assignee. Id 0 selects an open shift, and the stored userId is taken from the
     * chosen user object.
     */
    fun onUserSelected(user: User) = (state as? DataState)?.let {
        // A user id of 0 is replaced by an OpenShiftUser built from the application component, and
        // that user's id is stored.
        val offeree = if (user.id == 0L) {
            OpenShiftUser(Injector.getApplicationComponent().app())
        } else {
            user
        }
        val newState = it.copy(
            viewModel = it.viewModel.copy(
                userId = offeree.id
            )
        )
        // The new state is not stored directly. refreshSchedulingConcerns either displays it or
        // hands it to the concerns check.
        refreshSchedulingConcerns(newState)
    }

    /**
     * Records the chosen offerees without re-rendering, because nothing derived in displayData
     * depends on them.
     */
    fun onOffereesSelected(offerees: List<Long>) = (state as? DataState)?.let {
        this.state = it.copy(
            viewModel = it.viewModel.copy(
                linkedUserIds = offerees
            )
        )
    }

    /**
     * Skips the work when the count has not changed, which avoids a re-render loop with the count
     * field.
     */
    fun onNumShiftsChanged(numShifts: Int) = (state as? DataState)?.let {
        // The new state is emitted with updateNumShiftsText=false.
        if (numShifts != it.viewModel.instances) {
            val newState = it.copy(
                viewModel = it.viewModel.copy(
                    instances = numShifts
                ),
                updateNumShiftsText = false
            )
            displayData(newState)
        }
    }

    fun onJobSiteSelected(jobSiteId: Long) = (state as? DataState)?.let {
        // A job site id of 0 or below is stored as 0, which means no site.
        val siteId = if (jobSiteId > 0L) jobSiteId else 0L
        displayData(
            it.copy(
                viewModel = it.viewModel.copy(
                    siteId = siteId
                )
            )
        )
    }

    /**
     * Stores the unpaid break without rendering. The view passes minutes, and the model keeps
     * hours: for example, 30 becomes 0.5 and null becomes 0.
     */
    fun onUnpaidBreakChanged(unpaidBreakMinutes: Float?) = (state as? DataState)?.let {
        this.state = it.copy(
            viewModel = it.viewModel.copy(
                breakTime = if (unpaidBreakMinutes != null) unpaidBreakMinutes / 60 else 0f
            )
        )
    }

    /**
     * Stores the notes without rendering, since displayData derives nothing from them.
     */
    fun onNotesChanged(notes: String?) = (state as? DataState)?.let {
        this.state = it.copy(
            viewModel = it.viewModel.copy(notes = notes)
        )
    }

    fun onRequireApprovalToggled(requireApproval: Boolean) = (state as? DataState)?.let {
        displayData(
            it.copy(
                viewModel = it.viewModel.copy(
                    requiresApproval = requireApproval
                )
            )
        )
    }

    /**
     * Sharing a shift forces approval on and remembers the earlier setting. Un-sharing restores
     * it.
     */
    fun onShareShiftToggled(shareShift: Boolean) = (state as? DataState)?.let {
        var stateToEmit = it.copy(
            viewModel = it.viewModel.copy(shareShift = shareShift)
        )

        // Example: with approval off, turning sharing on sets requiresApproval=true and
        // previousApprovalToggleState=false. Turning sharing off then restores false.
        if (shareShift) {
            stateToEmit = stateToEmit.copy(
                viewModel = stateToEmit.viewModel.copy(
                    requiresApproval = shareShift
                ),
                previousApprovalToggleState = it.viewModel.requiresApproval
            )
        } else {
            // If nothing was remembered, approval falls back to off.
            stateToEmit = stateToEmit.copy(
                viewModel = stateToEmit.viewModel.copy(
                    requiresApproval = it.previousApprovalToggleState ?: false
                )
            )
        }

        // displayData then sets the approval-disabled reason while shareShift is true.
        displayData(stateToEmit)
    }

    /**
     * The flag is read later by createOrUpdateShift to save a template next to the shift.
     */
    fun onSaveTemplateToggled(saveTemplate: Boolean) = (state as? DataState)?.let {
        displayData(
            it.copy(
                saveShiftTemplate = saveTemplate
            )
        )
    }

    /**
     * Opens the concerns dialog only when a conflict result exists, and renders it without going
     * through displayData.
     */
    fun onConflictBannerClicked(context: Context) = (state as? DataState)?.let {
        if (it.conflictViewModel != null) {
                updateState(
                    it.copy(
                        modalState = ModalState.ConcernsDialog(it.conflictViewModel)
                    )
                )
            }
        }

    /**
     * Chooses which publish dialog to show. The chosen option comes back through
     * onPublishSelection or onCancelPublish.
     */
    fun onSubmitClicked(activity: AppCompatActivity) = (state as? DataState)?.let {
        analyticsDispatcher.trackShiftCreateEditSaveSelect(!isCreate)
        // A userId of 0 marks an open shift. The open-shift cases are checked first, because the
        // plain isCreate branch would otherwise catch them.
        when {
            // Creating an open shift shows the open-shift publish dialog.
            it.viewModel.userId == 0L && isCreate -> {
                updateState(
                    it.copy(
                        modalState = ModalState.PublishOpenShiftDialog
                    )
                )
            }
            // Editing an open shift that is already published gets its own dialog.
            it.viewModel.userId == 0L && !isCreate && it.viewModel.published -> {
                updateState(
                    it.copy(
                        modalState = ModalState.PublishUpdatePublishedOpenShiftDialog
                    )
                )
            }
            // An unpublished open shift being edited reuses the create dialog for open shifts.
            it.viewModel.userId == 0L && !isCreate && !it.viewModel.published -> {
                updateState(
                    it.copy(
                        modalState = ModalState.PublishOpenShiftDialog
                    )
                )
            }
            // A new assigned shift.
            isCreate -> {
                updateState(
                    it.copy(
                        modalState = ModalState.PublishDialog
                    )
                )

            }
            // An assigned shift being edited that has not been published yet.
            !isCreate && !it.viewModel.published ->
                updateState(
                    it.copy(
                        modalState = ModalState.PublishUpdateDialog
                    )
                )

            // An assigned shift being edited that is already published.
            !isCreate && it.viewModel.published ->
                updateState(
                    it.copy(
                        modalState = ModalState.PublishUpdatePublishedDialog
                    )
                )


        }
    }

    /**
     * Reports what the created shift contains, read from the current DataState. Tags count only
     * when at least one TagVM was selected.
     */
    fun trackShiftCreationForMixpanel(activity: AppCompatActivity) = (state as? DataState)?.let {
        val viewModel = it.viewModel
        analyticsDispatcher.trackShiftCreated(
            createdAsOpenShift = viewModel.isOpenShift(),
            setPosition = viewModel.position != null,
            setTags = it.tags.isNotEmpty(),
            setUnpaidBreak = viewModel.breakTime > 0.0f,
            createdFromShiftTemplate = isFromTemplate,
            numShiftsCreated = viewModel.instances,
            activity = activity
        )
    }

    /**
     * Applies the publish choice and sends the request. The new state is not stored; only its view
     * model, with breaks cleaned up, goes to the repository.
     */
    fun onPublishSelection(shouldPublish: Boolean, activity: AppCompatActivity) =
        (state as? DataState)?.let {
            if (shouldPublish) {
                analyticsDispatcher.trackShiftCreateEditSaveConfirmSaveAndPublish(!isCreate)
            } else {
                analyticsDispatcher.trackShiftCreateEditSaveConfirmSave(!isCreate)
            }
            val newState = it.copy(
                viewModel = it.viewModel.copy(published = shouldPublish),
                modalState = null
            )
            // isCreate picks between the create call and the update call.
            if (isCreate) {
                createShift(newState.viewModel.sanitizeBreaksForSubmission(), activity)
            } else {
                updateShift(newState.viewModel.sanitizeBreaksForSubmission(), activity)
            }
        }

    /**
     * Closes the publish dialog without saving and records the cancel.
     */
    fun onCancelPublish() = (state as? DataState)?.let {
        analyticsDispatcher.trackShiftCreateEditSaveCancel(!isCreate)
        updateState(it.copy(modalState = null))
    }

    /**
     * Outside a DataState, for example while loading or after an error, submit is disabled.
     */
    fun isSubmitEnabled(): Boolean = (state as? DataState)?.isSubmitEnabled ?: false
    fun isCreating() = isCreate

    /**
     * Starts the create request with the selected task list ids.
     */
    private fun createShift(viewModel: ShiftViewModel, context: AppCompatActivity) =
        (state as? DataState)?.let {
            // Task lists without an id are sent as an empty string.
            createOrUpdateShift(
                shiftsRepository.createShift(
                    viewModel,
                    it.taskLists.map { taskList -> taskList.id ?: "" }),
                context
            )
            // Tracking runs as soon as the request is set up, before any result arrives.
            trackShiftCreationForMixpanel(context)
        }

    /**
     * Starts the update request with the selected task list ids, after recording the edit-save
     * event.
     */
    private fun updateShift(viewModel: ShiftViewModel, context: AppCompatActivity) =
        (state as? DataState)?.let {
            analyticsDispatcher.trackSaveEditedShift(context)
            createOrUpdateShift(
                shiftsRepository.updateShiftSingle(
                    shiftViewModel = viewModel,
                    tasks = it.taskLists.map { taskList -> taskList.id ?: "" }
                ),
                context
            )
        }

    // breaks with negative ids are sent without an id
    private fun ShiftViewModel.sanitizeBreaksForSubmission(): ShiftViewModel {
        // Example: break ids [-1, -2, 5, null] become [null, null, 5, null]. A null break list
        // stays null.
        val sanitizedBreaks = breaks?.map { shiftBreak ->
            val breakId = shiftBreak.id
            // -1 and below are treated as client-side ids. Template breaks get ids from -1
            // downward and are therefore sent without an id.
            if (breakId != null && breakId <= -1L) shiftBreak.copy(id = null) else shiftBreak
        }
        // Only the breaks change; every other field of the receiver is kept.
        return copy(breaks = sanitizedBreaks)
    }

    /**
     * Runs the save Single, then updates tags, sends a reminder for published shifts, and
     * optionally saves a template. Inside, state is this.state as it was at call time, so it still
     * carries the open modal and has no published choice applied.
     */
    private fun createOrUpdateShift(single: Single<ShiftViewModel>, context: AppCompatActivity) =
        (state as? DataState)?.let { state ->
            disposables += single
                .compose(schedulerProviderV2.singleScheduler())
                .doOnSubscribe {
                    // The action spinner is shown as soon as the request subscribes.
                    view?.render(LoadingState.ActionLoading)
                }
                .subscribe { shiftVM, throwable ->
                    shiftVM?.let { shift ->
                        shift.startDateTime?.let {
                            // Tags are saved in a second request after the shift exists, and
                            // success is only rendered once they are saved. A returned shift with
                            // no startDateTime skips both steps.
                            tagsRepository.updateTagsForShift(shift.id, it, state.tags)
                                .compose(schedulerProviderV2.completableTransformer())
                                .doOnError { throwable ->
                                    val apiError = APIErrorHelper.getError(throwable)
                                    // doOnError does the reporting and handles the error, so the
                                    // subscribe error callback is left empty.
                                    analyticsDispatcher.trackShiftSaveErrorShow(
                                        errorCode = apiError.code.toString(),
                                        errorMessage = apiError.message.toString(),
                                        isEditing = !isCreate
                                    )
                                    handleError(throwable)
                                }
                                .subscribe({
                                    // SuccessState is rendered but not stored in state.
                                    view?.render(ShiftCreateUpdateViewState.SuccessState(shift))
                                }, {}).also { disposables.add(it) }
                        }
                    }
                    // A failed save is reported with the API error's code and message, then shown
                    // through handleError.
                    throwable?.let {
                        val apiError = APIErrorHelper.getError(it)
                        analyticsDispatcher.trackShiftSaveErrorShow(
                            errorCode = apiError.code.toString(),
                            errorMessage = apiError.message.toString(),
                            isEditing = !isCreate
                        )
                        handleError(throwable)
                    }
                    // Only a shift the server returns as published triggers the reminder request.
                    // Its failure is handled, and its success is ignored.
                    if (shiftVM?.published == true) {
                        disposables.add(
                            shiftsRepository.sendShiftReminderCompletable(shiftVM.id)
                                .compose(schedulerProviderV2.completableTransformer())
                                .subscribe(
                                    {},
                                    {
                                        handleError(it)
                                    }
                                )
                        )
                    }
                }

            // The template save starts at once, in parallel with the shift save and whatever its
            // outcome. It is built from the captured state's view model, tags and task lists.
            if (state.saveShiftTemplate) {
                analyticsDispatcher.trackSaveShiftTemplate(context)
                scope.launch {
                    // runCatching keeps a template failure from escaping the coroutine and sends
                    // it to handleError instead.
                    runCatching {
                        shiftTemplatesRepository.createShiftTemplate(
                            ShiftTemplateVM(
                                shiftVm = state.viewModel,
                                tags = state.tags,
                                tasks = state.taskLists
                            )
                        )
                    }.onFailure { handleError(it) }

                }
            }
        }

    /**
     * Loads the original shift (with the color from the bundle, if any) as the base of a copy
     */
    private fun handleCopyAttach(safeBundle: Bundle) {
        // Without an original shift there is nothing to copy, and the screen stays on its current
        // state.
        val _originalShift = originalShift ?: return

        // a color passed in the bundle overrides the shift's color
        val originalShift = safeBundle.getString("com.valnotix.wiw.shift.createUpdate.key.color")?.let {
            _originalShift.copy(color = safeBundle.getString("com.valnotix.wiw.shift.createUpdate.key.color"))
        } ?: _originalShift

        // wasOpen records whether the source shift was an open shift.
        wasOpen = originalShift.isOpenShift()

        // Positions and sites passed in the Bundle are used as they are. Otherwise they are
        // fetched, see fromOptional.
        val maybePositions =
            safeBundle.getParcelableArrayList<PositionVM>("com.valnotix.wiw.shift.createUpdate.key.positions")
        val maybeSites = safeBundle.getParcelableArrayList<SiteVM>("com.valnotix.wiw.shift.createUpdate.key.sites")

        // The copy is seeded with the original shift as loaded, including its id, tags and tasks.
        val shiftSingle = Single.just(originalShift)
        val positionsSingle = fromOptional(maybePositions, positionsRepository.listAllPositionsSingle())
        val usersSingle = usersRepository.listAllUsersLiteSingle()

        // rxSingle wraps the suspend overtime lookup so it can join the zip. The Optional lets "no
        // times, no stats" travel as a value, because a Single cannot emit null.
        val overtimesMaybeOvertimesSingle = rxSingle {
            Optional(maybeGetOvertimeStats(originalShift.startDateTime, originalShift.endDateTime))
        }
        val locationsSingle = locationsRepository.listAllLocationsLiteSingle()
        val sitesSingle = fromOptional(maybeSites, sitesRepository.listAllSitesSingle())
        val tagsSingle = tagsRepository.getTagsForShiftSingle(originalShift.id, false)
        val tasksSingle = tasksRepository.listShiftTasksForShiftSingle(originalShift.startDateTime, originalShift, true)

        // Zip waits for all eight sources, and the first error cancels the rest and goes to
        // handleError.
        disposables += Single.zip<ShiftViewModel, List<LocationLiteViewModel>, List<PositionVM>, List<SiteVM>, List<UserLiteViewModel>, Optional<OvertimeViewModel>, List<TagVM>, List<TaskListVM>, DataState>(
            shiftSingle,
            locationsSingle,
            positionsSingle,
            sitesSingle,
            usersSingle ,
            overtimesMaybeOvertimesSingle,
            tagsSingle,
            tasksSingle,
            updateAttachZipFunc
        )
            .compose(schedulerProviderV2.singleScheduler())
            .doOnSubscribe {
                view?.render(ShiftCreateUpdateViewState.LoadingState.InitialLoading)
            }
            .subscribe { state, throwable ->
                state?.let {
                    // Unlike the create and update loads, the copy runs the scheduling-concerns
                    // check before it displays.
                    refreshSchedulingConcerns(it)
                    displayData(it)
                }
                throwable?.let { handleError(it) }
            }
    }


    /**
     * This method will take creator info from the bundle, and load the defaults (if any) for that shift
     * using information that was selected in the bundle (if any)
     */
    private fun handleCreateOnAttach(safeBundle: Bundle) {
        // Every Bundle key here is optional. A missing object reads as null, and missing booleans
        // read as false.
        val maybePositions =
            safeBundle.getParcelableArrayList<PositionVM>("com.valnotix.wiw.shift.createUpdate.key.positions")
        val maybeSites = safeBundle.getParcelableArrayList<SiteVM>("com.valnotix.wiw.shift.createUpdate.key.sites")
        val maybeLocation =
            safeBundle.getParcelable<LocationViewModel?>("com.valnotix.wiw.shift.createUpdate.key.location")
        val maybePosition = safeBundle.getParcelable<PositionVM?>("com.valnotix.wiw.shift.createUpdate.key.position")
        val maybeTags = safeBundle.getStringArrayList("com.valnotix.wiw.shift.createUpdate.key.tags")
        val maybeTasks = safeBundle.getStringArrayList("com.valnotix.wiw.shift.createUpdate.key.tasks")
        val maybeColor = safeBundle.getString("com.valnotix.wiw.shift.createUpdate.key.color")
        // A value that is missing or not a DateTime becomes null through the safe cast.
        val maybeStartDate: DateTime? =
            safeBundle.getSerializable("com.valnotix.wiw.shift.createUpdate.key.startDate") as? DateTime?
        val maybeEndDate: DateTime? =
            safeBundle.getSerializable("com.valnotix.wiw.shift.createUpdate.key.endDate") as? DateTime?
        val maybeRequiresApproval = safeBundle.getBoolean("com.valnotix.wiw.shift.createUpdate.key.requiresApproval")
        val maybeIsShared = safeBundle.getBoolean("com.valnotix.wiw.shift.createUpdate.key.isShared")
        // -1 marks a missing break time, and any negative value is dropped. For example, an absent
        // key gives null, and 15.0 stays 15.0.
        val maybeBreakTimeMin =
            safeBundle.getFloat("com.valnotix.wiw.shift.createUpdate.key.breakTimeMinutes", -1f).let {
                if (it >= 0) it else null
            }

        val maybeShiftBreaks =
            safeBundle.getParcelable<ScheduledBreaksListVM>("com.valnotix.wiw.shift.createUpdate.key.breaks")

        // Must be read before the mapping below, which depends on it.
        isFromTemplate = safeBundle.getBoolean("com.valnotix.wiw.shift.createUpdate.key.fromTemplate", false)
        // Template breaks are numbered -1, -2, -3 in order. This gives each one a distinct id for
        // edit and delete matching.
        val maybeScheduledBreaks = maybeShiftBreaks?.breaks?.mapIndexed { index, shiftBreak ->
            // breaks from a template get sequential client-side ids
            if (isFromTemplate) shiftBreak.copy(id = -(index.toLong() + 1)) else shiftBreak
        }


        // The start and end clock times come from the start and end DateTimes. Only the start
        // supplies the date.
        val shiftSingle = Single.just(
            SelectedBean(
                maybeLocation,
                maybePosition,
                maybeTags,
                maybeTasks,
                maybeStartDate,
                maybeStartDate?.toLocalTime(),
                maybeEndDate?.toLocalTime(),
                maybeColor,
                maybeBreakTimeMin,
                maybeRequiresApproval,
                maybeIsShared,
                maybeScheduledBreaks,
            )
        )
        // If the Bundle carries a position list, even an empty one, it replaces the repository
        // call.
        val positionsSingle =
            fromOptional(maybePositions, positionsRepository.listAllPositionsSingle())
        val usersSingle = usersRepository.listAllUsersLiteSingle()

        // Overtime stats are only requested when both bounds were passed in. They are fetched for
        // every user in the loaded user list.
        val overtimesMaybeOvertimesSingle =
            if (maybeStartDate != null && maybeEndDate != null) {
                usersSingle.flatMap { users ->
                    employeeRepository.getOvertimeStatsForUsersSingle(maybeStartDate, maybeEndDate, users.map { it.id })
                }
            } else Single.just(Optional<OvertimeViewModel>(null))

        val locationsSingle = locationsRepository.listAllLocationsLiteSingle()
        val sitesSingle = fromOptional(maybeSites, sitesRepository.listAllSitesSingle())
        val tagsSingle = tagsRepository.listAllTagsSingle(false)
        // All task lists are loaded, and createAttachZipFunc keeps only those whose ids were
        // selected.
        val tasksSingle = rxSingle { tasksRepository.listShiftTasks() }




        // Zips the selections with the reference data into the first DataState. This path displays
        // without running the concerns check.
        disposables += Single.zip<SelectedBean, List<LocationLiteViewModel>, List<PositionVM>, List<SiteVM>, List<UserLiteViewModel>, Optional<OvertimeViewModel>, List<TagVM>, List<TaskListVM>, DataState>(
            shiftSingle,
            locationsSingle,
            positionsSingle,
            sitesSingle,
            usersSingle,
            overtimesMaybeOvertimesSingle,
            tagsSingle,
            tasksSingle,
            createAttachZipFunc
        )
            .compose(schedulerProviderV2.singleScheduler())
            .doOnSubscribe {
                // The full-screen loader shows while the eight sources resolve.
                view?.render(ShiftCreateUpdateViewState.LoadingState.InitialLoading)
            }
            .subscribe { state, throwable ->
                state?.let {
                    displayData(it)
                }

                throwable?.let { handleError(it) }
            }

    }

    /**
     * This method will take the original shift from the bundle (if any), and working copy changes from the
     * bundle (if any)
     */
    private fun handleUpdateOnAttach(safeBundle: Bundle) {
        // Without an original shift the edit cannot load, and the screen stays on its current
        // state.
        val _originalShift = originalShift ?: return

        // A color string in the Bundle overrides the stored shift's color.
        val originalShift = safeBundle.getString("com.valnotix.wiw.shift.createUpdate.key.color")?.let {
            _originalShift.copy(color = safeBundle.getString("com.valnotix.wiw.shift.createUpdate.key.color"))
        } ?: _originalShift

        // wasOpen records whether the shift was open when it was loaded.
        wasOpen = originalShift.isOpenShift()

        val maybePositions =
            safeBundle.getParcelableArrayList<PositionVM>("com.valnotix.wiw.shift.createUpdate.key.positions")
        val maybeSites = safeBundle.getParcelableArrayList<SiteVM>("com.valnotix.wiw.shift.createUpdate.key.sites")

        // The edited shift is used as is. Only the lookup data and the shift's own tags and tasks
        // are fetched.
        val shiftSingle = Single.just(originalShift)
        val positionsSingle =
            fromOptional(maybePositions, positionsRepository.listAllPositionsSingle())
        val usersSingle = usersRepository.listAllUsersLiteSingle()

        // The overtime lookup runs only when the shift has both a start and an end DateTime.
        // Otherwise it yields an empty Optional.
        val overtimesMaybeOvertimesSingle = rxSingle {
            Optional(
                maybeGetOvertimeStats(
                    originalShift.startDateTime,
                    originalShift.endDateTime
                )
            )
        }
        val locationsSingle = locationsRepository.listAllLocationsLiteSingle()
        val sitesSingle = fromOptional(maybeSites, sitesRepository.listAllSitesSingle())
        val tagsSingle = tagsRepository.getTagsForShiftSingle(originalShift.id, false)
        // The tasks are those attached to this shift on its start date.
        val tasksSingle = tasksRepository.listShiftTasksForShiftSingle(originalShift.startDateTime, originalShift, true)

        // Same zip as the copy path but without the concerns check. Any error goes to handleError.
        disposables += Single.zip<ShiftViewModel, List<LocationLiteViewModel>, List<PositionVM>, List<SiteVM>, List<UserLiteViewModel>, Optional<OvertimeViewModel>, List<TagVM>, List<TaskListVM>, DataState>(
            shiftSingle,
            locationsSingle,
            positionsSingle,
            sitesSingle,
            usersSingle,
            overtimesMaybeOvertimesSingle,
            tagsSingle,
            tasksSingle,
            updateAttachZipFunc
        )
            .compose(schedulerProviderV2.singleScheduler())
            .doOnSubscribe {
                view?.render(ShiftCreateUpdateViewState.LoadingState.InitialLoading)
            }
            .subscribe { state, throwable ->
                state?.let {
                    // displayData fills in the derived fields before the first render.
                    displayData(it)
                }
                throwable?.let { handleError(it) }
            }
    }

    /**
     * Builds a brand-new ShiftViewModel from the create selections, filling defaults, and wraps it
     * with the loaded lists in a DataState.
     */
    private val createAttachZipFunc =
        Function8<
                SelectedBean,
                List<LocationLiteViewModel>,
                List<PositionVM>,
                List<SiteVM>,
                List<UserLiteViewModel>,
                Optional<OvertimeViewModel>,
                List<TagVM>,
                List<TaskListVM>,
                DataState> { selectedBean, locations, positions, sites, users, maybeOvertime, tags, tasks ->
            val selectedLocationId = selectedBean.selectedLocation?.id ?: 0
            // A missing location or position becomes 0. displayData later replaces location 0 with
            // a default when one can be chosen.
            val selectedPositionId = selectedBean.selectedPosition?.id ?: 0
            // Only tags that are both loaded and selected are kept, so unknown ids drop out.
            val selectedTags =
                tags.filter { selectedBean.selectedTags?.contains(it.id) == true }
            val selectedTasks = selectedBean.selectedTasks ?: emptyList()

            // userId 0 makes the new shift an open shift until an assignee is picked. With no
            // start date, today is used.
            val viewModel = ShiftViewModel(
                userId = 0L,
                date = selectedBean.selectedStartDate?.toLocalDate() ?: LocalDate.now(),
                startTime = selectedBean.selectedStartTime,
                endTime = selectedBean.selectedEndTime,
                startDateTime = selectedBean.selectedStartDate?.toLocalDate()?.toDateTime(
                    selectedBean.selectedStartTime,
                    DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
                ) ?: LocalDate().toDateTime(
                    selectedBean.selectedStartTime,
                    DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
                ),
                endDateTime = if (selectedBean.selectedStartTime != null && selectedBean.selectedEndTime != null) {
                    // Uses the same day as the start and adds a day when the times cross midnight.
                    // For example, 21:00 to 05:00 on D ends at D+1 05:00.
                    val startDate = selectedBean.selectedStartDate?.toLocalDate() ?: LocalDate.now()
                    if (getDisplayedEndDateOrNull(
                            startDate,
                            selectedBean.selectedStartTime,
                            selectedBean.selectedEndTime
                        ) != null
                    ) {
                        startDate.toDateTime(
                            selectedBean.selectedEndTime,
                            DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
                        ).plusDays(1)
                    } else {
                        startDate.toDateTime(
                            selectedBean.selectedEndTime,
                            DateTimeZone.forTimeZone(
                                getAppropriateTimeZoneFor(
                                    currentUser,
                                    account
                                )
                            )
                        )
                    }
                } else {
                    (selectedBean.selectedStartDate?.toLocalDate() ?: LocalDate.now()).toDateTime(
                        selectedBean.selectedEndTime,
                        DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
                    )
                },
                locationId = selectedLocationId,
                positionId = selectedPositionId,
                instances = 1,
                breakTime = selectedBean.selectedBreak ?: 0f,
                color = selectedBean.selectedColor,
                requiresApproval = selectedBean.selectedRequiresApproval ?: false,
                shareShift = selectedBean.selectedIsShared ?: false,
                breaks = if (featureRouter.isScheduledBreaksEnabled()) selectedBean.breaks else null
            )
            // Keeps the loaded task lists whose id is among the selected ids, in load order.
            val selectedTaskLists = tasks.filter { it.id in selectedTasks }

            // Derived display fields are left at their defaults here. displayData fills them in.
            DataState(
                viewModel = viewModel,
                locations = locations,
                positions = positions,
                sites = sites,
                users = users,
                tags = selectedTags,
                taskLists = selectedTaskLists,
                currentUser = currentUser,
                account = account,
                otShiftAssignEnabled = otShiftAssignEnabled,
                useSowForOt = useSowForOt,
                otIsVisible = otIsVisible
            )
        }

    // an end time at or before the start time ends on the following day
    private fun getDisplayedEndDateOrNull(
        selectedDate: LocalDate,
        startTime: LocalTime,
        endTime: LocalTime
    ): LocalDate? {
        // Example: with a start of 09:00, an end of 17:00 returns null, while an end of 09:00 or
        // 08:00 returns selectedDate plus one, so an equal start and end counts as a 24-hour
        // shift.
        if (!endTime.isBefore(startTime) && endTime != startTime) {
            return null
        }
        return selectedDate.plusDays(1)
    }

    /**
     * Wraps an existing shift and its loaded data unchanged. The tags and tasks are the shift's
     * own, not the full catalogue.
     */
    private val updateAttachZipFunc =
        Function8<
                ShiftViewModel,
                List<LocationLiteViewModel>,
                List<PositionVM>,
                List<SiteVM>,
                List<UserLiteViewModel>,
                Optional<OvertimeViewModel>,
                List<TagVM>,
                List<TaskListVM>,
                DataState> { model, locations, positions, sites, users, maybeOvertime, tags, tasks ->
            DataState(
                viewModel = model,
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
                otIsVisible = otIsVisible
            )
        }

    /**
     * Returns null when either bound is missing; otherwise the repository's stats for that span.
     */
    private suspend fun maybeGetOvertimeStats(
        startDateTime: DateTime?,
        endDateTime: DateTime?
    ): OvertimeViewModel? =
        if (startDateTime != null && endDateTime != null) {
            employeeRepository.getOvertimeStats(
                startDateTime,
                endDateTime
            )
        } else {
            null
        }

    /**
     * Prefers data already in hand. Any non-null value, including an empty list, wins over the
     * Single.
     */
    private fun <T : Any> fromOptional(
        maybeOptional: T?,
        single: Single<T>
    ): Single<T> {
        if (maybeOptional != null)
            return Single.just(maybeOptional)
        return single
    }

    /**
     * Perform additional per-field/option business logic and render the view
     */
    internal fun displayData(dataState: DataState) {
        // Recomputes every derived field from the view model, the loaded lists, the account and
        // the feature flags, then stores and renders the result through updateState.
        val selectedViewModel = dataState.viewModel

        // Users the role settings limit skip all derived logic. They get submit enabled and the
        // restricted flag, and their locationId and break checks are left as they are.
        if (featureRouter.isRoleSettingsEnabled() && !account.canEditAllShiftDetails(currentUser)) {
            updateState(
                dataState.copy(
                    isSubmitEnabled = true,
                    userCanEditAllShiftDetails = false
                )
            )
            return
        }
        val canEditAllDetails =
            if (featureRouter.isRoleSettingsEnabled()) account.canEditAllShiftDetails(
                currentUser
            ) else true
        // Location ids the user can pick from the loaded list, matched against the user's own
        // locations.
        val accessibleLocationIds = dataState.copy().locations.map { it.id }
        val currentUserLocations = dataState.currentUser.locations

        // Example: loaded locations [3, 4] with user locations [3, 4] give an overlap of 2, which
        // counts as multiple. User locations [3] give 1, which does not.
        val hasMultipleAccessibleLocations: Boolean =
            accessibleLocationIds.intersect(currentUserLocations.orEmpty().toSet()).size > 1

        // The location gets preselected when only one location is loaded, or when a supervisor has
        // at most one matching location.
        val showLocationOptions: Boolean =
            (dataState.locations.size == 1 || (!hasMultipleAccessibleLocations && dataState.currentUser.role == User.Role.SUPERVISOR))

        val firstOption =
            if (showLocationOptions) {
                // The user's first own location is preferred. Otherwise the first loaded location
                // is used.
                if (!hasMultipleAccessibleLocations && dataState.currentUser.locations?.isNotEmpty() == true)
                    dataState.currentUser.locations?.get(0)
                else dataState.run { locations[0].id }
            } else null

        // A location already chosen, greater than 0, always wins. Otherwise the default applies,
        // or 0 when there is none.
        val selectedLocationId: Long =
            if (selectedViewModel.locationId > 0) selectedViewModel.locationId else firstOption
                ?: 0

        // Existing shifts cannot move to another schedule; this reason is null only when creating.
        val cantEditError = if (isCreate) null else R.string.cant_edit_existing_shift

        // Position, assignee and job site all stay disabled with the same message until a schedule
        // is chosen.
        val positionScheduleError = if (selectedLocationId > 0) null else R.string.select_a_schedule_before_you_continue
        val assigneeScheduleError = if (selectedLocationId > 0) null else R.string.select_a_schedule_before_you_continue
        val jobSiteScheduleError = if (selectedLocationId > 0) null else R.string.select_a_schedule_before_you_continue

        // Eligible employees need a schedule and both times before they can be listed.
        val detailsError =
            if (
                selectedLocationId <= 0 ||
                selectedViewModel.startTime == null ||
                selectedViewModel.endTime == null
            ) {
                R.string.eligible_employees_define_criteria
            } else null

        // The published state takes priority: a published shift shows that reason even when
        // shareShift is also set.
        val approvalError =
            if (selectedViewModel.published) {
                R.string.pickup_approval_disabled_published
            } else if (selectedViewModel.shareShift) {
                R.string.open_shift_approval_disabled_reason_labor_share
            } else {
                null
            }

        // Recomputed on every display so the "next day" label follows the current times.
        val displayedEndDate =
            if (selectedViewModel.startTime != null && selectedViewModel.endTime != null) {
                getDisplayedEndDateOrNull(
                    selectedViewModel.date,
                    selectedViewModel.startTime!!,
                    selectedViewModel.endTime!!
                )
            } else null

        val isOpenShift = selectedViewModel.isOpenShift()
        // Bidding is offered only for open shifts with the bidding flag on and outside the reverse
        // trial.
        val canBid = selectedViewModel.isOpenShift() &&
                featureRouter.isShiftBiddingEnabled() &&
                !featureRouter.isReverseTrial()
        // Labor share needs an open shift, the feature flag, and a user who can manage or can
        // supervise the selected location.
        val canLaborShare =
            selectedViewModel.isOpenShift() &&
                    featureRouter.isLaborShareEnabled() &&
                    (currentUser.canManage() || currentUser.canSupervise(mutableListOf(selectedLocationId)))

        val isOpenShiftCopy = isOpenShift
        // isScheduleVisible is set to true only when no location was preselected.
        val isLocationFixed = !showLocationOptions
        val tagsEnabled = featureRouter.isTagsEnabled()
        // The break checks read this.state, so it holds the data being displayed.
        state = dataState
        // Break checks only run with scheduled breaks enabled; otherwise both stay null and cannot
        // block submit.
        val breakErrors =
            if (featureRouter.isScheduledBreaksEnabled()) validateBreaksOutsideShiftDuration() else null
        val breakErrorMessage: String? = if (featureRouter.isScheduledBreaksEnabled()
            && doesTotalBreakDurationExceedShiftLength() == true
        ) {
            application.getString(R.string.error_breaks_total_duration)
        } else {
            null
        }

        // Submit needs a schedule, both times, no per-break errors and no total-length error.
        val isSubmitEnabled =
            selectedLocationId > 0 &&
                    selectedViewModel.startTime != null &&
                    selectedViewModel.endTime != null &&
                    breakErrors.isNullOrEmpty() &&
                    breakErrorMessage.isNullOrEmpty() // all break errors must have empty reasons to enable submit

        // locationId is written back, so a default chosen here becomes the shift's location.
        updateState(
            dataState.copy(
                viewModel = dataState.viewModel.copy(
                    locationId = selectedLocationId
                ),
                displayedEndDate = displayedEndDate,
                isNumShiftsVisible = isOpenShift,
                isScheduleVisible = isLocationFixed,
                isTagsVisible = tagsEnabled,
                scheduleDisabledReason = cantEditError,
                positionDisabledReason = positionScheduleError,
                eligibleEmployeesDisabledReason = detailsError,
                isEligibleEmployeesVisible = isOpenShiftCopy,
                requireApprovalDisabledReason = approvalError,
                assigneeDisabledReason = assigneeScheduleError,
                jobSiteDisabledReason = jobSiteScheduleError,
                isSubmitEnabled = isSubmitEnabled,
                isRequireApprovalVisible = canBid,
                isShareShiftVisible = canLaborShare,
                userCanEditAllShiftDetails = canEditAllDetails,
                breaksOutsideShiftDurationErrorList = breakErrors,
                allBreaksUniversalErrorMessage = breakErrorMessage,
                is24HourFormat = this.is24HourFormat
            )
        )
    }

    /**
     * Only a state that passes isValidForRulesCheck is sent for the conflict check. Any other
     * state is displayed with its old conflict result cleared.
     */
    private fun refreshSchedulingConcerns(dataState: DataState) {
        if (!dataState.isValidForRulesCheck()) {
            displayData(dataState.copy(conflictViewModel = null))
            return
        }

        // For a valid state this method does not store dataState itself. It shows an indeterminate
        // loader and hands dataState to runSchedulingConcernsCheck on the presenter's scope.
        view?.render(ShiftCreateUpdateViewState.LoadingState.IndeterminateLoading)
        scope.launch { runSchedulingConcernsCheck(dataState) }
    }

    /**
     * Logs the error and renders an error state without storing it, so state stays a DataState and
     * the form keeps working.
     */
    internal fun handleError(throwable: Throwable) {
        Timber.e(throwable, "Error in ShiftCreateUpdatePresenter")
        // The API error code 5321 gets its own view state; every other failure, including non-API
        // errors, becomes ApiErrorState.
        val errorState = when (APIErrorHelper.getError(throwable).code) {
            5321 -> ErrorState.LimitlessSchedulingError
            else -> ErrorState.ApiErrorState(throwable)
        }
        view?.render(errorState)
    }

    /**
     * Hides the color picker during the reverse trial.
     */
    fun shouldShowColorLayout(): Boolean {
        return !featureRouter.isReverseTrial()
    }

    /**
     * Renders first, then stores. With no view attached the state is still kept, and attachView
     * renders it again on the next attach.
     */
    internal fun updateState(state: ShiftCreateUpdateViewState) {
        view?.render(state)
        this.state = state
    }

    /**
     * Records the cancel as a create or an edit event, depending on isCreate.
     */
    fun trackCancelClicked() {
        analyticsDispatcher.trackShiftCreateEditCancelSelect(!isCreate)
    }
}
