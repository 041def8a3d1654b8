/*
 * Computes scheduling conflicts for proposed assignments of users to shifts: publishing, open
 * shift requests, eligible takers, swaps and single-user checks. Each public entry point first
 * gathers the inputs its ConflictConstraints switch on. These are overtime stats, evaluated
 * scheduling rules, availabilities, future time-off requests and existing shifts, each fetched by
 * a private helper that returns null or an empty list when its switch is off. The entry point then
 * walks the users or shifts and picks out the rules and shift that belong to each one. It hands
 * them to getConflictOrNull and keeps only the non-null results, while the constructor's account
 * is passed to every such call.
 */
package com.valnotix.wiw.schedulingrules

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.availability.AvailabilityEventVM
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.employee.EmployeeRepository
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.conflict.ImpactType
import com.valnotix.wiw.employee.conflict.getConflictOrNull
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.OpenShiftCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.schedulingrules.model.SchedulingRule
import com.valnotix.wiw.schedulingrules.model.SwapShiftConflictViewModel
import com.valnotix.wiw.schedulingrules.model.SwapShiftSchedulingRulesViewModel
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.DateTime

/**
 * Apart from its constructor dependencies the class keeps no fields that change, so each public
 * method requests its own data and builds a new result list, and calls do not depend on one
 * another's order.
 */
@OpenForTesting
class ConflictsRepository(
    private val account: Account,
    private val employeeRepository: EmployeeRepository,
    private val usersRepository: UsersRepository,
    private val schedulingRulesRepository: SchedulingRulesRepository,
    private val availabilityRepository: AvailabilityRepository,
    private val shiftsRepository: ShiftsRepository,
    private val requestsRepository: RequestsRepository,
    private val featureRouter: FeatureRouter
) {

    /**
     * Switches that decide which sources are fetched and how scheduling rules are narrowed. With
     * the defaults every calculation is off, so the helpers return null or empty lists, while
     * filterToOneShift starts true and narrows rules to those naming the tested shift. otIsVisible
     * and useSowForOt are passed straight through to getConflictOrNull, and impactType is too,
     * except in getConflictsForShifts and getConflictsForUsersLite, which leave it out.
     */
    data class ConflictConstraints(
        var calculateOtAndMax: Boolean = false,
        var calculateSchedulingRules: Boolean = false,
        var calculateShiftConflicts: Boolean = false,
        var calculateAvailabilityAndTimeOff: Boolean = false,
        var filterToOneShift: Boolean = true,
        var impactType: ImpactType = ImpactType.NORMAL,
        var otIsVisible: Boolean = false,
        var useSowForOt: Boolean = false
    ) {

        /**
         * Each setter changes one ConflictConstraints instance created with the builder and
         * returns the builder for chaining. build returns that same instance rather than a copy,
         * so a setter called after build, or a second build, changes an object already handed out.
         */
        class Builder {
            val constraints = ConflictConstraints()

            fun withOtAndMax() = apply { constraints.calculateOtAndMax = true }
            fun withShiftConflicts() = apply { constraints.calculateShiftConflicts = true }
            fun withSchedulingRules() = apply { constraints.calculateSchedulingRules = true }
            /**
             * One flag drives both the availability fetch and the future time-off fetch, so the
             * two cannot be enabled separately.
             */
            fun withAvailabilityAndTimeOff() = apply { constraints.calculateAvailabilityAndTimeOff = true }
            fun impactType(type: ImpactType) = apply { constraints.impactType = type }
            /**
             * Takes a value, unlike the with* setters, because the default is already true; pass
             * false to keep every rule returned for the users instead of only those naming the
             * tested shift.
             */
            fun filterToOneShift(filterToOneShift: Boolean) = apply { constraints.filterToOneShift = filterToOneShift }
            fun showOt(showOt: Boolean) = apply { constraints.otIsVisible = showOt }
            fun useSowForOt(use: Boolean) = apply { constraints.useSowForOt = use }

            fun build() = constraints
        }
    }

    /**
     * Single-user wrapper over getConflictsForUsersLite; with one user the list holds at most one
     * entry, so firstOrNull gives that user's conflict or null. impactType from the constraints
     * does not reach getConflictOrNull on this path.
     */
    suspend fun getConflictsForUserLite(
        user: UserLiteViewModel,
        shift: ShiftViewModel,
        originalShift: ShiftViewModel?,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): ConflictViewModel? = getConflictsForUsersLite(
        listOf(user),
        shift,
        originalShift,
        start,
        end,
        constraints
    ).firstOrNull()

    /**
     * Single-user, single-shift wrapper over getConflictsForShifts, so rules come from
     * evaluateSchedulingRulesForShifts and are not narrowed by filterToOneShift.
     */
    suspend fun getConflictsForShift(
        user: UserLiteViewModel,
        shift: ShiftViewModel,
        originalShift: ShiftViewModel?,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): ConflictViewModel? = getConflictsForShifts(
        listOf(user),
        listOf(shift),
        originalShift,
        start,
        end,
        constraints
    ).firstOrNull()

    /**
     * Wraps each full User in UserLiteViewModel and delegates, so results match
     * getConflictsForUsersLite for the same users.
     */
    suspend fun getConflictsForUsers(
        users: List<User>,
        shift: ShiftViewModel,
        originalShift: ShiftViewModel?,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ) = getConflictsForUsersLite(users.map { UserLiteViewModel(it) }, shift, originalShift, start, end, constraints)

    /**
     * Checks each shift against its own assignee, giving at most one conflict per shift; a user
     * holding two shifts is checked twice. Rules are fetched with no shift, so filterToOneShift
     * has no effect and all of a user's rules are attached to each of their shifts.
     */
    suspend fun getConflictsForPublishingShifts(
        shifts: List<ShiftViewModel>,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<ConflictViewModel> {
        // Ids are taken per shift, so the same id can appear several times when one user holds
        // several shifts.
        val userIds = shifts.map { it.userId }
        val users = usersRepository.getUsersById(userIds)
        val usersLite = users.map { UserLiteViewModel(it) }

        val overtime = if (constraints.calculateOtAndMax)
            employeeRepository.getOvertimeStats(start, end)
        else null

        val schedulingRules = getSchedulingRulesForUsers(usersLite, start, end, null, constraints)

        val timeOffRequests = getTimeOffConflicts(constraints)
        // Widened to whole days: a start at 09:00 on one day and an end at 14:30 two days later
        // become 00:00:00 of the first day through 23:59:59 of the last.
        val availabilities = getAvailabilityConflicts(usersLite, start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay().plusDays(1).minusSeconds(1), constraints)

        val shiftConflicts = getShiftConflicts(usersLite, start, end, constraints)

        return mutableListOf<ConflictViewModel>().apply {
            shifts.forEach { shift ->
                val user = usersLite.first { it.id == shift.userId }
                // Rule user ids are strings, hence the toString comparison; a user with no rules
                // gets an empty list.
                val userSchedulingRules = schedulingRules.filter { it.userId == user.id.toString() }
                val conflict = getConflictOrNull(
                    user,
                    account,
                    shift,
                    null,
                    timeOffRequests,
                    shiftConflicts,
                    availabilities,
                    overtime,
                    constraints.otIsVisible,
                    constraints.useSowForOt,
                    userSchedulingRules,
                    impactType = constraints.impactType
                )
                // getConflictOrNull may return null, and such shifts add nothing, so the result
                // can be shorter than the shift list.
                conflict?.let { add(it) }
            }
        }
    }

    /**
     * Builds copies of the open shift for the takers, then checks each eligible user against their
     * copy. Rules are evaluated with all copies at once and are not narrowed by filterToOneShift.
     * Every user is checked with the full eligible list as otherEligibleEmployees.
     */
    suspend fun getConflictsForOpenShiftRequest(
        candidates: List<OpenShiftCandidatePOJO>,
        eligibleUsers: List<User>,
        openShift: ShiftViewModel,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<ConflictViewModel> {
        val eligibleUsersLite = eligibleUsers.map { UserLiteViewModel(it) }
        // With partial open shifts enabled the copies follow candidates, otherwise eligibleUsers,
        // so an eligible user who is not a candidate can end up with no copy.
        val shifts = buildShiftsForOpenShiftUsers(candidates, eligibleUsers, openShift)

        val overtime = if (constraints.calculateOtAndMax)
            employeeRepository.getOvertimeStats(start, end)
        else null

        val schedulingRules = getSchedulingRulesForOpenShiftUsers(eligibleUsersLite, start, end, shifts, constraints)

        val availabilities = getAvailabilityConflicts(eligibleUsersLite, start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay().plusDays(1).minusSeconds(1), constraints)
        val timeOffConflicts = getTimeOffConflicts(constraints)
        val shiftConflicts = getShiftConflicts(eligibleUsersLite, start, end, constraints)

        return mutableListOf<ConflictViewModel>().apply {
            // Converted once, outside the loop, and the same list goes to every getConflictOrNull
            // call.
            val eligibleUsersVM = eligibleUsers.map { EmployeeVM(it) }
            eligibleUsersLite.forEach { user ->
                val userSchedulingRules = schedulingRules.filter { it.userId == user.id.toString() }
                // For an eligible user without a copy this is null, and getConflictOrNull is then
                // called with no shift for that user.
                val userCandidates = shifts.firstOrNull { it.userId == user.id }
                val conflict = getConflictOrNull(
                    user,
                    account,
                    userCandidates,
                    null,
                    timeOffConflicts,
                    shiftConflicts,
                    availabilities,
                    overtime,
                    constraints.otIsVisible,
                    constraints.useSowForOt,
                    userSchedulingRules,
                    otherEligibleEmployees = eligibleUsersVM,
                    impactType = constraints.impactType
                )
                conflict?.let { add(it) }
            }
        }
    }

    /**
     * Produces one copy of the open shift per taker, reassigned to that user with the embedded
     * user cleared and an id built from the open shift's id plus the user's id. With partial open
     * shifts on, a partial taker with both times set gets their own span: one taking 10:00 to
     * 14:00 on some day yields a copy dated that day running 10:00 to 14:00. A partial taker
     * missing either time receives the full shift.
     */
    private fun buildShiftsForOpenShiftUsers(
            candidates: List<OpenShiftCandidatePOJO>,
            eligibleUsers: List<User>,
            openShift: ShiftViewModel
    ): List<ShiftViewModel> {
        return mutableListOf<ShiftViewModel>().apply {
            if (featureRouter.isPartialOpenShiftsEnabled()) {
                candidates.forEach {
                    // The date comes from startTime alone, so a range that crosses midnight keeps
                    // the start day and takes only the time of day from endTime.
                    if (it.isPartialTaker && it.startTime != null && it.endTime != null) {
                        add(
                            openShift.copy(
                                id = openShift.id + it.user.id,
                                userId = it.user.id,
                                user = null,
                                date = it.startTime!!.toLocalDate(),
                                startTime = it.startTime!!.toLocalTime(),
                                endTime = it.endTime!!.toLocalTime()
                            )
                        )
                    } else {
                        add(
                            openShift.copy(
                                id = openShift.id + it.user.id,
                                userId = it.user.id,
                                user = null
                            )
                        )
                    }
                }
            } else {
                // Without the feature, candidates are ignored and every eligible user gets the
                // whole open shift.
                eligibleUsers.forEach {
                    add(
                        openShift.copy(
                            id = openShift.id + it.id,
                            userId = it.id,
                            user = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Overload for full User models: wraps each in EmployeeVM and delegates to the
     * List<EmployeeVM> overload.
     */
    suspend fun getConflictsForEligibleUsers(
        eligibleUsers: ArrayList<User>,
        originalShift: ShiftViewModel,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<ConflictViewModel> {

        return getConflictsForEligibleUsers(
            eligibleUsers.map { user -> EmployeeVM(user) },
            originalShift,
            start,
            end,
            constraints
        )
    }

    /**
     * Checks each eligible user as if they took over originalShift: each gets a copy reassigned to
     * them, and originalShift itself is also passed as the shift being replaced. Rules come from
     * evaluateSchedulingRulesForShifts over those copies and are not narrowed by filterToOneShift.
     */
    suspend fun getConflictsForEligibleUsers(
            eligibleUsers: List<EmployeeVM>,
            originalShift: ShiftViewModel,
            start: DateTime,
            end: DateTime,
            constraints: ConflictConstraints
    ): List<ConflictViewModel> {
        // Built from the wrapped users by map, so this list keeps the order and ids of
        // eligibleUsers.
        val eligibleUsersLite = eligibleUsers.map { UserLiteViewModel(it.user) }

        // One copy of the original shift per eligible user
        val shifts = eligibleUsers.map { originalShift.copy(id = originalShift.id + it.user.id, userId = it.user.id, user = null) }

        val overtime = if (constraints.calculateOtAndMax)
            employeeRepository.getOvertimeStats(start, end)
        else null

        val schedulingRules = getSchedulingRulesForShifts(eligibleUsersLite, start, end, shifts, constraints)

        val availabilities =
            getAvailabilityConflicts(eligibleUsersLite, start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay().plusDays(1).minusSeconds(1), constraints)
        val timeOffRequests = getTimeOffConflicts(constraints)
        val shiftConflicts = getShiftConflicts(eligibleUsersLite, start, end, constraints)

        return mutableListOf<ConflictViewModel>().apply {
            eligibleUsersLite.forEach { user ->
                val userSchedulingRules = schedulingRules.filter { it.userId == user.id.toString() }
                // Every user has a copy from the map above, so this lookup finds one for each of
                // them.
                val userShift = shifts.firstOrNull { it.userId == user.id }
                // otherEligibleEmployees receives the whole list, including the user being
                // checked.
                val conflict = getConflictOrNull(
                    user,
                    account,
                    userShift,
                    originalShift,
                    timeOffRequests,
                    shiftConflicts,
                    availabilities,
                    overtime,
                    constraints.otIsVisible,
                    constraints.useSowForOt,
                    userSchedulingRules,
                    otherEligibleEmployees = eligibleUsers,
                    impactType = constraints.impactType
                )
                conflict?.let { add(it) }
            }
        }
    }

    /**
     * Uses a shift to get conflict data
     * @param users List of user models
     * @param shifts List of shifts to check against
     * @param originalShift Optional. The original shift to check against
     * @param start Start date of the shift
     * @param end End date of the shift
     * @param constraints Constraints to be passed when getting conflicts
     */
    suspend fun getConflictsForShifts(
        users: List<UserLiteViewModel>,
        shifts: List<ShiftViewModel>,
        originalShift: ShiftViewModel? = null,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<ConflictViewModel> {
        // Overtime stats are fetched once for the period, with no user filter, and the same object
        // goes to every user.
        val overtime = if (constraints.calculateOtAndMax)
            employeeRepository.getOvertimeStats(start, end)
        else null

        val schedulingRules = getSchedulingRulesForShifts(users, start, end, shifts, constraints)

        val availabilities = getAvailabilityConflicts(users, start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay().plusDays(1).minusSeconds(1), constraints)
        val timeOffRequests = getTimeOffConflicts(constraints)
        val shiftConflicts = getShiftConflicts(users, start, end, constraints)

        return mutableListOf<ConflictViewModel>().apply {
            users.forEach { user ->
                val userSchedulingRules = schedulingRules.filter { it.userId == user.id.toString() }
                // A user with no shift in the list gets null here, and a user with several shifts
                // is checked only against the first.
                val userShift = shifts.firstOrNull { it.userId == user.id }
                // impactType and otherEligibleEmployees are not passed, so getConflictOrNull uses
                // its own defaults for them whatever the constraints hold.
                val conflict = getConflictOrNull(
                    user,
                    account,
                    userShift,
                    originalShift,
                    timeOffRequests,
                    shiftConflicts,
                    availabilities,
                    overtime,
                    constraints.otIsVisible,
                    constraints.useSowForOt,
                    userSchedulingRules,
                )
                conflict?.let { add(it) }
            }
        }
    }

    /**
     * Pairs the owner of shift with each candidate swap shift. The dropper (owner of shift) is
     * checked against taking swapShift, and the swapper (owner of swapShift) against taking shift.
     * A pair is kept only when both sides produce a conflict, keyed by the swap shift's id.
     */
    suspend fun getConflictsForSwapShifts(
        users: List<UserLiteViewModel>,
        swapShifts: List<ShiftViewModel>,
        request: RequestVM.ShiftRequestVM,
        shift: ShiftViewModel,
        originalShift: ShiftViewModel? = null,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<SwapShiftConflictViewModel> {

        val overtime = getOvertimeConflicts(start, end, constraints)
        val allSwapSchedulingRules = getSchedulingRulesForSwapShift(swapShifts, shift, constraints)

        val availability = getAvailabilityConflicts(users, start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay().plusDays(1).minusSeconds(1), constraints)
        val timeOffConflicts = getTimeOffConflicts(constraints)
        val shiftConflicts = getShiftConflicts(users, start, end, constraints)

        return mutableListOf<SwapShiftConflictViewModel>().apply {
            // A swap shift with the same id as shift is skipped, so the offered shift is never
            // paired with itself.
            swapShifts.filter { i -> i.id != shift.id }.forEach { swapShift ->
                val swapShiftSchedulingRules = allSwapSchedulingRules.firstOrNull { it.swapShiftId == swapShift.id.toString()}
                // This lookup does not depend on swapShift and yields the same user on every pass;
                // if the owner of shift is missing from users, nothing is added at all.
                val user = users.firstOrNull { it.id == shift.userId }
                val swappedUser = users.firstOrNull { it.id == swapShift.userId }
                if (user != null && swappedUser != null) {
                    // request is passed by position, right after the rules.
                    val dropperConflict = getConflictOrNull(
                        user,
                        account,
                        swapShift,
                        originalShift,
                        timeOffConflicts,
                        shiftConflicts,
                        availability,
                        overtime,
                        constraints.otIsVisible,
                        constraints.useSowForOt,
                        swapShiftSchedulingRules?.dropperRules,
                        request,
                        impactType = constraints.impactType
                    )
                    val swapperConflict = getConflictOrNull(
                        swappedUser,
                        account,
                        shift,
                        originalShift,
                        timeOffConflicts,
                        shiftConflicts,
                        availability,
                        overtime,
                        constraints.otIsVisible,
                        constraints.useSowForOt,
                        swapShiftSchedulingRules?.swapperRules,
                        request,
                        impactType = constraints.impactType
                    )
                    // If either side is null the pair is dropped, so the result can be shorter
                    // than the filtered swap shift list.
                    if (dropperConflict != null && swapperConflict != null) {
                        add(SwapShiftConflictViewModel(swapShift.id.toString(), dropperConflict, swapperConflict))
                    }
                }
            }
        }

    }

    /**
     * Checks each candidate user against taking shift in a swap. Rules come from
     * evaluateSchedulingRulesForSwapUsers, which receives only the shift id and the user ids, with
     * no date range.
     */
    suspend fun getConflictsForSwapUsers(
        users: List<UserLiteViewModel>,
        request: RequestVM.ShiftRequestVM? = null,
        shift: ShiftViewModel,
        originalShift: ShiftViewModel? = null,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<ConflictViewModel> {

        val overtime = getOvertimeConflicts(start, end, constraints)
        val allSwapSchedulingRules = getSchedulingRulesForSwapUsers(shift, users, constraints)

        val availability = getAvailabilityConflicts(users, start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay().plusDays(1).minusSeconds(1), constraints)
        val timeOffConflicts = getTimeOffConflicts(constraints)
        val shiftConflicts = getShiftConflicts(users, start, end, constraints)

        return mutableListOf<ConflictViewModel>().apply {
            users.forEach { user ->
                val userSwapSchedulingRules = allSwapSchedulingRules.filter { it.userId == user.id.toString() }
                val conflict = getConflictOrNull(
                    user,
                    account,
                    shift,
                    originalShift,
                    timeOffConflicts,
                    shiftConflicts,
                    availability,
                    overtime,
                    constraints.otIsVisible,
                    constraints.useSowForOt,
                    userSwapSchedulingRules,
                    request,
                    impactType = constraints.impactType
                )
                conflict?.let { add(it) }
            }

        }
    }

    /**
     * Uses user lite information for conflict determination.
     *
     *
     * @param users List of user models
     * @param shift ShiftViewModel to test for conflicts
     * @param originalShift Optional. Original shift that is being edited or replaced
     * @param start start of the scheduling period
     * @param end end of the scheduling period
     * @param constraints Constraints to be passed when getting conflicts
     */
    suspend fun getConflictsForUsersLite(
        users: List<UserLiteViewModel>,
        shift: ShiftViewModel,
        originalShift: ShiftViewModel? = null,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<ConflictViewModel> {
        // The five fetches run one after another in this coroutine, and each is skipped by its
        // flag, so with default constraints no repository or feature flag is consulted.
        val overtime = getOvertimeConflicts(start, end, constraints)
        // Passing the shift lets filterToOneShift keep only the rules whose concernedShifts names
        // it.
        val schedulingRules = getSchedulingRulesForUsers(users, start, end, shift, constraints)
        val availabilities =
            getAvailabilityConflicts(users, start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay().plusDays(1).minusSeconds(1), constraints)
        val timeOffRequests = getTimeOffConflicts(constraints)
        val shiftConflicts = getShiftConflicts(users, start, end, constraints)

        return mutableListOf<ConflictViewModel>().apply {
            users.forEach { user ->
                val userSchedulingRules = schedulingRules.filter { it.userId == user.id.toString() }
                // impactType is not forwarded here, so getConflictOrNull's default applies on this
                // path.
                val conflict = getConflictOrNull(
                    user,
                    account,
                    shift,
                    originalShift,
                    timeOffRequests,
                    shiftConflicts,
                    availabilities,
                    overtime,
                    constraints.otIsVisible,
                    constraints.useSowForOt,
                    userSchedulingRules
                )
                conflict?.let { add(it) }
            }
        }
    }

    /**
     * Returns null rather than an empty list when the flag is off. Otherwise it lists shifts for
     * the given users between start and end, using the exact times, not the whole-day window
     * applied to availabilities.
     */
    private suspend fun getShiftConflicts(
        users: List<UserLiteViewModel>,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<ShiftViewModel>? {
        if (constraints.calculateShiftConflicts) {
            val originalShiftRequestBuilder = ShiftsRequestBuilder()
                .startDate(start)
                .endDate(end)
                .unpublished()

            val userIds = users.map { it.id }
            val requestBuilder = originalShiftRequestBuilder.userIds(userIds)

            return shiftsRepository.listShifts(requestBuilder, true)
        }

        return null
    }

    /**
     * Not limited to the given users or period: every request from listAllFutureTimeOffRequests is
     * returned. Null is returned when the availability and time-off flag is off.
     */
    private suspend fun getTimeOffConflicts(constraints: ConflictConstraints): List<RequestVM.TimeOffRequestVM>? {
        return if (constraints.calculateAvailabilityAndTimeOff) {
            requestsRepository.listAllFutureTimeOffRequests(true).requests
        } else {
            null
        }
    }

    /**
     * Same fetch as the inline overtime blocks in the other entry points, returning null when the
     * flag is off.
     */
    private suspend fun getOvertimeConflicts(start: DateTime, end: DateTime, constraints: ConflictConstraints): OvertimeViewModel? {
        return if (constraints.calculateOtAndMax) {
            employeeRepository.getOvertimeStats(start, end)
        } else {
            null
        }
    }

    private suspend fun getAvailabilityConflicts(
        users: List<UserLiteViewModel>,
        start: DateTime,
        end: DateTime,
        constraints: ConflictConstraints
    ): List<AvailabilityEventVM>? {
        // Applies the whole-day widening again. Callers already pass widened bounds, and
        // reapplying it leaves them unchanged: 23:59:59 goes to the start of that day, plus one
        // day, minus one second, and lands back on 23:59:59.
        return if (constraints.calculateAvailabilityAndTimeOff) {
            val userIds = users.map { it.id }; availabilityRepository.listAvailabilities(
            userIds,
            start.withTimeAtStartOfDay(),
            end.withTimeAtStartOfDay().plusDays(1).minusSeconds(1),
            true
        ) } else {
            null
        }
    }

    /**
     * Returns an empty list, never null, when rules are off by constraint or by the account
     * setting; the constraint is checked first, so the feature router is not asked when it is off.
     * Rules from all users are flattened into one list. If a shift is given and filterToOneShift
     * holds, the list is reduced to rules whose concernedShifts contains that shift's id: shift 42
     * keeps a rule concerning "41" and "42" and drops one concerning only "40".
     */
    private suspend fun getSchedulingRulesForUsers(
        users: List<UserLiteViewModel>,
        start: DateTime,
        end: DateTime,
        shift: ShiftViewModel?,
        constraints: ConflictConstraints
    ): List<SchedulingRule> {
        if (!constraints.calculateSchedulingRules || !featureRouter.isSchedulingRulesAccountSettingEnabled())
            return emptyList()

        val userIds = users.map { it.id.toString() }
        // A null shift becomes an empty list, so the evaluation receives no shifts, and the filter
        // below keeps everything.
        val shifts = shift?.let { listOf(it) } ?: emptyList()

        val withNewConflicts = schedulingRulesRepository.evaluateSchedulingRulesForUsers(userIds, start, end, shifts)

        val allSchedulingRules = mutableListOf<SchedulingRule>()
        withNewConflicts.users.forEach { allSchedulingRules.addAll(it.rules) }

        return allSchedulingRules.filter { it ->
            if (shift != null && constraints.filterToOneShift) {
                 it.concernedShifts.contains(shift.id.toString())
            } else {
                true
            }
        }
    }

    /**
     * Evaluates all candidate copies together and returns every rule unfiltered, since
     * filterToOneShift is not consulted; each user's rules are later picked out by userId alone.
     */
    private suspend fun getSchedulingRulesForOpenShiftUsers(
        users: List<UserLiteViewModel>,
        start: DateTime,
        end: DateTime,
        shifts: List<ShiftViewModel>,
        constraints: ConflictConstraints
    ): List<SchedulingRule> {
        if (!constraints.calculateSchedulingRules || !featureRouter.isSchedulingRulesAccountSettingEnabled())
            return emptyList()

        val userIds = users.map { it.id.toString() }
        val withNewConflicts = schedulingRulesRepository.evaluateSchedulingRulesForUsers(userIds, start, end, shifts)

        val allSchedulingRules = mutableListOf<SchedulingRule>()
        withNewConflicts.users.forEach { allSchedulingRules.addAll(it.rules) }
        return allSchedulingRules
    }

    /**
     * Evaluates by shift id and user ids only, with no date range. With filterToOneShift on, only
     * rules whose concernedShifts names the offered shift are kept.
     */
    private suspend fun getSchedulingRulesForSwapUsers(
        shift: ShiftViewModel,
        users: List<UserLiteViewModel>,
        constraints: ConflictConstraints
    ): List<SchedulingRule> {

        if (!constraints.calculateSchedulingRules || !featureRouter.isSchedulingRulesAccountSettingEnabled())
            return emptyList()

        val shiftId = shift.id.toString()
        val userIds = users.map { it.id.toString() }
        val withNewConflicts = schedulingRulesRepository.evaluateSchedulingRulesForSwapUsers(shiftId, userIds)

        val allSchedulingRules = mutableListOf<SchedulingRule>()
        withNewConflicts.forEach { allSchedulingRules.addAll(it.rules) }
        return allSchedulingRules.filter { it ->
            if (constraints.filterToOneShift) {
                it.concernedShifts.contains(shift.id.toString())
            } else {
                true
            }
        }
    }

    /**
     * Passes an empty list as existingShifts and returns all rules for all users, flattened;
     * filterToOneShift is not consulted, so callers narrow only by user.
     */
    private suspend fun getSchedulingRulesForShifts(
        users: List<UserLiteViewModel>,
        start: DateTime,
        end: DateTime,
        shifts: List<ShiftViewModel>,
        constraints: ConflictConstraints
    ): List<SchedulingRule> {
        if (!constraints.calculateSchedulingRules || !featureRouter.isSchedulingRulesAccountSettingEnabled()) {
            return emptyList()
        }

        val userIds = users.map { it.id.toString() }
        val existingShifts = listOf<ShiftViewModel>()
        val withNewConflicts = schedulingRulesRepository.evaluateSchedulingRulesForShifts(userIds, start, end, shifts, existingShifts)

        val allSchedulingRules = mutableListOf<SchedulingRule>()
        withNewConflicts.forEach { allSchedulingRules.addAll(it.rules) }
        return allSchedulingRules
    }

    /**
     * Returns the entries evaluateSchedulingRulesForSwapShifts gives, each with dropper and
     * swapper rules. With filterToOneShift on, each rule list keeps rules whose concernedShifts
     * names the offered shift or any swap shift. With shift 5 and swap shifts 7 and 8, a rule
     * concerning "8" stays and one concerning only "9" goes.
     */
    private suspend fun getSchedulingRulesForSwapShift(
        shifts: List<ShiftViewModel>,
        shift: ShiftViewModel,
        constraints: ConflictConstraints
    ): List<SwapShiftSchedulingRulesViewModel> {

        if (!constraints.calculateSchedulingRules || !featureRouter.isSchedulingRulesAccountSettingEnabled())
            return emptyList()

        val shiftId = shift.id.toString()
        val shiftIds = shifts.map { it.id.toString() }
        return schedulingRulesRepository.evaluateSchedulingRulesForSwapShifts(shiftId, shiftIds).map {
            if (constraints.filterToOneShift) {
                // toMutableList makes a fresh list for each entry, so adding shift never changes
                // the caller's shifts list.
                val allShifts = shifts.toMutableList()
                allShifts.add(shift)

                // Inside any, the lambda parameter named shift hides the outer shift, so each
                // element of allShifts is compared in turn.
                it.copy(
                    dropperRules = it.dropperRules.filter { rule -> allShifts.any { shift -> rule.concernedShifts.contains(shift.id.toString()) } },
                    swapperRules = it.swapperRules.filter { rule -> allShifts.any { shift -> rule.concernedShifts.contains(shift.id.toString()) } }
                )
            } else {
                it
            }
        }
    }
}
