package com.valnotix.wiw.onboarding.fre.registration

import com.cynovio.core.api.LoginApi
import com.cynovio.core.model.login.PasswordCheckRequest
import com.cynovio.core.model.login.PasswordCheckResponse

/**
 * Asks the login service whether a password is strong enough.
 */
class PasswordRepository(private val loginApi: LoginApi) {

    suspend fun checkPassword(password: String): PasswordCheckResponse? =
        loginApi.checkPassword(PasswordCheckRequest(password))
}
