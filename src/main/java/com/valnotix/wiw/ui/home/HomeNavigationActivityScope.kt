/*
 * Injection scope annotation; runtime retention keeps it readable through reflection.
 */
package com.valnotix.wiw.ui.home

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeNavigationActivityScope
