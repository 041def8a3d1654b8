package com.valnotix.wiw.clockin.attendancenotices.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.punches.notices.AttendanceNoticeDM
import com.cynovio.core.model.punches.notices.NoticeType
import org.joda.time.DateTime

@Entity(tableName = "attendance_notices")
data class AttendanceNoticeEntity(

    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    val absenceId: Long,

    val code: NoticeType,

    // created_at
    val createdAt: DateTime,

    // punch_id
    val punchId: Long,

    // shift_id
    val shiftId: Long,

    // time_id
    val timeId: Long,

    val title: String,

    // user_id
    val userId: Long
) {

    /**
     * The id stays 0 so Room assigns a new key on insert. Inserting the same DM twice therefore
     * stores two rows with the same absenceId.
     */
    constructor(dataModel: AttendanceNoticeDM) : this(
        absenceId = dataModel.absence_id,
        code = dataModel.code,
        createdAt = dataModel.created_at,
        punchId = dataModel.punch_id,
        shiftId = dataModel.shift_id,
        timeId = dataModel.time_id,
        title = dataModel.title,
        userId = dataModel.user_id
    )

    /**
     * Arguments are positional, so their order must match AttendanceNoticeDM's constructor
     * parameters.
     */
    fun toDataModel() = AttendanceNoticeDM(
        absenceId, code, createdAt, punchId, shiftId, timeId, title, userId
    )
}
