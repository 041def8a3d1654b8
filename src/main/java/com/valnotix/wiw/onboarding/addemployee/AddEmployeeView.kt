/*
 * Single callback through which the presenter pushes each view state.
 */
package com.valnotix.wiw.onboarding.addemployee

interface AddEmployeeView {
    fun render(state: AddEmployeeViewState)
}
