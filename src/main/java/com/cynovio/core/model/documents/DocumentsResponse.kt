package com.cynovio.core.model.documents

import kotlinx.serialization.Serializable

/**
 * Callers can reach the documents only through getData, because the nullable list itself is
 * private.
 */
@Serializable
data class DocumentsResponse(
    private val data: List<Document>?,
) {
    // A missing list is exposed as an empty one
    fun getData(): List<Document> = data ?: mutableListOf()
}
