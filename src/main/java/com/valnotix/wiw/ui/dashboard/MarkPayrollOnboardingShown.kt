/*
 * Republishes the given data state with showPayrollOnBoarding false, leaving updateCardId and all
 * other fields unchanged.
 */
package com.valnotix.wiw.ui.dashboard

internal suspend fun DashboardPresenter.markPayrollOnboardingShown(state: DashboardViewState.DataState) {
    updateState(state.copy(showPayrollOnBoarding = false))
}
