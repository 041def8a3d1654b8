/*
 * Serializable industry record that nests recursively through its children list, alongside a
 * parent id and sort value.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Children defaults to null, so input without it still decodes; created_at goes through
 * DateTimeSerializer.
 */
@Serializable
data class IndustryDM(
    val id: Long,
    val sic_code: String,
    val naics_code: String,
    val name: String,
    val parent: Long,
    val sort: Long,
    val children: List<IndustryDM>? = null,
    @Serializable(with = DateTimeSerializer::class) val created_at: DateTime
)
