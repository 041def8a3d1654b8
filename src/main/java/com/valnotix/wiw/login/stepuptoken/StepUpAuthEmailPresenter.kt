/*
 * Drives a screen that emails the user a verification code and exchanges it for a step-up token,
 * with each outcome published as a view state. attachView restores saved flags, then either
 * re-renders the current state or sends the email on first load. sendEmailCode and initiateReAuth
 * call the repository inside the presenter scope and switch to the main context before updating
 * state. Token-exchange failures go through mayBeHandleLimitExceeded, which picks between a
 * limit-exceeded state and an error state.
 */
package com.valnotix.wiw.login.stepuptoken

import android.os.Bundle

import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.helper.ApiException
import com.cynovio.core.model.stepupauth.StepUpAuthApiErrorResponse
import com.cynovio.core.model.stepupauth.StepUpTokenRequest
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import retrofit2.HttpException

class StepUpAuthEmailPresenter(
    private val stepUpTokenRepository: StepUpTokenRepository,
    private val application: CynoVioApplication,
    private val contextProvider: CoroutineContextProvider
) :
    RenderableViewPresenter(contextProvider) {
    /**
     * Restored from the saved bundle; when true, a first attach in the initial loading state does
     * not send the email code.
     */
    internal var isTokenExpired = false
    internal var successResultCode: Int? = null

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        isTokenExpired = savedInstanceState?.getBoolean("isTokenExpired") ?: false
        // Bundle.getInt returns 0 for a missing key, so 0 is mapped to null; a null bundle also
        // leaves null.
        successResultCode = savedInstanceState?.getInt("resultCode")
            .let { if (it == 0) null else it }
        // A state other than initial loading is re-rendered, so recreating the view shows the last
        // result instead of sending another email.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            if (!isTokenExpired) sendEmailCode()
        }
    }

    fun initiateReAuth(code: String) {
        // An empty code never reaches the repository and only shows EmptyCodeState.
        if (code.isNotEmpty()) {
            updateState(ViewState.LoadingState.ActionLoadingState)

            scope.launch {
                val result = kotlin.runCatching {
                    stepUpTokenRepository.getStepUpToken(StepUpTokenRequest(code))
                }
                // A Result holds either a value or an exception, so exactly one of these two
                // blocks updates state.
                result.getOrNull()?.let {
                    withContext(contextProvider.main) {
                        updateState(
                            TokenDataState(it)
                        )
                    }
                }

                result.exceptionOrNull()?.let {
                    withContext(contextProvider.main) {
                        mayBeHandleLimitExceeded(it)
                    }
                }
            }
        } else {
            updateState(EmptyCodeState)
        }
    }

    /**
     * True selects SendAnotherCodeViewState; false or null selects InitialCodeSentViewState.
     */
    fun sendEmailCode(isSentAgain: Boolean? = false) {
        updateState(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            val result = runCatching {
                stepUpTokenRepository.triggerStepUpAuthEmailCode()
            }

            if (result.isSuccess) {
                if (isSentAgain == true) {
                    withContext(contextProvider.main) {
                        updateState(SendAnotherCodeViewState)
                    }
                } else {
                    withContext(contextProvider.main) {
                        (updateState(InitialCodeSentViewState)
                    )}
                }
            }

            result.exceptionOrNull()?.let {
                // Send failures are localized directly and skip limit parsing, unlike token
                // failures.
                val error =
                    StepUpApiErrorHelper.getErrorLocalizedError(application, it)
                displayError(error)
            }
        }
    }

    private suspend fun displayError(error: Throwable) {
        withContext(contextProvider.main) {
            updateState(ViewState.ErrorState(error))
        }
    }

    fun mayBeHandleLimitExceeded(error: Throwable) {
        (error as? HttpException)?.let {
            val errorBodyString = it.response()?.errorBody()?.string() ?: ""
            // A non-HTTP error, a blank body or an unparsable body each fall back to an ErrorState
            // holding the original throwable.
            if (errorBodyString.isNotBlank()) {
                val errors = runCatching {
                    Json.decodeFromString<StepUpAuthApiErrorResponse>(errorBodyString).errors
                }.getOrElse {
                    updateState(ViewState.ErrorState(error))
                    return
                }
                val stepUpApiError = errors.firstOrNull()
                // A missing first error or missing count becomes 0, which is treated as exhausted.
                val attemptsRemaining = stepUpApiError?.data?.attemptsRemaining ?: 0
                val localizedError =
                    StepUpApiErrorHelper.getLocalizedErrorMessage(application, stepUpApiError)
                // For example, attemptsRemaining 2 with another code gives an ErrorState with the
                // localized message, while attemptsRemaining 0 or AUTH_LIMIT_EXCEEDED gives
                // LimitExceededViewState.
                if (attemptsRemaining == 0 || stepUpApiError?.code == "AUTH_LIMIT_EXCEEDED") {
                    updateState(LimitExceededViewState(localizedError))
                } else {
                    updateState(ViewState.ErrorState(ApiException(localizedError)))
                }

            } else {
                updateState(ViewState.ErrorState(error))
            }
        } ?: updateState(ViewState.ErrorState(error))
    }

}
