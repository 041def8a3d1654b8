package com.valnotix.wiw.mercury.api

import com.valnotix.wiw.mercury.model.MercuryEvent
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The event logging service behind MercuryAPIEndpoint. Fire-and-forget: no body is read back.
 */
interface MercuryApi {

    @POST("events")
    fun logMercuryEvent(@Body event: MercuryEvent): Completable
}
