/*
 * Declares suspend Retrofit calls that fetch the Rippling integration status and a user's Rippling
 * match.
 */
package com.cynovio.core.api

import com.cynovio.core.model.RipplingIntegrationStatusResponseDM
import com.cynovio.core.model.RipplingUserMatchDM
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API definition for retrieving integrations details
 */
interface IntegrationsApi {

    @GET("/integrations/rippling")
    suspend fun getRipplingIntegration(): RipplingIntegrationStatusResponseDM

    /**
     * Has no leading slash, unlike the call above, so Retrofit resolves it relative to the base
     * URL's path.
     */
    @GET("rippling/users/{userId}/matched")
    suspend fun getRipplingUserMatch(@Path("userId") userId: Long): RipplingUserMatchDM
}
