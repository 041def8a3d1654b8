/*
 * Holds one user's hour statistics for a span of time, built from a HourStatsDataModel, and moves
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a
 * matched pair that write and read the fields in one fixed order, with the two DateTime values
 * passed as Serializable. Each nullable ID or rate travels as an int flag, followed by its value
 * only when the flag is 1.
 */
package com.valnotix.wiw.attendance.timesheets.model

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.myhours.HourStatsDataModel
import org.joda.time.DateTime
import org.joda.time.Interval

@OpenForTesting
data class UserTimeStatsVM(
    val id: Long,
    val start: DateTime,
    val end: DateTime?,
    val userId: Long,
    val positionId: Long?,
    val locationId: Long?,
    val siteId: Long?,
    val regular: Double,
    val dailyOt: Double,
    val weeklyOt: Double,
    val dailyDoubleOt: Double,
    val breakTime: Int,
    val hourlyRate: Double?,
    val otRate: Double?,
    val doubleOtRate: Double?
) : Parcelable {

    /**
     * Gives null whenever end is null, such as for a shift that is still open; otherwise it gives
     * a Joda Interval from start to end, which Joda rejects with an exception if end falls before
     * start.
     */
    fun interval(): Interval? {
        if (start != null && end != null) {
            return Interval(start, end)
        }
        return null
    }

    /**
     * Copies every field from the data model in the primary constructor's order.
     */
    constructor(dataModel: HourStatsDataModel) : this(
        dataModel.id,
        dataModel.start,
        dataModel.end,
        dataModel.userId,
        dataModel.positionId,
        dataModel.locationId,
        dataModel.siteId,
        dataModel.regular,
        dataModel.dailyOt,
        dataModel.weeklyOt,
        dataModel.dailyDoubleOt,
        dataModel.breakTime,
        dataModel.hourlyRate,
        dataModel.otRate,
        dataModel.doubleOtRate
    )

    /**
     * Any change to the order or types written here must be mirrored in createFromParcel, since
     * Parcel data carries no field names and a mismatch shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeSerializable(start)
        dest.writeSerializable(end)
        dest.writeLong(userId)
        // For example, a positionId of 42 writes 1 then 42, while null writes only 0; the reader
        // then skips readLong and yields null.
        positionId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
        locationId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
        siteId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeDouble(regular)
        dest.writeDouble(dailyOt)
        dest.writeDouble(weeklyOt)
        dest.writeDouble(dailyDoubleOt)
        dest.writeInt(breakTime)
        hourlyRate?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run {
            dest.writeInt(0)
        }
        otRate?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run {
            dest.writeInt(0)
        }
        doubleOtRate?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserTimeStatsVM> {
        /**
         * Each argument reads the next value in turn, so the argument order must be the field
         * order written above.
         */
        override fun createFromParcel(parcel: Parcel): UserTimeStatsVM = UserTimeStatsVM(
            parcel.readLong(),
            parcel.readSerializable() as DateTime,
            parcel.readSerializable() as DateTime?,
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun newArray(size: Int): Array<UserTimeStatsVM?> = arrayOfNulls(size)
    }
}
