/*
 * Shows the email/password and Google login screen and turns the presenter's view states into UI.
 * onCreate inflates the layout, injects the presenter and attaches this activity, passing it saved
 * state or the launch extras. render then acts on each ViewState: data wires up the form, loading
 * shows a dialog, errors and invalid input show snackbars, and success refreshes the injected
 * components and opens the next screen. Google sign-in leaves through an intent built by the
 * presenter and comes back through onActivityResult, and each successful redirect finishes this
 * activity.
 */
package com.valnotix.wiw.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.announcement.SkipRipplingAnnouncementCheck
import com.valnotix.wiw.databinding.ActivityLoginBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.AuthenticationRedirectState.RedirectToCreateWorkplace
import com.valnotix.wiw.login.AuthenticationRedirectState.RedirectToDashboard
import com.valnotix.wiw.login.AuthenticationRedirectState.RedirectToInviteOthers
import com.valnotix.wiw.login.AuthenticationRedirectState.RedirectToJoinOrCreateWorkplace
import com.valnotix.wiw.login.AuthenticationRedirectState.RedirectToMfaEntry
import com.valnotix.wiw.login.AuthenticationRedirectState.RedirectToRipplingMigrationNotice
import com.valnotix.wiw.login.AuthenticationRedirectState.RedirectToWorkplacePicker
import com.valnotix.wiw.login.InvalidLoginState.InvalidEmailState
import com.valnotix.wiw.login.InvalidLoginState.InvalidPasswordState
import com.valnotix.wiw.login.resetpassword.ForgotPasswordActivity
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity
import com.valnotix.wiw.onboarding.CreateWorkplaceActivity
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersActivity
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity
import com.valnotix.wiw.rippling.RipplingUserMigrationNoticeActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.UnauthorizedScreen
import com.valnotix.wiw.util.ui.isInNightMode
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

@SkipRipplingAnnouncementCheck
class LoginActivity: BaseAppCompatActivity(), RenderableView, UnauthorizedScreen {

    private lateinit var binding: ActivityLoginBinding

    /**
     * Supplied by LoginModule, so after a configuration change this can be the retained presenter
     * rather than a new one.
     */
    @Inject lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Injector.userComponent.plus(LoginModule(this)).inject(this)

        // Restored state takes priority; on a first launch the intent extras are used instead, and
        // both may be null.
        presenter.attachView(this, savedInstanceState ?: intent.extras)
        presenter.trackLoginSplashShown()
        binding.toolbar.root.setTitle(R.string.fragment_login_title)
        binding.toolbar.root.setNavigationOnClickListener { view ->
            UIUtils.hideKeyboard(view)
            finish()
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
        binding.loginWithGoogleTextView.setText(R.string.sign_in_with_google)

        // Night mode gets the white Google icon so it stays visible on a dark background.
        if (isInNightMode(this)) {
            binding.googleIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_google_white))
        } else {
            binding.googleIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_login_google))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google sign-in request is forwarded, and its data may be null, for example when
        // the user cancels.
        if (requestCode == LoginKeys.REQUEST_CODE_GOOGLE_SIGNIN) {
            presenter.handleSignInWithGoogle(data)
        }
    }

    override fun render(state: ViewState) {
        // This when is a statement with no else, so a ViewState of any other type is silently
        // ignored.
        when(state) {
            is LoginDataState -> renderData(state)
            is SuccessfulAuthenticationState -> renderSuccessfulLogin(state)
            is InvalidLoginState -> renderInvalidLogin(state)
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderData(state: LoginDataState) {

        // Builds a new adapter on every data state, so the email suggestions always match the
        // latest previousEmails list.
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        adapter.addAll(state.previousEmails)
        binding.editTextEmail.setAdapter(adapter)
        // An empty previousUsername leaves whatever the user has already typed untouched.
        if (state.previousUsername.isNotEmpty()) {
            binding.editTextEmail.setText(state.previousUsername)
        }

        // Listeners are reassigned on each data state, replacing earlier ones, so one tap still
        // triggers a single login call.
        binding.buttonLogIn.setOnClickListener { view -> presenter.login(binding.editTextEmail.text.toString(), binding.editTextPassword.text.toString()) }

        // The presenter supplies the sign-in intent, and the result comes back to onActivityResult
        // under the same request code.
        binding.loginWithGoogle.setOnClickListener { view -> startActivityForResult(presenter.signInWithGoogle(), LoginKeys.REQUEST_CODE_GOOGLE_SIGNIN) }

        binding.labelForgotPassword.setOnClickListener { view ->
            presenter.trackForgotPassword()
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        }

        // Allow logging in via the Enter key
        binding.editTextPassword.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Fires on the keyboard's Done action or on a hardware Enter key-down. Key-up
                // events are ignored, so one key press does not log in twice.
                presenter.login(binding.editTextEmail.text.toString(), binding.editTextPassword.text.toString())
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs.
            false
        }
    }

    private fun renderSuccessfulLogin(state: SuccessfulAuthenticationState) {
        // The loading dialog is dismissed first so it does not linger over the screen that opens
        // next.
        hideLoading()
        // Components are refreshed before any redirect starts an activity, so the next screen is
        // injected after the login.
        Injector.refreshComponents(application as CynoVioApplication)
        redirectFromLoginRedirectState(state.redirect)
    }

    /**
     * Each branch starts exactly one screen, and then finish removes the login screen from the
     * back stack. The join-or-create and MFA screens receive the email currently in the field.
     */
    private fun redirectFromLoginRedirectState(state: AuthenticationRedirectState) {
        when (state) {
            is RedirectToDashboard -> {
                presenter.trackDashboardShown()
                startActivity(DashboardFragment.newIntent(this))
            }
            is RedirectToWorkplacePicker -> {
                startActivity(Intent(this, WorkplacesActivity::class.java))
            }
            is RedirectToJoinOrCreateWorkplace -> {
                val intent = JoinOrCreateWorkplaceActivity.IntentBuilder(this)
                        .isExistingUser(binding.editTextEmail.text.toString())
                        .build()
                startActivity(intent)
            }
            is RedirectToMfaEntry -> {
                // The token carried by the redirect state is passed on so the MFA screen can
                // complete this login.
                val intent = MfaVerifyLoginCodeActivity.IntentBuilder(this, state.token)
                        .email(binding.editTextEmail.text.toString())
                        .build()
                startActivity(intent)
            }
            is RedirectToRipplingMigrationNotice -> {
                startActivity(RipplingUserMigrationNoticeActivity.IntentBuilder(this).build())
            }
            is RedirectToInviteOthers -> {
                val intent = InviteOthersActivity.IntentBuilder(this).build()
                startActivity(intent)
            }
            is RedirectToCreateWorkplace -> {
                startActivity(Intent(this, CreateWorkplaceActivity::class.java))
            }
        }
        finish()
    }

    /**
     * Reuses a loader dialog already registered under the tag, for example one restored after
     * recreation, and creates one only when none is found.
     */
    private fun renderLoading() {
        (supportFragmentManager.findFragmentByTag(LoginKeys.LOGIN_LOADING_DIALOG) as? LoaderDialogFragment)?.let {
            supportFragmentManager.beginTransaction()
                .show(it)
                .commit()
        }
            ?: LoaderDialogFragment.newInstance(getString(R.string.status_logging_in), false).show(supportFragmentManager, LoginKeys.LOGIN_LOADING_DIALOG)

    }

    /**
     * Does nothing when no loader dialog is found under the tag.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(LoginKeys.LOGIN_LOADING_DIALOG) as? LoaderDialogFragment)?.dismiss()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // The error is turned into a user-facing message by APIErrorHelper and shown for a long
        // duration.
        Snackbar.make(binding.rootLogin, APIErrorHelper.getErrorMessage(this, state.error), Snackbar.LENGTH_LONG).show()
    }

    private fun renderInvalidLogin(state: InvalidLoginState) {
        when (state) {
            is InvalidPasswordState -> {
                renderInvalidPassword()
            }
            is InvalidEmailState -> {
                renderInvalidEmail()
            }
        }
    }

    private fun renderInvalidPassword() {
        UIUtils.showSnackbar(binding.rootLogin, getString(R.string.password_cannot_be_empty), Snackbar.LENGTH_LONG)
        // Focus moves to the field that failed validation so the user can correct it directly.
        binding.editTextPassword.requestFocus()
    }

    private fun renderInvalidEmail() {
        UIUtils.showSnackbar(binding.rootLogin, getString(R.string.email_is_incorrect), Snackbar.LENGTH_LONG)
        binding.editTextEmail.requestFocus()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the same reverse slide as the toolbar's back navigation.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }
}
