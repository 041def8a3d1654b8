/*
 * Declares availability event endpoints, offering some operations both as RxJava Single calls and
 * as suspend functions. Several posts share the availabilityevents path and differ only in body
 * type and parsed result. A regular event yields a CreateAvailabilityResponseDataModel, while a
 * hire event yields an AvailabilityEventsResponseDataModel. Exceptions are posted against an
 * existing event id, and reset posts with no body and returns an events list.
 */
package com.cynovio.core.api

import com.cynovio.core.model.AvailabilityUserIdsRequestBody
import com.cynovio.core.model.availability.AvailabilityEventDataModel
import com.cynovio.core.model.availability.AvailabilityEventResponseDataModel
import com.cynovio.core.model.availability.AvailabilityEventsResponseDataModel
import com.cynovio.core.model.availability.CreateAvailabilityResponseDataModel
import com.cynovio.core.model.availability.HireAvailabilityEventRequestDataModel
import io.reactivex.Single
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AvailabilityApi {

    @GET("availabilityevents/{id}")
    suspend fun getAvailabilityEventById(@Path("id") id: Long): AvailabilityEventResponseDataModel


    /**
     * Filters are sent as query parameters, one per map entry. JvmSuppressWildcards avoids a
     * wildcard Map<String, ? extends Object> signature, which Retrofit would refuse.
     */
    @JvmSuppressWildcards
    @GET("availabilityevents")
    fun listAvailabilityEvents(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): Single<AvailabilityEventsResponseDataModel>

    /**
     * Takes the same query map as listAvailabilityEvents, but posts the user ids to
     * availabilityevents/list in an AvailabilityUserIdsRequestBody.
     */
    @JvmSuppressWildcards
    @POST("availabilityevents/list")
    suspend fun listAvailabilityEventsLargeAccount(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>,
                                                   @Body userIdBody: AvailabilityUserIdsRequestBody): AvailabilityEventsResponseDataModel

    @POST("availabilityevents")
    suspend fun createAvailabilityEventSuspend(
        @Body availabilityEvent: AvailabilityEventDataModel
    ): CreateAvailabilityResponseDataModel

    /**
     * This is the RxJava twin of createAvailabilityEventSuspend, with the same path and body. The
     * result arrives through a Single that fails on a non-2xx status.
     */
    @POST("availabilityevents")
    fun createAvailabilityEvent(
        @Body availabilityEvent: AvailabilityEventDataModel
    ): Single<CreateAvailabilityResponseDataModel>

    @POST("availabilityevents")
    fun createHireAvailabilityEvent(
        @Body availabilityEvent: HireAvailabilityEventRequestDataModel
    ): Single<AvailabilityEventsResponseDataModel>

    @POST("availabilityevents/{id}/exceptions")
    suspend fun createAvailabilityEventException(
        @Path("id") previousEventId: Long,
        @Body availabilityEvent: AvailabilityEventDataModel
    ): AvailabilityEventsResponseDataModel


    @PUT("availabilityevents/{id}")
    suspend fun updateAvailabilityEvent(
        @Path("id") eventId: Long,
        @Body availabilityEvent: AvailabilityEventDataModel
    ): AvailabilityEventsResponseDataModel

    @DELETE("availabilityevents/{id}")
    suspend fun deleteAvailabilityEvent(@Path("id") eventId: Long)

    @POST("availabilityevents/reset")
    suspend fun resetCurrentUserFutureAvailabilities(): AvailabilityEventsResponseDataModel

}
