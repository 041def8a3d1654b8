/*
 * Fetches the migration status from its API on every call, with no caching, and wraps the response
 * in RipplingMigrationStatusVM; API errors propagate to the caller.
 */
package com.valnotix.wiw.announcement.model

import com.cynovio.core.api.RipplingMigrationApi

class RipplingMigrationRepository(
    private val ripplingMigrationApi: RipplingMigrationApi
) {

    suspend fun getMigrationStatus(): RipplingMigrationStatusVM {
        // Fetch from API
        val response = ripplingMigrationApi.getMigrationStatus()

        return RipplingMigrationStatusVM(response)
    }
}
