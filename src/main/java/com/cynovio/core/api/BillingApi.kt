/*
 * Declares a coroutine GET that fetches upsell plans for the feature passed as the feature query
 * parameter, wrapped in ResponseV3.
 */
package com.cynovio.core.api

import com.cynovio.core.model.billing.UpsellPlansResponseDM
import com.cynovio.core.model.v3.ResponseV3
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.GET
import retrofit2.http.Query

interface BillingApi {
    @JvmSuppressWildcards
    @GET("plans/upsell")
    suspend fun getUpsellPlansForFeature(
        @Query("feature") feature: String,
    ): ResponseV3<UpsellPlansResponseDM>
}
