/*
 * Holds one optional RecaptchaClient behind synchronized accessors, so threads see a consistent
 * value; clear() resets it to null and getRecaptchaClient returns null until set again.
 */
package com.valnotix.wiw.recaptcha

import com.google.android.recaptcha.RecaptchaClient
import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
class RecaptchaClientProvider {
    companion object Keys {
        const val ACTION_MFA = "mfa_sms"
    }

    @Synchronized
    fun clear() {
        recaptchaClient = null
    }

    private var recaptchaClient: RecaptchaClient? = null

    @Synchronized
    fun setRecaptchaClient(recaptchaClient: RecaptchaClient) {
        this.recaptchaClient = recaptchaClient
    }

    @Synchronized
    fun getRecaptchaClient(): RecaptchaClient? = recaptchaClient
}
