/*
 * Carries an on/off flag and an optional rule number, serializable with custom serializers on both
 * fields and passable as an Android Parcelable.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import com.cynovio.core.util.serializers.EmptyStringAsNullSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleRuleSetting(
    @Serializable(BooleanIntDeserializer::class)
    val enabled: Boolean,
    @Serializable(EmptyStringAsNullSerializer::class)
    val rule: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        // A presence int comes before the rule so that null survives the round trip: null writes
        // just 0, while rule 5 writes 1 and then 5.
        if (rule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rule)
        }
    }

    class Creator : Parcelable.Creator<ScheduleRuleSetting> {
        override fun createFromParcel(parcel: Parcel): ScheduleRuleSetting {
            // The presence int is read first, and a third int is read as the rule only when it is
            // nonzero, matching the order used by writeToParcel.
            return ScheduleRuleSetting(
                enabled = parcel.readInt() != 0,
                rule = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScheduleRuleSetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleRuleSetting> = Creator()
    }
}
