/*
 * Shows a three-button dialog and reports the user's choice by publishing to SharedEventFlow, not
 * by returning a result to the caller. Cancel, Save and Save-and-approve each send exactly one
 * UpdateTimeOffRequestDialogBtnEvent and then dismiss the dialog. Anything that reacts to the
 * choice has to read it from that event stream.
 */
package com.valnotix.wiw.requests.create

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.DialogUpdateTimeOffRequestBinding

class UpdateTimeOffRequestDialogFragment : DialogFragment() {

    private lateinit var binding: DialogUpdateTimeOffRequestBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    /**
     * This theme is applied to the dialog the fragment creates.
     */
    override fun getTheme(): Int = R.style.AlertDialogTheme_Larger_Transparent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent because DialogFragment places the returned root
        // into its own dialog.
        binding = DialogUpdateTimeOffRequestBinding.inflate(inflater)
        binding.btnCancel.setOnClickListener {
            // The event is sent before dismiss() so that it is published even though the dialog
            // closes immediately afterwards.
            SharedEventFlow.sendEvent(UpdateTimeOffRequestDialogBtnEvent.Cancel)
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            // Save(false) saves without approving; the button below sends Save(true) to save and
            // approve in one step.
            SharedEventFlow.sendEvent(UpdateTimeOffRequestDialogBtnEvent.Save(false))
            dismiss()
        }

        binding.btnSaveAndApprove.setOnClickListener {
            SharedEventFlow.sendEvent(UpdateTimeOffRequestDialogBtnEvent.Save(true))
            dismiss()
        }
        return binding.root
    }
}
