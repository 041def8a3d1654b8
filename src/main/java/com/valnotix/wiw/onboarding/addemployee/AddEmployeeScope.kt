/*
 * Dagger scope giving one instance per add-employee subcomponent.
 */
package com.valnotix.wiw.onboarding.addemployee

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddEmployeeScope
