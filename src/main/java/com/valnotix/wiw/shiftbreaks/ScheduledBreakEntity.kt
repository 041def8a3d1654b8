/*
 * Room row for the scheduled_break table that carries the same seven fields as ScheduledBreakDM.
 * The secondary constructor builds a row from the data model and toDataModel builds it back, so a
 * round trip keeps every field.
 */
package com.valnotix.wiw.shiftbreaks

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.shiftbreaks.ScheduledBreakDM

import org.joda.time.DateTime

@Entity(tableName = "scheduled_break")
data class ScheduledBreakEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "shift_id") val shiftId: Long,
    @ColumnInfo(name = "end_time") val endTime: DateTime?,
    @ColumnInfo(name = "start_time") val startTime: DateTime?,
    val length: Int,
    val paid: Boolean,
    val sort: Int
) {
    constructor(dataModel: ScheduledBreakDM) : this(
        dataModel.id,
        dataModel.shiftId,
        dataModel.endTime,
        dataModel.startTime,
        dataModel.length,
        dataModel.paid,
        dataModel.sort
    )

    fun toDataModel() = ScheduledBreakDM(
        id = id,
        shiftId = shiftId,
        endTime = endTime,
        startTime = startTime,
        length = length,
        paid = paid,
        sort = sort
    )
}
