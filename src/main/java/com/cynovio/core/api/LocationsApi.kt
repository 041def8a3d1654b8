package com.cynovio.core.api

import com.cynovio.core.model.CreateLocationDataModelRequest
import com.cynovio.core.model.LocationDataModel
import com.cynovio.core.model.LocationDataModelResponse
import com.cynovio.core.model.LocationsDataModelResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * API definition for API-based calls related to locations.
 */
interface LocationsApi {
    /**
     * Get a list of locations
     */
    @GET("locations")
    suspend fun listLocations(): LocationsDataModelResponse

    /**
     * Get a location
     */
    @GET("locations/{id}")
    suspend fun getLocation(@Path("id") locationId: Long): LocationDataModelResponse

    /**
     * Create a location
     */
    @POST("locations")
    suspend fun createLocation(@Body location: CreateLocationDataModelRequest): LocationDataModelResponse

    /**
     * Delete a location
     */
    @DELETE("locations/{id}")
    suspend fun deleteLocation(@Path("id") id: Long)

    /**
     * Update a location
     */
    @PUT("locations/{id}")
    suspend fun updateLocation(@Path("id") id: Long, @Body location: LocationDataModel): LocationDataModelResponse
}
