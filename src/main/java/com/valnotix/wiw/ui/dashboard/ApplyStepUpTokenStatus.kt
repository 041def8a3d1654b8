/*
 * Derives the next dashboard DataState from a step-up token status and publishes it through
 * updateState.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.login.stepuptoken.model.StepUpTokenStatusVM

internal fun DashboardPresenter.applyStepUpTokenStatus(vm: StepUpTokenStatusVM, state: DashboardViewState.DataState) {
    // An authorized impersonator needs no further step-up methods
    val newState = if (!vm.methods.contains("authorized-impersonator")) {
        // ArrayList copies the methods, so later changes to vm.methods don't reach the state.
        state.copy(reAuthMethods = ArrayList(vm.methods))
    } else {
        state.copy(reAuthMethods = null, showPayrollOnBoarding = true)
    }
    updateState(newState)
}
