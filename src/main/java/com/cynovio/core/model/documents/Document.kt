/*
 * Holds an uploaded document's metadata as a kotlinx-serializable record, with both timestamps
 * encoded and decoded through DateTimeSerializer.
 */
package com.cynovio.core.model.documents

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * deletedAt and deletedBy default to null and 0, so payloads that omit them still decode.
 */
@Serializable
data class Document(
    val id: String,

    val accountId: Long,

    val userId: Long,

    val filename: String,

    val mimeType: String,

    val fileSize: Int,

    @Serializable(with = DateTimeSerializer::class)
    val uploadedAt: DateTime,

    @Serializable(with = DateTimeSerializer::class)
    val deletedAt: DateTime? = null,

    val deletedBy: Long = 0
)
