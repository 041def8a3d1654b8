package com.valnotix.wiw.requests.create

/**
 * Scope marker of this screen's Dagger subcomponent. RUNTIME retention keeps it readable through
 * reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ShiftDropCreateScope
