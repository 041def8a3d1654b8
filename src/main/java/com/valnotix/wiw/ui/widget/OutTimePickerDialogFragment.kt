/*
 * Lets the user pick a day, hour and minute inside a window bounded by a minimum date and time and
 * a maximum date and time, and posts the choice as a SetOutTimeDialogEvent on RxBus2.
 * FragmentBuilder writes the bounds and preselection into the arguments. onViewCreated reads them
 * with defaults, builds daysList from minDate through maxDate, and calls initViews to configure
 * the pickers and wire their listeners. The update…For methods work out each picker's allowed
 * range from the selected day and hour and clamp the current selection, then pass the result to
 * the matching update…Spinner to apply it. Only the first day is limited by minTime and only the
 * last day by maxTime. Picker values stay raw: a day index, the hour of day and the minute.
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
import com.valnotix.wiw.util.isAm
import com.valnotix.wiw.util.isPm
import com.valnotix.wiw.util.withTimeAtEndOfDay
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeFieldType
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalTime

const val OUT_TIME_PICKER_PREFIX = "com.valnotix.wiwOutTimePickerDialogFragment"

class OutTimePickerDialogFragment : DialogFragment() {

    /**
     * The date comes from the day picker's index and the time from the hour and minute pickers,
     * with seconds set to zero.
     */
    data class SetOutTimeDialogEvent(val date: LocalDate, val time: LocalTime)

    /**
     * Each setter stores one argument and returns the builder so calls can be chained. Any
     * argument left unset is given a default in onViewCreated.
     */
    class FragmentBuilder {
        companion object {
            const val ARG_MIN_DATE = "com.valnotix.wiwOutTimePickerDialogFragment.minDate"
            const val ARG_MIN_TIME = "com.valnotix.wiwOutTimePickerDialogFragment.minTime"
            const val ARG_MAX_DATE = "com.valnotix.wiwOutTimePickerDialogFragment.maxDate"
            const val ARG_MAX_TIME = "com.valnotix.wiwOutTimePickerDialogFragment.maxTime"
            const val ARG_PRESELECTED_DATE = "com.valnotix.wiwOutTimePickerDialogFragment.preselectedDate"
            const val ARG_PRESELECTED_TIME = "com.valnotix.wiwOutTimePickerDialogFragment.preselectedTime"
            const val ARG_24_HR_FORMAT = "com.valnotix.wiwOutTimePickerDialogFragment.is24hourFormat"
        }

        private val args = Bundle()

        fun minDate(date: LocalDate): FragmentBuilder {
            args.putSerializable(ARG_MIN_DATE, date)
            return this
        }

        fun minTime(time: LocalTime): FragmentBuilder {
            args.putSerializable(ARG_MIN_TIME, time)
            return this
        }

        fun maxDate(date: LocalDate): FragmentBuilder {
            args.putSerializable(ARG_MAX_DATE, date)
            return this
        }

        fun maxTime(time: LocalTime): FragmentBuilder {
            args.putSerializable(ARG_MAX_TIME, time)
            return this
        }

        fun preselectedDate(date: LocalDate): FragmentBuilder {
            args.putSerializable(ARG_PRESELECTED_DATE, date)
            return this
        }

        fun preselectedTime(time: LocalTime): FragmentBuilder {
            args.putSerializable(ARG_PRESELECTED_TIME, time)
            return this
        }

        /**
         * Only the 24-hour form can be requested; leaving the flag unset means 12-hour mode.
         */
        fun setIs24HrFormat(): FragmentBuilder {
            args.putBoolean(ARG_24_HR_FORMAT, true)
            return this
        }

        fun build(): OutTimePickerDialogFragment {
            return OutTimePickerDialogFragment().also {
                it.arguments = args
            }
        }
    }

    // Arguments
    private lateinit var minDate: LocalDate
    /**
     * The lateinit bounds are assigned in onViewCreated before initViews reads them. A null
     * preselection falls back to minDate or minTime in initViews.
     */
    private lateinit var minTime: LocalTime
    private lateinit var maxDate: LocalDate
    private lateinit var maxTime: LocalTime
    private var preselectedDate: LocalDate? = null
    private var preselectedTime: LocalTime? = null
    private var is24HourFormat = false

    // spinner formatters
    private val hourOfDayFormatter: NumberPicker.Formatter = object: NumberPicker.Formatter{
        // Returns null for any value outside 0 to 23, since getDisplayableHour looks the value up
        // in a map.
        override fun format(hour: Int): String? {
            return getDisplayableHour(hour)
        }
    }

    private val minuteOfHourFormatter: NumberPicker.Formatter = object: NumberPicker.Formatter{
        override fun format(minute: Int): String? {
            return getDisplayableMinute(minute)
        }
    }

    /**
     * Consecutive dates starting at minDate, so index n is minDate plus n days. getSelectedDate
     * relies on this.
     */
    private lateinit var daysList: List<LocalDate>

    /**
     * Keyed by hour of day: both 0 and 12 show "12", and 13 shows "1".
     */
    private val hoursOfDay12Hour: Map<Int, String> = mapOf(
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
            23 to "11"
    )

    private val hoursOfDay24Hour: Map<Int, String> = mapOf(
            0 to "00",
            1 to "01",
            2 to "02",
            3 to "03",
            4 to "04",
            5 to "05",
            6 to "06",
            7 to "07",
            8 to "08",
            9 to "09",
            10 to "10",
            11 to "11",
            12 to "12",
            13 to "13",
            14 to "14",
            15 to "15",
            16 to "16",
            17 to "17",
            18 to "18",
            19 to "19",
            20 to "20",
            21 to "21",
            22 to "22",
            23 to "23"
    )

    /**
     * Indexed by minute, so index 5 gives "05".
     */
    private val minutesOfHour: List<String> = 0.until(60).map {
        if (it < 10) {
            "0$it"
        } else {
            "$it"
        }
    }

    /**
     * Keyed by Joda's ISO day-of-week constants, which run from Monday to Sunday.
     */
    private val daysOfWeek: Map<Int, String> = mapOf(
            DateTimeConstants.MONDAY to  "Mon",
            DateTimeConstants.TUESDAY to "Tue",
            DateTimeConstants.WEDNESDAY to "Wed",
            DateTimeConstants.THURSDAY to "Thu",
            DateTimeConstants.FRIDAY to "Fri",
            DateTimeConstants.SATURDAY to "Sat",
            DateTimeConstants.SUNDAY to "Sun"
    )

    private val periods: Map<Int, String> = mapOf(DateTimeConstants.AM to "AM", DateTimeConstants.PM to "PM")

    private fun initViews() {
        val tmpPreselectedDate = preselectedDate ?: minDate
        val tmpPreselectedTime = preselectedTime ?: minTime
        val tmpDaysList = daysList

        // A preselected date outside the window falls back to index 0, which is minDate. For
        // example, with a Mon to Tue window and a Wednesday preselection, index 0 is used.
        val preselectedDateIndex = {
            val preselectedDateIdx = tmpDaysList.indexOf(tmpPreselectedDate)
            if (preselectedDateIdx < 0) {
                0
            } else {
                preselectedDateIdx
            }
        }()

        requireView().findViewById<NumberPicker>(R.id.dayOfWeek).apply {
            minValue = 0

            // The picker values are indices into daysList; the labels come from displayedValues
            maxValue = daysList.size - 1
            value = preselectedDateIndex
            displayedValues = daysList.map { getDisplayableString(it) }.toTypedArray()
            // Wrapping is off, so scrolling past the last day does not jump back to the first.
            wrapSelectorWheel = false
            // A new day can change all three ranges. The hour range is rebuilt from the time
            // currently shown, the minute and period ranges from the hour it keeps, and each
            // clamps its own selection.
            setOnValueChangedListener { _, _, newVal ->
                val newDate = tmpDaysList[newVal]
                // Reads the time currently shown, before any range changes.
                val selectedTime = LocalTime(requireView().findViewById<NumberPicker>(R.id.hourOfDay).value, requireView().findViewById<NumberPicker>(R.id.minuteOfHour).value)
                updateHourSpinnerFor(newDate, selectedTime)
                // Rereads the hour after clamping. For example, if 08:30 is shown and the new day
                // has a minTime of 10:15, the hour clamps to 10 and keptTime becomes 10:30. The
                // minute range then becomes 15 to 59, and 30 is kept.
                val keptTime = selectedTime.withHourOfDay(requireView().findViewById<NumberPicker>(R.id.hourOfDay).value)
                updateMinuteSpinnerFor(newDate, keptTime)
                updatePeriodSpinnerFor(newDate, keptTime)
            }
        }

        val hourOfDaySpinner = requireView().findViewById<NumberPicker>(R.id.hourOfDay).also { hourOfDay ->
            hourOfDay.setFormatter(hourOfDayFormatter)
            // The hour range does not depend on the hour itself, so only the minute range, and
            // sometimes the period, is recomputed.
            hourOfDay.setOnValueChangedListener { _, oldVal, newVal ->
                val selectedDate = tmpDaysList[requireView().findViewById<NumberPicker>(R.id.dayOfWeek).value]
                val selectedTime = LocalTime(newVal, requireView().findViewById<NumberPicker>(R.id.minuteOfHour).value)
                updateMinuteSpinnerFor(selectedDate, selectedTime)
                // In 12-hour mode, moving between 11 and 12 crosses between AM and PM, so the
                // period picker is recomputed.
                if (!is24HourFormat && (oldVal < 12) != (newVal < 12)) {
                    updatePeriodSpinnerFor(selectedDate, selectedTime)
                }
            }
            hourOfDay.wrapSelectorWheel = false
        }
        requireView().findViewById<NumberPicker>(R.id.minuteOfHour).also { minuteOfHour ->
            minuteOfHour.setFormatter(minuteOfHourFormatter)
            minuteOfHour.wrapSelectorWheel = false

        }
        requireView().findViewById<NumberPicker>(R.id.period).also { period ->
            period.wrapSelectorWheel = false
            // In 12-hour mode with both periods offered, an increase means AM to PM and adds 12
            // hours, so 9 becomes 21. Any other change subtracts 12.
            period.setOnValueChangedListener { _, oldVal, newVal ->
                val is12Hour = !is24HourFormat
                val isIncremented = newVal > oldVal
                if (is12Hour && isIncremented) {
                    hourOfDaySpinner.value = hourOfDaySpinner.value + 12
                } else {
                    hourOfDaySpinner.value = hourOfDaySpinner.value - 12
                }
            }
        }

        // Converts the raw picker values back into a date and a time.
        requireView().findViewById<TextView>(R.id.setOutTimeButton).setOnClickListener {
            val selectedDate = getSelectedDate()
            val selectedTime = getSelectedTime()
            RxBus2.send(SetOutTimeDialogEvent(selectedDate, selectedTime))
            dismiss()

        }

        // Sets the initial ranges from the preselected day and time. Each call clamps its own
        // picker's selection.
        updateHourSpinnerFor(tmpPreselectedDate, tmpPreselectedTime)
        updateMinuteSpinnerFor(tmpPreselectedDate, tmpPreselectedTime)
        updatePeriodSpinnerFor(tmpPreselectedDate, tmpPreselectedTime)
    }

    /**
     * Here the value is the hour itself, not an index. For example, 14 to 23 gives ten labels,
     * starting at "2" in 12-hour mode. The labels are cleared before the range changes so the old
     * label array never covers a different range.
     */
    private fun updateHourSpinner(minHour: Int = 0, maxHour: Int = 23, selectedHour: Int = 0) {
        val hours = minHour.until(maxHour + 1).map { getDisplayableHour(it) }
        requireView().findViewById<NumberPicker>(R.id.hourOfDay).apply {
            displayedValues = null
            minValue = minHour
            maxValue = maxHour
            displayedValues = hours.toTypedArray()
            value = selectedHour
        }
    }

    /**
     * selectedMinuteIdx is applied as the picker value, and the picker's range starts at
     * minMinute, so the caller passes the minute itself.
     */
    private fun updateMinuteSpinner(minMinute: Int = 0, maxMinute: Int = 59, selectedMinuteIdx: Int = 0) {
        val minutes = minMinute.until(maxMinute + 1).map { getDisplayableMinute(it) }
        requireView().findViewById<NumberPicker>(R.id.minuteOfHour).apply {
            displayedValues = null
            minValue = minMinute
            maxValue = maxMinute
            displayedValues = minutes.toTypedArray()
            value = selectedMinuteIdx
        }
    }

    /**
     * Here the picker values are indices 0 to size-1 into periodKeys, and the labels are taken
     * from the keys. In 24-hour mode the column is hidden and nothing else changes.
     */
    private fun updatePeriodSpinner(periodKeys: List<Int> = listOf(DateTimeConstants.AM, DateTimeConstants.PM), selectedPeriodIdx: Int = 0) {
        if (is24HourFormat) {
            requireView().findViewById<NumberPicker>(R.id.period).visibility = View.GONE
        } else {
            requireView().findViewById<NumberPicker>(R.id.period).apply {
                displayedValues = null
                visibility = View.VISIBLE
                minValue = 0
                maxValue = periodKeys.size - 1
                val periodValues = periodKeys.map { getDisplayablePeriod(it) }
                displayedValues = periodValues.toTypedArray()
                value = selectedPeriodIdx
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.out_time_picker_dialog_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Values come from the builder arguments, which survive recreation. Missing bounds
        // default to now, the day after minDate, and end of day.
        with(arguments) {
            // The as? casts also fall back to the default when a stored value has another type.
            minDate = this?.getSerializable(FragmentBuilder.ARG_MIN_DATE) as? LocalDate ?: LocalDate.now()
            minTime = this?.getSerializable(FragmentBuilder.ARG_MIN_TIME) as? LocalTime ?: LocalTime.now()
            maxDate = this?.getSerializable(FragmentBuilder.ARG_MAX_DATE) as? LocalDate ?: minDate.plusDays(1)
            maxTime = this?.getSerializable(FragmentBuilder.ARG_MAX_TIME) as? LocalTime ?: LocalTime().withTimeAtEndOfDay()
            preselectedDate = this?.getSerializable(FragmentBuilder.ARG_PRESELECTED_DATE) as? LocalDate
            preselectedTime = this?.getSerializable(FragmentBuilder.ARG_PRESELECTED_TIME) as? LocalTime
            is24HourFormat = this?.getBoolean(FragmentBuilder.ARG_24_HR_FORMAT, false) ?: false
        }

        // Must run before initViews, which reads daysList.
        daysList = getDaysFor(minDate, maxDate)
        initViews()
    }

    /**
     * Hours are limited by minTime only on minDate and by maxTime only on maxDate. With no time
     * given, the hour currently shown is used. An hour out of range is replaced by minHour. For
     * example, on minDate with a minTime of 14:20, hour 9 gives a range of 14 to 23 with 14
     * selected.
     */
    private fun updateHourSpinnerFor(selectedDate: LocalDate, selectedTime: LocalTime? = null) {
        val minHour = if (selectedDate == minDate) {
            minTime.hourOfDay
        } else {
            0
        }
        val maxHour = if (selectedDate == maxDate) {
            maxTime.hourOfDay
        } else {
            23
        }
        val expectedHourTime = selectedTime?.hourOfDay ?: requireView().findViewById<NumberPicker>(R.id.hourOfDay).value
        val selectedHour = if (expectedHourTime in minHour..maxHour) {
            expectedHourTime
        } else {
            minHour
        }
        updateHourSpinner(minHour, maxHour, selectedHour)
    }

    /**
     * A minute bound applies only when the hour equals the bound's hour on that bound's day. For
     * example, on maxDate with a maxTime of 17:45, hour 17 gives 0 to 45 and hour 16 gives 0 to
     * 59. A minute out of range is replaced by minMinute.
     */
    private fun updateMinuteSpinnerFor(selectedDate: LocalDate, selectedTime: LocalTime) {
        val minMinute = if (selectedDate == minDate) {
            if (selectedTime.hourOfDay == minTime.hourOfDay) {
                minTime.minuteOfHour
            } else {
                0
            }
        } else {
            0
        }
        val maxMinute = if (selectedDate == maxDate) {
            if (selectedTime.hourOfDay == maxTime.hourOfDay) {
                maxTime.minuteOfHour
            } else {
                59
            }
        } else {
            59
        }
        val expectedMinuteTime = selectedTime.minuteOfHour
        val selectedMinute = if (expectedMinuteTime in minMinute..maxMinute) {
            expectedMinuteTime
        } else {
            minMinute
        }
        updateMinuteSpinner(minMinute, maxMinute, selectedMinute)
    }

    /**
     * AM is dropped on minDate when minTime.isPm is true, and PM is dropped on maxDate when
     * maxTime.isAm is true. Otherwise both periods are offered.
     */
    private fun updatePeriodSpinnerFor(selectedDate: LocalDate, preselectedTime: LocalTime) {
        if (is24HourFormat) {
            requireView().findViewById<NumberPicker>(R.id.period).visibility = View.GONE
        } else {
            var showAM = true
            var showPM = true
            if (selectedDate == minDate) {
                if (minTime.isPm) {
                    showAM = false
                }
            }
            if (selectedDate == maxDate) {
                if (maxTime.isAm) {
                    showPM = false
                }
            }

            val periodKeys = mutableListOf<Int>()

            if (showAM) {
                periodKeys.add(DateTimeConstants.AM)
            }
            if (showPM) {
                periodKeys.add(DateTimeConstants.PM)
            }

            // halfdayOfDay returns a Joda AM or PM constant, so it can be compared directly with
            // the keys.
            val preselectedPeriod = preselectedTime.get(DateTimeFieldType.halfdayOfDay())

            // The key found is passed to updatePeriodSpinner as the picker value. When the
            // preselected period is not offered, 0 is used.
            val selectedPeriod = if (preselectedPeriod in periodKeys) {
                preselectedPeriod
            } else {
                0
            }

            updatePeriodSpinner(periodKeys, selectedPeriod)
        }
    }

    /**
     * Includes both end dates, so Mon to Wed gives three dates. An end date before the start date
     * gives an empty list.
     */
    private fun getDaysFor(startDate: LocalDate, endDate: LocalDate): List<LocalDate> {
        val daysList = mutableListOf<LocalDate>()
        val daysBetweenCount = Days.daysBetween(startDate, endDate).days
        if (daysBetweenCount >= 0) {
            var tmpStartDate = startDate
            0.rangeTo(daysBetweenCount).forEach {
                tmpStartDate = startDate.plusDays(it)
                daysList.add(tmpStartDate)
            }
        }
        return daysList
    }

    private fun getSelectedDate(): LocalDate {
        // The day picker's value is an index into daysList, which starts at minDate, so adding it
        // to minDate gives the same date.
        val selectedDate = minDate.plusDays(requireView().findViewById<NumberPicker>(R.id.dayOfWeek).value)
        return LocalDate(selectedDate)
    }

    private fun getSelectedTime(): LocalTime {
        val hourOfDay = requireView().findViewById<NumberPicker>(R.id.hourOfDay).value
        val minuteOfHour = requireView().findViewById<NumberPicker>(R.id.minuteOfHour).value
        return LocalTime(hourOfDay, minuteOfHour, 0, 0)
    }

    private fun getDisplayableString(date: LocalDate): String {
        // Dates map to three-letter weekday labels, and an unknown weekday gives an empty label.
        return daysOfWeek[date.dayOfWeek] ?: ""
    }

    private fun getDisplayableHour(hour: Int): String? {
        // The mode is read on every call, so labels follow is24HourFormat as it stands once
        // onViewCreated has set it.
        val displayableHours = if (is24HourFormat) {
            hoursOfDay24Hour
        } else {
            hoursOfDay12Hour
        }
        return displayableHours[hour]
    }

    private fun getDisplayableMinute(minute: Int): String {
        // The minute is used directly as the index into minutesOfHour.
        return if (minute <= minutesOfHour.size) {
            minutesOfHour[minute]
        } else {
            ""
        }
    }

    private fun getDisplayablePeriod(period: Int): String {
        // Keys other than the Joda AM and PM constants give an empty label.
        return periods[period] ?: ""
    }
}
