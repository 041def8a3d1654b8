/*
 * Holds the key under which the setup loading presenter is kept across configuration changes.
 */
package com.valnotix.wiw.mfa.sms

object MfaSmsSetupLoadingKeys {
    const val PREFIX = "com.valnotix.wiw.mfa.sms.smssetuploading"
    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
}
