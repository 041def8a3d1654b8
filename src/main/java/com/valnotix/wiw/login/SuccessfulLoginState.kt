/*
 * View state carrying where to redirect after a successful login.
 */
package com.valnotix.wiw.login

import com.cynovio.core.util.ui.ViewState

data class SuccessfulLoginState(val redirect: AuthenticationRedirectState) : ViewState()
