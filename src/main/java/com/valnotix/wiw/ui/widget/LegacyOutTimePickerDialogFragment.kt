/*
 * Shows a dialog of number pickers in which the user picks the end time of a shift, either later
 * on the start day or on the next day, and posts the choice as a SetOutTimeDialogEvent on RxBus2.
 * newInstance packs the start and end values and a 24-hour flag into the fragment arguments, and
 * onViewCreated reads them back and runs one of four setup methods, chosen by whether both dates
 * fall on the same weekday and which clock is used. Each setup rebuilds the hour, minute, day and
 * period pickers so that only times at or after the start on the same day, or up to the start time
 * on the next day, can be chosen. Each setup also installs day-picker listeners that run the
 * matching setup of the other kind when the day flips. Picker values are raw hour numbers, minute
 * numbers and day offsets, while the label arrays only change what is shown, so the Set Out Time
 * button reads the values directly.
 */
package com.valnotix.wiw.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import org.joda.time.DateTimeFieldType
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Besides the label tables below, it keeps no fields of its own. Each setup method captures the
 * start and end values in its listener lambdas.
 */
class LegacyOutTimePickerDialogFragment : DialogFragment() {
    /**
     * Indexed by Period.value, which equals Joda's halfdayOfDay value (0 for AM, 1 for PM), so
     * picker index, label and Joda field line up.
     */
    private val periods = arrayOf("AM", "PM")
    /**
     * Labels for 24-hour mode, indexed by hour 0 to 23; the 24-hour helpers slice this array
     * instead of formatting hours themselves.
     */
    private val isoHoursOfDay =
        Array(24) {
            // padding hour if less than 10
            if (it < 10) "0$it" else "$it"
        }

    /**
     * Full minute labels 00 to 59, used whenever the minute picker spans the whole hour, that is
     * whenever the selected hour is not the start hour.
     */
    private val minutesOfHour = Array(60) { if (it < 10) "0$it" else "$it" }

    /**
     * Keyed by Joda's ISO dayOfWeek numbers 1 (Monday) to 7 (Sunday), so getValue on any
     * LocalDate's dayOfWeek finds an entry.
     */
    private val daysOfWeek = mapOf(1 to "Mon", 2 to "Tue", 3 to "Wed", 4 to "Thu", 5 to "Fri", 6 to "Sat", 7 to "Sun")
    /**
     * Maps a 24-hour hour number to its 12-hour label: both 0 and 12 show as 12, and hours past
     * noon repeat 1 to 11, so only the period picker tells AM from PM.
     */
    private val hoursOfDay12Hour =
        mapOf(
            0 to "12",
            1 to "1",
            2 to "2",
            3 to "3",
            4 to "4",
            5 to "5",
            6 to "6",
            7 to "7",
            8 to "8",
            9 to "9",
            10 to "10",
            11 to "11",
            12 to "12",
            13 to "1",
            14 to "2",
            15 to "3",
            16 to "4",
            17 to "5",
            18 to "6",
            19 to "7",
            20 to "8",
            21 to "9",
            22 to "10",
            23 to "11",
        )

    companion object {
        val LOGTAG: String = LegacyOutTimePickerDialogFragment::class.java.simpleName

        private const val ARG_START_TIME = "StartTime"
        private const val ARG_START_DATE = "StartDate"
        private const val ARG_END_TIME = "EndTime"
        private const val ARG_END_DATE = "EndDate"
        private const val ARG_24_HOUR_TIME = "is24hourClock"

        // A null argument is stored as null and later replaced in onViewCreated by the current
        // time or today's date; Joda's LocalTime and LocalDate go into the bundle as Serializable.
        @JvmStatic
        fun newInstance(
            startTime: LocalTime? = null,
            endTime: LocalTime? = null,
            startDate: LocalDate? = null,
            endDate: LocalDate? = null,
            is24HourTime: Boolean = false,
        ): LegacyOutTimePickerDialogFragment =
            LegacyOutTimePickerDialogFragment()
                .apply {
                    arguments =
                        Bundle().apply {
                            putSerializable(ARG_START_TIME, startTime)
                            putSerializable(ARG_END_TIME, endTime)
                            putSerializable(ARG_START_DATE, startDate)
                            putSerializable(ARG_END_DATE, endDate)
                            putBoolean(ARG_24_HOUR_TIME, is24HourTime)
                        }
                }
    }

    /**
     * endTime is built from the raw hour and minute picker values, and endDate is the start date
     * plus the day offset of 0 or 1.
     */
    data class SetOutTimeDialogEvent(val endTime: LocalTime, val endDate: LocalDate)

    /**
     * value serves as the period picker's index and as the index into periods, and matches Joda's
     * halfdayOfDay value for that half of the day.
     */
    enum class Period(val value: Int) {
        AM(0),
        PM(1),
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.out_time_picker_dialog_fragment, container)

    /**
     * Reads the arguments, configures the pickers through one setup method, then wires the Set Out
     * Time button; the setup methods call requireView, so they can only run once the view exists,
     * as here.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null argument fails the safe cast and falls back to the current time or
        // today's date, so every setup method receives non-null values.
        val startTime = arguments?.getSerializable(ARG_START_TIME) as? LocalTime ?: LocalTime()
        val endTime = arguments?.getSerializable(ARG_END_TIME) as? LocalTime ?: LocalTime()
        val startDate = arguments?.getSerializable(ARG_START_DATE) as? LocalDate ?: LocalDate()
        val endDate = arguments?.getSerializable(ARG_END_DATE) as? LocalDate ?: LocalDate()
        // getBoolean returns false for a missing key, and the elvis covers absent arguments.
        val is24HourTimeFormatted = arguments?.getBoolean(ARG_24_HOUR_TIME) ?: false
        // A tap outside the dialog dismisses it without sending any event.
        this.dialog?.setCanceledOnTouchOutside(true)
        // Overnight is decided by weekday only: the dates are compared by dayOfWeek, not as full
        // dates. The flag picks the labelling, and the last condition is the complement of the
        // third, so exactly one setup runs.
        if (startDate.dayOfWeek != endDate.dayOfWeek && is24HourTimeFormatted) {
            setupForOvernight24HourShift(startTime, endTime, startDate, endDate)
        } else if (startDate.dayOfWeek == endDate.dayOfWeek && is24HourTimeFormatted) {
            setupForSameDay24HourShift(startTime, endTime, startDate, endDate)
        } else if (startDate.dayOfWeek != endDate.dayOfWeek) {
            setupForOvernightShift(startTime, endTime, startDate, endDate)
        } else if (startDate.dayOfWeek == endDate.dayOfWeek) {
            setupForSameDayShift(startTime, endTime, startDate, endDate)
        }

        // long click listeners of the picker fields do not consume the event
        view.findViewById<NumberPicker>(R.id.hourOfDay).setOnLongClickListener { false }
        view.findViewById<NumberPicker>(R.id.hourOfDay).setOnClickListener(null)

        view.findViewById<NumberPicker>(R.id.period).setOnLongClickListener { false }
        view.findViewById<NumberPicker>(R.id.dayOfWeek).setOnLongClickListener { false }
        view.findViewById<NumberPicker>(R.id.minuteOfHour).setOnLongClickListener { false }

        // Handle "Set Out Time" button
        view.findViewById<TextView>(R.id.setOutTimeButton).setOnClickListener {
            // Picker values are raw numbers whatever labels show, e.g. an hour reading 9 with PM
            // in a same-day 12-hour shift holds 21; seconds and millis are zero.
            val localTime =
                LocalTime(
                    view.findViewById<NumberPicker>(R.id.hourOfDay).value,
                    view.findViewById<NumberPicker>(R.id.minuteOfHour).value,
                    0,
                    0,
                )
            // The day picker holds 0 for the start day and 1 for the next, so the end date is the
            // start date or the day after, whatever endDate was passed in.
            val localDate = startDate.plusDays(view.findViewById<NumberPicker>(R.id.dayOfWeek).value)
            // The event is sent before the dialog closes; cancelling or tapping outside sends
            // nothing.
            RxBus2.send(SetOutTimeDialogEvent(localTime, localDate))
            this.dismiss()
        }
    }

    /**
     * Locks the period picker to one entry, used when every selectable hour lies in the same half
     * of the day; with min and max equal the user cannot change it.
     */
    private fun setupPeriodHalfDayOfDay(periodOfDay: Period) {
        requireView().findViewById<NumberPicker>(R.id.period).apply {
            // Labels are cleared before the range changes because NumberPicker needs its label
            // array to cover the whole min-to-max range; the new labels are set only once the
            // range fits them.
            displayedValues = null
            maxValue = periodOfDay.value
            minValue = periodOfDay.value
            displayedValues = arrayOf(periods[periodOfDay.value])
            value = periodOfDay.value
        }
    }

    /**
     * Offers both halves of the day and keeps the hour picker in step with the chosen one.
     */
    private fun setupPeriod(endTime: LocalTime) {
        requireView().findViewById<NumberPicker>(R.id.period).setOnValueChangedListener { picker, oldVal, newVal ->
            val increment = newVal > oldVal
            // Moving from AM to PM adds 12 to the selected hour, e.g. 9 becomes 21, and moving
            // back subtracts 12. Assigning value in code does not call the hour picker's
            // value-changed listener, so this does not bounce back into the period picker.
            if (increment) {
                requireView().findViewById<NumberPicker>(R.id.hourOfDay).let { it.value += 12 }
            } else if (!increment) {
                requireView().findViewById<NumberPicker>(R.id.hourOfDay).let { it.value -= 12 }
            }
        }

        // The listener is installed before the value is set, but assigning value in code does not
        // fire it, so the initial value does not shift the hour.
        requireView().findViewById<NumberPicker>(R.id.period).apply {
            displayedValues = null
            maxValue = Period.PM.value
            minValue = Period.AM.value
            displayedValues = arrayOf(periods[Period.AM.value], periods[Period.PM.value])
            // Opens on the half that endTime lies in, e.g. 18:30 gives 1 (PM).
            value = endTime.get(DateTimeFieldType.halfdayOfDay())
        }
    }

    /**
     * 12-hour setup for an end on the day after the start: hours run from 0 up to the start hour
     * and, at the start hour, minutes stop at the start minute, so the end is at most 24 hours
     * after the start.
     */
    private fun setupForOvernightShift(
        startTime: LocalTime,
        endTime: LocalTime,
        startDate: LocalDate,
        endDate: LocalDate,
    ) {
        // default to the earlier of start and end time
        val defaultToHour =
            if (endTime.hourOfDay > startTime.hourOfDay) {
                // Example: start 22:00 and end 06:00 give 6; start 20:15 and end 21:45 give 20,
                // the largest hour the picker allows.
                startTime.hourOfDay
            } else {
                endTime.hourOfDay
            }
        // Compared apart from the hours and used only when the default hour is the start hour,
        // where it must stay within 0 to the start minute; e.g. start 20:15 and end 21:45 give 15.
        val defaultToMin =
            if (endTime.minuteOfHour > startTime.minuteOfHour) {
                startTime.minuteOfHour
            } else {
                endTime.minuteOfHour
            }
        // Set hour of day and list of values
        requireView().findViewById<NumberPicker>(R.id.hourOfDay).apply {
            displayedValues = null
            minValue = 0
            // The index is the hour itself, so the range ends at the start hour and index 0 is
            // midnight.
            maxValue = startTime.hourOfDay
            value = defaultToHour
            displayedValues = endingValueHoursOfDay12Hour(startTime)
        }

        // Set minuteOfHour and list of values
        requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
            displayedValues = null
            minValue = 0
            // Minutes stop at the start minute only at the start hour.
            maxValue = if (defaultToHour == startTime.hourOfDay) startTime.minuteOfHour else 59
            // Away from the start hour the end minute is kept as given, e.g. start 20:15 and end
            // 06:45 open on minute 45 of hour 6.
            value = if (defaultToHour == startTime.hourOfDay) defaultToMin else endTime.minuteOfHour
            displayedValues = if (defaultToHour == startTime.hourOfDay) endingValueMinutesOfHour(startTime) else minutesOfHour
        }

        // Index 0 is labelled with the start date's weekday and index 1 with the end date's; the
        // value is set after the labels and opens on the next day.
        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).apply {
            displayedValues = null
            minValue = 0
            maxValue = 1
            displayedValues =
                arrayOf(
                    daysOfWeek.getValue(startDate.dayOfWeek),
                    daysOfWeek.getValue(endDate.dayOfWeek),
                )
            value = 1
        }

        // switching back to the start day sets up a same day shift
        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal == 0) {
                // Rebuilds every picker for a same-day end and replaces both listeners with that
                // setup's own; the day picker keeps value 0, which the button turns into the start
                // date.
                setupForSameDayShift(startTime, endTime, startDate, endDate)
            }
        }

        // keep the period in step with the selected hour
        requireView().findViewById<NumberPicker>(R.id.hourOfDay).setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal > oldVal && newVal >= 12) {
                // When the start is AM every selectable hour is below 12, so this branch cannot
                // run and the locked AM period stays.
                requireView().findViewById<NumberPicker>(R.id.period).value = Period.PM.value
            } else if (newVal < oldVal && newVal < 12) {
                requireView().findViewById<NumberPicker>(R.id.period).value = Period.AM.value
            }

            // minutes are only restricted at the start hour
            if (newVal == startTime.hourOfDay) {
                requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                    displayedValues = null
                    minValue = 0
                    maxValue = startTime.minuteOfHour
                    // Returning to the start hour resets the minute to endTime's minute within 0
                    // to the start minute; the other branch opens all 60 minutes and keeps the
                    // current minute.
                    value = endTime.minuteOfHour
                    displayedValues = endingValueMinutesOfHour(startTime)
                }
            } else {
                requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                    displayedValues = null
                    minValue = 0
                    maxValue = 59
                    displayedValues = minutesOfHour
                }
            }
        }

        // we need to be on the correct side of the halfday
        if (startTime.get(DateTimeFieldType.halfdayOfDay()) == Period.AM.value) {
            // An AM start keeps every next-day hour, 0 up to the start hour, in the morning, so AM
            // is fixed; a PM start lets the end fall on either side of noon.
            setupPeriodHalfDayOfDay(Period.AM)
        } else {
            setupPeriod(endTime)
        }
    }

    /**
     * 12-hour setup for an end later on the start day: hours run from the start hour to 23 and, at
     * the start hour, minutes begin at the start minute, so the end is never before the start.
     */
    private fun setupForSameDayShift(
        startTime: LocalTime,
        endTime: LocalTime,
        startDate: LocalDate,
        endDate: LocalDate,
    ) {
        // Set hour of day and list of values
        requireView().findViewById<NumberPicker>(R.id.hourOfDay).apply {
            displayedValues = null
            // Index equals the hour, so the first index is the start hour and the labels from
            // startingValueHoursOfDay12Hour are offset to match.
            minValue = startTime.hourOfDay
            maxValue = 23
            value = endTime.hourOfDay
            displayedValues = startingValueHoursOfDay12Hour(startTime)
        }

        // Set minuteOfHour and list of values
        if (startTime.hourOfDay == requireView().findViewById<NumberPicker>(R.id.hourOfDay).value) {
            // Reached when the picker's hour is the start hour, e.g. start 14:30 leaves minutes 30
            // to 59.
            requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                displayedValues = null
                minValue = startTime.minuteOfHour
                maxValue = 59
                value = endTime.minuteOfHour
                displayedValues = startingValueMinutesOfHour(startTime)
            }
        } else {
            requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                displayedValues = null
                minValue = 0
                maxValue = 59
                value = endTime.minuteOfHour
                displayedValues = minutesOfHour
            }
        }

        // The second label is the day after the start, not endDate's weekday; this setup never
        // reads endDate, and the day value is left as it is.
        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).apply {
            displayedValues = null
            minValue = 0
            maxValue = 1
            displayedValues =
                arrayOf(
                    daysOfWeek.getValue(startDate.dayOfWeek),
                    daysOfWeek.getValue(startDate.plusDays(1).dayOfWeek),
                )
        }

        // keep the period in step with the selected hour
        requireView().findViewById<NumberPicker>(R.id.hourOfDay).setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal > oldVal && newVal >= 12) {
                requireView().findViewById<NumberPicker>(R.id.period).value = Period.PM.value
            } else if (newVal < oldVal && newVal < 12) {
                requireView().findViewById<NumberPicker>(R.id.period).value = Period.AM.value
            }

            // minutes are only restricted at the start hour
            if (newVal > startTime.hourOfDay) {
                // Any hour past the start hour frees all 60 minutes and keeps the current minute;
                // back at the start hour the range begins at the start minute and the value resets
                // to endTime's minute.
                requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                    displayedValues = null
                    minValue = 0
                    maxValue = 59
                    displayedValues = minutesOfHour
                }
            } else {
                requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                    displayedValues = null
                    minValue = startTime.minuteOfHour
                    maxValue = 59
                    value = endTime.minuteOfHour
                    displayedValues = startingValueMinutesOfHour(startTime)
                }
            }
        }

        // switching to the next day sets up an overnight shift
        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal == 1) {
                // The next date is built here so the overnight setup labels index 1 with the day
                // after the start; moving back to index 0 rebuilds this setup.
                val nextDate = startDate.plusDays(newVal)
                setupForOvernightShift(startTime, endTime, startDate, nextDate)
            }
        }

        // A PM start keeps every same-day hour, from the start hour to 23, in the afternoon, so PM
        // is fixed; an AM start may end on either side of noon.
        if (startTime.get(DateTimeFieldType.halfdayOfDay()) == Period.PM.value) {
            setupPeriodHalfDayOfDay(Period.PM)
        } else {
            setupPeriod(endTime)
        }
    }

    /**
     * 24-hour version of the same-day setup: the same ranges, with zero-padded hour labels, a
     * blank period picker and no period handling in the hour listener.
     */
    private fun setupForSameDay24HourShift(
        startTime: LocalTime,
        endTime: LocalTime,
        startDate: LocalDate,
        endDate: LocalDate,
    ) {
        setupDefaultPeriodDisplay()
        // Set hour of day and list of values
        requireView().findViewById<NumberPicker>(R.id.hourOfDay).apply {
            displayedValues = null
            minValue = startTime.hourOfDay
            maxValue = 23
            value = endTime.hourOfDay
            // Labels from the start hour to 23, e.g. a start of 09 gives 09 to 23 for index values
            // 9 to 23.
            displayedValues = startingValueHoursOfDay24Hour(startTime)
        }

        // Set minuteOfHour and list of values
        val atStartHour = startTime.hourOfDay == requireView().findViewById<NumberPicker>(R.id.hourOfDay).value
        requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
            displayedValues = null
            minValue = if (atStartHour) startTime.minuteOfHour else 0
            maxValue = 59
            value = endTime.minuteOfHour
            displayedValues = if (atStartHour) startingValueMinutesOfHour(startTime) else minutesOfHour
        }

        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).apply {
            displayedValues = null
            minValue = 0
            maxValue = 1
            displayedValues =
                arrayOf(
                    daysOfWeek.getValue(startDate.dayOfWeek),
                    daysOfWeek.getValue(startDate.plusDays(1).dayOfWeek),
                )
        }

        // switching to the next day sets up an overnight shift
        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal == 1) {
                // Passes the original endDate on; the overnight 24-hour setup labels index 1 with
                // startDate plus one day, so the label does not depend on it.
                setupForOvernight24HourShift(startTime, endTime, startDate, endDate)
            }
        }

        requireView().findViewById<NumberPicker>(R.id.hourOfDay).setOnValueChangedListener { picker, oldVal, newVal ->

            // minutes are only restricted at the start hour
            if (newVal == startTime.hourOfDay) {
                requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                    displayedValues = null
                    minValue = startTime.minuteOfHour
                    maxValue = 59
                    // Unlike the 12-hour listener, both branches here reset the minute to
                    // endTime's minute on every hour change.
                    value = endTime.minuteOfHour
                    displayedValues = startingValueMinutesOfHour(startTime)
                }
            } else {
                requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                    displayedValues = null
                    minValue = 0
                    maxValue = 59
                    value = endTime.minuteOfHour
                    displayedValues = minutesOfHour
                }
            }
        }
    }

    /**
     * Reduces the period picker to a single blank entry, so 24-hour layouts keep its slot without
     * showing AM or PM; it attaches no listener, so the period never shifts the hour.
     */
    private fun setupDefaultPeriodDisplay() {
        // make period unavailable
        requireView().findViewById<NumberPicker>(R.id.period).apply {
            displayedValues = null
            minValue = 0
            maxValue = 0
            value = 0
            displayedValues = arrayOf("  ")
            // Forces a redraw so the blank label replaces whatever period was shown before.
            invalidate()
        }
    }

    /**
     * 24-hour version of the overnight setup: hours 0 up to the start hour on the day after the
     * start, with minutes capped at the start minute on that hour and no period picker.
     */
    private fun setupForOvernight24HourShift(
        startTime: LocalTime,
        endTime: LocalTime,
        startDate: LocalDate,
        endDate: LocalDate,
    ) {
        setupDefaultPeriodDisplay()
        // default to the earlier of start and end time
        val defaultToHour =
            if (endTime.hourOfDay > startTime.hourOfDay) {
                startTime.hourOfDay
            } else {
                endTime.hourOfDay
            }
        val defaultToMin =
            if (endTime.minuteOfHour > startTime.minuteOfHour) {
                startTime.minuteOfHour
            } else {
                endTime.minuteOfHour
            }
        // Set hour of day and list of values
        requireView().findViewById<NumberPicker>(R.id.hourOfDay).apply {
            displayedValues = null
            minValue = 0
            // Adding 24 hours to a LocalTime wraps around the clock, so this equals the start
            // hour, e.g. 09:30 gives 9.
            maxValue = startTime.plusHours(24).hourOfDay
            value = defaultToHour
            // One label per index from 00 to the start hour.
            displayedValues = endingValueHoursOfDay24Hours(startTime)
        }

        // Set minuteOfHour and list of values
        requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
            displayedValues = null
            minValue = 0
            maxValue = if (defaultToHour == startTime.hourOfDay) startTime.minuteOfHour else 59
            // The default must lie within the range or NumberPicker clamps it.
            value = if (defaultToHour == startTime.hourOfDay) defaultToMin else endTime.minuteOfHour
            displayedValues = if (defaultToHour == startTime.hourOfDay) endingValueMinutesOfHour(startTime) else minutesOfHour
        }

        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).apply {
            displayedValues = null
            minValue = 0
            maxValue = 1
            displayedValues =
                arrayOf(
                    daysOfWeek.getValue(startDate.dayOfWeek),
                    daysOfWeek.getValue(startDate.plusDays(1).dayOfWeek),
                )
            // Opens on the next day, since this setup is for an overnight end.
            value = 1
        }

        // switching back to the start day sets up a same day shift
        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).setOnValueChangedListener { picker, oldVal, newVal ->
            if (newVal == 0) {
                // Rebuilds the pickers for a same-day end; that setup returns here when the day
                // picker goes back to 1.
                setupForSameDay24HourShift(startTime, endTime, startDate, endDate)
            }
        }

        requireView().findViewById<NumberPicker>(R.id.hourOfDay).setOnValueChangedListener { picker, oldVal, newVal ->

            // minutes are only restricted at the start hour
            if (newVal == startTime.hourOfDay) {
                requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                    displayedValues = null
                    minValue = 0
                    maxValue = startTime.minuteOfHour
                    // At the start hour the minute snaps to endTime's minute within 0 to the start
                    // minute; other hours open the full range and keep whatever minute was shown.
                    value = endTime.minuteOfHour
                    displayedValues = endingValueMinutesOfHour(startTime)
                }
            } else {
                requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
                    displayedValues = null
                    minValue = 0
                    maxValue = 59
                    displayedValues = minutesOfHour
                }
            }
        }
    }

    /**
     * Labels for hours from the start hour to 23, one per picker index; e.g. start hour 14 gives
     * 10 labels, 2 to 11, for hours 14 to 23.
     */
    private fun startingValueHoursOfDay12Hour(startTime: LocalTime): Array<String> =
        Array(24 - (startTime.hourOfDay)) {
            hoursOfDay12Hour.getValue(startTime.hourOfDay + it)
        }

    /**
     * 24-hour counterpart that slices isoHoursOfDay from the start hour, so its length also
     * matches a range from the start hour to 23.
     */
    private fun startingValueHoursOfDay24Hour(startTime: LocalTime): Array<String> =
        Array(24 - (startTime.hourOfDay)) {
            isoHoursOfDay[startTime.hourOfDay + it]
        }

    /**
     * Labels for hours 0 to the start hour; its length, the start hour plus one, matches the
     * overnight hour range, e.g. start hour 22 gives 23 labels ending in 10.
     */
    private fun endingValueHoursOfDay12Hour(startTime: LocalTime): Array<String> =
        Array(startTime.hourOfDay + 1) {
            hoursOfDay12Hour.getValue(it)
        }

    /**
     * 24-hour counterpart that takes the first start-hour-plus-one entries of isoHoursOfDay.
     */
    private fun endingValueHoursOfDay24Hours(startTime: LocalTime): Array<String> =
        Array(startTime.hourOfDay + 1) {
            isoHoursOfDay[it]
        }

    /**
     * Labels 00 up to and including the start minute, e.g. start 20:15 gives 16 labels, 00 to 15,
     * matching a minute range of 0 to 15.
     */
    private fun endingValueMinutesOfHour(startTime: LocalTime): Array<String> =
        Array(startTime.minuteOfHour + 1) {
            if (it < 10) "0$it" else "$it"
        }

    /**
     * Labels from the start minute to 59, e.g. start 14:30 gives 30 labels, 30 to 59, matching a
     * minute range whose minValue is the start minute.
     */
    private fun startingValueMinutesOfHour(startTime: LocalTime): Array<String> =
        Array(60 - (startTime.minuteOfHour)) { item ->
            val currentMinute = (startTime.minuteOfHour + item).let { if (it < 10) "0$it" else "$it" }
            currentMinute
        }
}
