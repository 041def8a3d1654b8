/*
 * Declares coroutine endpoints for time entries: the history of one entry, actual hour statistics
 * fetched by a posted request, and bulk break attestations. Results arrive in a ResponseV3
 * envelope, while the attestation calls return nothing.
 */
package com.cynovio.core.api

import com.cynovio.core.model.attendance.EntryHistoryResponseDM
import com.cynovio.core.model.myhours.HourStatsDataModel
import com.cynovio.core.model.myhours.HoursStatsRequest
import com.cynovio.core.model.shiftbreaks.BreakAttestationRequest
import com.cynovio.core.model.v3.ResponseV3
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AttendanceApi {
    @GET("times/{id}/history")
    @JvmSuppressWildcards
    suspend fun listTimeHistories(@Path("id") timeId: Long):ResponseV3<List<EntryHistoryResponseDM>>

    @POST("workalytics/hour-stats/actual")
    @JvmSuppressWildcards
    suspend fun getActualHourItems(@Body request: HoursStatsRequest): ResponseV3<List<HourStatsDataModel>>

    @JvmSuppressWildcards
    @POST("times/{id}/break-attestations/bulk")
    suspend fun createBreakAttestations(
        @Path("id") timeId: Long,
        @Body request: BreakAttestationRequest)

    /**
     * This overload of the call above also sends the W-Token and W-UserId headers that the caller
     * supplies, using the same path and body.
     */
    @JvmSuppressWildcards
    @POST("times/{id}/break-attestations/bulk")
    suspend fun createBreakAttestations(
        @Header("W-Token") token: String,
        @Header("W-UserId") userId: Long,
        @Path("id") timeId: Long,
        @Body request: BreakAttestationRequest)

}
