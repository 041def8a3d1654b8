/*
 * Holds one time-off request as decoded by kotlinx.serialization. Snake_case keys map to camelCase
 * properties, the four timestamps are read into Joda DateTime values through DateTimeSerializer,
 * and is_all_day and can_edit go through BooleanIntDeserializer.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.BooleanIntDeserializer
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * No property has a default, so every key must be present in the input or decoding fails. paid
 * uses the standard boolean decoding rather than BooleanIntDeserializer, and the deprecated type
 * is still required alongside typeId.
 */
@Serializable
data class TimeOffRequestDataModel(
    val id: Long,
    @SerialName("account_id") val accountId: Long,
    @SerialName("user_id") val userId: Long,
    @SerialName("creator_id") val creatorId: Long,
    @SerialName("updater_id") val updaterId: Long,
    val status: TimeOffRequestStatus,
    @Deprecated("") val type: TimeOffRequestType,
    @SerialName("type_id") val typeId: Long,
    val paid: Boolean,
    val hours: Double,
    @SerialName("start_time") @Serializable(with = DateTimeSerializer::class) val startTime: DateTime,
    @SerialName("end_time") @Serializable(with = DateTimeSerializer::class) val endTime: DateTime,
    @SerialName("canceled_by") val canceledBy: Long,
    @SerialName("created_at") @Serializable(with = DateTimeSerializer::class) val createdAt: DateTime,
    @SerialName("updated_at") @Serializable(with = DateTimeSerializer::class) val updatedAt: DateTime,
    @SerialName("user_status") val userStatus: TimeOffRequestStatus,
    @SerialName("allowed_statuses") val allowedStatuses: List<TimeOffRequestStatus>,
    @SerialName("is_all_day") @Serializable(with = BooleanIntDeserializer::class) val isAllDay: Boolean,
    @SerialName("can_edit") @Serializable(with = BooleanIntDeserializer::class) val canEdit: Boolean,
)
