/*
 * Shows the confirmation modal after shifts are dropped, optionally linking to the newly assigned
 * shift. InstanceBuilder packs the shift plus optional screen and target strings into the fragment
 * arguments, and onViewCreated reads back only the shift to wire the buttons. The back key, the
 * Got it button and the new-shift row all end in dismissDialog, which tells a hosting
 * ShiftRequestDetailActivity before closing.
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
import com.valnotix.wiw.databinding.DialogFragmentDropSuccessModalBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.shift.read.ShiftDetailActivity

import javax.inject.Inject

class DropShiftsSuccessDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentDropSuccessModalBinding
    @Inject
    lateinit var featureRouter: FeatureRouter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Returning true consumes the back key, so the default cancel path is skipped and the
            // host is notified through dismissDialog. Every other key falls through.
            setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener if (keyCode ==  KeyEvent.KEYCODE_BACK) {
                    dismissDialog()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentDropSuccessModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so featureRouter is only usable from this point on. Because it
        // is lateinit, reading it earlier throws.
        Injector.userComponent.inject(this)

        val args = arguments
        // With no arguments bundle, no click listener is set at all, and the back key is the only
        // way out.
        args?.let {
            val newShift : ShiftViewModel? = args.getParcelable(InstanceBuilder.KEY_SHIFT)
            // A bundle without a shift still wires Got it below, but the new-shift row gets no
            // click action.
            newShift?.let {
                binding.viewMyNewShiftLayout.setOnClickListener {
                    // When the fragment is detached, context is null and no screen is opened, yet
                    // the dialog is still dismissed.
                    context?.let {
                        val intent = ShiftDetailActivity.IntentBuilder(it, newShift.id, ShiftValues.ShiftSourceValues.DropShiftSuccess.value)
                            .withStartDate(newShift.startDateTime)
                            .build()
                        it.startActivity(intent)
                    }
                    dismissDialog()
                }
            }
            binding.gotIt.setOnClickListener {
                dismissDialog()
            }
        }
    }

    private fun dismissDialog() {
        // Lets the hosting request detail screen react to the dialog closing
        activity?.let { activity ->
            if (activity is ShiftRequestDetailActivity) {
                activity.onSuccessDialogDismiss()
            }
        }
        dismiss()
    }

    /**
     * The fragment is created up front, so each builder configures and returns one fragment
     * instance, and calling build twice returns the same object.
     */
    class InstanceBuilder constructor(
        private val screen: String? = null,
        private val target: String? = null
    ) {

        private val fragment: DropShiftsSuccessDialogFragment =
            DropShiftsSuccessDialogFragment()

        companion object {
            const val KEY_SCREEN: String =
                "com.valnotix.wiw.requests.shift.detail.dropSuccessModal.key.screen"
            const val KEY_TARGET: String =
                "com.valnotix.wiw.requests.shift.detail.dropSuccessModal.key.target"
            const val KEY_SHIFT: String =
                "com.valnotix.wiw.requests.shift.detail.dropSuccessModal.key.shift"
        }

        /**
         * This replaces the whole arguments bundle with a new one holding only the shift, so call
         * it before build or the screen and target values are lost.
         */
        fun newShift(newShift: ShiftViewModel) : InstanceBuilder {
            val arguments = Bundle()
            arguments.putParcelable(KEY_SHIFT, newShift)
            fragment.arguments = arguments
            return this
        }

        fun build(): DropShiftsSuccessDialogFragment {
            // Reuses the bundle set by newShift when present, and adds screen and target only when
            // they are non-null.
            val arguments = fragment.arguments ?: Bundle()

            arguments.apply {
                if (screen != null) {
                    putString(KEY_SCREEN, screen)
                }
                if (target != null) {
                    putString(KEY_TARGET, target)
                }
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
