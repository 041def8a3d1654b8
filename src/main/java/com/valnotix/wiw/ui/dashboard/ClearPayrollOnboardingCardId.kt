/*
 * Republishes the data state with payroll onboarding hidden and updateCardId reset to -1.
 */
package com.valnotix.wiw.ui.dashboard

internal suspend fun DashboardPresenter.clearPayrollOnboardingCardId(state: DashboardViewState.DataState) {
    updateState(state.copy(showPayrollOnBoarding = false, updateCardId = -1))
}
