/*
 * Injection entry points for the eligible-employees activity and fragment.
 */
package com.valnotix.wiw.shift.openshift

interface EligibleEmployeesComponentLegacy {
    fun inject(activity: EligibleEmployeesActivity)
    fun inject(fragment: EligibleEmployeesFragmentLegacy)
}
