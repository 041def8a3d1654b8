/*
 * Success view state that carries where to send the user after login.
 */
package com.valnotix.wiw.login

import com.cynovio.core.util.ui.ViewState

data class SuccessfulAuthenticationState(val redirect: AuthenticationRedirectState) : ViewState()
