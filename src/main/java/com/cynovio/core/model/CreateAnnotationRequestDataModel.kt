/*
 * Holds the data for a create-annotation request as a kotlinx.serialization type, converting both
 * dates through DateTimeSerializer.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Property names serve as the serialized keys, and locations and message default to null, so input
 * may leave them out.
 */
@Serializable
data class CreateAnnotationRequestDataModel(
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
    val announcement: Boolean
)
