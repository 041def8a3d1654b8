/*
 * Maps the JSON "data" field of a document URL response to url.
 */
package com.cynovio.core.model.documents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentUrlResponse(
    @SerialName("data")
    val url: String,
)
