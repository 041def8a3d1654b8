package com.cynovio.core.api

import com.cynovio.core.model.TimeOffRequestTypeDataModel
import com.cynovio.core.model.TimeOffRequestTypesResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Time-off request type endpoints. Create takes a list and returns a list, so one call can add
 * several types. Get returns the bare model, while list returns a TimeOffRequestTypesResponse
 * wrapper.
 */
interface RequestTypeApi {
    /**
     * List all the request types.
     *
     */
    @GET("requesttypes")
    suspend fun listRequestTypes(): TimeOffRequestTypesResponse

    /**
     * Get the Request Type associated with the supplied ID.
     *
     * @param requestTypeId The unique ID of the request type.
     */
    @GET("requesttypes/{id}")
    suspend fun getRequestType(@Path("id") requestTypeId: Long): TimeOffRequestTypeDataModel

    /**
     * Create the Request Type in your account.
     *
     * @param types
     */
    @POST("requesttypes")
    suspend fun createRequestType(@Body types: List<TimeOffRequestTypeDataModel>): List<TimeOffRequestTypeDataModel>

    /**
     * Delete the Request Type associated with the supplied ID.
     *
     * @param requestTypeId The unique ID of the request type.
     */
    @DELETE("requesttypes/{id}")
    suspend fun deleteRequestType(@Path("id") requestTypeId: Long)
}
