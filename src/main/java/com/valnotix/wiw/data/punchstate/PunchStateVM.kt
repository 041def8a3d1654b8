/*
 * Wraps a punch-state data model in a view model the UI can read, and converts it back. The
 * secondary constructor copies the data model's fields. It turns the numeric error code into an
 * enum, and it wraps the current break and each scheduled and unscheduled break in view models.
 * toDataModel reverses the mapping for the fields it passes. The mutable lists of shift, location,
 * site and position view models start null and are filled in after construction. The can-methods
 * combine the server's permission flags with the clocked-in state.
 */
package com.valnotix.wiw.data.punchstate

import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.punchstate.PunchStateDM
import com.cynovio.core.model.punchstate.PunchStateErrorCode
import com.cynovio.core.model.punchstate.UrlOrId
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import org.joda.time.DateTime

/**
 * The Boolean fields are raw permission flags from the data model; callers should gate actions
 * through the same-named methods below, which also check the clocked-in state.
 */
@OpenForTesting
data class PunchStateVM(
    val canClockIn: Boolean,
    val canClockOut: Boolean,
    val canStartBreak: Boolean,
    val canEndBreak: Boolean,
    val needsBreakConfirmation: Boolean?,
    val needsUnpaidBreakConfirmation: Boolean?,
    val punchStartTime: DateTime?,
    val punchTimeId: Long?,
    val errorCode: PunchStateErrorCode?,
    val schedules: UrlOrId?,
    val jobSites: UrlOrId?,
    val positions: UrlOrId?,
    val shift: Long?,
    val `break`: ShiftBreakVM?,
    val availableShifts: List<Long>?,
    var shiftViewModel: ShiftViewModel? = null,
    var availableShiftViewModels: List<ShiftViewModel>? = null,
    var locationViewModels: List<LocationViewModel>? = null,
    var jobSiteViewModels: List<SiteVM>? = null,
    var positionViewModels: List<PositionVM>? = null,
    val scheduledBreaks: List<ScheduledBreakVM>? = null,
    val unscheduledBreaks: List<ShiftBreakVM>? = null,
    val recordingUnpaidBreaksAllowed: Boolean? = null,
    val recordingPaidBreaksAllowed: Boolean? = null
) {

    /**
     * Nested break lists are mapped element by element; a null list stays null rather than
     * becoming empty.
     */
    constructor(dataModel: PunchStateDM) : this(
        canClockIn = dataModel.canClockIn,
        canClockOut = dataModel.canClockOut,
        canStartBreak = dataModel.canStartBreak,
        canEndBreak = dataModel.canEndBreak,
        needsBreakConfirmation = dataModel.needsBreakConfirmation,
        needsUnpaidBreakConfirmation = dataModel.needsUnpaidBreakConfirmation,
        punchStartTime = dataModel.punchStartTime,
        punchTimeId = dataModel.punchTimeId,
        // first error code whose numeric code matches; null when the data model has none
        errorCode = PunchStateErrorCode.values().find { it.code == dataModel.errorCode },
        schedules = dataModel.schedules,
        jobSites = dataModel.jobSites,
        positions = dataModel.positions,
        shift = dataModel.shift,
        `break` = dataModel.`break`?.let { ShiftBreakVM(it) },
        availableShifts = dataModel.availableShifts,
        recordingUnpaidBreaksAllowed = dataModel.recordingUnpaidBreaksAllowed,
        recordingPaidBreaksAllowed = dataModel.recordingPaidBreaksAllowed,
        scheduledBreaks = dataModel.scheduledBreaks?.map { ScheduledBreakVM(it) },
        unscheduledBreaks = dataModel.unscheduledBreaks?.map { ShiftBreakVM(it) }
    )

    /**
     * Only the fields named here are passed, so the view-model lists and the scheduled and
     * unscheduled breaks are not passed on. An error code that matched no enum entry on the way in
     * was stored as null, so it goes back out as null.
     */
    fun toDataModel() = PunchStateDM(
        canClockIn = canClockIn,
        canClockOut = canClockOut,
        canStartBreak = canStartBreak,
        canEndBreak = canEndBreak,
        needsBreakConfirmation = needsBreakConfirmation,
        needsUnpaidBreakConfirmation = needsUnpaidBreakConfirmation,
        punchStartTime = punchStartTime,
        punchTimeId = punchTimeId,
        errorCode = errorCode?.code,
        schedules = schedules,
        jobSites = jobSites,
        positions = positions,
        shift = shift,
        availableShifts = availableShifts,
        `break` = `break`?.let {
            // Arguments are positional, so their order must follow ShiftBreakDM's constructor; the
            // break type is passed as its inner type value.
            ShiftBreakDM(
                it.start,
                it.end,
                it.timeId,
                it.id,
                it.isPunched,
                it.type.type,
                it.length,
                it.creatorId
            )
        },
        recordingUnpaidBreaksAllowed = recordingUnpaidBreaksAllowed,
        recordingPaidBreaksAllowed = recordingPaidBreaksAllowed
    )

    /**
     * Clocked-in status comes from punchStartTime alone, not from any flag.
     */
    val isClockedIn: Boolean
        get() = punchStartTime != null

    /**
     * True whenever a current break is present, whether or not the user is clocked in.
     */
    fun isOnBreak(): Boolean = `break` != null

    /**
     * For example, canClockIn = true with a non-null punchStartTime gives false here, and the
     * other three methods require the opposite state.
     */
    fun canClockIn(): Boolean = !isClockedIn && canClockIn
    fun canClockOut(): Boolean = isClockedIn && canClockOut
    fun canStartBreak(): Boolean = isClockedIn && canStartBreak
    fun canEndBreak(): Boolean = isClockedIn && canEndBreak
}
