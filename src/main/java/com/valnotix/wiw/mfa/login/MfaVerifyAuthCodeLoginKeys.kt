/*
 * Defines prefixed string keys that the activity, its intent builder and the module share for
 * intent extras and the retained presenter.
 */
package com.valnotix.wiw.mfa.login

object MfaVerifyAuthCodeLoginKeys {

    const val PREFIX = "com.valnotix.wiw.mfa.authapp.login.verifycodeactivity"
    const val KEY_MFA_TOKEN = "$PREFIX.key_mfa_token"

    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"

    const val KEY_EMAIL = "$PREFIX.key.email"
    const val KEY_IS_CREATE_WORKPLACE = "$PREFIX.key.is_create_workplace"

}
