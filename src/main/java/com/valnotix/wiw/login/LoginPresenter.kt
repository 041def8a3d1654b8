/*
 * Runs the login screen's sign-in flow. It checks the email and password, or gets a Google server
 * auth code, then calls authenticationController on the presenter's coroutine scope. Each
 * successful result goes through AuthenticationRedirectLogic. A dashboard redirect first stores
 * the account data and starts reporting and device registration, then renders success. Any other
 * redirect renders success at once. The field state keeps the last result passed to updateState,
 * so a later attachView shows it again.
 */
package com.valnotix.wiw.login

import android.content.Intent
import android.os.Bundle

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.launch

class LoginPresenter(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val authenticationController: AuthenticationController,
    private val authenticationDataStorage: AuthenticationDataStorage,
    private val googleSignInClient: GoogleSignInClient,
    private val featureRouter: FeatureRouter,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val prefs: AppPreferences
): SimplePresenter<RenderableView>() {

    /**
     * Stays null until attachView, and every render uses view?, so render calls made before then
     * do nothing.
     */
    private var view: RenderableView? = null
    /**
     * Holds only what goes through updateState. Loading and error renders skip it, so attaching
     * again shows the last data or result state, not a spinner or an error.
     */
    private var state: ViewState = ViewState.InitialState
    internal var googleSignIn = GoogleSignInWrapper()
    /**
     * Created once per presenter, and all login coroutines launch on it.
     */
    private var scope = coroutineContextProvider.createScope()


    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view

        // On the first attach, state is still InitialState, so the stored emails are loaded. Later
        // attaches show the saved state again.
        if (state !is ViewState.InitialState) {
            updateState(state)
        } else {
            setPreviousEmailsUsed()
        }
    }

    private fun setPreviousEmailsUsed() {
        val previousEmails = ArrayList(prefs.getPreviousEmails())

        state = LoginDataState(
            previousEmails = previousEmails,
            previousUsername = prefs.lastUserName
        )
        updateState(state)
    }

    fun login(username: String, password: String) {
        trackLSignInEmailPassword()

        // Usernames starting with ':' skip the email format check
        if (!FormUtils.isEmailValid(username.trimEnd()) && !username.startsWith(":")) {
            updateState(InvalidLoginState.InvalidEmailState)
            return
        }
        if (password.isEmpty()) {
            updateState(InvalidLoginState.InvalidPasswordState)
            return
        }

        // This goes straight to the view and is not stored, so it is not replayed on attach.
        view?.render(ViewState.LoadingState.ActionLoadingState)
        LoggingUtils.logToTrace("LoginPresenter.login: attempting login with user/pass", null, null, null)

        scope.launch {
            when (val result = authenticationController.login(username.trimEnd(), password)) {
                is AuthenticationResult.SuccessfulResult -> {
                    handleLogin(result)
                }
                is AuthenticationResult.FailedLoginResult -> {
                    SentryLogcatAdapter.e("Login", "Failed to login", result.error)
                    displayError(result.error)
                }
            }
        }
    }

    fun signInWithGoogle(): Intent {
        trackSignInGoogle()
        return googleSignInClient.signInIntent
    }

    fun handleSignInWithGoogle(intent: Intent?) {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        // The task is read inside the coroutine. Anything thrown while reading its result ends up
        // in the catch and is shown by displayError.
        val accountTask = googleSignIn.getSignedInAccountFromIntent(result = intent)
        scope.launch {
            try {
                val account = accountTask.result
                account.serverAuthCode?.let {
                    when (val result = authenticationController.loginWithGoogle(it)) {
                        is AuthenticationResult.SuccessfulResult -> {
                            handleLogin(result)
                        }
                        is AuthenticationResult.FailedLoginResult -> {
                            displayError(result.error)
                        }
                    }
                } ?: throw Exception("Google server auth code is null")
            } catch (e: Throwable) {
                displayError(e)
            }
        }
    }


    private suspend fun handleLogin(result: AuthenticationResult.SuccessfulResult) {
        // Only RedirectToDashboard needs stored data first. Other redirects go to the view as a
        // success state.
        val redirectState = AuthenticationRedirectLogic(result).run()

        if (redirectState is AuthenticationRedirectState.RedirectToDashboard) {
            handleLoginWithSingleAccount(redirectState)
        } else {
            updateState(SuccessfulAuthenticationState(redirectState))
        }
    }

    private suspend fun handleLoginWithSingleAccount(redirectState: AuthenticationRedirectState.RedirectToDashboard) {
        val workgroupAccountViewModel = redirectState.workgroupAccountViewModel
        // Storing must succeed before reporting and registration start. On failure, only the error
        // is shown and no success state is rendered.
        when (val result = authenticationDataStorage.storeData(
            workgroupAccountViewModel,
            redirectState.workgroupUser)) {
            is DataStorageResult.Success -> {
                authenticationController.initializeReportingAndDeviceRegistration(
                    result.user,
                    result.account,
                    featureRouter.isFCMRegDebuggingOn()
                )
            }
            is DataStorageResult.Failed -> {
                displayError(result.error)
                return
            }
        }
        updateState(SuccessfulAuthenticationState(redirectState))
    }

    private fun displayError(it: Throwable) {
        // Renders on coroutineContextProvider.main in a new coroutine, so it can be called from
        // any coroutine. The error is not kept in state.
        scope.launch(coroutineContextProvider.main) { view?.render(ViewState.ErrorState(it)) }
    }

    private fun updateState(state: ViewState) {
        // The view is rendered first, then the state is saved for later attaches.
        view?.render(state)
        this.state = state
    }

    fun trackLoginSplashShown() {
        analyticsDispatcher.trackLoginSplashShown()
    }

    private fun trackLSignInEmailPassword() {
        analyticsDispatcher.trackSignInEmailPassword()
    }

    private fun trackSignInGoogle() {
        analyticsDispatcher.trackSignInGoogle()
    }

    fun trackForgotPassword() {
        analyticsDispatcher.trackSignInForgotPassword()
    }

    fun trackDashboardShown() {
        // The dashboard event is always tagged with the LoginSuccess source.
        analyticsDispatcher.trackDashboardShown(DashboardValues.DashboardTabSourceValues.LoginSuccess)
    }
}
