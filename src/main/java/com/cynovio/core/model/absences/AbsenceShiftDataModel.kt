/*
 * Holds one shift record as decoded from and encoded to snake_case JSON with
 * kotlinx.serialization. @SerialName maps each JSON key to a camelCase property, and every
 * DateTime field is converted by DateTimeSerializer rather than the default serialization. The
 * class has no methods and only carries values.
 */
package com.cynovio.core.model.absences

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Properties without a default must be present in the input, or decoding fails with a
 * missing-field error. Those with a default may be left out. For example, a payload with no
 * "is_trimmed" gives isTrimmed = null, while a payload with no "is_open" gives isOpen = false. So
 * only isTrimmed can tell a missing key apart from an explicit false. A missing
 * "open_shift_approval_request_id" decodes as 0L.
 */
@Serializable
data class AbsenceShiftDataModel(
    val id: Long,

    @SerialName("account_id")
    val accountId: Long,

    @SerialName("user_id")
    val userId: Long,

    @SerialName("linked_users")
    val linkedUsers: List<Long>? = null,

    @SerialName("location_id")
    val locationId: Long,

    @SerialName("position_id")
    val positionId: Long,

    @SerialName("site_id")
    val siteId: Long,

    @SerialName("start_time")
    @Serializable(with = DateTimeSerializer::class)
    val startTime: DateTime,

    @SerialName("end_time")
    @Serializable(with = DateTimeSerializer::class)
    val endTime: DateTime,

    @SerialName("break_time")
    val breakTime: Float,

    val color: String,
    val notes: String,
    val instances: Int,
    val published: Boolean,

    @SerialName("published_date")
    @Serializable(with = DateTimeSerializer::class)
    val publishedDate: DateTime? = null,

    @SerialName("notified_at")
    @Serializable(with = DateTimeSerializer::class)
    val notifiedAt: DateTime? = null,

    @SerialName("created_at")
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime,

    @SerialName("updated_at")
    @Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime,

    val acknowledged: Boolean,

    @SerialName("acknowledged_at")
    @Serializable(with = DateTimeSerializer::class)
    val acknowledgedAt: DateTime? = null,

    @SerialName("creator_id")
    val creatorId: Long,

    @SerialName("is_open")
    val isOpen: Boolean = false,

    @SerialName("is_trimmed")
    val isTrimmed: Boolean? = null,

    @SerialName("is_shared")
    val isShared: Boolean = false,

    val actionable: Boolean = false,

    @SerialName("original_start_time")
    @Serializable(with = DateTimeSerializer::class)
    val originalStartTime: DateTime? = null,

    @SerialName("original_end_time")
    @Serializable(with = DateTimeSerializer::class)
    val originalEndTime: DateTime? = null,

    @SerialName("open_shift_approval_request_id")
    val openShiftApprovalRequestId: Long = 0L,

    @SerialName("requires_openshift_approval")
    val requiresOpenshiftApproval: Boolean = false
)
