/*
 * Republishes the data state with the given updateCardId and payroll onboarding hidden.
 * dashboardModel is replaced with the presenter's own data property, not the value already in the
 * state.
 */
package com.valnotix.wiw.ui.dashboard

internal suspend fun DashboardPresenter.setPayrollOnboardingCardId(state: DashboardViewState.DataState, updateCardId: Int) {
    updateState(state.copy(dashboardModel = this@setPayrollOnboardingCardId.data, updateCardId = updateCardId, showPayrollOnBoarding = false))
}
