/*
 * Presenter for a screen where a user picks which eligible employees get a shift. On first attach
 * it reads the Bundle, loads the shift's position and location, then loads the eligible employees
 * and, when overtime is visible, their overtime stats. After that, displayData turns the results
 * into a DataState. The selection lives in preselectedEmployees as user ids: each selection
 * handler edits that list and calls displayData again, which rebuilds every isSelected flag from
 * it. The last rendered state is kept in state, so a re-attached view is redrawn without fetching
 * again.
 */
package com.valnotix.wiw.shift.openshift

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
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsUtils
import com.valnotix.wiw.rx.Optional
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.shift.openshift.EligibleEmployeesViewStateLegacy.DataState
import com.valnotix.wiw.shift.openshift.EligibleEmployeesViewStateLegacy.ErrorState.ApiErrorState
import com.valnotix.wiw.shift.openshift.EligibleEmployeesViewStateLegacy.FinishState
import com.valnotix.wiw.shift.openshift.EligibleEmployeesViewStateLegacy.LoadingState
import com.valnotix.wiw.shift.openshift.EligibleEmployeesViewStateLegacy.ModalState
import com.valnotix.wiw.shift.openshift.EligibleEmployeesViewStateLegacy.SaveState
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.joda.time.DateTime

class EligibleEmployeesPresenterLegacy(
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val shiftsRepository: ShiftsRepository,
    private val positionsRepository: PositionsRepository,
    private val locationsRepository: LocationsRepository,
    private val employeeRepository: EmployeeRepository,
    private val schedulerProviderV2: SchedulerProviderV2,
    appPreferences: AppPreferences,
    private val requestUtils: RequestsUtils = RequestsUtils()
) : SimplePresenter<EligibleEmployeesViewLegacy>() {

    /**
     * Stays null until fetchData's first success reaches displayData; while it is null, the
     * selection handlers render nothing.
     */
    internal var employees: List<EmployeeVM>? = null
    /**
     * User ids of the selected employees and the single source of selection. Null means nothing
     * has been chosen yet, and displayData then selects every employee.
     */
    private var preselectedEmployees: MutableList<Long>? = null
    internal lateinit var shift: ShiftViewModel
    private var position: PositionVM? = null
    private var location: LocationLiteViewModel? = null
    private var tags: List<String> = emptyList()
    private var isSharedShift: Boolean = false
    internal var view: EligibleEmployeesViewLegacy? = null
    /**
     * EmptyState only until the first state is stored; attachView uses it to tell a first launch
     * from a re-attach.
     */
    internal var state: EligibleEmployeesViewStateLegacy = EligibleEmployeesViewStateLegacy.EmptyState
    internal val otIsVisible = featureRouter.isOtVisibilityEnabled()
    /**
     * True only when the account has payroll settings and that setting returns true; a missing
     * setting counts as false.
     */
    internal val useSowForOt = account.settings?.payrollSettings?.useSowForOt() == true
    /**
     * Filled by buildImpactsList when overtime data arrives, and read by onDeselectMaxOtClicked; a
     * fetch without overtime data leaves the previous list in place.
     */
    internal var impacts : List<ImpactAmounts> = emptyList()
    // Cleared in detachView so that pending subscriptions are not leaked
    private val disposables = CompositeDisposable()

    private val is24HourFormat = appPreferences.is24HourTime()
    private var changesMade = false

    /**
     * Each attempt times out after 10 seconds. The retry predicate gets the attempt count starting
     * at 1, so only one retry happens and only after a timeout, which makes at most two
     * subscriptions. Loading is rendered on every subscribe, retries included.
     */
    private val defaultTransformer =
        SingleTransformer<List<EmployeeVM>, List<EmployeeVM>> { upstream ->
            upstream
                .timeout(10, TimeUnit.SECONDS)
                .retry { numTries, t -> t is TimeoutException && numTries <= 1 }
                .compose(schedulerProviderV2.singleScheduler<List<EmployeeVM>>())
                .doOnSubscribe { view?.render(LoadingState) }
        }

    override fun attachView(view: EligibleEmployeesViewLegacy, savedState: Bundle?) {
        this.view = view

        when (state) {
            is EligibleEmployeesViewStateLegacy.EmptyState -> onFirstLaunch(savedState)
            else -> view.render(state)
        }
    }

    private fun onFirstLaunch(savedState: Bundle?) {
        // The shift extra is required; without it the screen cannot be built, so this fails at
        // once.
        if (savedState == null || !savedState.containsKey("extra_shift")) {
            throw RuntimeException("EligibleEmployeesActivity must be created using the IntentBuilder")
        }
        // Ids given by the caller come first, then the ids of employees passed in the Bundle. If
        // both are missing the list stays null and displayData selects everyone.
        preselectedEmployees = getPreselectedEmployees(savedState)?.toMutableList()
            ?: getEmployees(savedState)?.map { it.user.id }?.toMutableList()
        isSharedShift = isSharedShift(savedState)
        preselectedEmployees?.forEach { preselectedEmployeeId ->
            employees?.find { it.user.id == preselectedEmployeeId }?.isSelected = true
        }

        shift = getShift(savedState)
        tags = getTags(savedState)
        // Position and location must be stored before fetchData runs, because the model sent to
        // the employee query and later to displayData includes them.
        disposables.add(fetchExtraInformation(getPositionId(savedState), getLocationId(savedState))
            .compose(schedulerProviderV2.singleScheduler())
            .subscribe { eligibleEmployeesVMModel, error ->
                eligibleEmployeesVMModel?.let { fetchData(it) }
                error?.apply { updateState(ApiErrorState(this)) }
            })
    }

    private fun fetchExtraInformation(
        positionId: Long?,
        locationId: Long?,
        forceRefresh: Boolean = false
    ): Single<EligibleEmployeesVMLegacy> {
        // Both casts to Single<Any> let the two differently typed sources share one zip list; a
        // null id leaves its source out.
        val observableList = ArrayList<Single<Any>>().apply {
            positionId?.let { add(positionsRepository.getPositionSingleById(it, forceRefresh) as Single<Any>) }
            locationId?.let { add(locationsRepository.getLocationLiteSingleById(it, forceRefresh) as Single<Any>) }
        }

        // Results are matched by type, not by index, because either source may be absent and the
        // index would shift.
        return Single.zip(observableList) { objects ->
            objects.forEach {
                when (it) {
                    is LocationLiteViewModel -> location = it
                    is PositionVM -> position = it
                }
            }

            // At first launch employees is still null, so this model carries an empty employee
            // list.
            return@zip EligibleEmployeesVMLegacy(
                eligibleEmployees = employees.orEmpty(),
                shift = shift,
                position = position,
                location = location,
                tags = tags,
                isSharedShift = isSharedShift
            )
        }
    }

    /**
     * Example: employees with ids 1, 2, 3 and preselectedEmployees [2] give a DataState where only
     * employee 2 is selected. With preselectedEmployees null, all three are selected and their ids
     * become the list.
     */
    private fun displayData(employees: List<EmployeeVM>) {
        this@EligibleEmployeesPresenterLegacy.employees = employees

        val eligibleEmployeesVMModel = EligibleEmployeesVMLegacy(
            eligibleEmployees = employees,
            shift = shift,
            position = position,
            location = location,
            tags = tags,
            isSharedShift = isSharedShift
        )

        if (preselectedEmployees == null) {
            preselectedEmployees = employees.map {
                it.user.id
            }.toMutableList()
        }

        // Clears every flag first so an id removed from preselectedEmployees does not leave its
        // employee selected from an earlier pass.
        employees.map { it.isSelected = false }
        preselectedEmployees?.forEach { preselectedEmployeeId ->
            employees.find { it.user.id == preselectedEmployeeId }?.isSelected = true
        }

        updateState(DataState(
            eligibleEmployeesVMModel,
            is24HourFormat,
            currentUser,
            featureRouter.isTagsEnabled(),
            account, employees.filter {
                it.isSelected
            }
        ))
    }

    /**
     * Does nothing unless data is shown and overtime is visible. Example: if employees 4 and 7 are
     * selected and only 7 has an impact with new max hours or new overtime, 7 is dropped and 4
     * stays.
     */
    fun onDeselectMaxOtClicked() {
        val dataState = state as? DataState ?: return
        if (!otIsVisible) return

        // Dropped employees lose their isSelected flag and are removed from preselectedEmployees,
        // which onSelectSave reads.
        val employeesWithAppliedImpacts = employees?.apply {
            this.forEach {
                if (it.isSelected && impacts.firstOrNull { impactAmounts ->
                        impactAmounts.userId == it.user.id && impactAmounts.hasNewMaxHoursOrNewOvertime()
                    } != null) {
                    it.isSelected = false
                    preselectedEmployees?.remove(it.user.id)
                }
            }
        }

        // Copying the DataState keeps its other fields, modal included, and replaces only the
        // selected list, so this does not go through displayData.
        employeesWithAppliedImpacts?.apply {
            dataState.copy(selectedEmployees = this.filter { it.isSelected }).also { renderedState ->
                updateState(renderedState)
            }
        }
    }

    /**
     * Nothing happens when no data is shown or the chip's user is not in the loaded list.
     */
    fun onOtChipClicked(impacts: ImpactAmounts) {
        (state as? DataState)?.let { dataState ->
            val userLite =
                employees?.find { it.user.id == impacts.userId }?.user?.let { UserLiteViewModel(it) }
            userLite?.let {
                val dataModalState = ConflictViewModel(
                    shift,
                    it,
                    impacts = impacts,
                    otIsVisible = otIsVisible
                )
                val modalState = ModalState.ProjectedImpactModalState(dataModalState)
                // The modal is saved into state but only the modal is rendered, so a re-attached
                // view gets the DataState with the modal still open.
                state = dataState.copy(modalState = modalState)
                view?.render(modalState)
            }
        }
    }

    override fun detachView() {
        super.detachView()
        view = null

        // Disposing pending fetches keeps their callbacks from firing after the view is gone;
        // state stays so the next attach can re-render.
        disposables.clear()
    }

    fun onSelectAll() {
        // Any selection change makes onAttemptBack ask before closing.
        changesMade = true

        preselectedEmployees = employees?.map { it.user.id }?.toMutableList()

        employees?.let { displayData(it) }
    }

    fun onDeselectAll() {
        changesMade = true

        // An empty list, not null, so displayData does not read it as "select all".
        preselectedEmployees = mutableListOf()

        employees?.let { displayData(it) }
    }

    fun onSelectEmployee(employeeSelected: EmployeeVM) {
        changesMade = true

        // Created here so the first single pick starts from an empty selection.
        if (preselectedEmployees == null) preselectedEmployees = mutableListOf()

        preselectedEmployees?.add(employeeSelected.user.id)

        employees?.let { displayData(it) }
    }

    fun onDeselectEmployee(employeeDeselected: EmployeeVM) {
        changesMade = true

        if (preselectedEmployees == null) preselectedEmployees = mutableListOf()

        preselectedEmployees?.remove(employeeDeselected.user.id)
        employees?.let { displayData(it) }
    }

    fun onSelectSave() {
        // Only an existing empty list shows the modal and stops; otherwise the ids leave in a
        // SaveState.
        if (preselectedEmployees?.size == 0) {
            ModalState.NoEligibleEmployeeSelectedModalState(R.string.select_one_user).also {
                view?.render(it)
            }
            return
        }
        updateState(SaveState(preselectedEmployees ?: emptyList()))
    }

    /**
     * Clears the modal from the stored state without rendering; returns null when no DataState is
     * held.
     */
    fun onDialogDismissed(): Unit? {
        return (state as? DataState)?.let {
            state = it.copy(modalState = null)
        }
    }

    fun isDeselectMaxOtVisible(): Boolean {
        // The deselect control needs overtime visible and a user who can supervise.
        return otIsVisible && currentUser.canSupervise()
    }

    fun onAttemptBack() {
        if (changesMade) {
            view?.render(ModalState.ChangesNotSavedModal)
        } else {
            view?.render(FinishState)
        }
    }

    /**
     * The overtime lookup uses the ids of the employees that came back, so it runs after the first
     * call. defaultTransformer wraps the whole chain, so a timeout retry runs both calls again.
     */
    private fun fetchData(eligibleEmployeesVMModel: EligibleEmployeesVMLegacy) {
        // Overtime is checked for the eligible employees once they have loaded.
        disposables.add(employeeRepository.getEmployeesEligibleForShiftConstraintsLegacy(
            eligibleEmployeesVMModel
        ).flatMap { eligible ->
            maybeGetOvertime(shift.getStartDateTime(), shift.getEndDateTime(),
                eligible.map { it.user.id }
            ).map { eligibleEmployeesAndOvertimeZipFunc.apply(eligible, it) }
        }
            .compose(defaultTransformer)
            .subscribe({ employees ->
                displayData(employees)
            }, { error ->
                updateState(ApiErrorState(error))
            }))
    }

    private fun maybeGetOvertime(
        shiftStart: DateTime?,
        shiftEnd: DateTime?,
        usersToCheck: List<Long>
    ): Single<Optional<OvertimeViewModel>> {
        // An empty Optional is returned when overtime is hidden or the shift lacks a start or end.
        val optionalOvertimeSingle: Single<Optional<OvertimeViewModel>> = Single.just(Optional(null))
        // An empty Optional still emits, so fetchData still shows the employees without overtime data.
        return if (!otIsVisible || shiftStart == null || shiftEnd == null) {
            optionalOvertimeSingle
        } else {
            employeeRepository.getOvertimeStatsForUsersSingle(shiftStart, shiftEnd, usersToCheck)
        }
    }

    /**
     * Returns the employee list as it is; its only other effect is refreshing impacts when
     * overtime data is present.
     */
    private val eligibleEmployeesAndOvertimeZipFunc =
        BiFunction { emp: List<EmployeeVM>, shiftVM: Optional<OvertimeViewModel> ->
            shiftVM.value?.let {
                buildImpactsList(emp, it)
            }

            return@BiFunction emp
       }

    private fun buildImpactsList(employees: List<EmployeeVM>, overtimeViewModel: OvertimeViewModel) {
        // Replaces impacts in full, computed from the shift, the employees, the overtime stats and
        // the account's overtime settings.
        impacts = requestUtils.buildImpactsListForEligibleEmployees(
            shift,
            employees,
            overtimeViewModel,
            account,
            otIsVisible,
            useSowForOt)
    }

    private fun updateState(viewState: EligibleEmployeesViewStateLegacy) {
        // Render first, then store; with no view attached the state is only stored, and attachView
        // draws it later.
        view?.render(viewState)
        state = viewState
    }
}
