/*
 * Shows a screen where the user asks for an emailed code, types it in and confirms
 * re-authentication, then hands a result back to the host activity. When the view is created, the
 * fragment injects its presenter and attaches itself with its arguments. It then lays out the
 * screen and routes each click to a presenter call. The presenter answers with ViewState objects
 * through render, which toggles a loader dialog, shows snackbars or finishes the activity. The
 * loader is looked up by tag in the activity's fragment manager, so the show and hide calls work
 * on the same dialog.
 */
package com.valnotix.wiw.login.stepuptoken

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentStepUpAuthEmailBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.addLink
import com.valnotix.wiw.util.removeLinksUnderline
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class StepUpAuthEmailFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentStepUpAuthEmailBinding

    @Inject
    lateinit var presenter: StepUpAuthEmailPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepUpAuthEmailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs here, before any presenter use below. If the activity is not a
        // ConfigurationRetainer, the module gets null and builds a fresh presenter.
        Injector.getUserComponent()
            .plus(StepUpAuthEmailModule(activity as? ConfigurationRetainer))
            .inject(this)

        // Arguments win. The saved state is passed only when the fragment has no arguments.
        presenter.attachView(this, arguments ?: savedInstanceState)
        // The argument is the negation. When presenter.isTokenExpired is true, false is passed,
        // which shows the expired text and only the email-code button.
        renderTokenExpiredLayout(tokenIsExpired = !presenter.isTokenExpired)
        setupToolbar()
        setClickableText()
        setUpListeners()
    }

    private fun setClickableText() {
        // The format string gets two parts. The "send another" part is then turned into a link by
        // addLink.
        binding.didNotReceiveCode.text = getString(
            R.string.did_not_receive_code_with_send_another,
            getString(R.string.did_not_receive_code),
            getString(R.string.send_another)
        )
        binding.didNotReceiveCode.addLink(
            getString(R.string.send_another),
            getString(R.string.send_another)
        )
        binding.didNotReceiveCode.removeLinksUnderline(true)
    }

    private fun setUpListeners() {
        with(binding) {
            confirmButton.setOnClickListener { presenter.initiateReAuth(code.text.toString()) }
            // Link clicks in the text are caught here rather than opened. Returning true marks the
            // click as handled.
            didNotReceiveCode.movementMethod =
                BetterLinkMovementMethod.newInstance().apply {
                    setOnLinkClickListener { _, _ ->
                        presenter.sendEmailCode(true)
                        true
                    }
                }
            // Switches to the code-entry layout first, then asks the presenter to send the code.
            // This call has no argument, unlike the link's sendEmailCode(true).
            emailCodeButton.setOnClickListener { renderTokenExpiredLayout(true);presenter.sendEmailCode() }
        }
    }

    /***
     * We would like to show the layout when we initiate view if we have saved state of isTokenExpired
     * We would like to show the layout when user manually initiates send email code
     */
    private fun renderTokenExpiredLayout(tokenIsExpired: Boolean) {
        // With false, the expired text shows and only the email-code button is visible. With true,
        // the required text shows along with the code field, confirm button and resend link.
        if (!tokenIsExpired) {
            binding.authorizationText.text = getString(R.string.authorization_expired_email)
        } else {
            binding.authorizationText.text = getString(R.string.authorization_required_email)
        }

        with(binding) {
            confirmButton.setIsPresent(tokenIsExpired)
            editTextCodeHolder.setIsPresent(tokenIsExpired)
            didNotReceiveCode.setIsPresent(tokenIsExpired)
            emailCodeButton.setIsPresent(!tokenIsExpired)
        }
    }

    private fun setupToolbar() {
        requireActivity().let {
            // Throws if the host activity is not an AppCompatActivity.
            it as AppCompatActivity
            it.setSupportActionBar(binding.toolbar.root)
            it.setTitle(getString(R.string.authorization))
            // Toolbar back cancels the whole flow, not just this fragment.
            binding.toolbar.root.setNavigationOnClickListener {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
        }
    }

    override fun render(state: ViewState) {
        // Each listed state maps to one render method. Empty-code only shows a snackbar and leaves
        // any loader as it is.
        when (state) {
            is ViewState.LoadingState.ActionLoadingState -> renderLoading()
            is TokenDataState -> renderAuthSuccess()
            is ViewState.ErrorState -> renderError(state)
            is SendAnotherCodeViewState -> renderSendCodeSuccess()
            is EmptyCodeState -> renderEmptyCode()
            is LimitExceededViewState -> renderLimitExceeded(state)
            is InitialCodeSentViewState -> hideLoading()
        }
    }

    private fun renderLimitExceeded(state: LimitExceededViewState) {
        hideLoading()
        state.message?.let {
            showSnackbarMessage(it)
        }
        binding.didNotReceiveCode.setIsPresent(false)
        // Reuses the confirm button as a close button. The new listener replaces initiateReAuth,
        // so no further codes can be submitted.
        with(binding.confirmButton) {
            text = getString(R.string.close)
            setOnClickListener {
                activity?.let {
                    it.setResult(Activity.RESULT_CANCELED)
                    it.finish()
                }
            }
        }
    }

    private fun renderEmptyCode() {
        showSnackbarMessage(getString(R.string.code_cannot_be_empty))
    }

    private fun renderSendCodeSuccess() {
        hideLoading()
        showSnackbarMessage(getString(R.string.sent_another_code))
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Falls back to a generic server error when the helper finds no message for the error.
        showSnackbarMessage(
            APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server)
        )
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderAuthSuccess() {
        hideLoading()
        activity?.let {
            // Uses the result code from the fragment arguments if one was given, otherwise
            // RESULT_OK.
            it.setResult(presenter.successResultCode ?: Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun renderLoading() {
        val loaderFragment = requireActivity().supportFragmentManager
            .findFragmentByTag(StepUpAuthEmailKeys.KEY_LOADING_DIALOG) as? LoaderDialogFragment

        // Creates the non-cancelable dialog only once. Later loading states re-show the existing
        // one instead of stacking another.
        if (loaderFragment == null) {
            LoaderDialogFragment.newInstance(
                getString(R.string.loading),
                cancelable = false
            ).show(requireActivity().supportFragmentManager, StepUpAuthEmailKeys.KEY_LOADING_DIALOG)
        } else {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .show(loaderFragment)
                .commit()
        }
    }

    private fun hideLoading() {
        val loaderFragment = requireActivity().supportFragmentManager
            .findFragmentByTag(StepUpAuthEmailKeys.KEY_LOADING_DIALOG) as? LoaderDialogFragment

        // Does nothing when no loader with that tag exists.
        loaderFragment?.dismiss()
    }

    companion object {
        fun newInstance(isTokenExpired: Boolean, successResultCode: Int? = null) =
            StepUpAuthEmailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isTokenExpired", isTokenExpired)
                    // The result code is only written when provided, so a null leaves the key
                    // absent rather than storing a default.
                    successResultCode?.let {
                        putInt("resultCode", it)
                    }
                }
            }
    }
}
