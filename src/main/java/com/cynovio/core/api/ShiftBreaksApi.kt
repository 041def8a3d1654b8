/*
 * Declares the shift break calls of the v3 API as Retrofit methods. Create, update and delete each
 * come in two forms on one path: a suspend function that returns the decoded body and throws on
 * failure, and an RxJava Single for stream callers.
 */
package com.cynovio.core.api

import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.model.shiftbreaks.ShiftBreakRequest
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Shift breaks of the v3 API. The JsonObject bodies carry only the fields a query builder set.
 */
interface ShiftBreaksApi {

    @GET("shift-breaks")
    @JvmSuppressWildcards
    suspend fun listShiftBreaks(@QueryMap queryMap: Map<String, Any?>): ResponseV3<List<ShiftBreakDM>>

    @POST("shift-breaks")
    suspend fun createShiftBreak(@Body body: JsonObject): ResponseV3<ShiftBreakDM>

    /**
     * The Response wrapper lets the caller read the HTTP status and error body, so a non-2xx
     * answer arrives as a value, not as an error.
     */
    @POST("shift-breaks")
    fun createShiftBreak(@Body breakRequest: ShiftBreakRequest): Single<Response<ResponseV3<ShiftBreakDM>>>

    @PATCH("shift-breaks/{id}")
    suspend fun updateShiftBreak(@Path("id") shiftBreakId: Long, @Body body: JsonObject): ResponseV3<ShiftBreakDM>

    /**
     * Unlike the create overload, a non-2xx answer here fails the Single with an HTTP exception.
     */
    @PATCH("shift-breaks/{id}")
    fun updateShiftBreak(@Path("id") shiftBreakId: Long, @Body breakRequest: ShiftBreakRequest): Single<ResponseV3<ShiftBreakDM>>

    /**
     * Starts a scheduled or an unscheduled break, as the body says.
     */
    @POST("shift-breaks/start")
    suspend fun updateScheduledBreakBreak(@Body body: JsonObject): ResponseV3<ShiftBreakDM>

    @DELETE("shift-breaks/{id}")
    suspend fun deleteShiftBreak(@Path("id") shiftBreakId: Long)

    /**
     * Result wraps both the response and any network failure, so the Single emits a value instead
     * of failing.
     */
    @DELETE("shift-breaks/{id}")
    fun deleteShiftBreakVoid(@Path("id") shiftBreakId: Long): Single<Result<Void>>
}
