/*
 * Dialog that shows an address-validation failure message and offers close and submit-ticket
 * buttons. newInstance stores the message in the arguments bundle under MESSAGE, and onViewCreated
 * reads it back once the binding exists. Callers set onDismissListener to hear when the dialog
 * closes and when the user asks to submit a ticket.
 */
package com.valnotix.wiw.ui.profilesettings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DialogAddressValidationFailedBinding

private const val MESSAGE = "message"

class AddressValidationFailedDialog : DialogFragment() {

    var onDismissListener: AddressValidationDialogListener? = null

    private lateinit var binding: DialogAddressValidationFailedBinding


    companion object {
        fun newInstance(message: String): AddressValidationFailedDialog {
            val dialog = AddressValidationFailedDialog()
            val args = Bundle()
            args.putString(MESSAGE, message)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogTheme_Larger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddressValidationFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The success string is used only when the bundle lacks the MESSAGE key; if there are
            // no arguments at all, the layout's own text stays.
            binding.message.text = it.getString(MESSAGE, getString(R.string.success))
        }

        binding.close.setOnClickListener { dismiss() }
        binding.submitTicket.setOnClickListener {
            // A ticket tap reaches the listener twice: onSubmitTicket here and onDialogDismiss
            // through onDismiss.
            dismiss()
            onDismissListener?.onSubmitTicket()
        }
    }

    /**
     * Runs for every dismissal, whether by a button or by back or an outside tap, so
     * onDialogDismiss covers all of them.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDialogDismiss()
    }

    interface AddressValidationDialogListener {
        fun onDialogDismiss()
        fun onSubmitTicket()
    }
}
