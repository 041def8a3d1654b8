/*
 * Reads the current workgroup from me, either with an explicit W-Token header or without setting
 * that header.
 */
package com.cynovio.core.api

import com.cynovio.core.model.account.WorkgroupDataModelWrapper
import retrofit2.http.GET
import retrofit2.http.Header

interface WorkgroupApi {

    @GET("me")
    suspend fun getWorkgroup(@Header("W-Token") token: String): WorkgroupDataModelWrapper

    @GET("me")
    suspend fun getWorkgroup(): WorkgroupDataModelWrapper
}
