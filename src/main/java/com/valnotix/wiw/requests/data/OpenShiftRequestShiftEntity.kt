/*
 * Keeps a shift as a Room table row, built from the network ShiftDataModel and turned into the
 * ShiftViewModel used for display. Data flows from ShiftDataModel through the secondary
 * constructor into this entity, is stored through the shifts DAO, and leaves through
 * toShiftViewModel, which splits each stored DateTime into separate date and time parts.
 */
package com.valnotix.wiw.requests.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.ShiftDataModel
import org.joda.time.DateTime

/**
 * The id is the primary key, so a REPLACE insert of a shift with the same id overwrites the stored
 * row.
 */
@Entity(tableName = OpenShiftRequestsDb.SHIFTS_TABLE_NAME)
data class OpenShiftRequestShiftEntity(
    @PrimaryKey
    val id: Long,
    val accountId: Long,
    val userId : Long,
    val linkedUsers: List<Long>?,
    val locationId: Long,
    val positionId: Long,
    val siteId: Long,
    val startTime: DateTime,
    val endTime: DateTime,
    val breakTime: Float,
    val color: String,
    val notes: String,
    val instances: Int,
    val requiresApproval: Boolean,
    val published: Boolean,
    val publishedDate: DateTime?,
    val notifiedAt: DateTime?,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val acknowledged: Int,
    val acknowledgedAt: DateTime?,
    val isTrimmed: Boolean,
    val originalStartTime: DateTime?,
    val originalEndTime: DateTime?,
    val creatorId: Long,
    val isOpen: Boolean)
{
    /**
     * Arguments are passed by position, so they must stay in the primary constructor's order;
     * swapping two Long fields such as location_id and position_id would still compile.
     * requires_openshift_approval fills requiresApproval.
     */
    constructor(shift: ShiftDataModel) : this(
        shift.id,
        shift.account_id,
        shift.user_id,
        shift.linked_users,
        shift.location_id,
        shift.position_id,
        shift.site_id,
        shift.start_time,
        shift.end_time,
        shift.break_time,
        shift.color,
        shift.notes,
        shift.instances,
        shift.requires_openshift_approval,
        shift.published,
        shift.published_date,
        shift.notified_at,
        shift.created_at,
        shift.updated_at,
        shift.acknowledged,
        shift.acknowledged_at,
        shift.is_trimmed,
        shift.original_start_time,
        shift.original_end_time,
        shift.creator_id,
        shift.is_open
    )

    /**
     * date and startTime both come from startTime, and endTime keeps only the time of day, so the
     * end date of a shift that crosses midnight survives only in endDateTime. Only an acknowledged
     * value of exactly 1 becomes true; for example, 2 becomes false.
     */
    fun toShiftViewModel() : ShiftViewModel = ShiftViewModel(
        id,
        accountId,
        userId,
        linkedUserIds = linkedUsers,
        locationId = locationId,
        positionId = positionId,
        siteId = siteId,
        date = startTime.toLocalDate(),
        startTime = startTime.toLocalTime(),
        startDateTime = startTime,
        endTime = endTime.toLocalTime(),
        endDateTime = endTime,
        breakTime = breakTime,
        color = color,
        notes = notes,
        instances = instances,
        isTrimmed = isTrimmed,
        originalStartTime = originalStartTime,
        originalEndTime = originalEndTime,
        requiresApproval = requiresApproval,
        published = published,
        publishedDate = publishedDate,
        notifiedAt = notifiedAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        acknowledged = acknowledged==1,
        acknowledgedAt = acknowledgedAt,
        creatorId = creatorId
    )
}
