/*
 * Holds one shift break in a mutable, Parcelable form, filled from a ShiftBreakDM by the secondary
 * constructor. writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order, since a parcel carries no field names. Nullable Longs travel as an int flag followed
 * by the value only when present, DateTimes as Serializable objects and the type as its enum name.
 */
package com.valnotix.wiw.shiftbreaks

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import org.joda.time.DateTime
import org.joda.time.Interval

@OpenForTesting
data class ShiftBreakVM(
  var start: DateTime? = null,
  var end: DateTime? = null,
  var timeId: Long? = null,
  var id: Long = 0,
  var isPunched: Boolean = false,
  var type: ShiftBreakDM.Type = ShiftBreakDM.Type.NO_TYPE,
  var length: Long = 0,
  var creatorId: Long? = null,
  var roundedLength: Long? = null,
  var isOrphaned: Boolean = false,
  var scheduledBreakId: Long? = null,
  var createdAt: DateTime? = null
) : Parcelable {
  fun interval(): Interval? =
      when {
        // Both ends are needed; Joda's Interval throws if end is before start, while start 12:00
        // and end 12:30 give a 30-minute interval.
        start != null && end != null -> Interval(start!!, end!!)
        else -> null
      }

  constructor(
    shiftBreakDM: ShiftBreakDM
  ) : this(
    shiftBreakDM.start,
    shiftBreakDM.end,
    shiftBreakDM.timeId,
    shiftBreakDM.id,
    shiftBreakDM.isPunched,
    shiftBreakDM.toType(),
    shiftBreakDM.length,
    shiftBreakDM.creatorId,
    shiftBreakDM.roundedLength,
    shiftBreakDM.isOrphaned,
    shiftBreakDM.scheduledBreakId,
    shiftBreakDM.createdAt,
  )

  companion object {
    // @JvmField makes CREATOR a real static field, which the Parcelable machinery looks up by
    // name.
    @JvmField val CREATOR: Parcelable.Creator<ShiftBreakVM> = Creator()
  }

  // Reads the fields in the order writeToParcel writes them
  class Creator : Parcelable.Creator<ShiftBreakVM> {
    /**
     * A flag of 0 means no long follows: a null timeId is read back from just the 0, while 42
     * comes from 1 then 42.
     */
    override fun createFromParcel(parcel: Parcel): ShiftBreakVM = ShiftBreakVM(
      parcel.readSerializable() as DateTime?,
      parcel.readSerializable() as DateTime?,
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readLong(),
      parcel.readInt() != 0,
      ShiftBreakDM.Type.valueOf(parcel.readString()!!),
      parcel.readLong(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readSerializable() as DateTime?,
    )

    override fun newArray(size: Int): Array<ShiftBreakVM?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeSerializable(start)
    writeSerializable(end)
    when (timeId) {
      null -> writeInt(0)
      else -> {
        writeInt(1)
        writeLong(timeId!!)
      }
    }
    writeLong(id)
    writeInt(if (isPunched) 1 else 0)
    // Stored by name, so valueOf on read throws if the name is missing from ShiftBreakDM.Type.
    writeString(type.name)
    writeLong(length)
    when (creatorId) {
      null -> writeInt(0)
      else -> {
        writeInt(1)
        writeLong(creatorId!!)
      }
    }
    when (roundedLength) {
      null -> writeInt(0)
      else -> {
        writeInt(1)
        writeLong(roundedLength!!)
      }
    }
    writeInt(if (isOrphaned) 1 else 0)
    when (scheduledBreakId) {
      null -> writeInt(0)
      else -> {
        writeInt(1)
        writeLong(scheduledBreakId!!)
      }
    }
    writeSerializable(createdAt)
  }
}
