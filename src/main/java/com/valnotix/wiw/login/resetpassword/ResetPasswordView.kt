/*
 * Screen contract: draw a full state, or leave for login.
 */
package com.valnotix.wiw.login.resetpassword

interface ResetPasswordView {
    fun render(state: ResetPasswordViewState)
    fun goToLoginActivity()
}
