/*
 * Suspends to load on-demand pay totals via getClairUserTotals and returns them unchanged.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.ondemandpay.OnDemandPayVM

internal suspend fun DashboardPresenter.fetchOnDemandPay(): OnDemandPayVM {
    return getClairUserTotals()
}
