package com.valnotix.wiw.mfa

/**
 * Keys are prefixed so extras, tags and saved items don't collide.
 */
object MfaConfigurationKeys {
    /**
     * Prefix uniquely identifies the keys specific to this component.
     */
    const val PREFIX = "com.valnotix.wiw.mfa.mfaconfiguration"
    const val MFA_TYPE = "$PREFIX.mfa_type"
    const val LOADING_TAG = "$PREFIX.loading"
    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
}
