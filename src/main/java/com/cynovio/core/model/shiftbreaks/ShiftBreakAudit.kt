/*
 * Holds one audit record for a shift break, serializable with kotlinx.serialization and passable
 * between Android components as a Parcelable. writeToParcel writes each nullable number or flag as
 * an int presence marker (0 absent, 1 present) followed by its value, then the note. The private
 * Parcel constructor, reached through CREATOR, reads them back in the same order. Both sides must
 * keep this order in step, or every later value is misread.
 */
package com.cynovio.core.model.shiftbreaks

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
class ShiftBreakAudit(
    val id: Long? = null,
    var timeId: Long? = null,
    var taken: Boolean? = false,
    val creatorId: Long? = null,
    var note: String? = ""
): Parcelable {
    // Each nullable value is preceded by an int flag: 0 = null, 1 = present
    private constructor(parcel: Parcel):this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Example: id=5, timeId=null, taken=true, creatorId=9 writes int 1, long 5, int 0, int 1, int
     * 1, int 1, long 9, then the note.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        val timeId = this.timeId
        if (timeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeId)
        }
        val taken = this.taken
        if (taken == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (taken) 1 else 0)
        }
        val creatorId = this.creatorId
        if (creatorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(creatorId)
        }
        // The note has no marker of its own because writeString and readString carry a null string
        // themselves.
        dest.writeString(note)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShiftBreakAudit> = object:
            Parcelable.Creator<ShiftBreakAudit> {
            override fun createFromParcel(parcel: Parcel): ShiftBreakAudit {
                return ShiftBreakAudit(parcel)
            }

            override fun newArray(size: Int): Array<ShiftBreakAudit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
