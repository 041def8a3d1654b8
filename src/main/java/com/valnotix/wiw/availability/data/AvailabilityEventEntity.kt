package com.valnotix.wiw.availability.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.availability.AvailabilityEventDataModel
import com.cynovio.core.model.availability.AvailabilityEventType
import org.joda.time.DateTime

/**
 * Entity represents a table structure  for sqlite.
 */
@Entity(tableName = "availability")
data class AvailabilityEventEntity(
    @PrimaryKey val id: Long,
    val accountId: Long,
    val userId: Long,
    val loginId: String,
    val type: AvailabilityEventType,
    val startTime: DateTime,
    val endTime: DateTime,
    val allDay: Boolean,
    val notes: String?,
    val recurrence: String?,
    val recurrenceEnd: DateTime?,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val events: List<AvailabilityEventRangeEntity>) {

    // mapper for transforming an AvailabilityEventDataModel to a room friendly entity.
    constructor(dataModel: AvailabilityEventDataModel) : this(
        dataModel.id,
        dataModel.accountId,
        dataModel.userId,
        dataModel.loginId,
        type = AvailabilityEventType.fromValue(dataModel.type),
        dataModel.startTime,
        dataModel.endTime,
        dataModel.allDay,
        dataModel.notes,
        dataModel.recurrence,
        dataModel.recurrenceEnd,
        dataModel.createdAt,
        dataModel.updatedAt,
        events = dataModel.events.map { AvailabilityEventRangeEntity(it) }
    )
}
