package com.cynovio.core.api

import com.cynovio.core.model.documents.DocumentUrlResponse
import com.cynovio.core.model.documents.DocumentsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API definition for API-based calls related to documents.
 */
interface DocumentsApi {

    /**
     * Retrieve documents.
     */
    @GET("/documents")
    suspend fun getDocuments(): DocumentsResponse

    /**
     * Retrieve a document.
     */
    @GET("/documents/{documentId}/download")
    fun getDocumentDownloadUrl(@Path("documentId") documentId: String): Single<DocumentUrlResponse>

    /**
     * Retrieve a document.
     */
    @GET("/documents/{documentId}/view")
    suspend fun getDocumentViewUrl(@Path("documentId") documentId: String): DocumentUrlResponse
}
