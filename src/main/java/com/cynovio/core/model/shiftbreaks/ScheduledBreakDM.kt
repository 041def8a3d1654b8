/*
 * Models a break scheduled within a shift, carried two ways: as JSON through
 * kotlinx.serialization, and as an Android Parcel through the hand-written writeToParcel and
 * CREATOR. The JSON keys are snake_case, and the optional times use DateTimeSerializer.
 * createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.cynovio.core.model.shiftbreaks

import android.os.Parcel
import android.os.Parcelable

import com.cynovio.core.util.serializers.DateTimeSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import org.joda.time.DateTime

@Serializable
data class ScheduledBreakDM(
    val id: Long,
    @SerialName("shift_id") val shiftId: Long,
    @SerialName("end_time") @Serializable(with = DateTimeSerializer::class) val endTime: DateTime? = null,
    @SerialName("start_time") @Serializable(with = DateTimeSerializer::class) val startTime: DateTime? = null,
    val length: Int,
    val paid: Boolean,
    val sort: Int,
    @SerialName("shift_break") val shiftBreak: ShiftBreakDM? = null
) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeLong(id)
                writeLong(shiftId)
                // End time is written before start time, and the reader keeps the same order; a
                // null time comes back as null.
                writeSerializable(endTime)
                writeSerializable(startTime)
                writeInt(length)
                // paid is stored as 1 or 0 and restored by testing for non-zero.
                writeInt(if (paid) 1 else 0)
                writeInt(sort)
                writeParcelable(shiftBreak, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScheduledBreakDM> {
                override fun createFromParcel(parcel: Parcel): ScheduledBreakDM = with (parcel) {
                    ScheduledBreakDM(
                        id = readLong(),
                        shiftId = readLong(),
                        endTime = readSerializable() as DateTime?,
                        startTime = readSerializable() as DateTime?,
                        length = readInt(),
                        paid = readInt() != 0,
                        sort = readInt(),
                        shiftBreak = readParcelable(ScheduledBreakDM::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<ScheduledBreakDM?> = arrayOfNulls(size)
            }
        }
}
