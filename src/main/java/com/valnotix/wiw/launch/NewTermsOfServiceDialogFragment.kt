/*
 * Shows a full-screen white terms-of-service dialog whose content is driven by a presenter through
 * render calls. onCreateView injects the presenter when the host activity is a
 * ConfigurationRetainer, then onViewCreated attaches this view so the presenter can push view
 * states. A data state wires the agree button to acceptTos, an accepted state dismisses the
 * dialog, and an error state is passed to APIErrorHelper. Back presses do not close the dialog:
 * the first shows a toast, and a second within three seconds calls finishAffinity.
 */
package com.valnotix.wiw.launch

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DialogFragmentNewTosBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.removeLinksUnderline
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

class NewTermsOfServiceDialogFragment : DialogFragment(), RenderableView {

    /**
     * Set by the first back key-up and cleared three seconds later; while it is true, the next
     * back key-up calls finishAffinity.
     */
    private var exitOnBackPressed = false

    lateinit var presenter: NewTermsOfServicePresenter
    private lateinit var binding: DialogFragmentNewTosBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer is added during attach, before the fragment is created, so its onCreate
        // runs once; the other overrides only call through.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            // Applies the window animation if the dialog already exists, then the observer removes
            // itself so later create events do nothing.
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
                lifecycle.removeObserver(this)
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog recreated from saved state is dismissed at once, so a restored instance is not
        // shown again.
        if (savedInstanceState != null) {
            dismiss()
        }

        // An empty placeholder; DialogFragment later sets the view returned from onCreateView as
        // the dialog's content.
        val view = FrameLayout(requireActivity())
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(requireActivity())
        dialog.setContentView(view)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // MATCH_PARENT on both axes plus the white background make the dialog cover the whole
        // window.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs only when the host activity implements ConfigurationRetainer, and that
        // activity is passed to the module so the presenter can be kept there.
        activity.let {
            (it as? ConfigurationRetainer)
        }?.run {
            Injector.getUserComponent().plus(
                NewTermsOfServiceModule(this)
            ).inject(this@NewTermsOfServiceDialogFragment)
        }
        binding = DialogFragmentNewTosBinding.inflate(inflater, container, false)

        // LinkMovementMethod makes links in these text views respond to taps.
        binding.termsBodyTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.termsBodyTextView.removeLinksUnderline()

        binding.termsContactCare.movementMethod = LinkMovementMethod.getInstance()
        binding.termsContactCare.removeLinksUnderline()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment arguments take priority, and saved state is used only when arguments are null.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (!exitOnBackPressed) {
                    Toast.makeText(requireContext(), R.string.repeat_to_exit,
                        Toast.LENGTH_SHORT
                    ).show()
                    exitOnBackPressed = true
                    resetExitFlagAfterDelay()
                } else {
                    requireActivity().finishAffinity()
                }
                true
            } else false
        }
    }

    private fun resetExitFlagAfterDelay() {
        // The callback is posted on the main looper, the same thread as the key listener; a press
        // at 0 ms keeps the exit window open until about 3000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            if (exitOnBackPressed) {
                exitOnBackPressed = false
            }
        }, 3000) // 3 seconds delay
    }

    /**
     * Any state other than these three is ignored.
     */
    override fun render(state: ViewState) {
        if (state is TermsOfServiceViewState.DataState) {
            renderData()
        } else if (state is TermsOfServiceViewState.ErrorState) {
            renderError(state)
        } else if (state is TermsOfServiceViewState.NewTosAcceptedState) {
            onTermsAccepted()
        }
    }

    private fun renderData() {
        // The agree listener is attached only when a data state arrives, so taps before then do
        // nothing.
        binding.agreeButtonContainer.setOnClickListener {
            presenter.acceptTos()
        }
    }

    private fun renderError(state: TermsOfServiceViewState.ErrorState) {
        // The error's throwable and the root view are passed to the helper, which shows a
        // snackbar.
        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.annotations.detail",
            state.throwable,
            binding.root
        )
    }

    private fun onTermsAccepted() {
        dismiss()
    }

    class FragmentBuilder {
        /**
         * The fragment is created along with the builder, so each build call on one builder
         * returns the same instance.
         */
        private val fragment: NewTermsOfServiceDialogFragment = NewTermsOfServiceDialogFragment()

        fun build(): NewTermsOfServiceDialogFragment {
            return fragment
        }
    }
}
