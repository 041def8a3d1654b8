/*
 * Maps a user time record from the core data models into a Room row of the user_times table. Two
 * secondary constructors convert the two model shapes, replacing missing ids, rates, flags and
 * alert types with zero or false so the non-null columns can be stored. The DateTime columns rely
 * on the converters registered on UserTimesDatabase.
 */
package com.valnotix.wiw.attendance.timesheets

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cynovio.core.model.times.UserTimeDataModel
import com.cynovio.core.model.times.UserTimeTimesheetsDataModel
import org.joda.time.DateTime

/**
 * id is the only primary key, so inserting through UserTimesDao with REPLACE overwrites any stored
 * row with that id instead of adding a second one.
 */
@Entity(tableName = "user_times")
data class UserTimeEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name ="account_id")
    val accountId: Long = 0,
    @ColumnInfo(name ="user_id")
    val userId: Long,
    @ColumnInfo(name ="creator_id")
    val creatorId: Long,
    @ColumnInfo(name ="position_id")
    val positionId: Long?,
    @ColumnInfo(name ="location_id")
    val locationId: Long?,
    @ColumnInfo(name ="site_id")
    val siteId: Long?,
    @ColumnInfo(name ="shift_id")
    val shiftId: Long?,
    @ColumnInfo(name ="start_time")
    val startTime: DateTime?,
    @ColumnInfo(name ="end_time")
    val endTime: DateTime?,
    @ColumnInfo(name ="notes")
    val notes: String?,
    @ColumnInfo(name ="length")
    val length: Float,
    @ColumnInfo(name ="rounded_length")
    val roundedLength: Float? = null,
    @ColumnInfo(name ="hourly_rate")
    val hourlyRate: Double,
    @ColumnInfo(name ="alert_type")
    val alertType: Int,
    @ColumnInfo(name ="is_approved")
    val isApproved: Boolean,
    @ColumnInfo(name ="modified_by")
    val modifiedBy: Long,
    @ColumnInfo(name ="cash_tips")
    val cashTips: String? = null,
    @ColumnInfo(name ="updated_at")
    val updatedAt: DateTime? = null,
    @ColumnInfo(name ="created_at")
    val createdAt: DateTime? = null,
    @ColumnInfo(name ="split_time")
    val splitTime: DateTime? = null,
    @ColumnInfo(name ="is_alerted")
    val isAlerted: Boolean = false
) {
    /**
     * Builds a row from UserTimeDataModel. Null account, user, creator and modifier ids become 0,
     * a null rate becomes 0.0, a null alert type becomes 0 and null flags become false. For
     * example, a model with user_id null and is_approved null yields userId 0 and isApproved
     * false. cashTips is set to null on every row built here.
     */
    constructor(dataModel: UserTimeDataModel): this(
        id = dataModel.id,
        accountId = dataModel.account_id ?: 0,
        userId = dataModel.user_id ?: 0,
        creatorId = dataModel.creator_id ?: 0,
        positionId = dataModel.position_id,
        locationId = dataModel.location_id,
        siteId = dataModel.site_id,
        shiftId = dataModel.shift_id,
        startTime = dataModel.start_time,
        endTime = dataModel.end_time,
        notes = dataModel.notes,
        length = dataModel.length,
        roundedLength = dataModel.rounded_length,
        hourlyRate = dataModel.hourly_rate ?: 0.0,
        alertType = dataModel.alert_type ?: 0,
        isApproved = dataModel.is_approved ?: false,
        modifiedBy = dataModel.modified_by ?: 0,
        cashTips = null,
        updatedAt = dataModel.updated_at,
        createdAt = dataModel.created_at,
        splitTime = dataModel.split_time,
        isAlerted = dataModel.is_alerted ?: false
    )

    /**
     * Builds a row from UserTimeTimesheetsDataModel. Only creatorId, alertType and isApproved get
     * defaults here, while userId, hourlyRate and modifiedBy are taken as given. accountId is not
     * passed, so it stays 0, and isAlerted stays false. cashTips is copied from the model.
     */
    constructor(dataModel: UserTimeTimesheetsDataModel): this(
        id = dataModel.id,
        userId = dataModel.userId,
        creatorId = (dataModel.creatorId) ?: 0,
        positionId = (dataModel.positionId),
        locationId = (dataModel.locationId),
        siteId = (dataModel.siteId),
        shiftId = (dataModel.shiftId),
        startTime = dataModel.startTime,
        endTime = dataModel.endTime,
        notes = dataModel.notes,
        length = dataModel.length,
        roundedLength = dataModel.roundedLength,
        hourlyRate = dataModel.hourlyRate,
        alertType = dataModel.alertType ?: 0,
        isApproved = dataModel.isApproved ?: false,
        modifiedBy = dataModel.modifiedBy,
        cashTips = dataModel.cashTips,
        updatedAt = dataModel.updatedAt,
        createdAt = dataModel.createdAt,
        splitTime = dataModel.splitTime
    )
}
