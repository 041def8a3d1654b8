/*
 * Suspends to load times via getTimes; a null response reaches the caller unchanged.
 */
package com.valnotix.wiw.ui.dashboard

import com.cynovio.core.model.TimesResponse

internal suspend fun DashboardPresenter.fetchTimes(): TimesResponse? {
    return getTimes()
}
