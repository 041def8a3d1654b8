package com.cynovio.core.model.availability

import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * An availability event to create or update; id 0 for a new one. editableUserId names the user whose availability
 * it is when that is not the logged-in user.
 */
@Parcelize
@Serializable
data class AvailabilityEventBody(
    val id: Long = 0,
    val type: Int,
    @SerialName("start_time") @Serializable(DateTimeSerializer::class) val startTime: DateTime,
    @SerialName("end_time") @Serializable(DateTimeSerializer::class) val endTime: DateTime,
    @SerialName("all_day") val allDay: Boolean = false,
    val recurrence: String? = null,
    @SerialName("user_id") var editableUserId: Long? = null
) : Parcelable
