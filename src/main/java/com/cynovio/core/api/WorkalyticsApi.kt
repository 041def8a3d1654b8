/*
 * Analytics endpoints for hour and wage stats, requested and scheduled hour items, and overtime,
 * all returning ResponseV3-wrapped models. Filters travel in a caller-built query map; overtime is
 * offered both as an RxJava Single and as a suspend call on the same path.
 */
package com.cynovio.core.api

import com.cynovio.core.model.myhours.HourStatsDataModel
import com.cynovio.core.model.myhours.HourWageStatsResponse
import com.cynovio.core.model.overtime.OvertimeDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import org.joda.time.DateTime
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WorkalyticsApi {
    /**
     * start and end are sent alongside the map's entries; Retrofit appends rather than replaces,
     * so a map that also holds start would send that parameter twice.
     */
    @GET("workalytics/hour-wage-stats")
    @JvmSuppressWildcards
    suspend fun getHoursStats(
        @Query("start") start: DateTime,
        @Query("end") end: DateTime,
        @QueryMap queryMap: MutableMap<String, Any>
    ): ResponseV3<HourWageStatsResponse>

    @GET("workalytics/hour-stats/request")
    @JvmSuppressWildcards
    fun getRequestHourItems(
        @QueryMap queryMap: MutableMap<String, Any>
    ): Single<ResponseV3<MutableList<HourStatsDataModel>>>

    @GET("workalytics/hour-stats/scheduled")
    @JvmSuppressWildcards
    fun getScheduledHourItems(
        @QueryMap queryMap: MutableMap<String, Any>
    ): Single<ResponseV3<MutableList<HourStatsDataModel>>>

    @GET("workalytics/overtime")
    @JvmSuppressWildcards
    fun getOvertimeStatsSingle(
        @QueryMap queryMap: MutableMap<String, Any>
    ): Single<ResponseV3<OvertimeDataModel>>

    @GET("workalytics/overtime")
    @JvmSuppressWildcards
    suspend fun getOvertimeStats(
        @QueryMap queryMap: MutableMap<String, Any>
    ): ResponseV3<OvertimeDataModel>
}
