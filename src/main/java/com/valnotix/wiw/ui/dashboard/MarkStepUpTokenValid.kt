/*
 * Publishes the given state with reAuthMethods cleared and payroll onboarding shown.
 */
package com.valnotix.wiw.ui.dashboard

internal fun DashboardPresenter.markStepUpTokenValid(state: DashboardViewState.DataState) {
    updateState(state.copy(reAuthMethods = null, showPayrollOnBoarding = true))
}
