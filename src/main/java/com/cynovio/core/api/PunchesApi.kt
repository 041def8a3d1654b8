/*
 * Retrofit call that lists punches, with each queryMap entry sent as a query parameter and
 * timesheets wrapped in ResponseV3.
 */
package com.cynovio.core.api

import com.cynovio.core.model.punches.PunchTimesheetsDM
import com.cynovio.core.model.v3.ResponseV3
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PunchesApi {
    @GET("punches")
    @JvmSuppressWildcards
    suspend fun listPunches(@QueryMap queryMap: Map<String, Any?>): ResponseV3<List<PunchTimesheetsDM>>
}
