package com.cynovio.core.api

import com.cynovio.core.model.timeoff.TimeOffBalanceResponse
import com.cynovio.core.model.timeoff.UpdateTimeOffBalanceRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Time off balances of the scheduling service, each answered with the balances and the request
 * types they count.
 */
interface TimeOffBalancesApi {

    @GET("timeoff/balances")
    suspend fun listBalances(): TimeOffBalanceResponse

    @GET("timeoff/balances/{userId}")
    suspend fun getBalancesForUser(@Path("userId") userId: String): TimeOffBalanceResponse

    @PUT("timeoff/balances/{userId}")
    suspend fun updateTimeOffBalanceForUser(
        @Path("userId") userId: String,
        @Body balances: List<UpdateTimeOffBalanceRequest>
    ): TimeOffBalanceResponse
}
