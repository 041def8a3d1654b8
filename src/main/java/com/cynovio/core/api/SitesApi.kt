/*
 * Maps listing, reading, creating, updating and deleting sites to Retrofit suspend calls, each
 * throwing when the request fails.
 */
package com.cynovio.core.api

import com.cynovio.core.model.SiteDataModel
import com.cynovio.core.model.SiteDataModelResponse
import com.cynovio.core.model.SitesDataModelResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Sites (job sites) endpoints.
 */
interface SitesApi {

    @GET("sites")
    suspend fun listSites(): SitesDataModelResponse

    @GET("sites/{id}")
    suspend fun getSite(@Path("id") siteId: Long): SiteDataModelResponse

    @POST("sites")
    suspend fun createSite(@Body site: SiteDataModel): SiteDataModelResponse

    /**
     * Retrofit matches parameters by annotation, so the body coming before the path id changes
     * nothing.
     */
    @PUT("sites/{id}")
    suspend fun updateSite(@Body site: SiteDataModel, @Path("id") siteId: Long): SiteDataModelResponse

    /**
     * Returns Unit: any response body is ignored, and only a failure surfaces, as a thrown
     * exception.
     */
    @DELETE("sites/{id}")
    suspend fun deleteSite(@Path("id") siteId: Long)
}
