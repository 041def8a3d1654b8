/*
 * Data state holding the remembered emails for suggestions and the username to prefill.
 */
package com.valnotix.wiw.login

import com.cynovio.core.util.ui.ViewState

data class LoginDataState(val previousEmails: List<String>, val previousUsername: String): ViewState.DataState()
