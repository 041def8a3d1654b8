/*
 * Fetches Rippling migration status data for the dashboard, passing a null result through.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.announcement.model.RipplingMigrationStatusVM

internal suspend fun DashboardPresenter.loadCombinedRipplingMigrationStatus(): RipplingMigrationStatusVM? = getRipplingMigrationStatusData()
