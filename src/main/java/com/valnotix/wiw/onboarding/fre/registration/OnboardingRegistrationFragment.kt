/*
 * Drives the first onboarding registration step, with full name, email and phone fields and a
 * sign-up-with-Google button. onCreateView injects dependencies through the host
 * OnboardingActivity, attaches this view to RegistrationPresenter and wires the listeners.
 * continueRegistration and the Google button hand input to the presenter, which pushes ViewState
 * objects back through render. render passes each state to a handler that shows or dismisses a
 * shared loading dialog found by tag, shows snackbars or field errors, navigates to the password
 * step with the entered values, or starts CreateWorkplaceActivity and finishes the host. The
 * Google result comes back through onActivityResult to the same presenter.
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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.databinding.FragmentOnboardingRegistrationBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.CreateWorkplaceActivity
import com.valnotix.wiw.onboarding.fre.OnboardingActivity
import com.valnotix.wiw.registration.ContinueRegistrationState
import com.valnotix.wiw.registration.InputError
import com.valnotix.wiw.registration.InputErrorState
import com.valnotix.wiw.registration.RegistrationInput
import com.valnotix.wiw.registration.RegistrationModule
import com.valnotix.wiw.registration.RegistrationPresenter
import com.valnotix.wiw.registration.RegistrationSuccessfulState
import com.valnotix.wiw.registration.ShowSnackbarState
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.ui.isInNightMode
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import javax.inject.Inject

import kotlinx.coroutines.Job

class OnboardingRegistrationFragment : Fragment(), RenderableView {

    /**
     * Set by the injection in onCreateView. Every action and the Google result are routed through
     * it.
     */
    @Inject
    lateinit var presenter: RegistrationPresenter
    @Inject
    lateinit var application: CynoVioApplication
    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private var sharedEventJob: Job? = null

    private lateinit var binding: FragmentOnboardingRegistrationBinding

    /**
     * These watchers only clear errors and never set them; errors appear only through
     * renderInputErrors, so a field stays clear until the next InputErrorState.
     */
    private fun setupTextListeners() {
        binding.registrationFullNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The full-name error is cleared once the text is non-empty by FormUtils' test.
                // Clearing the text again does not bring the error back.
                if (FormUtils.isNotEmpty(s)) {
                    binding.fullNameInputLayout.isErrorEnabled = false
                }
            }
        })

        binding.registrationEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The email error is cleared only once FormUtils accepts the whole address, so a
                // half-typed address keeps its error.
                if (FormUtils.isEmailValid(s.toString())) {
                    binding.emailInputLayout.isErrorEnabled = false
                }
            }
        })

        binding.registrationMobilePhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The phone error is cleared on any change, even one that empties the field.
                binding.phoneInputLayout.isErrorEnabled = false
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingRegistrationBinding.inflate(layoutInflater)

        (activity as? OnboardingActivity)?.let { onboardingActivity ->
            Injector.userComponent.plus(RegistrationModule(onboardingActivity)).inject(this)
        }

        // Injection above only happens when the host is an OnboardingActivity. Under any other
        // host the lateinit presenter stays unset and this line throws.
        // This step has no arguments (the navigation's empty bundle would be read as the password step's).
        presenter.attachView(this, null)

        setupTextListeners()

        setupUi()

        return binding.root
    }

    private fun setupUi() {
        if (isInNightMode(requireContext())) {
            binding.googleIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_google_white))
        } else {
            binding.googleIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_google))
        }

        // The intent comes from the presenter. Request code 6006 must match the check in
        // onActivityResult.
        binding.btnSignUpWithGoogle.setOnClickListener {
            startActivityForResult(
                presenter.signUpWithGoogle(),
                6006
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter runs only when the host is an OnboardingActivity with a non-null
        // presenter. The data itself goes to this fragment's presenter. Request codes 6006 and
        // 6007 take the same path.
        if (requestCode == 6006) {
            (requireActivity() as? OnboardingActivity)?.presenter?.let {
                presenter.handleSignUpWithGoogle(data)
            }
        }
        if (requestCode == 6007) {
            (requireActivity() as? OnboardingActivity)?.presenter?.let {
                presenter.handleSignUpWithGoogle(data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    /**
     * The cast to AppCompatActivity throws if the host is not one. Validation results come back
     * later as render states.
     */
    fun continueRegistration() {
        presenter.continueRegistration(
            binding.registrationFullNameEditText.text.toString(),
            binding.registrationEmailEditText.text.toString(),
            binding.registrationMobilePhoneEditText.text.toString(),
            requireActivity() as AppCompatActivity
        )
    }

    override fun render(state: ViewState) {
        // States not listed here fall through the when and change nothing.
        when (state) {
            is InputErrorState -> renderInputErrors(state)
            is ViewState.LoadingState -> renderLoading()
            is ShowSnackbarState -> renderSnackbar(state)
            is ViewState.ErrorState -> renderError(state)
            is RegistrationSuccessfulState -> renderSuccessfulRegistration(state)
            is ContinueRegistrationState -> renderContinueRegistration()
        }
    }

    private fun renderSuccessfulRegistration(state: RegistrationSuccessfulState) {
        hideLoading()

        // industryId is null when the host is not an OnboardingActivity.
        startActivity(CreateWorkplaceActivity.IntentBuilder(requireContext())
                .industryId((requireActivity() as? OnboardingActivity)?.industryId)
                .build()
        )
        // Finishing the host takes the onboarding screens off the back stack, so the workplace
        // screen becomes the top task screen.
        requireActivity().finish()


    }

    private fun renderContinueRegistration() {
       // The fields are read again when this state arrives, so the password step gets whatever the
       // fields hold at that moment.
       findNavController().navigate(
           OnboardingRegistrationFragmentDirections.actionOnboardingRegistrationFragmentToOnboardingRegistrationPasswordFragment(
               binding.registrationFullNameEditText.text.toString(),
               binding.registrationEmailEditText.text.toString(),
               binding.registrationMobilePhoneEditText.text.toString()
           )
       )
    }

    private fun renderSnackbar(state: ShowSnackbarState) {
        hideLoading()
        Snackbar.make(binding.root, getString(state.message), Snackbar.LENGTH_LONG).show()
    }

    private fun renderLoading(message: String? = null) {
        // The tag is shared with hideLoading, and the activity's fragment manager is used so that
        // both find the same dialog. A repeated LoadingState re-shows the existing dialog instead
        // of stacking a second one.
        val dialogFragment = requireActivity().supportFragmentManager.findFragmentByTag("com.valnotix.wiw.registration.registration.loading_dialog") as? LoaderDialogFragment
        if (dialogFragment == null) {
            // With no message given, the dialog shows the signing_up string.
            LoaderDialogFragment.newInstance(message
                    ?: getString(R.string.signing_up), false).show(
                requireActivity().supportFragmentManager,
                "com.valnotix.wiw.registration.registration.loading_dialog"
            )
        } else {
            requireActivity().supportFragmentManager.beginTransaction().show(dialogFragment).commit()
        }
    }

    /**
     * If no dialog is found, this does nothing, so the handlers can call it unconditionally.
     */
    private fun hideLoading() {
        val dialogFragment = requireActivity().supportFragmentManager.findFragmentByTag("com.valnotix.wiw.registration.registration.loading_dialog")
        (dialogFragment as? LoaderDialogFragment)?.dismiss()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()

        val frameLayout = this.binding.root

        // The root view is where the helper's snackbar is anchored.
        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.registration.registration",
            state.error,
            frameLayout
        )
    }

    private fun renderInputErrors(state: InputErrorState) {
        hideLoading()

        // Only the inputs named in the state get an error. Other inputs keep whatever error they
        // already had.
        state.errors.forEach { inputError: InputError ->
            when (inputError.input) {
                RegistrationInput.FullName -> {
                    binding.fullNameInputLayout.error = getString(inputError.errorText)
                }
                RegistrationInput.Email -> {
                    binding.emailInputLayout.error = getString(inputError.errorText)
                }
                RegistrationInput.Phone -> {
                    binding.phoneInputLayout.error = getString(inputError.errorText)
                }
                else -> {}
            }
        }
    }
}
