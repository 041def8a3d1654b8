/*
 * Converts scheduling-rule data models into a closed set of Parcelable rule types, one per
 * supported rule name. Every subtype carries the same three values (user id, affected shift ids,
 * affected dates), passed straight from the data model, so only the subtype tells the rules apart.
 * fromDataModel picks the subtype by exact match on the model's name string and throws for any
 * other name.
 */
package com.valnotix.wiw.schedulingrules.model

import android.os.Parcelable
import com.cynovio.core.model.schedulingrules.SchedulingRuleDataModel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Sealed, so a when over a rule's type can cover all four subclasses without an else branch. The
 * base declares its fields open so each Parcelize subclass can re-declare them as constructor
 * properties, which is what Parcelize writes to the parcel.
 */
sealed class SchedulingRule(
        open val userId: String,
        open val concernedShifts: List<String>,
        open val concernedDates: List<DateTime>
) : Parcelable {

    @Parcelize
    class MaxDaysInWeekSchedulingRule(
            override val userId: String,
            override val concernedShifts: List<String>,
            override val concernedDates: List<DateTime>
    ) : SchedulingRule(userId, concernedShifts, concernedDates)

    @Parcelize
    class MaxConsecutiveDaysSchedulingRule(
            override val userId: String,
            override val concernedShifts: List<String>,
            override val concernedDates: List<DateTime>
    ) : SchedulingRule(userId, concernedShifts, concernedDates)

    @Parcelize
    class MinHoursBetweenShiftsSameDaySchedulingRule(
            override val userId: String,
            override val concernedShifts: List<String>,
            override val concernedDates: List<DateTime>
    ) : SchedulingRule(userId, concernedShifts, concernedDates)

    @Parcelize
    class MinHoursBetweenShiftsDiffDaySchedulingRule(
            override val userId: String,
            override val concernedShifts: List<String>,
            override val concernedDates: List<DateTime>
    ) : SchedulingRule(userId, concernedShifts, concernedDates)

    companion object {
        fun fromDataModel(dm: SchedulingRuleDataModel): SchedulingRule {
            // Matching is exact and case-sensitive, so a name such as "MaxDaysInWeek" reaches the
            // else branch and throws RuntimeException. ShiftSchedulingRulesViewModel maps a whole
            // list through this, so one unknown name fails the whole list.
            when (dm.name) {
                "maxDaysInWeek" -> {
                    return MaxDaysInWeekSchedulingRule(dm.userId, dm.concernedShifts, dm.concernedDates)
                }
                "maxConsecutiveDays" -> {
                    return MaxConsecutiveDaysSchedulingRule(
                            dm.userId,
                            dm.concernedShifts,
                            dm.concernedDates
                    )
                }
                "minHoursBetweenShiftsDiffDay" -> {
                    return MinHoursBetweenShiftsDiffDaySchedulingRule(
                            dm.userId,
                            dm.concernedShifts,
                            dm.concernedDates
                    )
                }
                "minHoursBetweenShiftsSameDay" -> {
                    return MinHoursBetweenShiftsSameDaySchedulingRule(
                            dm.userId,
                            dm.concernedShifts,
                            dm.concernedDates
                    )
                }
                else -> throw RuntimeException("Unsupported rule")
            }
        }
    }
}
