package com.valnotix.wiw.clockin

import com.valnotix.wiw.clockin.ShiftAssumptionLogicViewState.AlreadyClockedIn
import com.valnotix.wiw.clockin.ShiftAssumptionLogicViewState.MultipleShiftsScheduled
import com.valnotix.wiw.clockin.ShiftAssumptionLogicViewState.NoShiftScheduled
import com.valnotix.wiw.clockin.ShiftAssumptionLogicViewState.ShiftAssumed
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import timber.log.Timber

/**
 * Using various criteria, determines what the next course of action should be upon clock-in.
 *
 * @see runShiftAssumptionLogic
 */
@OpenForTesting
class ShiftAssumptionLogic(
    private val punchStateVM: PunchStateVM,
    private val user: User,
    private val currentUser: User,
    private val account: Account
) {

    /**
     * The Time zone to work within
     */
    private val tz: DateTimeZone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(user, account))

    /**
     * The current date and time.
     */
    private val now: DateTime = DateTime.now(tz)

    /**
     * Whether or not clocking in should be allowed to happen at any time.
     */
    private val canClockInAnytime: Boolean = account.canClockInAnytime()

    /**
     * How many minutes before a shift the user should be allowed to clock in
     */
    private val clockInWindowMinutes: Int = account.settings?.clockin?.clockInWindowMinutes ?: 0

    /**
     * All shifts visible to the user
     */
    private val shifts = getShifts(punchStateVM)

    /**
     * Collection representing any shifts that contains the current time
     */
    private val currentScheduledShifts = shifts.filter { it.interval()?.contains(now) == true }

    /**
     * Collection representing all shifts that are schedule from now to one hour forward.
     */
    private val shiftsInNextHour = shifts.filter { it.startDateTime?.isBefore(now.plusHours(1)) == true && !currentScheduledShifts.contains(it) }

    /**
     * Collection representing all shifts that are schedule from now to four hours forward.
     */
    private val shiftsInNextFourHours = shifts.filter { it.startDateTime?.isBefore(now.plusHours(4)) == true && !currentScheduledShifts.contains(it) }

    /**
     * Runs the workpace state logic to determinte which course of action to take upon clocking in.  It is exhaustive in the
     * sense that all "possibilities" are enumerated below... Hopefully !!!
     *
     * @see ShiftAssumptionLogicViewState
     */
    fun runShiftAssumptionLogic(): ShiftAssumptionLogicViewState {
        // now and every shift list are fixed when the object is built, so each call evaluates
        // against that same instant, not the time of the call.
        Timber.d("ShiftAssumptionLogic.runShiftAssumptionLogic: user/account tz=${tz}; thread=${Thread.currentThread().name}")
        Timber.d("ShiftAssumptionLogic.runShiftAssumptionLogic: now=${now}; thread=${Thread.currentThread().name}")
        Timber.d("ShiftAssumptionLogic.runShiftAssumptionLogic: now.tz=${now.zone}; thread=${Thread.currentThread().name}")
        // Checked before any shift list, so a clocked-in user never gets a shift choice.
        if (punchStateVM.isClockedIn)
            return AlreadyClockedIn
        // shiftsInNextHour is a subset of shiftsInNextFourHours, so the four-hour path runs only
        // when nothing starts within the hour.
        return (if (shiftsInNextHour.isNotEmpty())
            shiftsWithinNextHourLogic()
        else if (shiftsInNextHour.isEmpty() && shiftsInNextFourHours.isNotEmpty())
            shiftsWithinNextFourHoursLogic()
        else
            zeroShiftsWithinNextFourHoursLogic())
            .apply {
                Timber.d("ShiftAssumptionLogic.runShiftAssumptionLogic: returning state=${this}; thread=${Thread.currentThread().name}")
            }
    }

    /**
     * Execute shiftsWithinNextHourLogic for this Shift Assumption Logic
     */
    private fun shiftsWithinNextHourLogic(): ShiftAssumptionLogicViewState {

        Timber.d("ShiftAssumptionLogic.shiftsWithinNextHourLogic: enter; thread=${Thread.currentThread().name}")
        Timber.d("ShiftAssumptionLogic.shiftsWithinNextHourLogic: shiftsInNextHour.size=${shiftsInNextHour.size}; thread=${Thread.currentThread().name}")

        // PATH 1 -- There's a shift within the next hour AND it's the only shift
        //           in the next hour within the clocking in window.
        if (shiftsInNextHour.size == 1) {
            // A running shift plus one upcoming shift is offered as a choice, running shift first,
            // rather than assumed.
            return if (currentScheduledShifts.isNotEmpty())
                MultipleShiftsScheduled(
                    listOf(
                        currentScheduledShifts[0],
                        shiftsInNextHour[0]
                    )
                )
            else
                ShiftAssumed(shiftsInNextHour.first())
        }

        // PATH 2 -- There's a shift within the next hour AND it's NOT the only shift
        //           in the next hour within the clocking in window.
        if (shiftsInNextHour.size > 1) {

            // PATH 2A -- When users can clock anytime
            //            return the current shift (if any) and the shifts in the next hour
            if (canClockInAnytime) {
                // Copied so the running shift can go to index 0 without changing the property
                // list.
                val multiShifts = shiftsInNextHour.toMutableList()
                if (currentScheduledShifts.isNotEmpty())
                    multiShifts.add(0, currentScheduledShifts[0])
                return MultipleShiftsScheduled(multiShifts)
            }

            // PATH 2B -- When users can NOT clock anytime
            //            return only the shifts that are within this window
            val shiftsInWindow = shifts.filter {
                // For a 9:00 start and a 15 minute window this is 8:45 until the shift end; with 0
                // minutes it equals the shift's own interval.
                val clockInWindow = getClockInWindowForShift(it)
                // Running shifts are left out here because the branches below put the first one in
                // front themselves.
                return@filter clockInWindow?.contains(now) == true && !currentScheduledShifts.contains(it)
            }

            // PATH 2B-1
            if (shiftsInWindow.size == 1) {
                // One shift in its window with nothing running is assumed without asking.
                return if (currentScheduledShifts.isEmpty())
                    ShiftAssumed(shiftsInWindow[0])
                else
                    MultipleShiftsScheduled(listOf(currentScheduledShifts[0], shiftsInWindow[0]))
            }

            // PATH 2B-2
            if (shiftsInWindow.size > 1) {
                // The running shift, if any, comes first, then the windowed shifts in the order of
                // shifts.
                val multiShifts = ArrayList<ShiftViewModel>()
                if (currentScheduledShifts.isNotEmpty())
                    multiShifts.add(currentScheduledShifts[0])
                multiShifts.addAll(shiftsInWindow)
                return MultipleShiftsScheduled(multiShifts)
            }

            // PATH 2B-3 -- This wouldn't happen by default, but it's here as a fail safe.
            return NoShiftScheduled
        }

        // PATH 3 -- There aren't any shifts within the next hour
        return if (currentUser.canManage())
            NoShiftScheduled
        else
            NoShiftScheduled
    }

    /**
     * Execute shiftsWithinNextFourHoursLogic for this Shift Assumption Logic
     */
    private fun shiftsWithinNextFourHoursLogic(): ShiftAssumptionLogicViewState {
        // The most complicated logic... Sometimes there are multiple shifts within the next four (4) hours.. sometimes it's only one...

        // path 1 -- can clock in anytime
        if (canClockInAnytime) {
            Timber.d("ShiftAssumptionLogic.shiftsWithinNextFourHoursLogic: canClockInAnyTime; thread=${Thread.currentThread().name}")
            val availableShifts = ArrayList<ShiftViewModel>()
            if (currentScheduledShifts.isNotEmpty()) {
                availableShifts.add(currentScheduledShifts[0])
            }
            availableShifts.addAll(shiftsInNextFourHours)
            // Offers the running shift and the shifts in the next four hours along with the option
            // to clock in without a scheduled shift.
            return MultipleShiftsScheduled(
                shifts = availableShifts,
                shouldShowUnscheduledShiftOption = true
            )
        }

        // path 2 -- cannot clock in anytime..., based on the clock in window, it may be the case that there are multiple shifts
        //           to be shown
        Timber.d("ShiftAssumptionLogic.shiftsWithinNextFourHoursLogic: !canClockInAnytime; thread=${Thread.currentThread().name}")
        // Running shifts are not left out here; any shift that contains now also has a window that
        // contains now, so it is counted.
        val shiftsInWindow = shifts.filter { shift ->
            getClockInWindowForShift(shift)?.contains(now) == true
        }

        // users shouldn't be clocking in within windows where there are multiple shifts scheduled... but
        // if they can and they do, the following code handles edge case.

        Timber.d("ShiftAssumptionLogic.shiftsWithinNextFourHoursLogic: shiftsInWindow.size=${shiftsInWindow.size}; thread=${Thread.currentThread().name}")

        // edge case: when only one shift is within the window
        if (shiftsInWindow.size == 1) {
            return ShiftAssumed(
                shiftsInWindow[0]
            )
        }

        // edge case: when there are multiple shifts within the window
        if (shiftsInWindow.size > 1) {
            // The list may include a running shift alongside upcoming ones.
            return MultipleShiftsScheduled(shiftsInWindow)
        }

        // primary case: when there are no shifts within the clock-in window
        return if (currentUser.canManage())
            NoShiftScheduled
        else
            NoShiftScheduled
    }

    /**
     * Execute zeroShiftsWithinNextFourHoursLogic for this Shift Assumption Logic
     */
    private fun zeroShiftsWithinNextFourHoursLogic(): ShiftAssumptionLogicViewState {

        // if there is a current assumable shift that is scheduled to run right now.., then so be it.
        if (currentScheduledShifts.isEmpty()) {
            // Reached only when nothing starts within four hours.
            Timber.d("ShiftAssumptionLogic.zeroShiftsWithinNextFourHoursLogic: currentScheduledShifts.isEmpty; thread=${Thread.currentThread().name}")
            return NoShiftScheduled
        }
        Timber.d("ShiftAssumptionLogic.zeroShiftsWithinNextFourHoursLogic: !currentScheduledShifts.isEmpty; thread=${Thread.currentThread().name}")
        // When several shifts overlap now, only the first in the list order is assumed.
        return ShiftAssumed(currentScheduledShifts[0])
    }

    /**
     * Returns the effective clock in window for a shift, given the user can only clock in a specific amount of time
     * before the user's scheduled shift starts.
     */
    private fun getClockInWindowForShift(shift: ShiftViewModel): Interval? {
        // A null start or end yields a null window, and callers compare with == true, so that
        // shift never counts as in its window.
        val windowStart = shift.startDateTime?.minusMinutes(clockInWindowMinutes)
        val windowEnd = shift.endDateTime
        Timber.d("ShiftAssumptionLogic.getClockInWindowForShift: windowStart$windowStart; thread=${Thread.currentThread().name}")
        Timber.d("ShiftAssumptionLogic.getClockInWindowForShift: windowEnd=$windowEnd; thread=${Thread.currentThread().name}")
        // Joda's Interval rejects an end before its start with IllegalArgumentException, so a
        // shift whose end precedes its widened start throws here.
        return if (windowStart != null && windowEnd != null) {
            Interval(windowStart, windowEnd)
        } else {
            null
        }
    }

    /**
     * Collects the shifts that the user is scheduled to work and available for work.
     */
    private fun getShifts(punchStateVM: PunchStateVM): List<ShiftViewModel> {
        // The punch state's own shift goes first, so it is element 0 of shifts when present.
        val currentScheduledShift = punchStateVM.shiftViewModel
        val availableShifts = punchStateVM.availableShiftViewModels
        // Entries are not deduplicated; a shift in both sources appears twice.
        val unifiedShiftsList = ArrayList<ShiftViewModel>().also { list ->
            currentScheduledShift?.let { list.add(it) }
            availableShifts?.let { list.addAll(it) }
        }
        return unifiedShiftsList
    }
}
