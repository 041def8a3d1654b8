/*
 * Shows a help dialog whose title and description are chosen by a help-type string kept in the
 * fragment arguments. newInstance stores that string. onCreateView inflates the binding, and
 * setUpUI fills in the text and wires the learn-more button. onViewCreated then sizes the window
 * and hooks up the close button. A missing or unrecognised type dismisses the dialog instead of
 * showing empty text.
 */
package com.valnotix.wiw.requests

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DialogRequestHelpBinding
import com.valnotix.wiw.requests.RequestHelpDialogKeys.EXTRA_HELP_TYPE
import com.valnotix.wiw.requests.RequestHelpDialogKeys.LEARN_MORE_LINK

class RequestHelpDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(type: HelpDialogType): RequestHelpDialogFragment {
            return RequestHelpDialogFragment().apply {
                arguments = Bundle().apply {
                    // Only the type's string value is stored, and setUpUI matches against the same
                    // values, so the two must stay in step.
                    putString(EXTRA_HELP_TYPE, type.value)
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.TransparentDialogTheme
    }

    /**
     * This is assigned in onCreateView, which runs before onViewCreated, so the close-button
     * listener there can use it.
     */
    private lateinit var binding: DialogRequestHelpBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        // A transparent window background keeps the default dialog frame from showing around the
        // inflated layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setWindowAnimations(R.style.DialogFadeAnimation)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 16dp margin in pixels: at density 2.0 it is 32px, so a 1080px-wide screen gives a
        // dialog 1080 - 64 = 1016px wide.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).toInt()

        // Height wraps the content, while width fills the screen minus one margin on each side.
        dialog?.window?.setLayout(resources.displayMetrics.widthPixels - (margin * 2), WindowManager.LayoutParams.WRAP_CONTENT)
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRequestHelpBinding.inflate(inflater)
        setUpUI()
        return binding.root
    }

    private fun setUpUI() {
        // This is null when the fragment has no arguments, which falls through to the else branch.
        val type = arguments?.getString(EXTRA_HELP_TYPE)
        binding.learnMoreButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LEARN_MORE_LINK)))
        }
        // The three balance cases share one title and differ only in their description.
        when (type) {
            HelpDialogType.CURRENT_BALANCE.value -> {
                binding.title.text = getString(R.string.current_balance)
                binding.description.text = getString(R.string.current_balance_help_description)
            }
            HelpDialogType.CURRENT_BALANCE_CAPPED.value -> {
                binding.title.text = getString(R.string.current_balance)
                binding.description.text = getString(R.string.current_balance_capped_help_description)
            }
            HelpDialogType.CURRENT_BALANCE_OTHER_USER.value -> {
                binding.title.text = getString(R.string.current_balance)
                binding.description.text = getString(R.string.current_balance_other_user_help_description)
            }
            HelpDialogType.PLANNED_TIME_OFF.value -> {
                binding.title.text = getString(R.string.planned_time_off)
                binding.description.text = getString(R.string.planned_time_off_help_description)
            }
            else -> {
                // Dismissing here covers a fragment built without newInstance or with an unknown
                // type string.
                dismiss()
            }
        }
    }
}
