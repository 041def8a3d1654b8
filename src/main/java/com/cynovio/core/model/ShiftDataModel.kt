/*
 * Holds one scheduled shift as a data class that kotlinx.serialization can encode and decode and
 * that Android can carry inside a Parcel. Every Joda DateTime property goes through
 * DateTimeSerializer, so the date text format is handled in that one serializer.
 */
package com.cynovio.core.model

import android.os.Parcelable
import com.cynovio.core.model.shiftbreaks.ScheduledBreakDM
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * No property has a SerialName annotation, so each property name is its serialized key as written,
 * and renaming a property changes the key it reads and writes. Properties with a default, such as
 * shiftchain_key, is_shared or breaks, may be absent from the input and then take that default.
 */
@Parcelize
@Serializable
data class ShiftDataModel(
    val id: Long,
    val account_id: Long,
    val user_id: Long,
    val linked_users: List<Long>? = null,
    val location_id: Long,
    val position_id: Long,
    val site_id: Long,
    @Serializable(with = DateTimeSerializer::class) val start_time: DateTime,
    @Serializable(with = DateTimeSerializer::class) val end_time: DateTime,
    val break_time: Float,
    val color: String,
    val notes: String,
    val instances: Int,
    val published: Boolean,
    val shiftchain_key: String = "",
    @Serializable(with = DateTimeSerializer::class) val published_date: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class) val notified_at: DateTime?,
    @Serializable(with = DateTimeSerializer::class) val created_at: DateTime,
    @Serializable(with = DateTimeSerializer::class) val updated_at: DateTime,
    val acknowledged: Int,
    @Serializable(with = DateTimeSerializer::class) val acknowledged_at: DateTime? = null,
    val creator_id: Long,
    val is_open: Boolean,
    val is_trimmed: Boolean,
    val is_shared: Int = 0,
    val actionable: Boolean,
    @Serializable(with = DateTimeSerializer::class) val original_start_time: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class) val original_end_time: DateTime? = null,
    val open_shift_approval_request_id: Long? = null,
    val requires_openshift_approval: Boolean = false,
    val breaks: List<ScheduledBreakDM>? = null
) : Parcelable
