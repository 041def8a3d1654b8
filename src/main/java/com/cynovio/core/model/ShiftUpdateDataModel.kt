/*
 * Holds a shift-update payload for kotlinx.serialization in which every field is nullable and
 * defaults to null, so a caller can fill in only the values it sets. Joda DateTime fields go
 * through DateTimeSerializer, and breaks nest ScheduledBreakUpdateDM items.
 */
package com.cynovio.core.model

import com.cynovio.core.model.shiftbreaks.ScheduledBreakUpdateDM
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class ShiftUpdateDataModel(
    val user_id: Long? = null,
    val linked_users: List<Long>? = null,
    val position_id: Long? = null,
    val site_id: Long? = null,
    @Serializable(DateTimeSerializer::class)
    val start_time: DateTime? = null,
    @Serializable(DateTimeSerializer::class)
    val end_time: DateTime? = null,
    val break_time: Float? = null,
    val color: String? = null,
    val notes: String? = null,
    val instances: Int? = null,
    val published: Boolean? = null,
    @Serializable(DateTimeSerializer::class)
    val notified_at: DateTime? = null,
    @Serializable(DateTimeSerializer::class)
    val created_at: DateTime? = null,
    @Serializable(DateTimeSerializer::class)
    val updated_at: DateTime? = null,
    val acknowledged: Int? = null,
    @Serializable(DateTimeSerializer::class)
    val acknowledged_at: DateTime? = null,
    val creator_id: Long? = null,
    val is_open: Boolean? = null,
    val is_shared: Int? = null,
    val tasks: List<String>? = null,
    val requires_openshift_approval: Boolean? = null,
    val breaks: List<ScheduledBreakUpdateDM>? = null
)
