/*
 * Mutable password-form check flags, all false by default, including whether submit is enabled.
 */
package com.valnotix.wiw.login.resetpassword

data class PasswordFormViewState(
    var isPasswordValidLength: Boolean = false,
    var passwordDoesNotContainEmail: Boolean = false,
    var isConfirmPasswordValid: Boolean = false,
    var isSubmitEnabled: Boolean = false
)
