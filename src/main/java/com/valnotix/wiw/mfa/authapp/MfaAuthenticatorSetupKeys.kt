/*
 * Bundle key constants for the authenticator setup screen, namespaced by a package-style prefix.
 */
package com.valnotix.wiw.mfa.authapp

object MfaAuthenticatorSetupKeys {

    const val PREFIX: String = "com.valnotix.wiw.mfa.authapp.mfaauthenticatorsetup"
    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
}
