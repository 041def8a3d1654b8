/*
 * View state rendered after successful MFA verification, carrying the redirect the screen should
 * follow.
 */
package com.valnotix.wiw.mfa.login

import com.valnotix.wiw.login.AuthenticationRedirectState
import com.cynovio.core.util.ui.ViewState

data class SuccessfullyVerifiedMfaState(val redirectState: AuthenticationRedirectState) : ViewState()
