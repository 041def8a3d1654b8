/*
 * Keeps the current login token in a local database and renews it through the login API. Reads
 * come straight from the database, either blocking the caller or suspending. onNewLoginToken
 * stores a token pushed in from elsewhere, while getLoginTokenAsync sends the stored token to the
 * refresh endpoint, saves the token it returns and parses it into a LoginToken.
 */
package com.valnotix.wiw.login.logintoken

import android.annotation.SuppressLint
import android.util.Log
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase
import com.valnotix.wiw.prefs.AppPreferences
import com.cynovio.core.api.LoginApi
import com.cynovio.core.model.LoginToken
import kotlinx.coroutines.runBlocking
import timber.log.Timber

open class LoginTokenRepository(private val loginApi: LoginApi,
                           private val prefs: AppPreferences,
                           private val loginTokenDatabase: LoginTokenDatabase) {

    private val LOGTAG = this::class.java.simpleName


    /**
     * runBlocking holds the calling thread until the database read finishes.
     */
    open fun getCurrentLoginToken() = runBlocking {
        loginTokenDatabase.getToken()
    }

    open suspend fun getCurrentLoginTokenAsync() = loginTokenDatabase.getToken()

    open suspend fun deleteCurrentLoginToken() {
        loginTokenDatabase.deleteToken()
    }

    open suspend fun getLoginTokenAsync() = refreshToken()

    @SuppressLint("CheckResult")
    open fun onNewLoginToken(token: String) {
        try {
            Timber.d("LoginTokenRepo: attempting to insert token")
            // The stored token is deleted before the insert; an error from either step is only
            // logged, never rethrown.
            runBlocking { loginTokenDatabase.deleteToken() }
            loginTokenDatabase.insert(token)
        } catch (throwable: Throwable) {
            Log.d(LOGTAG, "onNewLoginToken: error inserting new token; error=$throwable")
        }
    }

    private suspend fun refreshToken(currentToken: String? = null): LoginToken {

        // Uses the explicit argument first, then the stored coded token, and throws if neither
        // exists.
        val tokenToRefresh: String = currentToken
                ?: loginTokenDatabase.getToken()?.codedTokenString
                ?: throw Exception("Error retrieving login token. No login token present.")

        val tokenResponse = loginApi.refreshToken(tokenToRefresh, "Bearer $tokenToRefresh")
        val token = tokenResponse.body()?.token

        Timber.d("LoginTokenRepo: token received=${token != null}")

        // With no token in the body, a 401 status becomes UnauthorizedTokenException and any other
        // status a generic Exception.
        token?.let {
            loginTokenDatabase.insert(it)
            return LoginUtils().buildLoginTokenJWT(it)
        } ?: run {
            if (tokenResponse.code() == 401)  throw UnauthorizedTokenException()
            throw Exception("unknown error refreshing login token")
        }
    }
}
