package com.valnotix.wiw.shiftbreaks

import javax.inject.Scope

/**
 * Lifetime of one break attestation screen's subcomponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BreakAttestationScope
