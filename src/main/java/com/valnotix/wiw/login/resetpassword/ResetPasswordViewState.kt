package com.valnotix.wiw.login.resetpassword

/**
 * Every update builds a new instance, so unset fields fall back to these defaults.
 */
data class ResetPasswordViewState(
    val isLoading: Boolean = false,
    val isShowingSuccess: Boolean = false,
    var formState: PasswordFormViewState = PasswordFormViewState(
        hasNewPasswordMinCharacters = false,
        hasNewPasswordNoEmail = false,
        hasConfirmPasswordMatch = false,
        isSubmitAllowed = false
    ),
    val error: String? = null
)
