/*
 * Declares coroutine Retrofit endpoints for single annotations addressed by a Long id, plus a
 * filtered list call. Create and update send request data models as bodies. Delete parses a
 * SuccessFailureResponse instead of expecting an empty reply.
 */
package com.cynovio.core.api

import com.cynovio.core.model.AnnotationListResponse
import com.cynovio.core.model.AnnotationResponse
import com.cynovio.core.model.CreateAnnotationRequestDataModel
import com.cynovio.core.model.SuccessFailureResponse
import com.cynovio.core.model.UpdateAnnotationRequestDataModel
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AnnotationsApi {

    @POST("annotations/")
    suspend fun createAnnotation(@Body annotation: CreateAnnotationRequestDataModel): AnnotationResponse

    @DELETE("annotations/{id}")
    suspend fun deleteAnnotation(
        @Path("id") aAnnotationId: Long): SuccessFailureResponse

    @GET("annotations/{id}")
    suspend fun getAnnotation(
        @Path("id") aAnnotationId: Long): AnnotationResponse

    /**
     * Retrofit requires Void for HEAD requests, so only the status code and headers of the
     * returned Response carry information.
     */
    @HEAD("annotations/{id}")
    suspend fun getAnnotationAllowableOperations(
        @Path("id") aAnnotationId: Long): Response<Void>

    /**
     * Each map entry becomes one query parameter. JvmSuppressWildcards keeps the Any value type
     * free of wildcards, which Retrofit would reject.
     */
    @JvmSuppressWildcards
    @GET("annotations")
    suspend fun listAnnotations(
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>): AnnotationListResponse

    @PUT("annotations/{id}")
    suspend fun updateAnnotation(
        @Path("id") aAnnotationId: Long,
        @Body annotation: UpdateAnnotationRequestDataModel
    ): AnnotationResponse
}
