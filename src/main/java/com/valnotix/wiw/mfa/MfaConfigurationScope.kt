package com.valnotix.wiw.mfa

import javax.inject.Scope

/**
 * Scope of MfaConfigurationComponent; runtime retention keeps it readable through reflection.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MfaConfigurationScope
