/*
 * Snapshot that the presenter renders; the defaults mean not loading, no success, no error, every
 * password check failing and submit disabled.
 */
package com.valnotix.wiw.login.resetpassword

data class ResetPasswordViewState(
    val isLoading: Boolean = false,
    val isShowingSuccess: Boolean = false,
    var formState: PasswordFormViewState = PasswordFormViewState(
        isPasswordValidLength = false,
        passwordDoesNotContainEmail = false,
        isConfirmPasswordValid = false,
        isSubmitEnabled = false
    ),
    val error: String? = null
)
