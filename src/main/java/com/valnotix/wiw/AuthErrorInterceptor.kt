/*
 * Intercepts every OkHttp call and, when the server answers 401 for a signed-in user outside the
 * sandbox environment, tries once per interceptor instance to refresh the login token and replay
 * the call, and otherwise enqueues a logout. The caller always gets the original response back.
 * The refresh runs in a newly created coroutine, so it finishes after intercept has returned.
 * retryCount is the only state shared across requests and is read and changed under a lock on the
 * interceptor.
 */
package com.valnotix.wiw

import android.content.Context
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.BigDataSandboxEnvironment
import java.io.IOException
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class AuthErrorInterceptor(
    private val context: Context,
    private val prefs: AppPreferences,
    private val application: CynoVioApplication,
    private val loginTokenRepository: LoginTokenRepository,
    private val contextProvider: CoroutineContextProvider,
    private val environment: APIEnvironment
) : Interceptor {
    /**
     * Goes from 0 to 1 at the first qualifying 401 and is never reset here, so every later
     * qualifying 401 goes straight to logout.
     */
    private var retryCount: Int = 0

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val coroutineScope = contextProvider.createScope()

        if (response.code == 401) {
            Timber.d("AuthErrorIntercept+" + getLogString(response))
            CrashlyticsLog.e(
                "AuthErrorIntercept",
                getLogString(response),
                Exception("401 Encountered")
            )

            try {
                // A user counts as signed in when either the user id or the account id is above
                // zero; with both at zero the 401 is only logged.
                if ((prefs.currentUserId > 0 || prefs.getCurrentAccountId() > 0)
                    && environment !is BigDataSandboxEnvironment
                ) {
                    // count the retry so it only happens once
                    val shouldRetry = synchronized(this) {
                        (retryCount == 0).also { if (it) retryCount += 1 }
                    }
                    if (shouldRetry) {
                        // retry with same request one time
                        coroutineScope.launch {
                            runCatching {
                                // refresh the login token
                                loginTokenRepository.getLoginTokenAsync()
                            }.apply {
                                if (isSuccess) {
                                    // the response to the 401 base request belongs to the caller

                                    // call network request clone using the new login token
                                    chain.call().clone().execute().close()
                                }
                                // the refresh request failed, so log the user out
                                if (exceptionOrNull() != null) {
                                    // runCatching holds the failure, so a refresh that throws
                                    // leads to logout instead of escaping the coroutine.
                                    LogoutIntentService.enqueueWork(context)
                                }
                            }
                        }
                    } else {
                        LogoutIntentService.enqueueWork(context)
                    }
                }
            } catch (throwable: Exception) {
                Timber.e(throwable, "Error encountered trying to logout user on 401.")
                CrashlyticsLog.e(
                    "Error encountered trying to logout user on 401.",
                    throwable
                )
                LoggingUtils.logToTrace("Error encountered trying to logout user on 401.")
            }
        }
        return response
    }


    /**
     * Builds diagnostic text from the request URL and query (null when absent), the foreground
     * state and the stored user and account ids; it is called twice per 401.
     */
    private fun getLogString(response: Response): String {
        val url = response.request.url
        val queries = response.request.url.query
        val isBackgrounded = !application.isInForeground
        val userId = prefs.currentUserId
        val entityId = prefs.getCurrentAccountId()
        return "401 source: $url \nqueries: $queries \nisBackgrounded: $isBackgrounded " +
                "\nuserId: $userId \naccountId: $entityId \n"
    }
}
