/*
 * Stores one shift tied to shift requests as a Room row in shift_request_shifts and converts it in
 * both directions. The secondary constructor copies a ShiftDataModel field by field into a row,
 * and toShiftViewModel turns a stored row into the ShiftViewModel the rest of the app reads. Rows
 * are keyed by the shift id, so saving the same shift again lands on the same row. Shift times are
 * kept as full DateTime values and are only split into date and time on the way out.
 */
package com.valnotix.wiw.requests.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.ShiftDataModel
import org.joda.time.DateTime

/**
 * Columns without ColumnInfo keep their property names; linkedUsers and the DateTime fields rely
 * on the list and date-time converters registered on ShiftRequestsShiftsDatabase to be stored.
 */
@Entity(tableName = "shift_request_shifts")
data class ShiftRequestShiftEntity(
        @PrimaryKey val id: Long,
        @ColumnInfo(name = "account_id") val accountId: Long,
        @ColumnInfo(name = "user_id") val userId: Long,
        @ColumnInfo(name = "linked_users") val linkedUsers: List<Long>?,
        @ColumnInfo(name = "location_id") val locationId: Long,
        @ColumnInfo(name = "position_id") val positionId: Long,
        @ColumnInfo(name = "site_id") val siteId: Long,
        @ColumnInfo(name = "start_time") val startTime: DateTime,
        @ColumnInfo(name = "end_time") val endTime: DateTime,
        @ColumnInfo(name = "break_time") val breakTime: Float,
        val color: String,
        val notes: String,
        val instances: Int,
        @ColumnInfo(name = "requires_approval") val requiresApproval: Boolean,
        val published: Boolean,
        @ColumnInfo(name = "published_date") val publishedDate: DateTime?,
        @ColumnInfo(name = "notified_at") val notifiedAt: DateTime?,
        @ColumnInfo(name = "created_at") val createdAt: DateTime,
        @ColumnInfo(name = "updated_at") val updatedAt: DateTime,
        val acknowledged: Int,
        @ColumnInfo(name = "acknowledged_at") val acknowledgedAt: DateTime?,
        @ColumnInfo(name = "creator_id") val creatorId: Long,
        @ColumnInfo(name = "is_open") val isOpen: Boolean
) {
    /**
     * Maps the snake_case model fields onto the columns one to one, except that requiresApproval
     * is read from requires_openshift_approval.
     */
    constructor(shift: ShiftDataModel) : this(
            id = shift.id,
            accountId = shift.account_id,
            userId = shift.user_id,
            linkedUsers = shift.linked_users,
            locationId = shift.location_id,
            positionId = shift.position_id,
            siteId = shift.site_id,
            startTime = shift.start_time,
            endTime = shift.end_time,
            breakTime = shift.break_time,
            color = shift.color,
            notes = shift.notes,
            instances = shift.instances,
            requiresApproval = shift.requires_openshift_approval,
            published = shift.published,
            publishedDate = shift.published_date,
            notifiedAt = shift.notified_at,
            createdAt = shift.created_at,
            updatedAt = shift.updated_at,
            acknowledged = shift.acknowledged,
            acknowledgedAt = shift.acknowledged_at,
            creatorId = shift.creator_id,
            isOpen = shift.is_open
    )

    /**
     * The view model's single date is taken from startTime, and endTime keeps only its time of
     * day. A shift from 22:00 to 06:00 the next morning therefore comes out dated on its first
     * day, with start 22:00 and end 06:00.
     */
    fun toShiftViewModel(): ShiftViewModel {
        return ShiftViewModel(
                id = id,
                accountId = accountId,
                userId = userId,
                linkedUserIds = linkedUsers,
                locationId = locationId,
                positionId = positionId,
                siteId = siteId,
                date = startTime.toLocalDate(),
                startTime = startTime.toLocalTime(),
                endTime = endTime.toLocalTime(),
                breakTime = breakTime,
                color = color,
                notes = notes,
                instances = instances,
                requiresApproval = requiresApproval,
                published = published,
                publishedDate = publishedDate,
                notifiedAt = notifiedAt,
                createdAt = createdAt,
                updatedAt = updatedAt,
                acknowledged = acknowledged == 1,
                acknowledgedAt = acknowledgedAt,
                creatorId = creatorId
        )
    }
}
