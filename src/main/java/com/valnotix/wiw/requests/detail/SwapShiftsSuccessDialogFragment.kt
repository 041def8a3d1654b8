/*
 * Shows the success dialog after a shift swap, offering a jump to the new shift or a plain close.
 * InstanceBuilder packs the new shift and the optional screen and target strings into the fragment
 * arguments. onViewCreated injects dependencies and reads the shift back to wire the buttons.
 * Every close path, including the back key, goes through dismissDialog, which first tells a
 * hosting ShiftRequestDetailActivity and then dismisses.
 */
package com.valnotix.wiw.requests.detail

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.DialogFragmentSwapSuccessModalBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.shift.read.ShiftDetailActivity

import javax.inject.Inject

class SwapShiftsSuccessDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentSwapSuccessModalBinding

    @Inject
    lateinit var featureRouter: FeatureRouter

    /**
     * The builder owns one fragment, so repeated build calls return the same instance. Call
     * newShift before build, because newShift replaces the arguments with a new Bundle and would
     * drop any screen and target already added.
     */
    class InstanceBuilder(private val screen: String? = null, private val target: String? = null) {

        private val fragment = SwapShiftsSuccessDialogFragment()

        fun newShift(newShift: ShiftViewModel): InstanceBuilder {
            val arguments: Bundle = Bundle().apply {
                putParcelable(KEY_SHIFT, newShift)
            }

            fragment.arguments = arguments

            return this
        }

        fun build(): SwapShiftsSuccessDialogFragment {
            // Keeps the shift bundle from newShift, or starts an empty one when newShift was not
            // called.
            val arguments = fragment.arguments ?: Bundle()

            screen?.let { arguments.putString(KEY_SCREEN, it) }
            target?.let { arguments.putString(KEY_TARGET, it) }

            fragment.arguments = arguments

            return fragment
        }

        companion object {
            const val KEY_SHIFT = "com.valnotix.wiw.requests.shift.detail.swapSuccessModal.key.shift"
            const val KEY_SCREEN = "com.valnotix.wiw.requests.shift.detail.swapSuccessModal.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.requests.shift.detail.swapSuccessModal.key.target"
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Consuming the back key here routes it through dismissDialog, so the host activity is
        // notified just as with the buttons.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissDialog()
                true
            } else {
                false
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentSwapSuccessModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so featureRouter is unset before the view is created.
        Injector.userComponent.inject(this)
        // With no arguments, no click listeners are set, not even for the got-it button. Without a
        // shift, only the new-shift row stays inert.
        arguments?.let { args ->
            val newShift = args.getParcelable<ShiftViewModel>(InstanceBuilder.KEY_SHIFT)
            newShift?.apply {

                // Inside apply, id and startDateTime are the new shift's fields, used to open its
                // detail screen.
                binding.viewMyNewShiftLayout.setOnClickListener {
                    context?.let { context ->
                        val intent = ShiftDetailActivity.IntentBuilder(context, id, ShiftValues.ShiftSourceValues.SwapShiftSuccess.value)
                            .withStartDate(startDateTime)
                            .build()
                        context.startActivity(intent)
                    }
                    // Dismissal runs even when the context is null and no activity starts.
                    dismissDialog()
                }
            }

            binding.gotIt.setOnClickListener {
                dismissDialog()
            }
        }
    }

    private fun dismissDialog() {
        (activity as? ShiftRequestDetailActivity)?.onSuccessDialogDismiss()
        dismiss()
    }
}
