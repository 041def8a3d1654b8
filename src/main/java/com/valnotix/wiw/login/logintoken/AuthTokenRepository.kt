/*
 * Fetches an account's auth token response straight from the login API; the result may be null.
 */
package com.valnotix.wiw.login.logintoken

import com.cynovio.core.api.LoginApi
import com.cynovio.core.model.LoginTokenResponse

open class AuthTokenRepository(private val loginApi: LoginApi) {

    open suspend fun getAuthToken(accountId: Long): LoginTokenResponse?
     = loginApi.getAuthToken(accountId)
}
