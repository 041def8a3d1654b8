/*
 * Dagger scope that keeps one presenter, selector and click logger per start-day component.
 */
package com.valnotix.wiw.onboarding.startday

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class StartDayScope
