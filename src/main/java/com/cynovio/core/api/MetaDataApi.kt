package com.cynovio.core.api

import com.cynovio.core.model.MetaDataDM
import com.cynovio.core.model.UserMetaData
import com.cynovio.core.model.identify.IdentifyResponseDM
import com.cynovio.core.model.v3.ResponseV3
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * API definition for retrieving metadata information about the current user.
 */
interface MetaDataApi {

    /**
     * Retrieve user's metadata from the API server.
     */
    @GET("meta/user")
    suspend fun fetchMetaDataForUser(): ResponseV3<MetaDataDM>

    /**
     * Updates user's metadata on the API server.
     */
    @PUT("meta/user")
    suspend fun updateMetaDataForUser(@Body metaData: UserMetaData): ResponseV3<MetaDataDM>

    /**
     * Identify the user on the API
     */
    @GET("identify")
    suspend fun identifyUser(): ResponseV3<IdentifyResponseDM>
}
