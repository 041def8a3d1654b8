/*
 * Returns the result of getClairUserTotals as is, which may be null.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.ondemandpay.OnDemandPayVM

internal suspend fun DashboardPresenter.loadClairUserTotals(): OnDemandPayVM? {
    return getClairUserTotals()
}
