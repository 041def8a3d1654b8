/*
 * Presenter that asks for SMS MFA setup for the phone number passed in the fragment's bundle, then
 * renders the outcome. On attach it either re-renders a cached state or starts refreshData on a
 * coroutine scope built from the default context. Behind a feature flag, the request either goes
 * straight to the repository or first fetches a reCAPTCHA token and sends it along.
 * handleMfaResult moves to the main context before rendering success or error.
 */
package com.valnotix.wiw.mfa.sms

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

class MfaSmsSetupLoadingPresenter(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val recaptchaClientProvider: RecaptchaClientProvider,
    private val mfaRepository: MfaRepository,
    private val featureRouter: FeatureRouter
) : SimplePresenter<RenderableView>() {
    /**
     * Null until attachView runs; every render uses a safe call, so results that arrive with no
     * view are dropped.
     */
    internal var view: RenderableView? = null
    /**
     * Changed only by updateState, so it stays InitialState after an error and a later attach
     * sends the request again.
     */
    internal var state: ViewState = ViewState.InitialState
    internal val scope = CoroutineScope(coroutineContextProvider.defaultContext)
    private val recaptchaClient: RecaptchaClient? = recaptchaClientProvider.getRecaptchaClient()
    private var recaptchaToken: String = ""

    internal var phoneNumber: String? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        // A null bundle gives a null phoneNumber, and then refreshData launches nothing.
        phoneNumber = savedState?.let { MfaSmsSetupLoadingFragmentArgs.fromBundle(it).phoneNumber }

        // For example, after SuccessState is stored, reattaching renders it again with no new
        // request.
        if (state !is ViewState.InitialState) {
            view.render(state)
        } else {
            refreshData()
        }
    }

    private fun refreshData() {
        phoneNumber?.let { phoneNum ->
            scope.launch {
                if (!featureRouter.isMfaRecaptchaEnabled()) {
                    // runCatching turns repository exceptions into a failed Result, so the
                    // flag-off and reCAPTCHA paths share handleMfaResult.
                    val result = runCatching { mfaRepository.getMfaSetup("sms", phoneNum) }
                    handleMfaResult(result)
                } else {
                    // With no reCAPTCHA client, the request is skipped and an error is shown.
                    val client = recaptchaClient ?: run {
                        withContext(coroutineContextProvider.getMain()) {
                            displayError(IllegalStateException("reCAPTCHA client is unavailable"))
                        }
                        return@launch
                    }
                    // execute returns a Result; only a success supplies the token that the
                    // repository call needs.
                    val executionResult = client.execute(RecaptchaAction.custom("mfa_sms"))
                    executionResult.onSuccess { recaptchaToken ->
                        this@MfaSmsSetupLoadingPresenter.recaptchaToken = recaptchaToken
                        val result = runCatching {
                            mfaRepository.getMfaSetupRecaptcha(
                                "sms",
                                recaptchaToken,
                                phoneNum
                            )
                        }
                        handleMfaResult(result)
                    }

                    // On this path nothing is rendered; the failure is only logged.
                    executionResult.onFailure {
                        Timber.e(it, "Error executing recaptcha check")
                    }
                }
            }
        }
    }

    /**
     * Runs on the scope's default context; only the view calls are moved to the main context.
     */
    private suspend fun handleMfaResult(result: Result<MfaSetupVM>) {
        result.onFailure {
            Timber.e(it, "Error setting up MFA with WIW API")
        }

        result.onSuccess {
            withContext(coroutineContextProvider.getMain()) {
                updateState(SuccessState)
            }
        }

        result.onFailure {
            withContext(coroutineContextProvider.getMain()) {
                displayError(it)
            }
        }
    }

    /**
     * The error is rendered but not stored in state.
     */
    private fun displayError(error: Throwable) {
        view?.render(ViewState.ErrorState(error))
    }

    private fun updateState(state: ViewState) {
        // The view sees the new state before the field records it.
        view?.render(state)
        this.state = state
    }

}
