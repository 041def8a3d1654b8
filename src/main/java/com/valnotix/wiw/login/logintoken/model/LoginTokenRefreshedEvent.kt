/*
 * Login token event that carries the new LoginToken as its payload.
 */
package com.valnotix.wiw.login.logintoken.model

import com.cynovio.core.model.LoginToken

data class LoginTokenRefreshedEvent(val newToken: LoginToken): LoginTokenEvent()
