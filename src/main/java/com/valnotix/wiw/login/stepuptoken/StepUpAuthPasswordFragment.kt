/*
 * Shows the step-up password screen, where the user re-enters a password or asks for a reset mail,
 * and the host activity then finishes with a result code. onViewCreated injects the presenter and
 * attaches this view with the argument bundle before setting the text, toolbar and listeners. That
 * order matters because the text step reads presenter state. Clicks go to the presenter, which
 * answers through render. render maps each state to a loader, a snackbar or finishing the
 * activity.
 */
package com.valnotix.wiw.login.stepuptoken

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentStepUpAuthPasswordBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class StepUpAuthPasswordFragment : Fragment(), RenderableView {
    /**
     * Set by the inject call in onViewCreated; using it before then throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: StepUpAuthPasswordPresenter

    private lateinit var binding: FragmentStepUpAuthPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStepUpAuthPasswordBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        (activity as? ConfigurationRetainer).let {
            // The safe cast gives null when the activity is not a ConfigurationRetainer, and let
            // still runs, so the module then builds a presenter that is not retained.
            Injector.userComponent
                .plus(StepUpAuthPasswordModule(it))
                .inject(this)
        }
        // Arguments win over saved state: savedInstanceState is passed only when no argument
        // bundle was set, and newInstance always sets one.
        presenter.attachView(this, this.arguments ?: savedInstanceState)
        setMessageText()
        setupToolbar()
        setUpListeners()
    }

    private fun setMessageText() {
        if (presenter.isTokenExpired) {
            binding.authorizationText.text = getString(R.string.authorization_expired)
        }
    }

    private fun setUpListeners() {
        binding.confirmButton.setOnClickListener {
            // The text is passed as is, even when blank; render answers EmptyPasswordState with a
            // snackbar.
            val password = binding.password.text.toString()
            presenter.initiateReAuth(password)
        }

        binding.forgotPassword.setOnClickListener {
            presenter.submitPasswordResetRequest()
        }
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(binding.toolbar.root)
            requireActivity().title = getString(R.string.authorization)
        }
        binding.toolbar.root.setNavigationOnClickListener {
            // Leaving by the toolbar arrow reports RESULT_CANCELED to the caller before finishing.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }

    override fun render(state: ViewState) {
        // The first match wins, and any other state, including loading states other than
        // ActionLoadingState, is ignored.
        when {
            state is ViewState.LoadingState.ActionLoadingState -> renderLoading()
            state is StepUpTokenDataState -> renderAuthSuccess()
            state is ViewState.ErrorState -> renderError(state)
            state is ResetPasswordViewState -> renderPasswordMailSuccess()
            state is EmptyPasswordState -> renderEmptyPassword()
        }
    }

    private fun renderEmptyPassword() {
        showSnackbarMessage(getString(R.string.password_cannot_be_empty))
    }

    private fun renderPasswordMailSuccess() {
        hideLoading()
        // Only when the token isn't expired: finish at once with
        // RESULT_PASSWORD_RESET_MAIL_SENT. When it has expired, show the sent message first.
        if (!presenter.isTokenExpired) {
            activity?.setResult(
                StepUpAuthActivity.StepUpAuthIntent.RESULT_PASSWORD_RESET_MAIL_SENT,
            )
            activity?.finish()
        } else {
            showMessageAndClose()
        }
    }

    private fun showMessageAndClose() {
        showSnackbarMessage(getString(R.string.reset_link_sent))
        // Finishes two seconds after the snackbar appears so the message can be read. No result is
        // set here, and if the fragment is detached by then, activity is null and nothing
        // finishes.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                activity?.finish()
            },
            2000,
        )
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Falls back to the generic server error whenever the helper gives no message.
        showSnackbarMessage(APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar
            .make(
                binding.root,
                message,
                Snackbar.LENGTH_SHORT,
            ).show()
    }

    private fun renderAuthSuccess() {
        hideLoading()
        activity?.let {
            // A null code from the presenter falls back to RESULT_OK.
            it.setResult(presenter.successResultCode ?: Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun renderLoading() {
        val loadingDialog =
            requireActivity().supportFragmentManager.findFragmentByTag(
                StepUpAuthPasswordKeys.KEY_LOADING_DIALOG,
            ) as? LoaderDialogFragment

        // Looking up the tagged dialog first keeps repeated loading states from stacking dialogs;
        // an existing one is only shown again.
        if (loadingDialog == null) {
            LoaderDialogFragment.newInstance(
                getString(R.string.loading),
                false,
            ).also {
                it.show(
                    requireActivity().supportFragmentManager,
                    StepUpAuthPasswordKeys.KEY_LOADING_DIALOG,
                )
            }
        } else {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .show(loadingDialog)
                .commit()
        }
    }

    /**
     * Does nothing when no dialog with the tag exists, so it can follow any state.
     */
    private fun hideLoading() {
        (
            requireActivity().supportFragmentManager.findFragmentByTag(
                StepUpAuthPasswordKeys.KEY_LOADING_DIALOG,
            ) as? LoaderDialogFragment
        )
            ?.dismiss()
    }

    companion object {
        fun newInstance(
            isTokenExpired: Boolean,
            successResultCode: Int? = null,
        ): StepUpAuthPasswordFragment =
            StepUpAuthPasswordFragment().apply {
                arguments =
                    Bundle().apply {
                        putBoolean("isTokenExpired", isTokenExpired)
                        // The resultCode key is written only when a code is given, so its absence
                        // means there is none.
                        successResultCode?.let {
                            putInt("resultCode", it)
                        }
                    }
            }
    }
}
