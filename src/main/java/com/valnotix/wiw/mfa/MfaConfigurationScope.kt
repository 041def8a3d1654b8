package com.valnotix.wiw.mfa

/**
 * Scope of MfaConfigurationComponent; runtime retention keeps it readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MfaConfigurationScope
