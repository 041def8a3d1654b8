/*
 * Wraps the login API for step-up authentication and keeps the latest step-up token in a local
 * database. Fetching or refreshing a token writes it to that database, and the blocking reader and
 * the expiry check read it back from there. A refresh with no argument therefore needs an earlier
 * fetch. Status and email-code calls only map API results into view models.
 */
package com.valnotix.wiw.login.stepuptoken

import com.auth0.android.jwt.JWT
import com.valnotix.wiw.login.logintoken.UnauthorizedTokenException
import com.valnotix.wiw.login.stepuptoken.model.StepUpTokenEmailResponseVM
import com.valnotix.wiw.login.stepuptoken.model.StepUpTokenStatusVM
import com.valnotix.wiw.login.stepuptoken.model.StepUpTokenVM
import com.cynovio.core.api.LoginApi
import com.cynovio.core.model.LoginTokenResponse
import com.cynovio.core.model.stepupauth.StepUpTokenRequest
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Date

open class StepUpTokenRepository(
    private val loginApi: LoginApi,
    private val stepUpTokenDatabase: StepUpTokenDatabase
) {

    open suspend fun getStepUpToken(stepUpAuthRequest: StepUpTokenRequest): StepUpTokenVM {
        val dm = loginApi.getStepUpToken(stepUpAuthRequest)
        val vm = StepUpTokenVM(dm)
        stepUpTokenDatabase.insert(vm.token)
        return vm
    }

    open suspend fun getStepUpAuthStatus(): StepUpTokenStatusVM {
        return loginApi.getStepUpTokenStatus().run(::StepUpTokenStatusVM)
    }

    open suspend fun triggerStepUpAuthEmailCode(): StepUpTokenEmailResponseVM {
        return loginApi.triggerStepUpTokenEmailCode().run(::StepUpTokenEmailResponseVM)
    }

    /**
     * runBlocking blocks the calling thread until the database read finishes.
     */
    open fun getCurrentStepUpToken(): String? {
        return runBlocking{
            stepUpTokenDatabase.getToken()
        }
    }

    open suspend fun refreshToken(currentToken : String? = null) {
        val tokenBearer = "Bearer ${currentToken ?: stepUpTokenDatabase.getToken() ?: throw Exception("Error retrieving login token. No step-up token present.")}"
        // substring(7) removes the seven-character "Bearer " prefix, so the API gets both the raw
        // token and its header form.
        val response = loginApi.refreshToken(tokenBearer.substring(7), tokenBearer)
        val token = (response.body() as LoginTokenResponse?)?.token
        Timber.d("StepUpTokenRepo: token is ${if (token != null) "present" else "null"}")
        token?.also {
            stepUpTokenDatabase.insert(it)
        } ?: when (response.code()) {
            401 -> throw UnauthorizedTokenException()
            else -> throw Exception("unknown error refreshing step-up token")
        }
    }

    open fun shouldRefreshToken(): Boolean {
        var oneMinuteFromNow = false
        getCurrentStepUpToken()?.also {
            val jwt = JWT(it)
            // A token without an expiry falls back to now, which gives zero minutes and forces a
            // refresh.
            val expiresAtDate = jwt.expiresAt ?: Date()
            // Integer division truncates: expiry 119 s away gives 1 and true, 120 s gives 2 and
            // false, and a past expiry goes negative and true.
            oneMinuteFromNow =
                ((expiresAtDate.time - Date().time) / 60000) <= 1
        } ?: kotlin.run { oneMinuteFromNow = true }
        return oneMinuteFromNow
    }
}
