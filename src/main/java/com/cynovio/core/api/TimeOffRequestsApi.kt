package com.cynovio.core.api

import com.cynovio.core.model.CancelTimeOffRequestDataModel
import com.cynovio.core.model.CreateTimeOffRequestDataModel
import com.cynovio.core.model.RequestsResponse
import com.cynovio.core.model.TimeOffRequestResponseDataModel
import com.cynovio.core.model.UpdateTimeOffRequestDataModel
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit client for time off requests.
 */
interface TimeOffRequestsApi {

    /**
     * One page of time off requests, filtered by page, start, end and user_id.
     */
    @GET("requests")
    @JvmSuppressWildcards
    suspend fun listTimeOffRequests(@QueryMap queryMap: Map<String, Any>): RequestsResponse

    /**
     * The request with its users and conversation messages.
     */
    @GET("requests/{id}")
    suspend fun getTimeOffRequest(@Path("id") requestId: Long): RequestsResponse

    @POST("requests")
    suspend fun createTimeOffRequest(@Body request: CreateTimeOffRequestDataModel): TimeOffRequestResponseDataModel

    @PUT("requests/{id}")
    suspend fun updateTimeOffRequest(
        @Path("id") requestId: Long,
        @Body request: UpdateTimeOffRequestDataModel
    ): TimeOffRequestResponseDataModel

    /**
     * Sends only the new status, which is the canceled one.
     */
    @PUT("requests/{id}")
    suspend fun cancelTimeOffRequest(
        @Path("id") requestId: Long,
        @Body request: CancelTimeOffRequestDataModel
    ): TimeOffRequestResponseDataModel
}
