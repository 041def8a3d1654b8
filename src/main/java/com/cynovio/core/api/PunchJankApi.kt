package com.cynovio.core.api

import com.cynovio.core.model.punchstate.PunchStateJobSitesResponse
import com.cynovio.core.model.punchstate.PunchStateLocationsResponse
import com.cynovio.core.model.punchstate.PunchStatePositionsResponse
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The locations, sites and positions a punch state points to, asked for with the query of the
 * URL the punch state carries.
 */
interface PunchJankApi {

    @GET("punch/state/locations")
    @JvmSuppressWildcards
    suspend fun getPunchStateLocations(@QueryMap queryMap: Map<String, Any?>): PunchStateLocationsResponse

    @GET("punch/state/sites")
    @JvmSuppressWildcards
    suspend fun getPunchStateSites(@QueryMap queryMap: Map<String, Any?>): PunchStateJobSitesResponse

    @GET("punch/state/positions")
    @JvmSuppressWildcards
    suspend fun getPunchStatePositions(@QueryMap queryMap: Map<String, Any?>): PunchStatePositionsResponse
}
