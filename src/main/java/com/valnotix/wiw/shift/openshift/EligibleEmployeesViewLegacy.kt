/*
 * The same one-method render contract, taking EligibleEmployeesViewStateLegacy instead.
 */
package com.valnotix.wiw.shift.openshift

interface EligibleEmployeesViewLegacy {
    fun render(state: EligibleEmployeesViewStateLegacy)
}
