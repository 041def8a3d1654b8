/*
 * Serializable request body pairing a start date-time with a required, non-null list of tag
 * strings.
 */
package com.cynovio.core.model.tags

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Joda DateTime has no built-in kotlinx serializer, so startDate needs DateTimeSerializer.
 */
@Serializable
data class TagIdListRequestDataModel (
    @Serializable(with = DateTimeSerializer::class)
    val startDate: DateTime,
    val tags: List<String>
)
