// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha:recaptcha): not served by the registry; holds only the members this project calls.
package com.google.android.recaptcha

import android.app.Application

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

/** The reCAPTCHA service cannot be reached from here: a client is made, but every execution fails. */
object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        Result.success(object : RecaptchaClient {
            override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
                Result.failure(IllegalStateException("reCAPTCHA service unavailable: no token for ${action.action}"))
        })
}
