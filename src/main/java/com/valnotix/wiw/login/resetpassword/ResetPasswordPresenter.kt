/*
 * Runs the password-reset screen. Each field edit is checked for length and for any email-pattern
 * match, and the result is pushed to the view as a new state. Submitting sends the password and
 * stored token through loginApi on the provider's scope. It then switches to the main context to
 * render either success or an error. Every change goes through updateState, which renders the
 * state and then keeps it.
 */
package com.valnotix.wiw.login.resetpassword

import android.os.Bundle
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.FormUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.LoginApi
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ResetPasswordPresenter(
    private var loginApi: LoginApi,
    private var app: CynoVioApplication,
    private var contextProvider: CoroutineContextProvider
) : SimplePresenter<ResetPasswordView>() {

    /**
     * While this is null, onSubmit sends nothing.
     */
    internal var token: String? = null
    internal var view: ResetPasswordView? = null

    /**
     * This is the last state rendered. attachView renders it again, and resetPassword reuses its
     * formState.
     */
    private var state = ResetPasswordViewState()
    private val emailRegex = FormUtils.EMAIL_ADDRESS.toRegex()
    private val scope: CoroutineScope = contextProvider.createScope()

    override fun attachView(view: ResetPasswordView, savedState: Bundle?) {
        this.view = view
        savedState?.let {
            // If the bundle has no value under this key, the current token is kept.
            token = it.getString("com.valnotix.wiw.login.password.reset.key.token") ?: token
        }
        // A newly attached view gets the current form, loading or result state.
        updateState(state)
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
    }

    fun onToolbarBackPressed() {
        view?.goToLoginActivity()
    }

    fun onBackPressed(activity: ResetPasswordActivity) {
        activity.finish()
    }

    fun onContinueToSignInClicked() {
        view?.goToLoginActivity()
    }

    @SuppressWarnings("WeakerAccess")
    fun onPasswordFieldsChanged(newPassword: String, confirmPassword: String) {

        // For example, a 9-character password fails here even if the confirm field matches it.
        val isLongEnough = newPassword.length >= 10
        // containsMatchIn() finds the email pattern anywhere in the password, so a password that
        // contains an email address fails.
        val hasNoEmail = !emailRegex.containsMatchIn(newPassword)
        val isValid = isLongEnough && hasNoEmail
        // Submit is enabled exactly when this holds: the new password is valid and both strings
        // are equal.
        val isConfirmed = isValid && passwordIsValid(confirmPassword) && confirmPassword == newPassword

        val formState = PasswordFormViewState(
            isPasswordValidLength = isLongEnough,
            passwordDoesNotContainEmail = hasNoEmail,
            isConfirmPasswordValid = isConfirmed,
            isSubmitEnabled = isConfirmed
        )

        // The other fields take their defaults, so each edit clears any earlier error or loading
        // flag.
        updateState(ResetPasswordViewState(formState = formState))
    }

    @SuppressWarnings("WeakerAccess")
    fun onSubmit(newPassword: String) {
        // The token is copied to a local val so the null check smart-casts.
        val token = token
        if (token != null) {
            resetPassword(newPassword, token)
        }
    }

    private fun passwordIsValid(password: String) = password.length >= 10 && !emailRegex.containsMatchIn(password)

    private fun resetPassword(newPassword: String, token: String) {
        // The current form flags stay in place while the request is in flight.
        updateState(ResetPasswordViewState(isLoading = true, formState = state.formState))

        scope.launch {
            // runCatching turns a thrown exception into a failed result instead of ending the
            // coroutine.
            val result = runCatching { loginApi.resetPassword(mapOf("password" to newPassword, "token" to token)) }

            if (result.isSuccess) {
                withContext(contextProvider.main) {
                    updateState(ResetPasswordViewState(isShowingSuccess = true))
                }
            }

            result.exceptionOrNull()?.let { Timber.e(it, "Error attempting to reset password") }

            result.exceptionOrNull()?.let {
                val error =
                    APIErrorHelper.getErrorMessage(app, it) ?: app.getString(R.string.error_login_failure_unknown)
                showError(error)
            }
        }
    }

    private suspend fun showError(error: String) {
        withContext(contextProvider.main) {
            // The default form flags leave submit disabled until the fields change again.
            updateState(ResetPasswordViewState(error = error))
        }
    }

    private fun updateState(state: ResetPasswordViewState) {
        // With no view attached, only the stored state changes, and attachView shows it later.
        view?.render(state)
        this.state = state
    }
}
