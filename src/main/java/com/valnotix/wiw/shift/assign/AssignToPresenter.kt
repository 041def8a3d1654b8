/*
 * Drives the screen for picking users to assign to a shift. attachView rebuilds an
 * AssignToUsersDataState from the saved Bundle (shift, open-shift flag, position, tag pairs) and,
 * only on first load, publishes it and calls refreshData. refreshData reads that state back, loads
 * eligible users, their availability and every user in a coroutine, and splits the users at the
 * shift's location into available and other users. It adds scheduling conflicts when the shift has
 * both a start and an end, and hands the result to updateState on the main context; any thrown
 * error becomes an ErrorState instead. The remaining methods open a concerns modal or forward
 * analytics events.
 */
package com.valnotix.wiw.shift.assign

import android.os.Build
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.conflict.ImpactType
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.valnotix.wiw.shift.openshift.EligibleEmployeesDataModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.availability.AvailabilityEventType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import timber.log.Timber

class AssignToPresenter(
    private val shiftsRepository: ShiftsRepository,
    private val usersRepository: UsersRepository,
    private val employeeRepository: EmployeeRepository,
    private val conflictsRepository: ConflictsRepository,
    private val availabilityRepository: AvailabilityRepository,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Read once at construction; together with useSowForOt it sets how overtime appears in the
     * conflict constraints.
     */
    private val otIsVisible = featureRouter.isOtVisibilityEnabled()

    /**
     * False when the account has no settings or no payroll block.
     */
    private val useSowForOt =
        account.settings?.payroll?.useSowForOt ?: false

    private val accountTimeZone = account.timeZone

    /**
     * Assigned in attachView, so refreshData must not run before attachView or reading it throws.
     */
    private lateinit var tempState: AssignToUsersDataState

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // API 33 and later need the class-typed getParcelable; older levels use the generic form.
        // Both yield null when there is no saved Bundle.
        val shiftsToAssign =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedState?.getParcelable(
                    "com.valnotix.wiw.shift.assign.shiftIds",
                    ShiftViewModel::class.java
                )
            } else {
                savedState?.getParcelable<ShiftViewModel>(
                    "com.valnotix.wiw.shift.assign.shiftIds"
                )
            }
        // With no Bundle the open-shift user is shown by default.
        val shouldShowOpenShift = savedState?.getBoolean("com.valnotix.wiw.shift.assign.shouldDisplayOpenShift") ?: true
        val eligibleUsersDataModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedState?.getParcelable(
                    "com.valnotix.wiw.shift.assign.positions",
                    PositionVM::class.java
                )
            } else {
                savedState?.getParcelable<PositionVM>("com.valnotix.wiw.shift.assign.positions")
            }
        val tagIds = savedState?.getStringArrayList("com.valnotix.wiw.shift.assign.tags.id")
        val tagNames = savedState?.getStringArrayList("com.valnotix.wiw.shift.assign.tags.name")
        // Null unless both lists exist; zip stops at the shorter list, so 3 ids and 2 names give 2
        // pairs.
        val tags = tagIds?.run {
            tagNames?.run {
                tagIds.zip(tagNames)
            }
        }

        tempState = AssignToUsersDataState(
            shift = shiftsToAssign,
            shouldShowOpenShiftUser = shouldShowOpenShift,
            position = eligibleUsersDataModel,
            tags = tags,
            eligibleUsers = null,
            otherUsers = null,
            conflicts = null
        )

        // Any state other than initial loading means one is already held, and it is rendered as
        // is. tempState is still rebuilt from the Bundle because refreshData falls back to it.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            // The bundle-derived state is set first, so refreshData finds it when it runs.
            updateState(tempState)
            refreshData()
        }
    }

    fun refreshData() {
        // The spinner goes to the view directly rather than through updateState, so the cast below
        // still reads the data state.
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
            kotlin.runCatching {
                // A state that is not AssignToUsersDataState throws here; runCatching turns that
                // into an ErrorState.
                val currentState = state as AssignToUsersDataState
                val shift = currentState.shift
                val shiftId = shift?.id.toString()
                val locationId = shift?.locationId.toString()
                // The shift's date is joined with its start and end times to bound eligibility;
                // both stay null when there is no shift.
                val startTime = shift?.date?.toDateTime(shift.startTime)
                val endTime = shift?.date?.toDateTime(shift.endTime)
                val positionId = currentState.position?.id.toString()
                val tagIds = currentState.tags?.map { it.first }
                val edm = EligibleEmployeesDataModel(
                    shiftId = shiftId,
                    startTime = startTime,
                    endTime = endTime,
                    positionId = positionId,
                    locationId = locationId,
                    tags = tagIds,
                )

                val startDate = shift?.startDateTime
                val endDate = shift?.endDateTime

                // Sorted by full name so the eligible list keeps a stable alphabetical order.
                val eligibleEmployeesInLocation =
                        usersRepository.getUsersEligibleFor(edm).sortedBy { it.fullName }

                // ids of users marked unavailable during the shift window
                val availableEmployeesIds =
                        run {
                        val usersIds = eligibleEmployeesInLocation.map { it.id }
                        // A missing start or end falls back to the current time. forceRefresh asks
                        // the repository for fresh availability rather than a cached copy.
                        val availabilities = availabilityRepository.listAvailabilities(
                            usersIds, startDate ?: DateTime.now(),
                            endDate ?: DateTime.now(),
                            forceRefresh = true
                        )
                        availabilities.filter { it.type == AvailabilityEventType.UNAVAILABLE }
                            .map { it.userId }
                        }

                // Keeps eligible users who have no UNAVAILABLE entry in the window.
                val availableEmployees = eligibleEmployeesInLocation.filter {
                    it.id !in availableEmployeesIds
                }

                val allUsers = usersRepository.listAllUsers()
                // A user with null locations, or without the shift's location, is left out.
                val usersInLocation = allUsers.filter { user ->
                    user.locations?.contains(shift?.locationId) ?: false
                }
                val allEmployeesInLocation = usersInLocation.sortedBy { it.fullName }
                // Everyone at the location who is not an available eligible user, matched by
                // equals. Example: location users A, B, C with A available gives B and C, whether
                // they are ineligible or unavailable.
                val unAvailableUsers = allEmployeesInLocation - availableEmployees.toSet()

                // Conflicts need a full time window; without one the field stays null.
                val conflicts =
                        if (startDate == null || endDate == null) null
                        else {
                            val constraints = ConflictsRepository.ConflictConstraints.Builder()
                                .showOt(otIsVisible)
                                .useSowForOt(useSowForOt)
                                .withOtAndMax()
                                .withSchedulingRules()
                                .withShiftConflicts()
                                .impactType(ImpactType.ELIGIBLE_EMPLOYEE)
                                .withAvailabilityAndTimeOff()
                                .build()

                            // Conflicts are checked for every user at the location, not just the
                            // available ones, so both lists can show them.
                            conflictsRepository.getConflictsForEligibleUsers(
                                ArrayList(usersInLocation),
                                shift, startDate, endDate,
                                constraints
                            )
                        }

                // State is read again after the repository calls. If it is no longer a data state,
                // the Bundle-derived tempState is the base.
                val dataState = state as? AssignToUsersDataState ?: tempState
                // Only the three user and conflict fields change; tags and the other inputs carry
                // over from the base state.
                dataState.copy(
                    shift = dataState.shift,
                    shouldShowOpenShiftUser = dataState.shouldShowOpenShiftUser,
                    position = dataState.position,
                    eligibleUsers = availableEmployees,
                    otherUsers = unAvailableUsers,
                    conflicts = conflicts
                )
            }.onSuccess { updatedState ->
                withContext(contextProvider.main) {
                    updateState(updatedState)
                }
            }.onFailure { error ->
                Timber.e(error, "failed to load eligible users")
                withContext(contextProvider.main) {
                    updateState(ViewState.ErrorState(error))
                }
            }
        }
    }


    /**
     * The modal replaces the current state. A later refreshData that finds this state fails its
     * cast and shows an error.
     */
    fun openConcerns(conflict: ConflictViewModel) {
        updateState(ModalState.ConcernsDialogModalState(conflict))
    }

    /**
     * The next three methods only forward to the analytics dispatcher and do not touch state.
     */
    fun trackAssignSelect(source: AssignUsersValues.AssignUsersSourceValues) {
        analyticsDispatcher.trackAssignUsersSelect(source)
    }

    fun trackAssignUserDone() {
        analyticsDispatcher.trackAssignUsersDone()
    }

    fun trackAssignUserCancel() {
        analyticsDispatcher.trackAssignUsersCancel()
    }
}
