/*
 * Shows an hour and minute picker in either 12-hour form with an AM/PM column or 24-hour form, and
 * posts the chosen time as a SetInTimeDialogEvent on RxBus2 when the set button is tapped.
 * newInstance stores the start time and clock mode in the fragment arguments, and onViewCreated
 * reads them back to configure the pickers. In both modes the hour picker's value is the hour of
 * day, 0 to 23, and only its labels differ, so the confirm handler can build a LocalTime straight
 * from the picker values. In 12-hour mode, listeners on the hour and period pickers keep the two
 * consistent with each other.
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
import org.joda.time.LocalTime

/**
 * A simple [Fragment] subclass.
 */
class InTimePickerDialogFragment : DialogFragment() {

    /**
     * Payload posted on RxBus2 by the set button; seconds and milliseconds are always zero.
     */
    data class SetInTimeDialogEvent(val localTime: LocalTime)

    companion object {

        val LOGTAG: String = InTimePickerDialogFragment::class.java.simpleName

        private const val ARG_START_TIME = "StartTime"
        private const val ARG_24_HOUR_TIME = "is24hourClock"

        @JvmStatic
        fun newInstance(startTime: LocalTime? = null, is24HourTime: Boolean = false): InTimePickerDialogFragment {
            val fragment = InTimePickerDialogFragment()
            val args = Bundle().apply {
                putSerializable(ARG_START_TIME, startTime)
                putBoolean(ARG_24_HOUR_TIME, is24HourTime)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The values are the period picker's indices, 0 for AM and 1 for PM, matching Joda's halfday
     * field.
     */
    enum class Period(val value: Int) {
        AM(0), PM(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.in_time_picker_dialog_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing start time falls back to LocalTime(), the current local time.
        val startTime = (arguments?.getSerializable(ARG_START_TIME) ?: LocalTime()) as LocalTime
        val is24HourClock = arguments?.getBoolean(ARG_24_HOUR_TIME) ?: false
        if (!is24HourClock) {
            setup12HourTime(startTime)
            setupPeriod(startTime)
        } else {
            setupDefaultPeriodDisplay()
            setup24HourTime(startTime)
        }
        setupMinuteOfHour(startTime)
        setupPlaceholder()
        requireView().findViewById<TextView>(R.id.setInTimeButton).setOnClickListener {
            // The hour picker's value is already the hour of day in both modes, so no AM/PM
            // conversion is needed here.
            val localTime = LocalTime(requireView().findViewById<NumberPicker>(R.id.hour).value, requireView().findViewById<NumberPicker>(R.id.minute).value, 0, 0)
            // The event is posted before dismiss, while the view and its pickers still exist.
            RxBus2.send(SetInTimeDialogEvent(localTime))
            dismiss()
        }
    }

    private fun setup12HourTime(startTime: LocalTime) {
        requireView().findViewById<NumberPicker>(R.id.hour).minValue = 0
        requireView().findViewById<NumberPicker>(R.id.hour).maxValue = 23
        // Labels map each hour of day to a 12-hour label: index 0 shows "12", 12 shows "12", and
        // 13 shows "1".
        requireView().findViewById<NumberPicker>(R.id.hour).displayedValues = Array(24) { i ->
            if (i == 0) {
                "12"
            } else if (i <= 12) {
                "$i"
            } else {
                "${i - 12}"
            }
        }
        // The picker range equals the hour-of-day range, so the hour can be used directly as the
        // value.
        requireView().findViewById<NumberPicker>(R.id.hour).value = startTime.get(DateTimeFieldType.hourOfDay())
        requireView().findViewById<NumberPicker>(R.id.hour).setOnLongClickListener { false }

        // Keep the AM/PM picker in sync with the selected hour of day
        requireView().findViewById<NumberPicker>(R.id.hour).setOnValueChangedListener { _, _, newValue ->
            if (newValue < 12) {
                // For example, scrolling from 11 to 12 selects PM. Setting a NumberPicker value in
                // code does not call its change listener, so the period listener does not shift
                // the hour back.
                requireView().findViewById<NumberPicker>(R.id.periodOfDay).value = Period.AM.value
            } else if (newValue > 11) {
                requireView().findViewById<NumberPicker>(R.id.periodOfDay).value = Period.PM.value
            }
        }
    }

    /**
     * In 24-hour mode the period column stays in the layout but shows a single blank label. The
     * labels are cleared before the range changes so that the old label array is never applied to
     * the new range.
     */
    private fun setupDefaultPeriodDisplay() {
        requireView().findViewById<NumberPicker>(R.id.periodOfDay).apply {
            displayedValues = null
            minValue = 0
            maxValue = 0
            value = 0
            displayedValues = arrayOf("  ")
            invalidate()
        }
    }

    /**
     * Fills the spare column with a single blank entry, resetting its labels and range in the same
     * order as setupDefaultPeriodDisplay.
     */
    private fun setupPlaceholder() {
        requireView().findViewById<NumberPicker>(R.id.placeHolder).apply {
            displayedValues = null
            minValue = 0
            maxValue = 0
            value = 0
            displayedValues = arrayOf("   ")
            invalidate()
        }
    }

    private fun setup24HourTime(startTime: LocalTime) {
        requireView().findViewById<NumberPicker>(R.id.hour).minValue = 0
        requireView().findViewById<NumberPicker>(R.id.hour).maxValue = 23
        requireView().findViewById<NumberPicker>(R.id.hour).displayedValues = Array(24) { i ->
            if (i < 10) {
                "0$i"
            } else {
                "$i"
            }
        }
        requireView().findViewById<NumberPicker>(R.id.hour).setOnLongClickListener { false }
        requireView().findViewById<NumberPicker>(R.id.hour).value = startTime.get(DateTimeFieldType.hourOfDay())
    }

    private fun setupMinuteOfHour(startTime: LocalTime) {
        requireView().findViewById<NumberPicker>(R.id.minute).minValue = 0
        requireView().findViewById<NumberPicker>(R.id.minute).maxValue = 59
        requireView().findViewById<NumberPicker>(R.id.minute).displayedValues = Array(60) { i ->
            if (i < 10) {
                "0$i"
            } else {
                "$i"
            }
        }
        requireView().findViewById<NumberPicker>(R.id.minute).setOnLongClickListener { false }
        requireView().findViewById<NumberPicker>(R.id.minute).value = startTime.minuteOfHour
    }

    private fun setupPeriod(startTime: LocalTime) {
        val periodOfDay = requireView().findViewById<NumberPicker>(R.id.periodOfDay)
        periodOfDay.displayedValues = null
        periodOfDay.minValue = LegacyOutTimePickerDialogFragment.Period.AM.value
        periodOfDay.maxValue = LegacyOutTimePickerDialogFragment.Period.PM.value
        periodOfDay.displayedValues = arrayOf("AM", "PM")
        requireView().findViewById<NumberPicker>(R.id.periodOfDay).setOnLongClickListener { false }
        // Switching the period shifts the hour picker by 12 hours
        requireView().findViewById<NumberPicker>(R.id.periodOfDay).setOnValueChangedListener { _, oldVal, newVal ->
            val isPM = newVal > oldVal
            if (isPM) {
                requireView().findViewById<NumberPicker>(R.id.hour).value = requireView().findViewById<NumberPicker>(R.id.hour).value + 12
            } else if (!isPM) {
                requireView().findViewById<NumberPicker>(R.id.hour).value = requireView().findViewById<NumberPicker>(R.id.hour).value - 12
            }
        }
        // halfdayOfDay is 0 for AM and 1 for PM. The value is set after the listener is attached,
        // but a value set in code does not fire the listener, so the hour is not shifted during
        // setup.
        requireView().findViewById<NumberPicker>(R.id.periodOfDay).value = startTime.get(DateTimeFieldType.halfdayOfDay())
    }
}
