/*
 * Contract for a screen that draws each EligibleEmployeesViewState it receives.
 */
package com.valnotix.wiw.shift.openshift

interface EligibleEmployeesView {
    fun render(state: EligibleEmployeesViewState)
}
