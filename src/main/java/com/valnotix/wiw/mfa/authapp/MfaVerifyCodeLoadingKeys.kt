/*
 * Key under which the loading presenter is retained across configuration changes.
 */
package com.valnotix.wiw.mfa.authapp

object MfaVerifyCodeLoadingKeys {
  const val PREFIX = "com.valnotix.wiw.mfa.authapp.mfaverifyauthloading"

  const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
}
