/*
 * Clock-in, clock-out and a date-bounded time listing, each a suspend call that returns its body
 * directly and throws on failure.
 */
package com.cynovio.core.api

import com.cynovio.core.model.TimesResponse
import com.cynovio.core.model.times.ClockInRequest
import com.cynovio.core.model.times.ClockInResponseDM
import com.cynovio.core.model.times.ClockOutRequest
import com.cynovio.core.model.times.ClockOutResponseDM
import org.joda.time.DateTime
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TimesV2Api {
    @POST("times/clockin")
    suspend fun clockIn(@Body request: ClockInRequest): ClockInResponseDM

    @POST("times/clockout")
    suspend fun clockOut(@Body request: ClockOutRequest): ClockOutResponseDM

    /**
     * The DateTime values become query strings through the Retrofit instance's string converter,
     * or toString() if none is registered.
     */
    @GET("times")
    suspend fun listTimes(
        @Query("start") start: DateTime,
        @Query("end") end: DateTime,
        @Query("unpublished") unpublished: Boolean
    ): TimesResponse
}
