package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.announcement.model.RipplingMigrationStatusVM

/** Scheduling-only path only: fetch Rippling migration status. */
internal suspend fun DashboardPresenter.schedulingOnlyRipplingMigrationStatusLoad(): RipplingMigrationStatusVM? =
    getRipplingMigrationStatusData()
