/*
 * Loads the employees shown in a picker and turns them into view states for an attached view.
 * attachView reads the picker arguments from the Bundle the first time, then maybeGetData fetches
 * on a coroutine scope. When a shift is given, it also caches that shift window's time off,
 * shifts, availabilities and overtime. The result is filtered by location, gets optional synthetic
 * rows at the top, and is stored in allEmployees before being rendered through displayData and
 * updateState. Search, selection and the conflict modal then work only on that cached list and
 * state, with no further fetching.
 */
package com.valnotix.wiw.employee.picker

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.availability.AvailabilityEventVM
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.employee.picker.EmployeePickerViewState.DataState
import com.valnotix.wiw.employee.picker.EmployeePickerViewState.EmptyState
import com.valnotix.wiw.employee.picker.EmployeePickerViewState.ErrorState
import com.valnotix.wiw.employee.picker.EmployeePickerViewState.LoadingState
import com.valnotix.wiw.employee.picker.EmployeePickerViewState.ModalState
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.tags.UserTagsVM
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftUser
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EmployeePickerListPresenter(
    private val employeePickerActivityVM: EmployeePickerActivityVM,
    private val employeeRepository: EmployeeRepository,
    private val tagsRepository: TagsRepository,
    private val availabilityRepository: AvailabilityRepository,
    private val shiftsRepository: ShiftsRepository,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val ldFlagLogger: (Flag, String) -> Unit,
    @VisibleForTesting internal val contextProvider: CoroutineContextProvider,
    val analyticsDispatcher: AnalyticsDispatcher,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) {

    /**
     * Assigned only in attachView, so maybeGetData must not run before the first attach or this
     * lateinit access throws.
     */
    private lateinit var scope: CoroutineScope
    private val disposables = CompositeDisposable()

    /**
     * Null while detached; render calls are then skipped, but state is still recorded so the next
     * attach can show it.
     */
    internal var view: EmployeePickerListView? = null

    private var allowMultiSelect = false
    private var position: PositionVM? = null
    private var tags: List<String>? = null

    /**
     * oldShift is set to shift only when getCombinedData sees a shift with both start and end
     * times.
     */
    private var shift: ShiftViewModel? = null
    private var oldShift: ShiftViewModel? = null

    /**
     * These overlays stay null unless a shift with a full time window was loaded; otherwise they
     * keep whatever an earlier load stored.
     */
    private var shifts: List<ShiftViewModel>? = null
    private var availabilities: List<AvailabilityEventVM>? = null
    private var timeOffRequests: List<RequestVM.TimeOffRequestVM>? = null
    private var overtimeViewModel: OvertimeViewModel? = null

    /**
     * EmptyState means arguments have not been read yet; attachView relies on this to read the
     * Bundle only once.
     */
    internal var state: EmployeePickerViewState = EmptyState

    @VisibleForTesting
    internal var preSelectedEmployeeIds: List<Long> = emptyList()

    internal var userTags: List<UserTagsVM>? = null

    @VisibleForTesting
    internal var shouldShowOpenShiftUser = true

    @VisibleForTesting
    internal var shouldShowAllEmployeesOption = false

    private var searchQuery = ""

    /**
     * Read once at construction, so a flag change takes effect only in a new presenter.
     */
    private val otShiftAssignEnabled: Boolean = featureRouter.isOtVisibilityEnabled()

    /**
     * Taken from the account's payroll settings.
     */
    private val useSowForOt = account.settings?.payroll?.useSowForOt == true

    /**
     * This represents if OT should be shown on the overall picker UI
     */
    private val otIsVisible = otShiftAssignEnabled && useSowForOt

    /**
     * This is the master list of employees, not filtered by the search query.
     */
    @VisibleForTesting
    internal var allEmployees: List<EmployeeVM> = emptyList()

    fun attachView(view: EmployeePickerListView, savedState: Bundle?) {
        this.view = view
        this.scope = contextProvider.defaultScope()

        // If state has already been rendered, just render the existing state.
        when (val currentState = state) {
            is EmptyState -> {
                // The fallbacks match the defaults of the Bundle getters below, so a null Bundle
                // behaves like one with no keys.
                allowMultiSelect = savedState?.allowMultiSelect() ?: false
                position = savedState?.getPosition()
                tags = savedState?.getTags()
                shift = savedState?.getShift()
                preSelectedEmployeeIds = savedState?.getPreSelectedEmployeeIds() ?: emptyList()
                shouldShowOpenShiftUser = savedState?.shouldShowOpenShiftUser() ?: true
                shouldShowAllEmployeesOption = savedState?.shouldShowAllEmployeesOption() ?: false

                maybeGetData(savedState?.getEmployeeIds())
            }
            is DataState -> view.render(currentState)
            is LoadingState -> view.render(currentState)
            else -> {
                // Any other state, such as an error, triggers a fresh load; the arguments read on
                // the first attach are kept, and only the employee IDs are read again.
                maybeGetData(savedState?.getEmployeeIds())
            }
        }
    }

    /**
     * Nothing is written because the presenter outlives the view and keeps its own fields.
     */
    fun saveState(outState: Bundle) {
        // No-op because all state is cached in the presenter.
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    fun onSearch(queryText: String) {
        searchQuery = queryText

        // Matches a case-insensitive prefix of the full name: "jo" matches "John Smith" but not
        // "Mary Jones".
        val employeesToDisplay = if (queryText.isNotEmpty()) {
            allEmployees.filter { it.user.fullName.startsWith(searchQuery, ignoreCase = true) }
        } else {
            allEmployees
        }
        displayData(employeesToDisplay)
    }

    fun onEmployeeSelected(employeeVM: EmployeeVM) {
        // In single-select mode, every other row is cleared; equality decides which row counts as
        // the chosen one.
        if (!allowMultiSelect) {
            allEmployees.filter { it != employeeVM }.forEach { it.isSelected = false }
        }
    }

    fun onConflictRowClicked(conflictViewModel: ConflictViewModel) {
        (state as? DataState)?.let { state ->
            val modalState = ModalState.OvertimeConfirmationModal(conflictViewModel)
            // The modal is stored inside the data state, but only the modal is rendered, so the
            // list underneath is left as it is.
            with(state.copy(modalState = modalState)) {
                this@EmployeePickerListPresenter.state = this
                view?.render(modalState)
            }
        }
    }

    fun onConflictConfirmationDismissed() {
        (state as? DataState)?.let { dataState ->
            dataState.copy(modalState = null).run {
                this@EmployeePickerListPresenter.state = this
                // Renders the full data state again without the modal.
                updateState(this)
            }
        }
    }

    private fun maybeGetData(employeeIds: List<Long>? = null) {
        // Copied before launching so the coroutine works with one fixed shift value.
        val localShift = shift
        updateState(LoadingState)

        scope.launch {
            runCatching {
                // A shift takes priority; otherwise a non-empty ID list loads that subset;
                // otherwise the full sorted list loads. For example, with no shift and IDs [5, 9],
                // getEmployeesFor runs.
                val fetchedEmployees = if (localShift != null) {
                    getCombinedData(localShift, employeeIds)
                } else if (employeeIds.isNullOrEmpty().not()) {
                    getEmployeesFor(employeeIds)
                } else {
                    employeeRepository.getEmployeesSorted()
                }

                // Tags are fetched for every fetched employee, including those the location filter
                // removes next.
                val userTagsResponse = tagsRepository.listTagsForUsers(fetchedEmployees.map { it.user.id })
                userTags = userTagsResponse

                return@runCatching fetchedEmployees
            }.onFailure {
                Timber.e(it, "Error encountered fetching employees and user tags.")
            }.map { fetchedEmployees ->
                return@map fetchedEmployees.filter {
                    // With no locationId everyone is kept, and so is a user whose locations are
                    // null. For location 3, a user in [1, 3] stays and a user in [2] is dropped.
                    employeePickerActivityVM.locationId?.let { locationId ->
                        it.user.locations?.contains(locationId.toLong()) ?: true
                    } ?: true
                }.toMutableList()
            }.onSuccess {
                // Both rows go in at index 0, so when both are enabled the all-employees row ends
                // up first and the open-shift row second.
                if (shouldShowOpenShiftUser) {
                    it.add(0, buildOpenShiftUser())
                }
                if (shouldShowAllEmployeesOption) {
                    it.add(0, buildAllEmployeesUser())
                }
                // Only the first row with a matching ID is selected; IDs with no match are
                // ignored.
                preSelectedEmployeeIds.forEach { employeeId ->
                    it.firstOrNull { it.user.id == employeeId }?.isSelected = true
                }
                // Stored before filtering by search, so the synthetic rows are searchable too.
                allEmployees = it
                // Rendering touches the view, so it switches to the main dispatcher.
                withContext(contextProvider.main) {
                    displayData(it)
                }
            }.exceptionOrNull()?.let {
                withContext(contextProvider.main) {
                    handleApiError(it)
                }
            }
        }
    }

    private suspend fun getCombinedData(shift: ShiftViewModel, employeeIds: List<Long>? = null): List<EmployeeVM> {
        val combinedEmployees = mutableListOf<EmployeeVM>()

        val startDateTime = shift.startDateTime
        val endDateTime = shift.endDateTime

        // Employees are loaded first because their IDs scope every request that follows.
        combinedEmployees.addAll(getEmployeesFor(employeeIds))

        // Without both times, only the employees are returned and no overlay data is fetched.
        if (startDateTime != null && endDateTime != null) {
            val userIds = combinedEmployees
                .map { it.user.id }

            oldShift = shift

            val approvedTimeOffRequests = employeeRepository.getApprovedTimeOffRequestsForUser(userIds)
            timeOffRequests = approvedTimeOffRequests

            // The shift query covers exactly the picked shift's time window.
            val shiftRequest = ShiftsRequestBuilder()
                .startDate(startDateTime)
                .endDate(endDateTime)

            val listedShifts = shiftsRepository.listShifts(shiftRequest, false)
            shifts = listedShifts

            val listedAvailabilities = availabilityRepository.listAvailabilities(userIds, startDateTime, endDateTime)
            availabilities = listedAvailabilities

            overtimeViewModel = employeeRepository.getOvertimeStatsForUsers(startDateTime, endDateTime, userIds)
        }

        return combinedEmployees
    }

    private suspend fun getEmployeesFor(employeeIds: List<Long>? = null): List<EmployeeVM> {
        // Asks for as many employees as there are requested IDs, then keeps only those IDs. Null
        // IDs request 0 and keep everything returned; an empty list keeps nothing, because
        // contains is always false.
        val employees = employeeRepository.getMinNumberEmployeesSorted(employeeIds?.size?.toLong() ?: 0L)
        return employees.filter {
            employeeIds?.contains(it.user.id) ?: true
        }
    }

    @VisibleForTesting
    internal fun displayData(employees: List<EmployeeVM>) {
        buildEmployeePickerListVM(employees).run {
            updateState(DataState(this))
        }
    }

    /**
     * Arguments are positional, so their order must follow the EmployeePickerListVM constructor.
     */
    private fun buildEmployeePickerListVM(employees: List<EmployeeVM>): EmployeePickerListVM {
        return EmployeePickerListVM(
            employees,
            shift,
            account,
            oldShift,
            shifts,
            timeOffRequests,
            availabilities,
            position,
            tags,
            userTags,
            overtimeViewModel,
            allowMultiSelect,
            otShiftAssignEnabled,
            useSowForOt,
            otIsVisible
        )
    }

    @VisibleForTesting
    internal fun handleApiError(throwable: Throwable) {
        updateState(ErrorState.ApiError(throwable))
    }

    /**
     * The view renders first, then the state is stored, so a state set while detached is still
     * shown on the next attach.
     */
    private fun updateState(newState: EmployeePickerViewState) {
        view?.render(newState)
        state = newState
    }

    internal fun buildOpenShiftUser(): EmployeeVM {
        val openShiftUser: User = OpenShiftUser(Injector.applicationComponent.app())

        val view = view
        // The name comes from a string resource only when the view is a Fragment; otherwise it is
        // empty.
        val employeeName = if (view is Fragment) {
            view.getString(R.string.open_shift_concat)
        } else {
            ""
        }

        openShiftUser.firstName = employeeName
        openShiftUser.lastName = ""

        // Selected by default only when nothing is preselected and there is no all-employees row
        // to take the default.
        return EmployeeVM(
            openShiftUser,
            preSelectedEmployeeIds.isEmpty() && !shouldShowAllEmployeesOption
        )
    }

    private fun buildAllEmployeesUser(): EmployeeVM {
        // Uses ALL_ITEMS_ID as its user id and is selected by default when nothing is preselected.
        return EmployeeVM(
            User().apply { id = SchedulerFiltersActivity.ALL_ITEMS_ID },
            preSelectedEmployeeIds.isEmpty()
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun Bundle.getEmployeeIds() =
        getSerializable("com.valnotix.wiw.employees.picker.fragment.key.employeeIds") as? ArrayList<Long>

    @Suppress("UNCHECKED_CAST")
    private fun Bundle.getPreSelectedEmployeeIds() =
        getSerializable("com.valnotix.wiw.employees.picker.fragment.key.preSelectedEmployeeIds") as? ArrayList<Long>

    private fun Bundle.getPosition() =
        getParcelable<PositionVM>("com.valnotix.wiw.employees.picker.fragment.key.position")

    private fun Bundle.getTags(): List<String>? =
        getStringArrayList("com.valnotix.wiw.employees.picker.fragment.key.tags")

    private fun Bundle.allowMultiSelect() =
        getBoolean("com.valnotix.wiw.employees.picker.fragment.key.allowMultiSelect", false)

    private fun Bundle.getShift() =
        getParcelable<ShiftViewModel>("com.valnotix.wiw.employees.picker.fragment.key.shift")

    private fun Bundle.shouldShowOpenShiftUser() =
        getBoolean("com.valnotix.wiw.employees.picker.fragment.key.showOpenShiftUser", true)

    private fun Bundle.shouldShowAllEmployeesOption() =
        getBoolean("com.valnotix.wiw.employees.picker.fragment.key.showAllEmployeesOption", false)
}
