package com.valnotix.wiw.requests.conversations

/**
 * Scope marker of this screen's Dagger subcomponent. RUNTIME retention keeps it readable through
 * reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
