/*
 * Shows a loading message in a dialog fragment. The message and whether the dialog can be
 * cancelled travel in its arguments Bundle, which newInstance builds and onCreateView reads back.
 */
package com.valnotix.wiw.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DialogFragmentLoaderBinding

class LoaderDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentLoaderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentLoaderBinding.inflate(inflater, container, false)

        // Without arguments, the layout's own message text and the dialog's default cancelability
        // stay. A missing or null message falls back to the loading string resource.
        arguments?.let { bundle ->
            isCancelable = bundle.getBoolean(CANCELABLE, true)
            val message = bundle.getString(MESSAGE, getString(R.string.loading))
            binding.message.text = message
        }

        return binding.root
    }

    companion object {
        var LOADER_DIALOG_TAG = LoaderDialogFragment::class.java.simpleName
        private const val MESSAGE = "message"
        private const val CANCELABLE = "cancelable"


        /**
         * Keeping the options in arguments rather than fields lets them survive the system
         * recreating the fragment.
         */
        fun newInstance(message: String?, cancelable: Boolean): LoaderDialogFragment {
            return LoaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                    putBoolean(CANCELABLE, cancelable)
                }
            }
        }
    }


}
