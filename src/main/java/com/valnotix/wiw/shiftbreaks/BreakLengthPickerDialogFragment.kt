/*
 * Shows a picker of break lengths in whole minutes, from 1 up to a cap read from the arguments,
 * and reports the choice over RxBus2. If a ShiftBreakDM is passed in the arguments, it is changed
 * in place and sent as an update event. Otherwise a new break holding only the length is sent as a
 * create event. Every dismissal also sends a cancel event.
 */
package com.valnotix.wiw.shiftbreaks

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.BreakLengthPickerDialogFragmentBinding
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM

class BreakLengthPickerDialogFragment : DialogFragment() {

    private lateinit var binding: BreakLengthPickerDialogFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(true)
        // Returning false leaves the long click unconsumed, so the picker's own handling still
        // runs.
        binding.picker.setOnLongClickListener { false }
        val shiftBreak = arguments?.getParcelable<ShiftBreakDM>(ARG_SHIFT_BREAK)
        // Falls back to 120 both when arguments is null and when the key is absent.
        var breakLengthVanillaMax = arguments?.getInt(KEY_MAX_LENGTH_MINUTES, 120) ?: 120

        // Default to 120 if the value is invalid
        if (breakLengthVanillaMax !in IntRange(1, 120)) {
            breakLengthVanillaMax = 120
        }

        // A cap of 45 gives choices 1..45, while a stored cap of 0 or 200 was reset to 120 above.
        val range =
            IntRange(1, breakLengthVanillaMax)

        binding.picker.minValue = range.first
        binding.picker.maxValue = range.last
        if (shiftBreak != null) {
            // A stored break longer than 120 shows as 120, and with no break to edit 30 is
            // preselected.
            binding.picker.value =
                if (shiftBreak.length <= 120) shiftBreak.length.toInt() else 120
        } else binding.picker.value = 30
        // Labels match values only because the range starts at minValue: index 0 shows "1 min" for
        // value 1.
        binding.picker.displayedValues = range.map {
            "$it min"
        }.toTypedArray()

        binding.confirm.setOnClickListener {
            if (shiftBreak != null) {
                // An end time is set only when a start exists, so a 12:00 start with 45 picked
                // gives 12:45.
                if (shiftBreak.start != null) {
                    shiftBreak.end =
                        shiftBreak.start?.plusMinutes(binding.picker.value)
                }
                shiftBreak.length = binding.picker.value.toLong()
                // The instance read from the arguments is changed and sent itself.
                RxBus2.send(
                    UpdateBreakLengthDialogEvent(
                        shiftBreak = shiftBreak
                    )
                )
            } else RxBus2.send(
                CreateBreakLengthDialogEvent(
                    shiftBreak = ShiftBreakDM(
                        length = binding.picker.value.toLong()
                    )
                )
            )
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onViewCreated, which reads binding.
        binding = BreakLengthPickerDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs after confirm calls dismiss(), so listeners get this event right after a
        // create or update event.
        RxBus2.send(BreakLengthDialogCanceledEvent)
    }

    data class CreateBreakLengthDialogEvent(val shiftBreak: ShiftBreakDM)
    data class UpdateBreakLengthDialogEvent(val shiftBreak: ShiftBreakDM)

    object BreakLengthDialogCanceledEvent

    companion object {
        const val ARG_SHIFT_BREAK = "ShiftBreak"
        const val KEY_MAX_LENGTH_MINUTES = "MaxLengthMinutes"

        /**
         * Kotlin picks this overload for a call with no arguments, so the cap becomes 120.
         */
        @JvmStatic
        fun newInstance(): BreakLengthPickerDialogFragment = BreakLengthPickerDialogFragment()

        /**
         * Creates a new instance of the fragment.
         * @param maxLengthMinutes The maximum length of a break in minutes.
         */
        @JvmStatic
        fun newInstance(maxLengthMinutes: Int = 120): BreakLengthPickerDialogFragment =
            BreakLengthPickerDialogFragment().apply {
                // Only the cap is stored, so these instances send create events.
                arguments = Bundle().apply {
                    putInt(KEY_MAX_LENGTH_MINUTES, maxLengthMinutes)
                }
            }
    }
}
