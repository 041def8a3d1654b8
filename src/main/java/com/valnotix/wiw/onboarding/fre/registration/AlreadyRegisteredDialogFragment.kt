/*
 * Shows a dialog for an email that is already registered, where the user can log in with a
 * password, switch to Google sign-in, open the forgot-password screen or close. newInstance puts
 * the email in the arguments bundle, and onCreateView reads it back and shows it. Click handlers
 * send analytics and pass login attempts to an injected presenter. Results come back two ways:
 * render() handles loading and input-error states, and events collected from SharedEventFlow close
 * the dialog, switch to SSO, end loading or show API errors. Injection runs in onCreateView after
 * the listeners are set but before attachView, and the listeners read the injected fields only
 * when clicked.
 */
package com.valnotix.wiw.onboarding.fre.registration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.FRESignupValues
import com.valnotix.wiw.databinding.DialogAlreadyRegisteredBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.resetpassword.ForgotPasswordActivity
import com.valnotix.wiw.registration.InputErrorState
import com.valnotix.wiw.registration.RegistrationInput
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.isInNightMode
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.bus.SharedEventFlow
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AlreadyRegisteredDialogFragment : DialogFragment(), RenderableView {

    /**
     * Kept so that onDestroy can cancel the collector that setupListener launches.
     */
    private var sharedEventJob: Job? = null
    private lateinit var email: String
    internal lateinit var binding: DialogAlreadyRegisteredBinding

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var presenter: AlreadyRegisteredPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAlreadyRegisteredBinding.inflate(inflater, container, false)

        // A missing arguments bundle and a missing key both leave the email as an empty string.
        email = arguments?.getString(ARGS_USER_EMAIL, "") ?: ""

        binding.bodyText.text = context?.getString(R.string.already_registered_dialog_body, email)
        binding.emailText.text = email

        setupUi()
        setupListener()

        // Injection happens only when the host is a BaseAppCompatActivity, and that activity is
        // passed to the module.
        requireActivity().let {
            when (it) {
                is BaseAppCompatActivity -> {
                    Injector.userComponent.plus(AlreadyRegisteredModule(it))
                        .inject(this)
                }
            }
        }
        // Must come after injection, because presenter is lateinit and reading it earlier throws.
        presenter.attachView(this, null)

        return binding.root
    }

    private fun setupUi() {
        // Chooses the Google icon variant that matches the night-mode setting.
        if (isInNightMode(requireContext())) {
            binding.googleIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_google_white))
        } else {
            binding.googleIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_google))
        }

        binding.loginButton.setOnClickListener {
            // Each tracked click sends its action value along with the host activity.
            analyticsDispatcher.trackClicksEmailInUseDialog(
                FRESignupValues.ActionTakenOnEmailInUseDialogValues.ActionTakenLogIn,
                context as AppCompatActivity
            )
            // The password is read when the button is clicked, and the email is the one taken from
            // the arguments.
            presenter.attemptLogin(email, binding.registrationPasswordEditText.text.toString())
        }

        binding.loginWithGoogle.setOnClickListener {
            presenter.attemptGoogleLogin()
        }

        binding.cancelButton.setOnClickListener {
            analyticsDispatcher.trackClicksEmailInUseDialog(
                FRESignupValues.ActionTakenOnEmailInUseDialogValues.ActionTakenClose,
                context as AppCompatActivity
            )
            // Closing only dismisses the dialog and never calls the presenter.
            dialog?.dismiss()
        }

        binding.labelForgotPassword.setOnClickListener {
            analyticsDispatcher.trackClicksEmailInUseDialog(
                FRESignupValues.ActionTakenOnEmailInUseDialogValues.ActionTakenForgotPassword,
                context as AppCompatActivity
            )
            startActivity(
                Intent(
                    requireContext(),
                    ForgotPasswordActivity::class.java
                )
            )
        }

        // Any edit clears the password error set by renderInputErrors, so an old error does not
        // stay on screen while the user retypes.
        binding.registrationPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.passwordInputLayout.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not handled
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // not handled
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops collection even though the coroutine belongs to the fragment's
        // lifecycleScope and not to the view's.
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    private fun setupListener() {
        // repeatOnLifecycle on the view lifecycle restarts collection each time the view reaches
        // CREATED and stops it when the view is destroyed.
        sharedEventJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                SharedEventFlow.sharedEvents
                    .collectLatest {
                        when (it) {
                            is CloseDialogEvent -> dialog?.dismiss()

                            is ShowSSOEvent -> {
                                hideLoading()
                                // Switching to SSO swaps the body text for the Google text, shows
                                // the Google button and hides the password form.
                                binding.bodyText.text = getString(R.string.already_registered_google_dialog_body)
                                binding.loginWithGoogle.setIsPresent(true)
                                binding.passwordLoginContainer.setIsPresent(false)
                            }
                            is HideLoadingEvent -> {
                                hideLoading()
                                // isSSO decides which login option appears, so exactly one of the
                                // Google button and the password form is shown.
                                binding.loginWithGoogle.setIsPresent(it.isSSO)
                                binding.passwordLoginContainer.setIsPresent(!it.isSSO)
                            }

                            is ShowErrorEvent -> {
                                // The error is shown as a snackbar on the dialog's root view,
                                // tagged with the module key.
                                APIErrorHelper.defaultHandlingWithSnackbar(
                                    ARGS_REQUEST_MODULE,
                                    it.error,
                                    binding.root
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Any other ViewState is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ViewState.LoadingState -> renderLoading()
            is InputErrorState -> renderInputErrors(state)
        }
    }

    private fun renderInputErrors(state: InputErrorState) {
        hideLoading()
        // Shows the password form again, which renderLoading hid, so the error can be seen.
        binding.passwordLoginContainer.setIsPresent(true)

        state.errors.forEach { error ->
            when (error.input) {
                // Only Password errors are shown, and errors for any other input are dropped.
                RegistrationInput.Password -> binding.passwordInputLayout.error = getString(error.errorText)
                else -> Unit
            }
        }
    }

    /**
     * Hides the email and both login options; hideLoading brings back only the email views, so
     * whoever ends loading must choose the login option to show.
     */
    private fun renderLoading() {
        binding.lottieLoading.setIsPresent(true)
        binding.emailText.setIsPresent(false)
        binding.emailHeader.setIsPresent(false)
        binding.loginWithGoogle.setIsPresent(false)
        binding.passwordLoginContainer.setIsPresent(false)
    }

    internal fun hideLoading() {
        binding.lottieLoading.setIsPresent(false)
        binding.emailText.setIsPresent(true)
        binding.emailHeader.setIsPresent(true)
    }

    companion object {
        /**
         * Bundle key that newInstance and onCreateView share for the email argument.
         */
        private const val ARGS_USER_EMAIL = "com.valnotix.wiw.onboarding.registration.alreadyRegisteredDialog.args.email"
        private const val ARGS_REQUEST_MODULE = "com.valnotix.wiw.onboarding.registration.alreadyRegisteredDialog"

        /**
         * Builds the dialog with the email in its arguments, so the email is kept when the
         * fragment is recreated.
         */
        fun newInstance(email: String): AlreadyRegisteredDialogFragment {
            val bundle = Bundle()
            bundle.putString(ARGS_USER_EMAIL, email)
            return AlreadyRegisteredDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
