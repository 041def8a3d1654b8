/*
 * Drives the MFA login code screen. attachView reads an MFA token and a create-workplace flag from
 * the saved bundle and creates the coroutine scope, so it must run before verifyCode. verifyCode
 * sends the entered code with that token through the authentication controller. The outcome is
 * turned into ViewStates rendered on the attached view, and a dashboard redirect first stores
 * account data and registers the device.
 */
package com.valnotix.wiw.mfa.login

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.login.AuthenticationController
import com.valnotix.wiw.login.AuthenticationDataStorage
import com.valnotix.wiw.login.AuthenticationRedirectLogic
import com.valnotix.wiw.login.AuthenticationRedirectState
import com.valnotix.wiw.login.AuthenticationResult
import com.valnotix.wiw.login.DataStorageResult
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MfaVerifyLoginCodePresenter(
        private val contextProvider: CoroutineContextProvider,
        private val authenticationController: AuthenticationController,
        private val authenticationDataStorage: AuthenticationDataStorage,
        private val analyticsDispatcher: AnalyticsDispatcher,
        private val featureRouter: FeatureRouter
) : SimplePresenter<RenderableView>() {

    /**
     * Last state stored by updateState; attachView re-renders it unless it is still the initial
     * loading state, so a reattached view catches up on progress.
     */
    private var state: ViewState = ViewState.LoadingState.InitialLoadingState
    private lateinit var scope: CoroutineScope
    private var mfaToken: String? = null
    private var isCreateWorkplace: Boolean = false

    private var view: RenderableView? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.createScope()
        // Both values come from the saved-state bundle; a null bundle gives a null token and a
        // false flag.
        mfaToken = savedState?.getString("com.valnotix.wiw.mfa.authapp.login.verifycodeactivity.key_mfa_token")
        isCreateWorkplace = savedState?.getBoolean("com.valnotix.wiw.mfa.authapp.login.verifycodeactivity.key.is_create_workplace", false) ?: false
        val token = mfaToken
        // Without a token no verification request can be built, so attaching fails at once with an
        // exception.
        if (token == null) {
            throw RuntimeException(
                    "Must provide mfa token via the IntentBuilder"
            )
        }

        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        }
    }

    fun verifyCode(code: String) {
        // The loading state is rendered and stored before the request starts, so the view shows
        // progress while the coroutine runs.
        updateState(ViewState.LoadingState.ActionLoadingState)
        val token = mfaToken
        if (token != null) {
            scope.launch {
                // runCatching also catches exceptions thrown while handling a successful result,
                // such as during data storage, and routes them to displayError; result types other
                // than success or failed login change nothing.
                runCatching {
                    val result = authenticationController.authenticateWithMfa(token, code)
                    when (result) {
                        is AuthenticationResult.SuccessfulResult -> handleLogin(result)
                        is AuthenticationResult.FailedLoginResult -> displayError(result.error)
                        else -> Unit
                    }
                }.onFailure { throwable ->
                    displayError(throwable)
                }
            }
        }
    }

    fun onHelpClicked() {
        view?.render(ShowHelp)
    }

    private suspend fun handleLogin(result: AuthenticationResult.SuccessfulResult) {
        val redirectState = AuthenticationRedirectLogic(
                result
        ).run()
        // Only a dashboard redirect needs account data stored and reporting initialized first;
        // every other redirect is rendered as success at once.
        if (redirectState is AuthenticationRedirectState.RedirectToDashboard) {
            handleLoginWithSingleAccount(redirectState)
        } else {
            updateState(
                    SuccessfullyVerifiedMfaState(redirectState = redirectState)
            )
        }
    }

    private suspend fun handleLoginWithSingleAccount(redirectState: AuthenticationRedirectState.RedirectToDashboard) {
        when (val account = authenticationDataStorage.storeData(redirectState.workgroupAccountViewModel, redirectState.workgroupUser)) {
            is DataStorageResult.Failed -> {
                // Returning here skips the success state, so the view is left showing the error.
                displayError(account.error)
                return
            }
            is DataStorageResult.Success -> {
                account.user.let { user ->
                    account.account.run {
                        val stageEnv = featureRouter.isFCMRegDebuggingOn()
                        authenticationController.initializeReportingAndDeviceRegistration(
                                user,
                                this,
                                stageEnv
                        )
                    }
                }
            }
        }

        updateState(
                SuccessfullyVerifiedMfaState(redirectState = redirectState)
        )
    }

    /**
     * The view may be null while detached; then only the stored state changes, and a later
     * attachView renders it.
     */
    private fun updateState(newState: ViewState) {
        view?.render(newState)
        state = newState
    }

    /**
     * Errors are rendered but not stored, so a later attachView re-renders the last state set
     * through updateState instead.
     */
    private fun displayError(error: Throwable) {
        view?.render(ViewState.ErrorState(error))
    }

    /**
     * Records that the dashboard was shown, with a successful MFA login as the tab source.
     */
    fun trackDashboardShown() {
        analyticsDispatcher.trackDashboardShown(
                DashboardValues.DashboardTabSourceValues.LoginSuccessMfa
        )
    }
}
