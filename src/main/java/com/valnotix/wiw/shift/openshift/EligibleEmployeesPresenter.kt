/*
 * Drives a screen for choosing which employees an open shift is offered to. On first attach it
 * reads the shift, preselected user ids, shared-shift flag and tags from the bundle. It then loads
 * the position and location, then the eligible employees with their conflicts and overtime
 * impacts, and renders a data state that splits employees into those at the shift's location and
 * shared ones. The preselectedEmployees id list is the selection's source of truth: handlers edit
 * it, and displayData rewrites each EmployeeVM's isSelected flag from it. Save emits the ids, and
 * leaving with unsaved changes first raises a confirmation modal.
 */
package com.valnotix.wiw.shift.openshift

import android.annotation.SuppressLint
import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.conflict.ImpactType
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsUtils
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * appPreferences is read only once, to fix the 24-hour format flag at construction.
 */
class EligibleEmployeesPresenter(
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val shiftsRepository: ShiftsRepository,
    private val positionsRepository: PositionsRepository,
    private val locationsRepository: LocationsRepository,
    private val employeeRepository: EmployeeRepository,
    private val conflictsRepository: ConflictsRepository,
    private val contextProvider: CoroutineContextProvider,
    private val schedulerProviderV2: SchedulerProviderV2,
    appPreferences: AppPreferences,
    private val requestUtils: RequestsUtils = RequestsUtils()
) : RenderableViewPresenter(contextProvider) {

    /**
     * Set by every selection handler and never reset, so after any change onAttemptBack shows the
     * unsaved-changes modal instead of finishing.
     */
    private var changesMade = false
    /**
     * Read from the bundle and passed through as isSharedListVisible, which decides whether the
     * shared list is shown.
     */
    private var isSharedShift = false

    /**
     * Null until the first displayData. After that it holds only employees whose locations include
     * the shift's location id.
     */
    internal var employees: List<EmployeeVM>? = null
    internal var employeesShared: List<EmployeeVM>? = null
    /**
     * Ids of the selected users. Null means no choice has been made yet, in which case displayData
     * selects everyone. An empty list means everyone was deselected.
     */
    private var preselectedEmployees: MutableList<Long>? = null
    private var position: PositionVM? = null
    private var location: LocationLiteViewModel? = null

    /**
     * Per-user conflicts from fetchData. This stays null when the shift lacks a start or end time,
     * so onDeselectFlaggedClicked then finds nothing flagged.
     */
    internal var conflicts: List<ConflictViewModel>? = null

    /**
     * Assigned in attachView from the bundle before any fetch starts. Reading it earlier throws
     * because it is lateinit.
     */
    internal lateinit var shift: ShiftViewModel
    private var disposables = CompositeDisposable()

    internal val otIsVisible = featureRouter.isOtVisibilityEnabled()
    /**
     * True only when the account's payroll setting is explicitly true. A missing settings or
     * payroll object counts as false.
     */
    internal val useSowForOt = account.settings?.payroll?.useSowForOt == true
    /**
     * Stays empty unless fetchData receives conflicts whose first entry carries an overtime view
     * model.
     */
    internal var impacts = emptyList<ImpactAmounts>()

    private val is24HourFormat = appPreferences.is24HourTime()
    private var tags = emptyList<String>()

    @SuppressLint("MissingSuperCall")
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Any state other than the initial loading one means this is a re-attach, so the captured
        // state is re-rendered and nothing is refetched.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)

        } else {
            // The bundle must carry the shift under extra_shift, otherwise attaching fails
            // immediately.
            if (savedState == null || !savedState.containsKey("extra_shift")) {
                throw RuntimeException("EligibleEmployeesActivity must be created using the IntentBuilder")
            }
            // Falls back to the ids of the employees passed in the bundle. If neither list is
            // present, the value stays null and every employee ends up selected.
            preselectedEmployees = savedState.getPreselectedEmployees()?.toMutableList()
                ?: savedState.getEmployees()?.map { it.user.id }?.toMutableList()
            isSharedShift = savedState.isSharedShift()
            tags = savedState.getTags()
            preselectedEmployees?.forEach { userId ->
                val employee = employees?.firstOrNull { it.user.id == userId }
                employee?.isSelected = true
            }
            shift = savedState.getShift()
            fetchExtraInformation(savedState.getPositionId(), savedState.getLocationId())
        }
    }

    fun isShiftShared(): Boolean {
        return isSharedShift
    }

    override fun detachView() {
        super.detachView()
        view = null
        disposables.clear()
    }

    /**
     * Shows a loading state, then loads the position and location, skipping whichever id is null.
     * It wraps them with the current employees (or an empty list) into the constraints object that
     * fetchData uses to query eligible employees.
     */
    private fun fetchExtraInformation(positionId: Long?, locationId: Long?, forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            runCatching {
                position = positionId?.let { positionsRepository.getPositionById(it, forceRefresh) }
                location = locationId?.let { locationsRepository.getLocationLiteById(it, forceRefresh) }
                EligibleEmployeesVM(
                    eligibleEmployees = employees ?: listOf(),
                    tags = tags,
                    eligibleEmployeesShared = emptyList(),
                    shift = shift,
                    position = position,
                    isSharedShift = isSharedShift,
                    location = location
                )
            }.onFailure {
                // Any failure is logged here and then rendered as an error state on the main
                // context by the later onFailure. onSuccess runs only when nothing threw.
                Timber.e(it, "Failed to fetch extra information for eligible employees")
            }.onSuccess {
                // fetchData launches its own coroutine, so this returns at once and the loading
                // state stays up until that second load finishes.
                fetchData(it)
            }.onFailure {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    /**
     * Takes both lists combined, reapplies the selection, splits them again and publishes a fresh
     * data state. It is the common refresh path for the selection handlers.
     */
    private fun displayData(employees: List<EmployeeVM>) {
        // With nothing preselected yet, every employee starts out selected
        if (preselectedEmployees == null) {
            // Example: on the first load with no ids in the bundle, three employees with ids 1, 2
            // and 3 give preselectedEmployees = [1, 2, 3].
            preselectedEmployees = employees.map { it.user.id }.toMutableList()
        }

        // All flags are cleared first so that ids removed from preselectedEmployees become
        // unselected.
        employees.forEach { it.isSelected = false }
        preselectedEmployees?.forEach { userId ->
            val employee = employees.firstOrNull { it.user.id == userId }
            employee?.isSelected = true
        }

        // Employees assigned to the shift's location first, everyone else as shared
        val employeeSplit = employees.partition { it.user.locations?.contains(location?.id) == true }
        this.employees = employeeSplit.first
        employeesShared = employeeSplit.second

        val viewModel = EligibleEmployeesVM(
            eligibleEmployees = this.employees.orEmpty(),
            tags = tags,
            eligibleEmployeesShared = employeesShared.orEmpty(),
            shift = shift,
            position = position,
            isSharedShift = isSharedShift,
            location = location
        )
        // Selection lists are taken after the flags were rewritten, so they match
        // preselectedEmployees.
        val selected = employeeSplit.first.filter { it.isSelected == true }
        val selectedShared = employeeSplit.second.filter { it.isSelected == true }
        updateState(
            EligibleEmployeesDataState(
                viewModel = viewModel,
                is24HourFormat = is24HourFormat,
                hasTags = featureRouter.isTagsEnabled(),
                currentUser = currentUser,
                account = account,
                selectedEmployees = selected,
                selectedEmployeesShared = selectedShared,
                isSharedListVisible = isSharedShift)
        )
    }

    fun onSelectAll() {
        changesMade = true
        // Every id from both lists becomes selected. The refresh only runs once employees has been
        // loaded.
        preselectedEmployees = (employees.orEmpty() + employeesShared.orEmpty()).map { it.user.id }.toMutableList()
        this.employees?.let { displayData(it + employeesShared.orEmpty()) }
    }

    fun onDeselectAll() {
        changesMade = true
        preselectedEmployees = mutableListOf()
        this.employees?.let { displayData(it + employeesShared.orEmpty()) }
    }

    /**
     * Yields null, and only marks changes, when the state is not a data state. It edits flags and
     * the id list directly and copies the current state, rather than rebuilding through
     * displayData.
     */
    fun onDeselectFlaggedClicked(): Unit? = (state as? EligibleEmployeesDataState)?.let { currentState ->
        changesMade = true
        if (employees != null || employeesShared != null) {
            val employees = employees
            val employeesShared = employeesShared
            employees?.forEach {
                if (it.isSelected) {
                    // An employee is flagged when a conflict for the same user id reports a
                    // conflict or shift concerns. Users without a conflict entry stay selected.
                    val isFlagged = conflicts?.any { conflict ->
                        conflict.user.id == it.user.id && (conflict.hasConflict() || conflict.hasShiftConcerns())
                    } == true
                    if (isFlagged) {
                        it.isSelected = false
                        preselectedEmployees?.remove(it.user.id)
                    }
                }
            }

            employeesShared?.forEach {
                if (it.isSelected) {
                    val isFlagged = conflicts?.any { conflict ->
                        conflict.user.id == it.user.id && (conflict.hasConflict() || conflict.hasShiftConcerns())
                    } == true
                    if (isFlagged) {
                        it.isSelected = false
                        preselectedEmployees?.remove(it.user.id)
                    }
                }
            }
            updateState(currentState.copy(selectedEmployees = employees?.filter { it.isSelected }, selectedEmployeesShared = employeesShared?.filter { it.isSelected }))
        }
    }

    /**
     * changesMade is set before the state check, so it is set even when nothing gets deselected.
     * Deselection happens only when overtime is visible.
     */
    fun onDeselectMaxOtClicked() {
        changesMade = true
        (state as? EligibleEmployeesDataState)?.let { currentState ->
            if (otIsVisible) {
                if (employees != null || employeesShared != null) {
                    employees?.forEach {
                        if (it.isSelected) {
                            // Deselects users who have an impact entry reporting new max hours or
                            // new overtime. Users with no impact entry are kept.
                            val hasMaxHoursOrOtImpact =
                                impacts.any { impact -> impact.userId == it.user.id && impact.hasNewMaxHoursOrNewOvertime() }
                            if (hasMaxHoursOrOtImpact) {
                                it.isSelected = false
                                preselectedEmployees?.remove(it.user.id)
                            }
                        }
                    }
                    employeesShared?.forEach {
                        if (it.isSelected) {
                            val hasMaxHoursOrOtImpact =
                                impacts.any { impact -> impact.userId == it.user.id && impact.hasNewMaxHoursOrNewOvertime() }
                            if (hasMaxHoursOrOtImpact) {
                                it.isSelected = false
                                preselectedEmployees?.remove(it.user.id)
                            }
                        }
                    }
                    updateState(currentState.copy(selectedEmployees = employees?.filter { it.isSelected }, selectedEmployeesShared = employeesShared?.filter { it.isSelected }))
                }
            }
        }
    }

    /**
     * Only the location list is searched, so a chip whose user id is found only among shared
     * employees does nothing. The modal is recorded in the state via captureState and also
     * rendered directly.
     */
    fun onOtChipClicked(impacts: ImpactAmounts) {
        (state as? EligibleEmployeesDataState)?.let { currentState ->
            employees?.firstOrNull { employee ->
                employee.user.id == impacts.userId
            }?.user?.let { user ->
                val conflictViewModel = ConflictViewModel(
                    shiftViewModel = shift,
                    user = UserLiteViewModel(user),
                    impacts = impacts,
                    otIsVisible = otIsVisible
                )

                val modal = ModalState.ProjectedImpactModalState(conflictViewModel)
                captureState(
                    currentState.copy(
                        modalState = modal
                    )
                )
                view?.render(modal)
            }
        }

    }

    fun onSelectEmployee(employeeSelected: EmployeeVM) {
        changesMade = true
        // Creates the list on first use, so selecting one employee after a null list leaves only
        // that id. On the next refresh, displayData therefore no longer selects everyone.
        if (preselectedEmployees == null) {
            preselectedEmployees = mutableListOf()
        }
        preselectedEmployees?.add(employeeSelected.user.id)
        // The refresh needs employeesShared to be set, which is only true once displayData has run
        // at least once.
        if (employeesShared != null) {
            employees?.let { arrayOfEmployees -> displayData(arrayOfEmployees + employeesShared!!) }
        }
    }

    fun onDeselectEmployee(employeeDeselected: EmployeeVM) {
        changesMade = true
        if (preselectedEmployees == null) {
            preselectedEmployees = mutableListOf()
        }
        // Removes the first matching id. The view updates through displayData as in
        // onSelectEmployee.
        preselectedEmployees?.remove(employeeDeselected.user.id)
        if (employeesShared != null) {
            employees?.let { arrayOfEmployees -> displayData(arrayOfEmployees + employeesShared!!) }
        }
    }

    /**
     * Example: an empty list raises the select-one modal. A null list fails the size check and
     * saves an empty list. Ids [4, 9] save as [4, 9].
     */
    fun onSelectSave(): Unit? = (state as? EligibleEmployeesDataState)?.let { currentState ->
        if (preselectedEmployees?.size == 0) {
            updateState(
                currentState.copy(
                    modalState = ModalState.NoEligibleEmployeeSelectedModalState(R.string.select_one_user)
                )
            )
        } else {
            updateState(SaveState(preselectedEmployees ?: emptyList()))
        }
    }

    /**
     * Opens the concerns dialog for the tapped conflict by publishing the current state with that
     * modal.
     */
    fun onConcernsIconClicked(conflict: ConflictViewModel): Unit? =
        (state as? EligibleEmployeesDataState)?.let { currentState ->
            updateState(currentState.copy(modalState = ModalState.ConcernsDialogModalState(conflict)))
        }

    /**
     * Clears the modal through captureState, so the dismissal is recorded without a new render.
     */
    fun onDialogDismissed(): Unit? = (state as? EligibleEmployeesDataState)?.let { currentState ->
        Timber.d("modal: presenter onDialogDismissed")
        captureState(currentState.copy(modalState = null))
    }

    /**
     * The deselect-flagged action is offered only to users who can supervise.
     */
    fun isDeselectFlaggedVisible(): Boolean {
        return currentUser.canSupervise()
    }

    fun onAttemptBack(): Unit? = (state as? EligibleEmployeesDataState)?.let { currentState ->
        if (changesMade) {
            updateState(
                currentState.copy(
                    modalState = ModalState.ChangesNotSavedModal
                )
            )
        } else {
            view?.render(FinishState)
        }
    }

    /**
     * Loads the eligible employees, then their conflicts and overtime impacts, and hands the
     * employees to displayData on the main context. Failures are logged and rendered as an error
     * state.
     */
    private fun fetchData(viewModel: EligibleEmployeesVM) {

        scope.launch {
            runCatching {
                val employees = employeeRepository.getEmployeesEligibleForShiftConstraints(viewModel)
                val startDate = shift.startDateTime
                val endDate = shift.endDateTime
                // Conflicts are only queried when the shift has both a start and an end time.
                val conflicts = if (startDate == null || endDate == null) {
                    null
                } else {
                    // The query asks for overtime and max hours, scheduling rules, availability
                    // and time off, computed as eligible-employee impacts.
                    val constraints = ConflictsRepository.ConflictConstraints.Builder()
                        .showOt(otIsVisible)
                        .useSowForOt(useSowForOt)
                        .withOtAndMax()
                        .withSchedulingRules()
                        .impactType(ImpactType.ELIGIBLE_EMPLOYEE)
                        .withAvailabilityAndTimeOff()
                        .build()
                    conflictsRepository.getConflictsForEligibleUsers(
                        eligibleUsers = employees,
                        originalShift = shift,
                        start = startDate,
                        end = endDate,
                        constraints = constraints
                    )
                }
                // Impacts are built from the overtime view model of the first conflict only.
                if (conflicts?.isNotEmpty() == true) {
                    val otVM = conflicts[0].overtimeViewModel
                    if (otVM != null) {
                        buildImpactsList(employees, otVM)
                    }
                }
                // Assigned before displayData runs, so flag-based deselection sees the conflicts
                // that match the list shown.
                this@EligibleEmployeesPresenter.conflicts = conflicts
                employees
            }.onFailure {
                Timber.e(it, "Error fetching main data for eligible employees list.")
            }.onSuccess {
                withContext(contextProvider.main) {
                    displayData(it)
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    /**
     * Replaces impacts with amounts computed from the shift, the employees, that overtime model
     * and the account's overtime settings.
     */
    private fun buildImpactsList(employees: List<EmployeeVM>, otVM: OvertimeViewModel) {
        impacts = requestUtils.buildImpactsListForEligibleEmployees(
            shift, employees, otVM, account, otIsVisible, useSowForOt
        )
    }
}
