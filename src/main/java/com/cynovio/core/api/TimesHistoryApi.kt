/*
 * Fetches time-history records for the entries named in one timeId query string, reusing the time
 * entry model.
 */
package com.cynovio.core.api

import com.cynovio.core.model.times.UserTimeTimesheetsDataModel
import com.cynovio.core.model.v3.ResponseV3
import retrofit2.http.GET
import retrofit2.http.Query

interface TimesHistoryApi {
    @GET("time-history")
    suspend fun listTimeHistories(@Query("timeId") timeIds: String): ResponseV3<List<UserTimeTimesheetsDataModel>>
}
