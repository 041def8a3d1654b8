/*
 * Loads the migration status via getRipplingMigrationStatusData; a null result passes straight
 * through to the caller.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.announcement.model.RipplingMigrationStatusVM

internal suspend fun DashboardPresenter.fetchRipplingMigrationStatus(): RipplingMigrationStatusVM? {
    return getRipplingMigrationStatusData()
}
