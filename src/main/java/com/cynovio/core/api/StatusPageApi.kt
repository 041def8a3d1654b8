package com.cynovio.core.api

import com.cynovio.core.model.maintenance.MaintenanceDataModelResponse
import retrofit2.http.GET

/**
 * The status page, which announces maintenance windows.
 */
interface StatusPageApi {

    @GET("maintenances/active")
    suspend fun getActiveMaintenance(): MaintenanceDataModelResponse
}
