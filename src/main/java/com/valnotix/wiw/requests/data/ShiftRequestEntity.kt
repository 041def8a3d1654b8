/*
 * Defines the Room row for the shift_request table, with one column per field of a shift request,
 * and builds it straight from a ShiftRequestDataModel. The enum and list columns are stored
 * through type converters such as those in ShiftRequestConverters, and the DateTime columns also
 * need converters to be stored.
 */
package com.valnotix.wiw.requests.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.ShiftRequestDataModel
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.ShiftRequestUserStatusDataModel
import org.joda.time.DateTime

/**
 * id alone is the primary key; completedAt is the only nullable column, so every other field must
 * hold a value when a row is built or read.
 */
@Entity(tableName = "shift_request")
data class ShiftRequestEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "accountId") val accountId: Long,
    @ColumnInfo(name = "locationId") val locationId: Long,
    @ColumnInfo(name = "userId") val userId: Long,
    @ColumnInfo(name = "type") val type: ShiftRequestType,
    @ColumnInfo(name = "shiftId") val shiftId: Long,
    @ColumnInfo(name = "status") val status: ShiftRequestStatus,
    @ColumnInfo(name = "userStatus") val userStatus: ShiftRequestStatus,
    @ColumnInfo(name = "acceptedId") val acceptedId: Long,
    @ColumnInfo(name = "creatorId") val creatorId: Long,
    @ColumnInfo(name = "updaterId") val updaterId: Long,
    @ColumnInfo(name = "canceledId") val canceledId: Long,
    @ColumnInfo(name = "createdAt") val createdAt: DateTime,
    @ColumnInfo(name = "updatedAt") val updatedAt: DateTime,
    @ColumnInfo(name = "completedAt") val completedAt: DateTime?,
    @ColumnInfo(name = "actionable") val actionable: Boolean,
    @ColumnInfo(name = "statuses") val statuses: List<ShiftRequestUserStatusDataModel>,
    @ColumnInfo(name = "allowedStatuses") val allowedStatuses: List<ShiftRequestStatus>
) {
    /**
     * Copies each field from the model one to one, except statuses, which becomes an empty list
     * when the model has none, because the column is non-null.
     */
    constructor(model: ShiftRequestDataModel): this(
        id = model.id,
        accountId = model.accountId,
        locationId = model.locationId,
        userId = model.userId,
        type = model.type,
        shiftId = model.shiftId,
        status = model.status,
        userStatus = model.userStatus,
        acceptedId = model.acceptedId,
        creatorId = model.creatorId,
        updaterId = model.updaterId,
        canceledId = model.canceledId,
        createdAt = model.createdAt,
        updatedAt = model.updatedAt,
        completedAt = model.completedAt,
        actionable = model.actionable,
        statuses = model.statuses ?: emptyList(),
        allowedStatuses = model.allowedStatuses
    )
}
