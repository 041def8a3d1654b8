package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * An open shift approval request: the users who asked for the shift, and its status. The shift is
 * included only when the request was listed with its objects.
 */
@Serializable
data class OpenShiftRequestDataModel(
    val id: Long,
    val account_id: Long,
    val shift_id: Long,
    val shift: ShiftDataModel? = null,
    val creator_id: Long,
    val updater_id: Long,
    val status: OpenShiftRequestStatus,
    @SerialName("created_at")
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime,
    @SerialName("updated_at")
    @Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime,
    @SerialName("is_shared")
    val isShared: Boolean = false,
    @SerialName("user_requests")
    val userRequests: List<OpenShiftRequestUserRequestDataModel> = emptyList()
)
