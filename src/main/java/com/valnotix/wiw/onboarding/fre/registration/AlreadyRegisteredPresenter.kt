/*
 * Checks login input for the already-registered dialog and hands login attempts off as events on
 * SharedEventFlow, which this presenter does not listen to. Input errors go through updateState,
 * while the action-loading state is rendered straight to the view when one is attached.
 */
package com.valnotix.wiw.onboarding.fre.registration

import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.registration.InputError
import com.valnotix.wiw.registration.InputErrorState
import com.valnotix.wiw.registration.RegistrationInput
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

class AlreadyRegisteredPresenter(private val contextProvider: CoroutineContextProvider) : RenderableViewPresenter(contextProvider) {
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        // Re-render the current state unless it is the initial loading state
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        }
    }
    /**
     * Only the password is checked, and the email is passed along unchecked; an empty password
     * yields one Password error and no event is sent.
     */
    fun attemptLogin(email: String, password: String) {
        val inputErrorStates = ArrayList<InputError>()
        if (password.isEmpty()) {
            inputErrorStates.add(InputError(RegistrationInput.Password, R.string.valid_password_registration_hint))
        }
        if (inputErrorStates.isNotEmpty()) {
            updateState(InputErrorState(inputErrorStates))
        } else {
            // With no view attached, the render is skipped but the event is still sent.
            view?.render(ViewState.LoadingState.ActionLoadingState)
            SharedEventFlow.sendEvent(AttemptLoginEvent(email, password))
        }
    }

    /**
     * Nothing is validated here: the loading state is shown and the event carries no credentials.
     */
    fun attemptGoogleLogin() {
        view?.render(ViewState.LoadingState.ActionLoadingState)
        SharedEventFlow.sendEvent(AttemptGoogleLoginEvent)
    }
}
