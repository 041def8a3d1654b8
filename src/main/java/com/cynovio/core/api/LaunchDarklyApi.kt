/*
 * Declares one suspend Retrofit call that fetches the current user's attributes wrapped in a
 * ResponseV3 envelope.
 */
package com.cynovio.core.api

import com.cynovio.core.model.identify.LaunchDarklyUserAttributes
import com.cynovio.core.model.v3.ResponseV3
import retrofit2.http.GET

/**
 * API definition for retrieving user attributes
 */
interface LaunchDarklyApi {

    @GET("launchdarkly/user_attributes")
    suspend fun getUserAttributes(): ResponseV3<LaunchDarklyUserAttributes>
}
