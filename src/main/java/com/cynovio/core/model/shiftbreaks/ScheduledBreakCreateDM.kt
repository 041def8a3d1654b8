/*
 * Holds a scheduled break to create: its length, whether it is paid, and an optional start time,
 * which is JSON-serialized under "start_time".
 */
package com.cynovio.core.model.shiftbreaks

import android.os.Parcelable
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The start time defaults to null, so a break can be built without one.
 */
@Parcelize
@Serializable
data class ScheduledBreakCreateDM(
    val length: Int,
    val paid: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("start_time") val startTime: DateTime? = null
) : Parcelable
