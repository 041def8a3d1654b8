package com.cynovio.core.api

import com.cynovio.core.model.punchstate.PunchStateDM
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/**
 * Punch endpoints
 */
interface PunchApi {
    /**
     * Get current punch state for a user
     */
    @GET("punch/state")
    @JvmSuppressWildcards
    suspend fun getPunchStateAsync(@QueryMap queryMap: Map<String, Any?>): PunchStateDM

    /**
     * Get current punch state for a user
     */
    @GET("punch/state")
    @JvmSuppressWildcards
    suspend fun getPunchStateForUserAsync(
        @Header("W-Token") tokenString: String,
        @Header("W-UserId") puncheeUserId: Long,
        @QueryMap queryMap: Map<String, Any>
    ): PunchStateDM
}
