/*
 * Carries an update to a time-off request as a kotlinx payload, mapping snake_case keys to
 * properties and converting the Joda start and end times through DateTimeSerializer.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only message has a default, so it alone may be absent from decoded input; every other key is
 * required.
 */
@Serializable
data class UpdateTimeOffRequestDataModel(
    val hours: Double,
    @SerialName("start_time")
    @Serializable(with = DateTimeSerializer::class)
    val startTime: DateTime,
    @SerialName("end_time")
    @Serializable(with = DateTimeSerializer::class)
    val endTime: DateTime,
    @SerialName("user_id")
    val userId: Long,
    @SerialName("type_id")
    val typeId: Long,
    val status: TimeOffRequestStatus,
    val paid: Boolean,
    val message: String? = null,
)
