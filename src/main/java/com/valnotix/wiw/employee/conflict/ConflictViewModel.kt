/*
 * Holds one shift's clashes for one user (a time-off request, another shift, an availability
 * event, scheduling rules and hour impacts) and answers yes/no questions about them. The checks
 * build on each other: hasConflict joins the scheduling, overtime and max-hours checks, and
 * concernCount adds up the separate checks. Parceling writes the fields by hand in a fixed order,
 * and Creator.createFromParcel must read them back in exactly that order.
 */
package com.valnotix.wiw.employee.conflict

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.availability.AvailabilityEventVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.schedulingrules.model.SchedulingRule
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.TimeOffRequestStatus

@OpenForTesting
data class ConflictViewModel(
    val shiftViewModel: ShiftViewModel,
    val user: UserLiteViewModel,
    val oldShift: ShiftViewModel? = null,
    val conflictingRequest: RequestVM.TimeOffRequestVM? = null,
    val conflictingShift: ShiftViewModel? = null,
    val conflictingAvailability: AvailabilityEventVM? = null,
    val overtimeViewModel: OvertimeViewModel? = null,
    val schedulingRules: List<SchedulingRule>? = null,
    val impacts: ImpactAmounts? = null,
    val otIsVisible: Boolean = false
) : Parcelable {

    /**
     * Scheduling-rule concerns are left out here, so a model with only rules returns false yet can
     * still have a non-zero concernCount.
     */
    fun hasConflict(): Boolean = hasSchedulingConflict() || hasOvertimeConflict() || hasMaxHoursConflict()

    fun hasSchedulingConflict(): Boolean = hasTimeOffConflict() || hasShiftConflict() || hasAvailabilityConflict()

    /**
     * A null list and an empty list both give false.
     */
    fun hasShiftConcerns(): Boolean = schedulingRules?.isNotEmpty() ?: false

    fun hasMinHoursBetweenShiftsOnSameDayConcern(): Boolean =
        schedulingRules?.any { it is SchedulingRule.MinHoursBetweenShiftsSameDaySchedulingRule } ?: false

    fun hasMinHoursBetweenShiftsOnDiffDayConcern(): Boolean =
        schedulingRules?.any { it is SchedulingRule.MinHoursBetweenShiftsDiffDaySchedulingRule } ?: false

    fun hasMaxConsecutiveDaysConcern(): Boolean =
        schedulingRules?.any { it is SchedulingRule.MaxConsecutiveDaysSchedulingRule } ?: false

    fun hasMaxDaysWorkedInWeekConcern(): Boolean =
        schedulingRules?.any { it is SchedulingRule.MaxDaysInWeekSchedulingRule } ?: false

    // Availability and time-off conflicts count together as a single concern
    fun concernCount() = with(this) {
        (if (hasAvailabilityConflict() || hasTimeOffConflict()) 1L else 0L) +
            (if (hasMaxHoursConflict()) 1L else 0L) +
            (if (hasOvertimeConflict()) 1L else 0L) +
            (if (hasShiftConflict()) 1L else 0L) +
            (if (hasMinHoursBetweenShiftsOnDiffDayConcern()) 1L else 0L) +
            (if (hasMinHoursBetweenShiftsOnSameDayConcern()) 1L else 0L) +
            (if (hasMaxConsecutiveDaysConcern()) 1L else 0L) +
            (if (hasMaxDaysWorkedInWeekConcern()) 1L else 0L)
    }

    /**
     * A CANCELED or DENIED request is not a conflict, while a request with any other status is.
     */
    fun hasTimeOffConflict(): Boolean = conflictingRequest != null && conflictingRequest?.status !in listOf(
        TimeOffRequestStatus.CANCELED,
        TimeOffRequestStatus.DENIED
    )

    fun hasShiftConflict(): Boolean = conflictingShift != null

    /**
     * These impact checks compare with true, so a null impacts value counts as no conflict.
     */
    fun hasMaxHoursConflict(): Boolean = impacts?.hasMaxHoursImpact() == true

    fun hasMaxHoursOrOvertimeConflict(): Boolean = hasMaxHoursConflict() || hasOvertimeConflict()

    /**
     * Unlike hasMaxHoursOrOvertimeConflict, this asks ImpactAmounts for hasNewHoursOverMax and
     * hasNewOvertime rather than hasMaxHoursImpact and hasOvertime.
     */
    fun hasNewMaxHoursOrOvertime(): Boolean = hasNewMaxHours() || hasNewOvertime()

    fun hasNewMaxHours(): Boolean = impacts?.hasNewHoursOverMax() == true

    fun hasOvertimeConflict(): Boolean = impacts?.hasOvertime() == true

    fun hasNewOvertime(): Boolean = impacts?.hasNewOvertime() == true

    fun hasAvailabilityConflict(): Boolean = conflictingAvailability != null

    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel format, so reordering or adding a field means changing
     * createFromParcel the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(shiftViewModel, flags)
            writeParcelable(user, flags)
            writeParcelable(oldShift, flags)
            writeParcelable(conflictingRequest, flags)
            writeParcelable(conflictingShift, flags)
            // A 0/1 presence flag precedes nullable values that are written inline
            conflictingAvailability?.let {
                writeInt(1)
                // The event is written without a class header, so the reader must call
                // AvailabilityEventVM.CREATOR directly rather than readParcelable.
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeParcelable(overtimeViewModel, flags)
            // For two rules this writes 1, 2, rule, rule, and for a null list a single 0. An empty
            // list writes 1, 0 and reads back as empty, not null.
            schedulingRules?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { rule -> writeParcelable(rule, flags) }
            } ?: writeInt(0)
            writeParcelable(impacts, flags)
            // The Boolean is stored as an Int because it is read back with readInt.
            writeInt(if (otIsVisible) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ConflictViewModel> {

        override fun createFromParcel(parcel: Parcel): ConflictViewModel = with(parcel) {
            // Kotlin evaluates these named arguments in the order they are written, which keeps
            // the reads in step with the writes. A missing shift or user makes requireNotNull
            // throw IllegalArgumentException.
            ConflictViewModel(
                shiftViewModel = requireNotNull(readParcelable(ConflictViewModel::class.java.classLoader)),
                user = requireNotNull(readParcelable(ConflictViewModel::class.java.classLoader)),
                oldShift = readParcelable(ConflictViewModel::class.java.classLoader),
                conflictingRequest = readParcelable(ConflictViewModel::class.java.classLoader),
                conflictingShift = readParcelable(
                    ConflictViewModel::class.java.classLoader
                ),
                conflictingAvailability = if (readInt() == 0) null else AvailabilityEventVM.CREATOR.createFromParcel(this),
                overtimeViewModel = readParcelable(ConflictViewModel::class.java.classLoader),
                schedulingRules = if (readInt() == 0) null else mutableListOf<SchedulingRule>().apply {
                    // The count read first sets how many rules follow. Any null rule throws
                    // NullPointerException through the non-null assertion.
                    repeat(readInt()) { add(readParcelable(ConflictViewModel::class.java.classLoader)!!) }
                },
                impacts = readParcelable(ConflictViewModel::class.java.classLoader),
                otIsVisible = 0 != readInt()
            )
        }

        override fun newArray(size: Int): Array<ConflictViewModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConflictViewModel> = Creator()
    }
}
