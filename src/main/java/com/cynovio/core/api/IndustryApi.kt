package com.cynovio.core.api

import com.cynovio.core.model.IndustryDMResponse
import com.cynovio.core.model.SuggestedPositionsResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API definition for API-based calls related to industry operations.
 */
interface IndustryApi {
    /**
     * Get a list of industries to which an account can subscribe.
     *
     * @return [IndustryDMResponse]
     */
    @GET("industries?set=fre2024")
    suspend fun listIndustries(): IndustryDMResponse

    /**
     * Get a list of suggested positions for a given industry.
     *
     * @return [SuggestedPositionsResponse]
     */
    @GET("industries/{id}/positions")
    suspend fun getSuggestedPositions(@Path("id") industryId: Long): SuggestedPositionsResponse
}
