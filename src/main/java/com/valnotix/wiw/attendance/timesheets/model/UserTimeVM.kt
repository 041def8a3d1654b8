/*
 * Holds one user's time entry as an immutable value that can be built from either of two data
 * models and passed between Android components as a Parcelable. Both secondary constructors map
 * their model onto the primary constructor and fill defaults for missing values. writeToParcel and
 * CREATOR.createFromParcel must stay in step: the reader takes the same fields, in the same order
 * and with the same types, that the writer put down. Adding or reordering a field means changing
 * both, or every later read is shifted.
 */
package com.valnotix.wiw.attendance.timesheets.model

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.times.UserTimeDataModel
import com.cynovio.core.model.times.UserTimeTimesheetsDataModel
import org.joda.time.DateTime
import org.joda.time.Interval

/**
 * As a data class, equals, hashCode and copy cover all twenty-four primary-constructor properties.
 */
@OpenForTesting
data class UserTimeVM(
        val id: Long,
        val accountId: Long = 0,
        val userId: Long,
        val creatorId: Long,
        val positionId: Long? = null,
        val locationId: Long? = null,
        val siteId: Long? = null,
        val shiftId: Long? = null,
        val startTime: DateTime? = null,
        val endTime: DateTime? = null,
        val roundedStartTime: DateTime? = null,
        val roundedEndTime: DateTime? = null,
        val tips: String? = null,
        val notes: String? = null,
        val length: Float,
        val roundedLength: Float? = null,
        val hourlyRate: Double,
        val alertType: Int,
        val isApproved: Boolean,
        val modifiedBy: Long,
        val updatedAt: DateTime? = null,
        val createdAt: DateTime? = null,
        val splitTime: DateTime? = null,
        val isAlerted: Boolean = false
) : Parcelable {

    /**
     * Returns null unless both raw times are set, and ignores the rounded times; Joda's Interval
     * throws IllegalArgumentException when endTime is before startTime.
     */
    fun interval(): Interval? {
        return if (startTime != null && endTime != null) {
            Interval(startTime, endTime)
        } else null
    }

    /**
     * Null ids, flags and rate fall back to 0, 0.0 or false. For example, a null user_id gives
     * userId 0, not a missing value. Tips are always null from this model.
     */
    constructor(dataModel: UserTimeDataModel) : this(
            dataModel.id,
            dataModel.account_id ?: 0,
            dataModel.user_id ?: 0,
            dataModel.creator_id ?: 0,
            dataModel.position_id,
            dataModel.location_id,
            dataModel.site_id,
            dataModel.shift_id,
            dataModel.start_time,
            dataModel.end_time,
            dataModel.rounded_start_time,
            dataModel.rounded_end_time,
            null,
            dataModel.notes,
            dataModel.length,
            dataModel.rounded_length,
            dataModel.hourly_rate ?: 0.0,
            dataModel.alert_type ?: 0,
            dataModel.is_approved ?: false,
            dataModel.modified_by ?: 0,
            dataModel.updated_at,
            dataModel.created_at,
            dataModel.split_time,
            dataModel.is_alerted ?: false

    )

    /**
     * This model supplies no account or alert flag, so accountId is always 0 and isAlerted always
     * false. Tips come from cashTips. userId, hourlyRate and modifiedBy are passed through with no
     * default.
     */
    constructor(dataModel: UserTimeTimesheetsDataModel) : this(
            dataModel.id,
            0,
            dataModel.userId,
            dataModel.creatorId ?: 0,
            dataModel.positionId,
            dataModel.locationId,
            dataModel.siteId,
            dataModel.shiftId,
            dataModel.startTime,
            dataModel.endTime,
            dataModel.roundedStartTime,
            dataModel.roundedEndTime,
            dataModel.cashTips,
            dataModel.notes,
            dataModel.length,
            dataModel.roundedLength,
            dataModel.hourlyRate,
            dataModel.alertType ?: 0,
            dataModel.isApproved ?: false,
            dataModel.modifiedBy,
            dataModel.updatedAt,
            dataModel.createdAt,
            dataModel.splitTime,
            false
    )


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Writes the four non-null ids first, as plain longs, and createFromParcel reads them back in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(accountId)
        dest.writeLong(userId)
        dest.writeLong(creatorId)

        // Nullable values are written with a presence flag before the value
        val positionId = this.positionId
        // For example, positionId 42 writes int 1 and then long 42, while null writes only int 0,
        // so the reader checks the flag before reading a long.
        if (positionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(positionId)
        }
        val locationId = this.locationId
        if (locationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(locationId)
        }
        val siteId = this.siteId
        if (siteId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(siteId)
        }
        val shiftId = this.shiftId
        if (shiftId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shiftId)
        }

        // writeSerializable accepts null itself, so the nullable DateTime fields need no presence
        // flag.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeSerializable(roundedStartTime)
        dest.writeSerializable(roundedEndTime)

        // writeString accepts null, so tips and notes also go in without a flag.
        dest.writeString(tips)
        dest.writeString(notes)

        dest.writeFloat(length)
        val roundedLength = this.roundedLength
        // roundedLength uses the same flag-then-value layout as the nullable ids, with a float in
        // place of a long.
        if (roundedLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(roundedLength)
        }

        dest.writeDouble(hourlyRate)

        dest.writeInt(alertType)
        // Booleans are stored as int 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isApproved) 1 else 0)

        dest.writeLong(modifiedBy)

        dest.writeSerializable(updatedAt)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(splitTime)
        dest.writeInt(if (isAlerted) 1 else 0)
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<UserTimeVM> {
        override fun createFromParcel(parcel: Parcel): UserTimeVM {
            val id = parcel.readLong()
            val accountId = parcel.readLong()
            val userId = parcel.readLong()
            val creatorId = parcel.readLong()

            // Each nullable value is read only when its flag is nonzero, which matches the writer
            // putting down no value after a 0.
            val positionId = if (parcel.readInt() != 0) parcel.readLong() else null
            val locationId = if (parcel.readInt() != 0) parcel.readLong() else null
            val siteId = if (parcel.readInt() != 0) parcel.readLong() else null
            val shiftId = if (parcel.readInt() != 0) parcel.readLong() else null

            // A null written value reads back as null. A serialized object that is not a DateTime
            // would throw ClassCastException here.
            val startTime = parcel.readSerializable() as DateTime?
            val endTime = parcel.readSerializable() as DateTime?
            val roundedStartTime = parcel.readSerializable() as DateTime?
            val roundedEndTime = parcel.readSerializable() as DateTime?

            val tips = parcel.readString()
            val notes = parcel.readString()

            val length = parcel.readFloat()
            val roundedLength = if (parcel.readInt() != 0) parcel.readFloat() else null

            val hourlyRate = parcel.readDouble()

            val alertType = parcel.readInt()
            val isApproved = parcel.readInt() != 0

            val modifiedBy = parcel.readLong()

            val updatedAt = parcel.readSerializable() as DateTime?
            val createdAt = parcel.readSerializable() as DateTime?
            val splitTime = parcel.readSerializable() as DateTime?
            val isAlerted = parcel.readInt() != 0
            // Arguments are positional and must follow the primary constructor's order, so two
            // swapped Long or DateTime values would still compile.
            return UserTimeVM(
                    id,
                    accountId,
                    userId,
                    creatorId,
                    positionId,
                    locationId,
                    siteId,
                    shiftId,
                    startTime,
                    endTime,
                    roundedStartTime,
                    roundedEndTime,
                    tips,
                    notes,
                    length,
                    roundedLength,
                    hourlyRate,
                    alertType,
                    isApproved,
                    modifiedBy,
                    updatedAt,
                    createdAt,
                    splitTime,
                    isAlerted
            )
        }

        /**
         * Used when a Parcel reads an array of these, and all slots start as null.
         */
        override fun newArray(size: Int): Array<UserTimeVM?> {
            return arrayOfNulls(size)
        }
    }
}
