/*
 * Runs the password step of onboarding registration: the fragment injects a RegistrationPresenter,
 * attaches itself as a RenderableView, and then draws whatever ViewState the presenter sends to
 * render(). Each password edit goes to the presenter, which replies with requirement checks. Login
 * and Google sign-in requests arrive as shared events. Success states close loaders, start the
 * next activity, and often finish the host.
 */
package com.valnotix.wiw.onboarding.fre.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentOnboardingRegistrationPasswordBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.AuthenticationRedirectState
import com.valnotix.wiw.login.SuccessfulAuthenticationState
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity
import com.valnotix.wiw.onboarding.CreateWorkplaceActivity
import com.valnotix.wiw.onboarding.fre.OnboardingActivity
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersActivity
import com.valnotix.wiw.registration.AlreadyRegisteredState
import com.valnotix.wiw.registration.ClearInputErrorsState
import com.valnotix.wiw.registration.CreateWorkplaceLoadingState
import com.valnotix.wiw.registration.CreateWorkplaceSuccessState
import com.valnotix.wiw.registration.InputError
import com.valnotix.wiw.registration.InputErrorState
import com.valnotix.wiw.registration.PasswordRequirementsState
import com.valnotix.wiw.registration.PasswordTooEasyLoadingState
import com.valnotix.wiw.registration.RegistrationInput
import com.valnotix.wiw.registration.RegistrationModule
import com.valnotix.wiw.registration.RegistrationPresenter
import com.valnotix.wiw.registration.RegistrationSuccessfulState
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OnboardingRegistrationPasswordFragment : Fragment(), RenderableView {

    /**
     * Set only by the injection in onCreateView, so it must be assigned before attachView or any
     * listener uses it.
     */
    lateinit var presenter: RegistrationPresenter
    private lateinit var binding: FragmentOnboardingRegistrationPasswordBinding

    private var sharedEventJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingRegistrationPasswordBinding.inflate(layoutInflater)

        setupTextListeners()
        setupListeners()
        setupUi()

        (activity as? OnboardingActivity)?.let {
            Injector.userComponent
                .plus(RegistrationModule(it))
                .inject(this)
        }

        // Runs after injection; if the host is not an OnboardingActivity, presenter is still
        // uninitialized here and this call throws.
        presenter.attachView(this, arguments)

        return binding.root
    }

    private fun setupTextListeners() {
        binding.registrationPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Updates the length counter on every edit, for example "abc" shows 3; a null
                // Editable counts as 0.
                binding.passwordCurrentLength.text = getString(
                    R.string.password_hint_length_progress,
                    s?.length ?: 0,
                )
                // The whole current text is sent each time, and the presenter answers with
                // PasswordRequirementsState or PasswordTooEasyLoadingState.
                presenter.checkPasswordRequirements(s.toString())
            }
        })
    }

    private fun setupListeners() {
        // Collection restarts whenever the view lifecycle reaches CREATED; collectLatest cancels
        // handling of an earlier event when a newer one arrives.
        sharedEventJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                SharedEventFlow.sharedEvents.collectLatest {
                    // Events other than the two login kinds are ignored here.
                    when (it) {
                        is AttemptLoginEvent -> {
                            (requireActivity() as? OnboardingActivity)?.let { onboardingActivity ->
                                onboardingActivity.presenter
                                // Login is attempted only when the host is an OnboardingActivity,
                                // using the email and password carried by the event.
                                presenter.attemptLogin(
                                    it.email,
                                    it.password,
                                )
                            }
                        }

                        is AttemptGoogleLoginEvent -> {
                            // The presenter builds the Google sign-in intent, which is tagged with
                            // REQUEST_CODE_GOOGLE_SIGN_IN.
                            startActivityForResult(
                                presenter.signUpWithGoogle(),
                                REQUEST_CODE_GOOGLE_SIGN_IN,
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    private fun setupUi() {
        // A missing extra or a null activity both count as false, so the password field stays
        // visible by default.
        val isWorkplace = activity?.intent?.getBooleanExtra("createWorkplace", false) == true

        binding.passwordCurrentLength.text = getString(
            R.string.password_hint_length_progress,
            0,
        )
        // The password field is hidden when the intent says a workplace is being created.
        binding.passwordInputLayout.setIsPresent(!isWorkplace)
        binding.passwordInputLayout.requestFocus()
    }

    /**
     * Each state kind maps to one renderer; a state not listed here draws nothing.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
            is PasswordRequirementsState -> renderPasswordRequirements(state)
            is ClearInputErrorsState -> renderClearInputErrors()
            is AlreadyRegisteredState -> onHandleAlreadyRegistered()
            is CreateWorkplaceLoadingState -> renderLoading(getString(R.string.loading))
            is RegistrationSuccessfulState -> renderSuccessfulRegistration(state)
            is SuccessfulAuthenticationState -> renderSuccessfulAuthentication(state)
            is CreateWorkplaceSuccessState -> renderCreateWorkplaceSuccess()
            is InputErrorState -> renderInputErrors(state)
            is PasswordTooEasyLoadingState -> {
                // This check can show a result and a spinner at the same time, both taken from the
                // state.
                binding.passwordEasyGuessCheck.setChecked(state.isChecked)
                binding.passwordEasyGuessCheck.setLoading(state.loading)
            }
        }
    }

    /**
     * Looks up the dialog by tag so that repeated loading states reuse one dialog instead of
     * stacking new ones; a reused dialog keeps its first message.
     */
    private fun renderLoading(message: String? = null) {
        val loadingDialog = requireActivity()
            .supportFragmentManager
            .findFragmentByTag(LOADING_DIALOG_TAG) as? LoaderDialogFragment

        if (loadingDialog == null) {
            // With no message the text defaults to signing_up; the dialog cannot be cancelled by
            // the user.
            LoaderDialogFragment
                .newInstance(
                    message ?: getString(R.string.signing_up),
                    cancelable = false,
                )
                .show(requireActivity().supportFragmentManager, LOADING_DIALOG_TAG)
        } else {
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .show(loadingDialog)
                .commit()
        }
    }

    /**
     * Dismisses the tagged loader if one exists and does nothing otherwise, so callers may call it
     * freely.
     */
    private fun hideLoading() {
        (
            requireActivity()
                .supportFragmentManager
                .findFragmentByTag(LOADING_DIALOG_TAG) as? LoaderDialogFragment
            )?.dismiss()
    }

    private fun onHandleAlreadyRegistered() {
        hideLoading()
        // presenter.email must be non-null by now, or the !! below throws.
        presenter.trackShowAlreadyRegisteredDialog(requireActivity() as AppCompatActivity)
        AlreadyRegisteredDialogFragment
            .newInstance(presenter.email!!)
            .show(
                requireActivity().supportFragmentManager,
                ALREADY_REGISTERED_DIALOG_TAG,
            )
    }

    private fun renderCreateWorkplaceSuccess() {
        hideLoading()
        startActivity(
            InviteOthersActivity
                .IntentBuilder(requireContext())
                .build(),
        )
    }

    private fun renderSuccessfulRegistration(state: RegistrationSuccessfulState) {
        hideLoading()
        redirectToCreateWorkplace()
        // Finishing after the launch keeps Back from returning to this step.
        requireActivity().finish()
    }

    private fun renderSuccessfulAuthentication(state: SuccessfulAuthenticationState) {
        hideLoading()
        redirectFromLoginRedirectState(state.redirect)
    }

    /**
     * Every branch finishes the host afterwards; any redirect not matched here opens the
     * dashboard.
     */
    private fun redirectFromLoginRedirectState(state: AuthenticationRedirectState) {
        when (state) {
            is AuthenticationRedirectState.RedirectToInviteOthers -> {
                startActivity(
                    InviteOthersActivity
                        .IntentBuilder(requireContext())
                        .build(),
                )
            }

            is AuthenticationRedirectState.RedirectToMfaEntry -> {
                // The MFA screen gets the token from the redirect and the presenter's email, which
                // must be non-null.
                startActivity(
                    MfaVerifyLoginCodeActivity.IntentBuilder(
                        requireContext(),
                        state.token,
                    )
                        .email(presenter.email!!)
                        .build(),
                )
            }

            is AuthenticationRedirectState.RedirectToCreateWorkplace -> {
                redirectToCreateWorkplace()
            }

            else -> {
                startActivity(DashboardFragment.newIntent(requireContext()))
            }
        }
        requireActivity().finish()
    }

    private fun redirectToCreateWorkplace() {
        // A null mobile number becomes an empty string; industryId is null when the host is not an
        // OnboardingActivity.
        startActivity(
            CreateWorkplaceActivity
                .IntentBuilder(requireContext())
                .phoneNumber(presenter.mobileNumber ?: "")
                .industryId((requireActivity() as? OnboardingActivity)?.industryId)
                .build(),
        )
    }

    /**
     * Public so the host can trigger sign-up; it reads the field's current text at call time.
     */
    fun attemptRegistration() {
        presenter.trackSignUpClicked()
        presenter.attemptRegistration(binding.registrationPasswordEditText.text.toString())
    }

    private fun renderError(newState: ViewState.ErrorState) {
        hideLoading()

        val error = newState.error
        // LOG_TAG is passed as the log tag for the helper's default snackbar handling.
        APIErrorHelper.defaultHandlingWithSnackbar(LOG_TAG, error, binding.root)
    }

    private fun renderPasswordRequirements(newState: PasswordRequirementsState) {
        binding.passwordLengthCheck.setChecked(newState.minLengthChecked)
        binding.passwordEmailCheck.setChecked(newState.doesntContainEmailChecked)
    }

    private fun renderInputErrors(newState: InputErrorState) {
        hideLoading()
        // Only password errors are drawn; if several arrive, the last one's text remains.
        for (inputError: InputError in newState.errors) {
            when (inputError.input) {
                RegistrationInput.Password -> {
                    binding.passwordInputLayout.error = getString(inputError.errorText)
                }

                else -> Unit
            }
        }
    }

    private fun renderClearInputErrors() {
        // Setting null removes the error text from the password layout.
        binding.passwordInputLayout.error = null
    }

    companion object {
        private const val LOG_TAG = "com.valnotix.wiw.registration.registration"
        /**
         * Dialog tags extend LOG_TAG, so the loader tag is
         * "com.valnotix.wiw.registration.registration.loading_dialog".
         */
        private const val LOADING_DIALOG_TAG = "$LOG_TAG.loading_dialog"
        private const val ALREADY_REGISTERED_DIALOG_TAG = "$LOG_TAG.tags.alreadyRegisteredDialog"
        private const val REQUEST_CODE_GOOGLE_SIGN_IN = 6007
    }
}
