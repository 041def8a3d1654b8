/*
 * Shows one message in a dialog styled with the larger alert theme, closed by its close button.
 * Callers build it through newInstance, which stores the text in the arguments bundle that
 * onViewCreated reads back once the binding exists.
 */
package com.valnotix.wiw.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DialogFragmentAlertBinding

class AlertDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme_Larger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the message view is left as inflated. If the bundle lacks the key, it
        // falls back to the success string, fetched by the fragment's own getString because Bundle
        // has no resource-id overload.
        arguments?.run {
            binding.message.text = getString(MESSAGE, getString(R.string.success))
        }

        binding.close.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val MESSAGE = "message"

        fun newInstance(message: String): AlertDialogFragment {
            val alertDialogFragment = AlertDialogFragment()
            val args = Bundle()
            args.putString(MESSAGE, message)
            alertDialogFragment.arguments = args
            return alertDialogFragment
        }
    }
}
