/*
 * Declares Retrofit endpoints for time entries under the times path, with results wrapped in
 * ResponseV3. Suspend methods return the parsed body and throw on failure; Single methods hand the
 * result to RxJava subscribers, so listing exists in both styles.
 */
package com.cynovio.core.api

import com.cynovio.core.model.times.UserTimeCreateDataModel
import com.cynovio.core.model.times.UserTimeTimesheetsDataModel
import com.cynovio.core.model.times.UserTimeUpdateDataModel
import com.cynovio.core.model.v3.ResponseV3
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import kotlinx.serialization.json.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TimesApi {
    /**
     * JvmSuppressWildcards keeps the Java type as Map<String, Object>; without it Kotlin emits a
     * wildcard type, which Retrofit rejects for a QueryMap.
     */
    @GET("times")
    @JvmSuppressWildcards
    suspend fun listTimes(@QueryMap queryMap: Map<String, Any>): ResponseV3<List<UserTimeTimesheetsDataModel>>

    @GET("times")
    @JvmSuppressWildcards
    fun listTimesSingle(@QueryMap queryMap: Map<String, Any>): Single<ResponseV3<List<UserTimeTimesheetsDataModel>>>

    @POST("times")
    fun createTime(@Body createDataModel: UserTimeCreateDataModel): Single<ResponseV3<UserTimeTimesheetsDataModel>>

    @GET("times/{id}")
    suspend fun getTime(@Path("id") timeId: Long): ResponseV3<UserTimeTimesheetsDataModel>

    @PATCH("times/{id}")
    fun updateTime(
        @Path("id") timeId: Long,
        @Body updateDataModel: UserTimeUpdateDataModel
    ): Single<ResponseV3<UserTimeTimesheetsDataModel>>

    /**
     * Returning the raw Response means non-2xx status codes arrive as success values rather than
     * errors.
     */
    @DELETE("times/{id}")
    fun deleteTime(@Path("id") timeId: Long): Single<Response<JsonArray>>
}
