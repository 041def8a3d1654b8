package com.valnotix.wiw.availability

import javax.inject.Scope

/**
 * Scope marker of this screen's Dagger subcomponent. RUNTIME retention keeps it readable through
 * reflection while the app runs.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AvailabilityActivityScope
