/*
 * Dagger subcomponent that injects the add-employee fragment from AddEmployeeModule's bindings.
 */
package com.valnotix.wiw.onboarding.addemployee

import dagger.Subcomponent

@Subcomponent(modules = [AddEmployeeModule::class])
@AddEmployeeScope
interface AddEmployeeComponent {
    fun inject(fragment: AddEmployeeFragment)
}
