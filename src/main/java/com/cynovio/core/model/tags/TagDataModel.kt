/*
 * Serializable tag record pairing a string id and name with a numeric account id; its three
 * optional Joda timestamps go through DateTimeSerializer and default to null when absent from
 * input.
 */
package com.cynovio.core.model.tags

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class TagDataModel(
    val id: String,
    val accountId: Long,
    val name: String,
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val deletedAt: DateTime? = null,
)
