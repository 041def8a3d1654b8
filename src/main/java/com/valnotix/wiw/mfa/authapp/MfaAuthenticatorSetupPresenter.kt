/*
 * Loads the authenticator-app MFA setup secret from MfaRepository and renders it, or a failure, to
 * an attached RenderableView. attachView either re-renders the stored state or starts refreshData,
 * which runs on the presenter's own scope and fetches a reCAPTCHA token first when the feature
 * router enables it. handleMfaResult logs failures, stores a data state and switches to the main
 * context to render. While no view is attached, a stored state waits for the next attachView.
 */
package com.valnotix.wiw.mfa.authapp

import android.os.Bundle
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.mfa.MfaRepository
import com.valnotix.wiw.mfa.MfaSetupVM
import com.valnotix.wiw.recaptcha.RecaptchaClientProvider
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MfaAuthenticatorSetupPresenter(
    private val mfaRepository: MfaRepository,
    private val recaptchaClientProvider: RecaptchaClientProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val featureRouter: FeatureRouter
) : SimplePresenter<RenderableView>() {
    /**
     * Fetched once at construction; if the provider returns null, the reCAPTCHA path shows an
     * error and sends no request.
     */
    private var recaptchaClient: RecaptchaClient? = recaptchaClientProvider.getRecaptchaClient()
    private var recaptchaToken: String? = null
    internal var view: RenderableView? = null
    /**
     * InitialLoadingState also marks "nothing loaded yet": attachView only starts a fetch while
     * the state still holds it.
     */
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState
    /**
     * Work runs on the default context; every render is moved to the main context with
     * withContext.
     */
    internal val scope = CoroutineScope(coroutineContextProvider.defaultContext)

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view

        val state = this.state
        // displayError does not store the error, so after a failure the state is still
        // InitialLoadingState and reattaching fetches again.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
            return
        }
        refreshData()
    }

    private fun refreshData() {
        // The loading state is rendered before launching, so the view shows progress while the
        // request runs.
        updateState(ViewState.LoadingState.InitialLoadingState)
        scope.launch {
            if (featureRouter.isMfaRecaptchaEnabled()) {
                // Fetch a reCAPTCHA token first and pass it along with the setup request
                if (recaptchaClient == null) {
                    withContext(coroutineContextProvider.main) {
                        displayError(IllegalStateException("reCAPTCHA client is unavailable"))
                    }
                }
                // onSuccess returns the same Result, so exceptionOrNull below only sees a token
                // failure; repository failures are handled in handleMfaResult.
                recaptchaClient?.let { recaptchaClient ->
                    recaptchaClient.execute(RecaptchaAction.custom("mfa_sms")).onSuccess { token ->
                        val getSetup = runCatching {
                            mfaRepository.getMfaSetupRecaptcha(
                                "app",
                                token
                            )
                        }
                        handleMfaResult(getSetup)
                    }.exceptionOrNull()?.let { throwable ->
                        withContext(coroutineContextProvider.main) {
                            displayError(throwable)
                        }
                    }
                }
            } else {
                // runCatching turns a repository exception into a Result, so both branches report
                // through handleMfaResult.
                val getSetup = runCatching { mfaRepository.getMfaSetup("app") }
                handleMfaResult(getSetup)
            }
        }
    }

    private suspend fun handleMfaResult(getSetup: Result<MfaSetupVM>) {
        val error = getSetup.exceptionOrNull()
        error?.let { Timber.e(error, "Error setting up MFA with WIW API") }
        getSetup.onSuccess {
            // The state is assigned on the background context; displayData then stores it again
            // through updateState on the main context.
            state = MfaAuthenticatorSetupDataState(
                secret = it.secret
            )
            withContext(coroutineContextProvider.main) {
                displayData(state as MfaAuthenticatorSetupDataState)
            }
        }
        error?.let {
            withContext(coroutineContextProvider.main) {
                displayError(it)
            }
        }
    }

    /**
     * Switches to the main context itself, so callers may use it from any context.
     */
    suspend fun displayData(state: MfaAuthenticatorSetupDataState) {
        withContext(coroutineContextProvider.main) {
            updateState(state)
        }
    }

    /**
     * The error is only rendered, never kept in state.
     */
    private fun displayError(error: Throwable) {
        view?.let {
            it.render(ViewState.ErrorState(error))
        }
    }

    /**
     * When no view is attached, only the state is kept, and attachView renders it later.
     */
    private fun updateState(state: ViewState) {
        view?.let { it.render(state) }
        this.state = state
    }
}
