/*
 * Checks whether an email address or phone number already has an invitation or an account, and
 * drives the view from the answer. As the user types, verifyPhoneOrEmail enables the check.
 * checkForInvitation then shows action loading, calls InvitationApi in the presenter's scope and
 * shows one result on the main context. A failure is logged and rendered as an error state.
 * attachView replays any held state except initial loading.
 */
package com.valnotix.wiw.registration

import android.os.Bundle
import android.util.Patterns

import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.InvitationApi
import com.cynovio.core.model.registration.InvitationStatusRequest
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class  FindInvitePresenter(
    private val invitationApi: InvitationApi,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {
    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)
        //Restore state
        state.takeUnless { it is ViewState.LoadingState.InitialLoadingState }?.apply { updateState(this) }
    }

    fun verifyPhoneOrEmail(string: String) {
        view?.render(CheckForInviteEnabledState(string.isEmail() || string.isPhoneNumber()))
    }

    private fun String.isEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

    private fun String.isPhoneNumber(): Boolean {
        // The bounds are inclusive, so a string of 5 characters fails before any pattern matching.
        if (length < 6 || length > 13) return false
        return Patterns.PHONE.matcher(this).matches()
    }

    fun dismissDialog() {
        updateState(EmptyState)
    }

    fun checkForInvitation(emailOrPhone: String) {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            runCatching {
                // Any input that isn't a valid email is sent as a phone number.
                val request =
                    if (emailOrPhone.isEmail()) InvitationStatusRequest(email = emailOrPhone) else InvitationStatusRequest(
                        phone = emailOrPhone
                    )
                invitationApi.checkForInvitation(request)
            }.onFailure {
                Timber.e(it, "Error checking for invitation.")
            }.onSuccess {
                withContext(contextProvider.main) {
                    // registered takes precedence over pendingInvite, and the third branch runs
                    // only when both flags are false.
                    when {
                        it.registered -> view?.render(InviteResultState.AlreadyRegisteredState(emailOrPhone))
                        it.pendingInvite -> view?.render(InviteResultState.InviteSentState(emailOrPhone))
                        !it.registered && !it.pendingInvite -> updateState(
                            InviteResultState.NoInviteFoundState(
                                emailOrPhone
                            )
                        )
                    }
                }
            }.onFailure {
                // This runs after the logging onFailure for the same exception, so each error is
                // both logged and rendered.
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }
    }

    fun trackCheckForInvite() {
        analyticsDispatcher.trackSignUpEmployeeCheckForInvite()
    }

    fun trackNoInviteFound() {
        analyticsDispatcher.trackSignUpEmployeeCheckForInviteNoInvite()
    }
}
