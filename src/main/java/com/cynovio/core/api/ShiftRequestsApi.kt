package com.cynovio.core.api

import com.cynovio.core.model.CreateShiftRequestDataModel
import com.cynovio.core.model.ShiftRequestResponseDataModel
import com.cynovio.core.model.ShiftRequestsResponse
import com.cynovio.core.model.UpdateShiftRequestDataModel
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit client for shift requests (swaps and drops).
 */
interface ShiftRequestsApi {

    /**
     * One page of shift requests, filtered by page, start and end.
     */
    @GET("swaps")
    @JvmSuppressWildcards
    suspend fun listShiftRequests(@QueryMap queryMap: Map<String, Any>): ShiftRequestsResponse

    /**
     * The request with its users, shifts, locations, positions, sites and messages.
     */
    @GET("swaps/{id}")
    suspend fun getShiftRequest(@Path("id") requestId: Long): ShiftRequestsResponse

    @POST("swaps")
    fun createShiftRequest(@Body request: CreateShiftRequestDataModel): Single<ShiftRequestResponseDataModel>

    @PUT("swaps/{id}")
    fun updateShiftRequest(
        @Path("id") requestId: Long,
        @Body request: UpdateShiftRequestDataModel
    ): Single<ShiftRequestsResponse>
}
