/*
 * Holds one user's request on an open shift as a kotlinx-serializable record, with Joda DateTime
 * fields converted by DateTimeSerializer and read from snake_case keys.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Decoding needs only id, user_id and createdAt; other properties default to null when their keys
 * are missing. coveragePercent has no SerialName, so its key stays camelCase. deletedAt is the
 * only var.
 */
@Serializable
data class OpenShiftRequestUserRequestDataModel(
    val id: Long,
    val user_id: Long,
    val coveragePercent: Float? = null,
    val is_trimmed: Boolean? = null,
    val is_eligible: Boolean? = null,
    @SerialName("start_time")
    @Serializable(with = DateTimeSerializer::class)
    val startTime: DateTime? = null,
    @SerialName("end_time")
    @Serializable(with = DateTimeSerializer::class)
    val endTime: DateTime? = null,
    @SerialName("created_at")
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime,
    @SerialName("updated_at")
    @Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime? = null,
    @SerialName("deleted_at")
    @Serializable(with = DateTimeSerializer::class)
    var deletedAt: DateTime? = null
)
