/*
 * Checks whether assigning a shift to a user clashes with their other records, and bundles the
 * results into a ConflictViewModel. The public getConflictOrNull looks for an overlapping time-off
 * request, another shift of the same user and an availability event, then asks
 * calculateImpactsForType for hour impacts. The impact rows used depend on the ImpactType: swap,
 * drop, eligible employee, normal edit or publishing. The overload that takes a User wraps it in
 * UserLiteViewModel and delegates, so both entry points give the same result.
 */
package com.valnotix.wiw.employee.conflict

import com.valnotix.wiw.availability.AvailabilityEventVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.requests.RequestVM.TimeOffRequestVM
import com.valnotix.wiw.requests.RequestsUtils
import com.valnotix.wiw.schedulingrules.model.SchedulingRule
import com.valnotix.wiw.shift.ShiftUtils
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.Interval
import org.joda.time.LocalDate

/**
 * Returns null only when shift is null; otherwise a ConflictViewModel is always built, and each
 * conflict field may be null. Only the first match in each list is kept, so a later overlap in the
 * same list is not reported.
 */
fun getConflictOrNull(
    user: UserLiteViewModel,
    account: Account,
    shift: ShiftViewModel? = null,
    oldShift: ShiftViewModel? = null,
    timeOffRequests: List<RequestVM.TimeOffRequestVM>? = null,
    shifts: List<ShiftViewModel>? = null,
    availabilities: List<AvailabilityEventVM>? = null,
    overtimeViewModel: OvertimeViewModel? = null,
    otIsVisible: Boolean = false,
    useSowForOt: Boolean = false,
    schedulingRules: List<SchedulingRule>? = null,
    shiftRequest: ShiftRequestVM? = null,
    otherEligibleEmployees: List<EmployeeVM>? = null,
    impactType: ImpactType = ImpactType.NORMAL,
    shiftUtils: ShiftUtils = ShiftUtils()
): ConflictViewModel? {
    return if (shift == null) {
        null
    } else {
        val timeOffRequest = timeOffRequests?.filter { it.userId == user.id }?.firstOrNull {
            it.interval()?.overlapsShift(shift) ?: false
        }

        // Excluding the shift's own id stops an edited shift from conflicting with its saved copy
        // in the list.
        val conflict = shifts?.filter { it.userId == user.id && it.id != shift.id }?.firstOrNull {
            it.interval()?.overlapsShift(shift) ?: false
        }

        // An event must first overlap as a whole. If it recurs, one of its events must also
        // overlap. For example, a weekly block whose outer span covers Monday's shift only counts
        // if one of its events falls on that shift.
        val availabilityConflict = availabilities?.filter {
            it.userId == user.id
        }?.filter {
            it.interval()?.overlapsShift(shift) ?: false
        }?.firstOrNull {
            if (it.hasRecurrence()) {
                it.events.any {
                    it.interval()?.overlapsShift(shift) ?: false
                }
            } else {
                it.interval()?.overlapsShift(shift) ?: false
            }
        }

        // Week changes are derived from the day map, so the day map must be computed first. Both
        // are computed even when no overtime model is passed.
        val (dayHoursChanges, weekHoursChanges) = shiftUtils.getDayHourChanges(
            shift, account
        ).let {
            it to shiftUtils.getWeekHourChanges(it, account)
        }

        // Without an overtime model, no impact amounts are computed and impacts stays null.
        val vmImpacts: ImpactAmounts? = if (overtimeViewModel != null) {
            calculateImpactsForType(
                impactType = impactType,
                overtimeViewModel = overtimeViewModel,
                shiftRequest = shiftRequest,
                user = user,
                employees = otherEligibleEmployees,
                impactShift = shift,
                weekHoursChanges = weekHoursChanges,
                dayHoursChanges = dayHoursChanges,
                account = account,
                otIsVisible = otIsVisible,
                useSowForOt = useSowForOt
            )
        } else null

        // Scheduling rules store the user id as a string, so it is compared with
        // user.id.toString().
        ConflictViewModel(
            shiftViewModel = shift,
            user = user,
            oldShift = oldShift,
            conflictingRequest = timeOffRequest,
            conflictingShift = conflict,
            conflictingAvailability = availabilityConflict,
            overtimeViewModel = overtimeViewModel,
            schedulingRules = schedulingRules?.filter { it.userId == user.id.toString() },
            impacts = vmImpacts,
            otIsVisible = otIsVisible
        )
    }
}

/**
 * Each branch checks both the impact type and its own required inputs. If an input is missing,
 * such as SWAP without a shift request, no other branch matches and the result is null.
 */
private fun calculateImpactsForType(
    impactType: ImpactType,
    overtimeViewModel: OvertimeViewModel,
    shiftRequest: ShiftRequestVM?,
    user: UserLiteViewModel,
    employees: List<EmployeeVM>?,
    impactShift: ShiftViewModel?,
    weekHoursChanges: Map<Interval, Double>,
    dayHoursChanges: Map<LocalDate, Double>,
    account: Account,
    otIsVisible: Boolean,
    useSowForOt: Boolean,
): ImpactAmounts? {
    val requestUtils = RequestsUtils()
    // For swaps and drops, the impact list is built for the whole request and then narrowed to
    // this user's row.
    return if (impactType == ImpactType.SWAP && shiftRequest != null && impactShift != null) {
        requestUtils.buildImpactsListForSwap(
            shiftRequest,
            overtimeViewModel,
            account,
            otIsVisible,
            useSowForOt
        ).getSwapImpactsForUser(user, shiftRequest, impactShift)
    } else if (impactType == ImpactType.DROP && shiftRequest != null) {
        requestUtils.buildImpactsListForDrop(
            shiftRequest,
            overtimeViewModel,
            account,
            otIsVisible,
            useSowForOt
        ).firstOrNull { it.userId == user.id }
    } else if (impactType == ImpactType.ELIGIBLE_EMPLOYEE && employees != null && impactShift != null) {
        requestUtils.buildImpactsListForEligibleEmployees(
            impactShift,
            employees,
            overtimeViewModel,
            account,
            otIsVisible,
            useSowForOt
        ).firstOrNull { it.userId == user.id }
    } else if (impactType == ImpactType.NORMAL && impactShift != null) {
        //normal shift editing calculated on the fly
        overtimeViewModel.getImpactOfHours(
            user,
            impactShift,
            weekHourChanges = weekHoursChanges,
            dayHourChanges = dayHoursChanges,
            accountSettings = account.settings,
            otIsVisible = otIsVisible,
            useSowForOt = useSowForOt
        )
    } else if (impactType == ImpactType.PUBLISHING) {
        // Publishing ignores the shift and the hour changes and uses the user's total overtime
        // figures.
        overtimeViewModel.getOvertimeHoursForUser(user)
    } else null
}

/**
 * The swap list holds rows for both parties. The requester's row is keyed by the candidate shift
 * they would take. Another user's row is keyed by the requested shift they would take, and by
 * their own shift (usersShiftId) that they give up.
 */
private fun List<ImpactAmounts>.getSwapImpactsForUser(
    user: UserLiteViewModel,
    shiftRequest: ShiftRequestVM,
    candidateShift: ShiftViewModel,
): ImpactAmounts? {
    return if (shiftRequest.userId == user.id) {
        firstOrNull { it.userId == user.id && it.impactShiftId == candidateShift.id }
    } else {
        firstOrNull {
            it.userId == user.id &&
                    it.impactShiftId == shiftRequest.shiftId &&
                    it.usersShiftId == candidateShift.id
        }
    }
}

/**
 * Gives false when the shift or either of its times is null, so an incomplete shift never
 * conflicts. Joda intervals that only touch, such as 9–17 and 17–20, do not count as overlapping.
 */
private fun Interval.overlapsShift(shift: ShiftViewModel?): Boolean {
    return if (shift?.startDateTime != null && shift.endDateTime != null) {
        this.overlaps(Interval(shift.startDateTime, shift.endDateTime))
    } else {
        false
    }
}

/**
 * The start must be strictly before the end. A request whose end equals or precedes its start
 * yields null, and the callers treat that as no overlap.
 */
private fun TimeOffRequestVM.interval(): Interval? {
    return startDate.withTime(startTime).let { start ->
        endDate.withTime(endTime).let { end ->
            if (start < end) Interval(start, end) else null
        }
    }
}

/**
 * Lets callers that hold a full User get the same result by wrapping it in UserLiteViewModel.
 */
fun getConflictOrNull(
    user: User,
    account: Account,
    shift: ShiftViewModel? = null,
    oldShift: ShiftViewModel? = null,
    timeOffRequests: List<TimeOffRequestVM>? = null,
    shifts: List<ShiftViewModel>? = null,
    availabilities: List<AvailabilityEventVM>? = null,
    overtimeViewModel: OvertimeViewModel? = null,
    otIsVisible: Boolean = false,
    useSowForOt: Boolean = false,
    schedulingRules: List<SchedulingRule>? = null,
    shiftRequest: ShiftRequestVM? = null,
    otherEligibleEmployees: List<EmployeeVM>? = null,
    impactType: ImpactType = ImpactType.NORMAL,
    shiftUtils: ShiftUtils = ShiftUtils()
): ConflictViewModel? {
    return getConflictOrNull(
        user = UserLiteViewModel(user = user),
        account = account,
        shift = shift,
        oldShift = oldShift,
        timeOffRequests = timeOffRequests,
        shifts = shifts,
        availabilities = availabilities,
        overtimeViewModel = overtimeViewModel,
        otIsVisible = otIsVisible,
        useSowForOt = useSowForOt,
        schedulingRules = schedulingRules,
        shiftRequest = shiftRequest,
        otherEligibleEmployees = otherEligibleEmployees,
        impactType = impactType,
        shiftUtils = shiftUtils
    )
}
