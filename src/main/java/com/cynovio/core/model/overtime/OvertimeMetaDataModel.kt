/*
 * Holds overtime metadata as a serializable value: two converted Joda dates, the original dates as
 * nullable strings, optional filter strings and flags.
 */
package com.cynovio.core.model.overtime

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * kotlinx.serialization has no built-in Joda DateTime serializer, so both dates name
 * DateTimeSerializer, while the other fields use default handling.
 */
@kotlinx.serialization.Serializable
data class OvertimeMetaDataModel(

    @Serializable(with = DateTimeSerializer::class)
    val convertedEndDate: DateTime,

    @Serializable(with = DateTimeSerializer::class)
    val convertedStartDate: DateTime,

    val excludeUnpublished: Boolean,
    val hasAttendance: Boolean,
    val includeRaw: Boolean,
    val locations: String?,
    val originalEndDate: String?,
    val originalStartDate: String?,
    val positions: String?,
    val sites: String?,
    val startOfWeek: String,
    val users: String?
)
