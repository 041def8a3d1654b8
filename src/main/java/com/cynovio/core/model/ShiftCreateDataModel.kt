/*
 * Holds the data for a new shift (location, start and end times, assignees, breaks and other
 * optional settings) as a kotlinx-serializable data class, with every Joda DateTime field
 * converted through DateTimeSerializer.
 */
package com.cynovio.core.model

import com.cynovio.core.model.shiftbreaks.ScheduledBreakCreateDM
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class ShiftCreateDataModel(
    val location_id: Long,
    @Serializable(with = DateTimeSerializer::class)
    val start_time: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val end_time: DateTime,
    val user_id: Long? = null,
    val linked_users: List<Long>? = null,
    val position_id: Long? = null,
    val site_id: Long? = null,
    val break_time: Float? = null,
    val color: String? = null,
    val notes: String? = null,
    val instances: Int? = null,
    val published: Boolean? = null,
    @Serializable(with = DateTimeSerializer::class)
    val published_date: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val notified_at: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val created_at: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val updated_at: DateTime? = null,
    val acknowledged: Int = 0,
    @Serializable(with = DateTimeSerializer::class)
    val acknowledged_at: DateTime? = null,
    val creator_id: Long? = null,
    val is_open: Boolean? = null,
    val is_shared: Int? = null,
    val tasks: List<String>? = null,
    val requires_openshift_approval: Boolean? = null,
    val breaks: List<ScheduledBreakCreateDM>? = null
)
