/*
 * Dagger subcomponent that uses EligibleEmployeeModule to inject the eligible-employees activity
 * and its fragment.
 */
package com.valnotix.wiw.shift.openshift

import dagger.Subcomponent

@Subcomponent(modules = [EligibleEmployeeModule::class])
interface EligibleEmployeesComponent {
    fun inject(eligibleEmployeesActivity: EligibleEmployeesActivity)
    fun inject(eligibleEmployeesFragment: EligibleEmployeesFragment)
}
