/*
 * Runs the sign-up screen. It collects full name, email, password and phone, or starts Google
 * sign-in, and passes each action to RegistrationPresenter. The presenter answers through render.
 * The ViewState subtype decides what happens: show loading, mark field errors, show a snackbar,
 * run API error handling, retry as a login, or move on to account setup. Text watchers clear a
 * field's error once its input passes the matching FormUtils check. The terms checkbox enables or
 * disables both submit buttons.
 */
package com.valnotix.wiw.registration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.MixpanelDispatcher
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityRegistrationBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.account.AccountsActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.UnauthorizedScreen
import com.valnotix.wiw.util.removeLinksUnderline
import com.valnotix.wiw.util.ui.isInNightMode
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class RegistrationActivity : BaseAppCompatActivity(), RenderableView, UnauthorizedScreen {

    /**
     * Set by the inject call in onCreate and used to record each sign-up submission, whether from
     * the form or from Google.
     */
    @Inject
    lateinit var mixpanelDispatcher: MixpanelDispatcher
    @Inject
    lateinit var presenter: RegistrationPresenter

    /**
     * Inflated in onCreate; every view access goes through it.
     */
    private lateinit var binding: ActivityRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        title = getString(R.string.sign_up)

        binding.toolbar.root.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }

        // The Google icon variant follows the current night-mode setting.
        if (isInNightMode(this)) {
            binding.googleIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_google_white))
        } else {
            binding.googleIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_login_google))
        }

        // Injection must run before attachView and before any listener fires, since presenter and
        // mixpanelDispatcher are lateinit and throw if read before this line.
        Injector.getUserComponent().plus(RegistrationModule(this)).inject(this)
        // On a fresh start the presenter receives the launching intent's extras, which may be
        // null. After recreation it receives the saved bundle instead.
        presenter.attachView(this, if (savedInstanceState == null) intent.extras else savedInstanceState)

        binding.registrationSubmitButton.setOnClickListener {
            onClickRegister()
        }
        binding.btnSignUpWithGoogle.setOnClickListener {
            // The presenter supplies the sign-in Intent. Its result returns in onActivityResult
            // under RC_SIGN_IN. The tracking flags here are (false, true), while the form path
            // sends (phone not blank, false).
            startActivityForResult(presenter.signUpWithGoogle(), RC_SIGN_IN)
            mixpanelDispatcher.trackSignupFormSubmitted(false, true, this@RegistrationActivity)
        }

        // LinkMovementMethod makes links in the checkbox text respond to taps.
        binding.tosAndPrivacyCheckBox.movementMethod = LinkMovementMethod.getInstance()
        binding.tosAndPrivacyCheckBox.removeLinksUnderline()
        setupTextListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. data can be null, for example when sign-in is
        // cancelled, and is handed to the presenter unchanged.
        if (requestCode == RC_SIGN_IN) {
            presenter.handleSignUpWithGoogle(data)
        }
    }

    private fun setupTextListeners() {
        binding.registrationFullNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The watchers only clear errors. A name failing hasLastName keeps any error
                // already shown, and new errors appear only through renderInputErrors.
                if (FormUtils.hasLastName(s.toString())) {
                    binding.fullNameInputLayout.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.registrationEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (FormUtils.isEmailValid(s.toString())) {
                    binding.emailInputLayout.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.registrationPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (FormUtils.isPasswordValid(s.toString())) {
                    binding.passwordInputLayout.isErrorEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.registrationMobilePhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // anything is currently valid input
                binding.phoneInputLayout.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Both submit paths follow the checkbox. Their state before the first toggle is not set in
        // this method.
        binding.tosAndPrivacyCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.btnSignUpWithGoogle.isEnabled = isChecked
            binding.registrationSubmitButton.isEnabled = isChecked
        }
    }

    private fun onClickRegister() {
        val fullName = binding.registrationFullNameEditText.text.toString()
        val email = binding.registrationEmailEditText.text.toString()
        val password = binding.registrationPasswordEditText.text.toString()
        // The raw field text is sent without local checks. The outcome arrives later through
        // render.
        presenter.attemptRegistration(fullName, email, password,
            binding.registrationMobilePhoneEditText.text.toString())

        // Tracking fires on every tap, whatever the outcome. The first flag is true only if the
        // phone text is not blank, so "   " counts as no phone.
        mixpanelDispatcher.trackSignupFormSubmitted(
            binding.registrationMobilePhoneEditText.text.toString().isNotBlank(), false, this)
    }

    /**
     * Called when render receives AlreadyRegisteredState. It retries as a login with whatever the
     * email and password fields hold at that moment, which may differ from what was submitted if
     * the user edited them meanwhile.
     */
    private fun onHandleAlreadyRegistered() {
        val email = binding.registrationEmailEditText.text.toString()
        val password = binding.registrationPasswordEditText.text.toString()
        presenter.attemptLogin(email, password)
    }

    override fun render(state: ViewState) {
        // This when has no else branch, so any other ViewState subtype does nothing.
        when (state) {
            is InputErrorState -> renderInputErrors(state)
            is ViewState.LoadingState -> renderLoading()
            is RegistrationSuccessfulState -> renderSuccessfulRegistration(state)
            is ShowSnackbarState -> renderSnackbar(state)
            is AlreadyRegisteredState -> onHandleAlreadyRegistered()
            is ViewState.ErrorState -> renderError(state)
        }
    }

    /**
     * Opens AccountsActivity at the create-workplace step and finishes, so back does not return to
     * sign-up.
     */
    private fun renderSuccessfulRegistration(state: RegistrationSuccessfulState) {
        hideLoading()

        val intent = AccountsActivity.newIntent(this, AccountsActivity.StartingFragment.CREATE_WORKPLACE, false)
        startActivity(intent)
        finish()
    }

    private fun renderSnackbar(state: ShowSnackbarState) {
        hideLoading()
        Snackbar.make(binding.rootRegistration, getString(state.message), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Looks up an existing dialog by tag and shows it again, for example after recreation. This
     * way repeated loading states reuse one dialog instead of stacking new ones.
     */
    private fun renderLoading() {
        val loadingDialog: LoaderDialogFragment? = supportFragmentManager
                .findFragmentByTag(LOADING_DIALOG_TAG) as? LoaderDialogFragment
        if (loadingDialog == null) {
            LoaderDialogFragment.newInstance(getString(R.string.signing_up), false)
                    .show(supportFragmentManager, LOADING_DIALOG_TAG)
        } else {
            supportFragmentManager
                    .beginTransaction()
                    .show(loadingDialog)
                    .commit()
        }
    }

    /**
     * With no dialog under the tag, this does nothing. Every non-loading render path except the
     * login retry calls it first.
     */
    private fun hideLoading() {
        val loadingDialog: LoaderDialogFragment? = supportFragmentManager
                .findFragmentByTag(LOADING_DIALOG_TAG) as? LoaderDialogFragment
        loadingDialog?.dismiss()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        val error = state.error
        APIErrorHelper.defaultHandlingWithSnackbar(RegistrationActivity.TAG, error, binding.rootRegistration)
    }

    /**
     * Sets an error on each listed field. Fields absent from the list keep whatever error they
     * already had.
     */
    private fun renderInputErrors(state: InputErrorState) {
        hideLoading()
        for (inputError in state.errors) {
            when (inputError.input) {
                RegistrationInput.FullName -> binding.fullNameInputLayout.error = getString(inputError.errorText)
                RegistrationInput.Email -> binding.emailInputLayout.error = getString(inputError.errorText)
                RegistrationInput.Password -> binding.passwordInputLayout.error = getString(inputError.errorText)
                RegistrationInput.Phone -> binding.phoneInputLayout.error = getString(inputError.errorText)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the same slide animation as the toolbar's navigation button.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    private companion object {
        /**
         * Passed to APIErrorHelper and used as the prefix of LOADING_DIALOG_TAG.
         */
        const val TAG = "com.valnotix.wiw.registration.registration"
        const val LOADING_DIALOG_TAG = "$TAG.loading_dialog"
        /**
         * This value only has to match between startActivityForResult and the check in
         * onActivityResult.
         */
        const val RC_SIGN_IN = 6006
    }
}
