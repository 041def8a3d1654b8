/*
 * Describes the serializable request body for updating an annotation: its identifiers, location
 * scope, date range, display text and color, and status flags, with each Joda DateTime converted
 * through DateTimeSerializer.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only locations and message have defaults, so input may leave them out and they decode as null;
 * every other property must be present or decoding fails.
 */
@Serializable
data class UpdateAnnotationRequestDataModel(
    val id: Long,
    val account_id: Long,
    val creator_id: Long,
    val all_locations: Boolean,
    val locations: List<Long>? = null,
    @Serializable(with = DateTimeSerializer::class)
    val start_date: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val end_date: DateTime,
    val title: String,
    val message: String? = null,
    val color: String,
    val business_closed: Boolean,
    val no_time_off: Boolean,
    val announcement: Boolean,
    val is_copy: Boolean,
    val copy_count: Int,
    @Serializable(with = DateTimeSerializer::class)
    val created_at: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val updated_at: DateTime,
)
