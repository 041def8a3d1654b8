/*
 * Holds one serializable attendance notice, linking a user to absence, punch, shift and time ids.
 */
package com.cynovio.core.model.punches.notices

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class AttendanceNoticeDM(
    val absence_id: Long,
    val code: NoticeType,
    @Serializable(DateTimeSerializer::class) val created_at: DateTime,
    val punch_id: Long,
    val shift_id: Long,
    val time_id: Long,
    val title: String,
    val user_id: Long
)
