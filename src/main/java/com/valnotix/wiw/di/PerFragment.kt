package com.valnotix.wiw.di

/**
 * Scope of components that live as long as one fragment; runtime retention keeps it readable
 * through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
