/*
 * Drives a step-up re-authentication screen: it checks the typed password, then asks the token
 * repository for a step-up token or the login API for a password reset email. Each action first
 * shows a loading state, then pushes a data or error state to the attached view. Network work runs
 * in the presenter's scope, and every state change after it is switched back to the main context.
 * The two internal fields are restored from the saved bundle when a view attaches.
 */
package com.valnotix.wiw.login.stepuptoken

import android.os.Bundle
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.LoginApi
import com.cynovio.core.model.ForgotPasswordRequest
import com.cynovio.core.model.User
import com.cynovio.core.model.stepupauth.StepUpTokenRequest
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepUpAuthPasswordPresenter(
    private val currentUser: User,
    private val loginApi: LoginApi,
    private val stepUpTokenRepository: StepUpTokenRepository,
    private val application: CynoVioApplication,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    internal var isTokenExpired: Boolean = false

    internal var successResultCode: Int? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // A missing bundle or key falls back to false, so a fresh screen starts with the token
        // treated as unexpired.
        isTokenExpired = savedState?.getBoolean("isTokenExpired") ?: false

        // A stored result code of 0 means no result was saved
        successResultCode = savedState?.getInt("resultCode")?.takeIf { it != 0 }

    }

    fun initiateReAuth(password: String) {
        // An empty password never reaches the repository; the view gets EmptyPasswordState and no
        // loading state.
        if (password.isNotEmpty()) {
            updateState(ViewState.LoadingState.ActionLoadingState)
            scope.launch {
                runCatching {
                    stepUpTokenRepository.getStepUpToken(StepUpTokenRequest(password = password))
                }.onSuccess {
                    withContext(contextProvider.main) {
                        updateState(StepUpTokenDataState(it))
                    }
                }.onFailure {
                    // The error is localized before display, unlike the reset flow, which shows
                    // the raw throwable.
                    displayError(StepUpApiErrorHelper.getErrorLocalizedError(application, it))
                }
            }
        } else {
            updateState(EmptyPasswordState)
        }
    }

    fun submitPasswordResetRequest() {
        updateState(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            runCatching {
                // A user with no email still sends the request, with an empty address.
                loginApi.retrievePassword(
                    application.appKey,
                    ForgotPasswordRequest(currentUser.email ?: "")
                )

            }.onSuccess {
                withContext(contextProvider.main) {
                    updateState(ResetPasswordViewState)
                }
            }.onFailure {
                displayError(it)
            }

        }
    }

    private suspend fun displayError(error: Throwable) {
        withContext(contextProvider.main) {
            updateState(ViewState.ErrorState(error = error))
        }
    }
}
