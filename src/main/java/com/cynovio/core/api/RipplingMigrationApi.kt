package com.cynovio.core.api

import com.cynovio.core.model.MigrationStatusDM
import retrofit2.http.GET

/**
 * Endpoints used for the migration status
 */
interface RipplingMigrationApi {

    /**
     * Get the migration status for current logged in user.
     */
    @GET("migration/status")
    suspend fun getMigrationStatus(): MigrationStatusDM
}
