package com.valnotix.wiw.data.schedulingrules

import android.content.Context
import com.valnotix.wiw.R
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeUtils
import com.cynovio.core.model.Account

/**
 * Builds one summary line per kind of concern and counts affected users, not conflicts. Kinds with
 * no users are left out, so empty input gives an empty list.
 */
private fun List<ConflictViewModel>.toConcerns(context: Context, account: Account): List<String> {
    val list = mutableListOf<String>()
    // distinctBy keeps each user's first entry only, so the next seven counts ignore flags set
    // only on that user's later entries.
    val distinct = this.distinctBy { it.user.id }
    val otSize = distinct.count { it.hasOvertimeConflict() }
    val maxOtSize = distinct.count { it.impacts?.hasDoubleOvertime() == true }
    val maxHoursSize = distinct.count { it.hasMaxHoursConflict() }
    val minHoursDiffSize = distinct.count { it.hasMinHoursBetweenShiftsOnSameDayConcern() }
    val minHoursDiffDaySize = distinct.count { it.hasMinHoursBetweenShiftsOnDiffDayConcern() }
    val maxConsecutiveDaysSize = distinct.count { it.hasMaxConsecutiveDaysConcern() }
    val maxDaysInWeekSize = distinct.count { it.hasMaxDaysWorkedInWeekConcern() }
    // These two counts group all entries per user instead, so a user counts if any entry has the
    // flag.
    val conflictsShiftSize = this.groupBy { it.user.id }.values.count { conList -> conList.any { it.hasShiftConflict() } }
    val conflictsUnavailSize = this.groupBy { it.user.id }.values.count { conList -> conList.any { it.hasTimeOffConflict() || it.hasAvailabilityConflict() } }

    // The count is passed twice: once to pick the plural form and once as the format argument.
    if (otSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_ot_publishing, otSize, otSize))
    if (maxOtSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_double_ot_publishing, maxOtSize, maxOtSize))
    if (maxHoursSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_max_hours_publishing, maxHoursSize, maxHoursSize))
    // If the account lacks this rule setting, null is passed as the format argument.
    if (minHoursDiffSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_min_hours_between_shifts_same_day_publishing, minHoursDiffSize, minHoursDiffSize, account.settings?.scheduleRules?.minHoursBetweenShiftSameDay?.rule))
    if (minHoursDiffDaySize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_min_hours_between_shifts_diff_day_publishing, minHoursDiffDaySize, minHoursDiffDaySize, account.settings?.scheduleRules?.minHoursBetweenShiftsDiffDay?.rule))
    if (maxConsecutiveDaysSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_max_consecutive_days_publishing, maxConsecutiveDaysSize, maxConsecutiveDaysSize, account.settings?.scheduleRules?.maxConsecutiveDays?.rule))
    if (maxDaysInWeekSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_max_days_in_week_publishing, maxDaysInWeekSize, maxDaysInWeekSize, account.settings?.scheduleRules?.maxDaysInWeek?.rule))
    if (conflictsShiftSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_shift_conflict_publishing, conflictsShiftSize, conflictsShiftSize))
    if (conflictsUnavailSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_with_unavailability_publishing, conflictsUnavailSize, conflictsUnavailSize))

    return list
}

private fun ConflictViewModel.toConcerns(context: Context, account: Account): List<String> {
    // Keys set the display order: hour impacts 0–2, rules 3–6, conflicts 7–8, whatever the
    // insertion order below.
    val map = sortedMapOf<Int, String>()
    val formatter = OvertimeUtils()
    this.impacts?.let { impacts ->
        val newMaxHoursImpact = impacts.maxHours.newProjectedHoursOverMax
        val newOtImpact = impacts.overtime.newROT
        val newMaxOtImpact = impacts.overtime.newDDOT
        val maxHoursImpact = impacts.maxHours.totalProjectedHoursOverMax
        val otImpact = impacts.overtime.totalROT
        val maxOtImpact = impacts.overtime.totalDDOT
        // Both the added hours and the total must be positive. The overtime lines also need
        // otIsVisible.
        val maxHoursCondition = newMaxHoursImpact > 0F && maxHoursImpact > 0F
        val otCondition = otIsVisible && newOtImpact > 0F && otImpact > 0F
        val maxOtCondition = otIsVisible && newMaxOtImpact > 0F && maxOtImpact > 0F

        if (otCondition) map[0] = context.getString(R.string.scheduling_concern_ot, formatter.formatHours(newOtImpact), formatter.formatHours(otImpact))
        if (maxOtCondition) map[1] = context.getString(R.string.scheduling_concern_max_ot, formatter.formatHours(newMaxOtImpact), formatter.formatHours(maxOtImpact))
        // Only the total hours over the maximum are shown, not the added hours.
        if (maxHoursCondition) map[2] = context.getString(R.string.scheduling_concern_max_hours, formatter.formatHours(maxHoursImpact))
    }

    if (hasShiftConflict()) map[7] = context.getString(R.string.scheduling_concern_conflicts_with_another_shift)
    if (hasAvailabilityConflict() || hasTimeOffConflict()) map[8] = context.getString(R.string.scheduling_concern_conflicts_with_unavailability)
    if (hasMinHoursBetweenShiftsOnSameDayConcern()) map[3] = context.getString(R.string.scheduling_concern_min_hours_between_shifts_same_day, account.settings?.scheduleRules?.minHoursBetweenShiftSameDay?.rule)
    if (hasMinHoursBetweenShiftsOnDiffDayConcern()) map[4] = context.getString(R.string.scheduling_concern_min_hours_between_shifts_diff_day, account.settings?.scheduleRules?.minHoursBetweenShiftsDiffDay?.rule)
    if (hasMaxConsecutiveDaysConcern()) map[5] = context.getString(R.string.scheduling_concern_max_consecutive_days, account.settings?.scheduleRules?.maxConsecutiveDays?.rule)
    if (hasMaxDaysWorkedInWeekConcern()) map[6] = context.getString(R.string.scheduling_concern_max_days_in_week, account.settings?.scheduleRules?.maxDaysInWeek?.rule)

    return map.values.toList()
}
