package com.cynovio.core.api

import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Terms of service of the platform.
 */
interface TermsOfServiceApi {

    /**
     * Records the current user's answer to the latest terms of service.
     */
    @POST("tos/acknowledge")
    suspend fun acknowledgeTos(@Query("accepted") accepted: Boolean)
}
