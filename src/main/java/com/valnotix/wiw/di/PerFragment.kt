package com.valnotix.wiw.di

import javax.inject.Scope

/**
 * Scope of components that live as long as one fragment; runtime retention keeps it readable
 * through reflection.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
