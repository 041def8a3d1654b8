package com.cynovio.core.api

import com.cynovio.core.model.LocationLiteDataModel
import com.cynovio.core.model.v3.ResponseV3
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Lite location calls, each returning the v3 response envelope.
 */
interface LocationsV3Api {

    /**
     * The fields query limits each location to id, name, address and the deleted flag.
     */
    @GET("locations?fields=id,name,address,deleted")
    suspend fun listLiteLocations(): ResponseV3<List<LocationLiteDataModel>>

    /**
     * Get the most up to date location name from the server
     */
    @GET("locations/{id}?fields=id,name,address,deleted")
    suspend fun fetchLiteLocationById(@Path("id") id: Long): ResponseV3<LocationLiteDataModel>
}
