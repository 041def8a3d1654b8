/*
 * Checks an email address locally and, if it is valid, asks the login API to send a password
 * reset, rendering each stage to the attached view as a ViewState. The latest state is kept, so a
 * view attached later shows it at once.
 */
package com.valnotix.wiw.login.resetpassword

import android.os.Bundle
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.LoginApi
import com.cynovio.core.model.ForgotPasswordRequest
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import timber.log.Timber

class ForgotPasswordPresenter(
    private val loginApi: LoginApi,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val application: CynoVioApplication
) : SimplePresenter<RenderableView>() {
    private var view: RenderableView? = null
    private var state: ViewState = ViewState.InitialState
    private val scope = coroutineContextProvider.createScope()
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        view.render(state)
    }

    fun submitPasswordResetRequest(email: String) {
        // An invalid address yields InvalidEmailErrorState and makes no network call.
        if (FormUtils.isEmailValid(email)) {
            updateState(ViewState.LoadingState.ActionLoadingState)
            scope.launch {
                // Any thrown error is logged and then rendered as ErrorState; success renders
                // ResetSuccessfulState.
                runCatching {
                    loginApi.retrievePassword(application.appKey, ForgotPasswordRequest(email))
                }.onSuccess {
                    updateState(ResetSuccessfulState)
                }.onFailure { thr ->
                    Timber.e(thr, "Error submitting forgot password request.")
                }.onFailure { thr ->
                    updateState(ViewState.ErrorState(thr))
                }
            }
        } else {
            updateState(InvalidEmailErrorState)
        }
    }

    private fun updateState(state: ViewState) {
        // If no view is attached, the state is still stored and is shown on the next attachView.
        view?.render(state)
        this.state = state
    }
}
