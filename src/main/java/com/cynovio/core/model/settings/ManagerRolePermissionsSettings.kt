/*
 * Holds three manager permission flags, each decoded from JSON by BooleanIntDeserializer, and
 * copies them to and from an Android Parcel by hand. writeToParcel and Creator.createFromParcel
 * must use the same int sequence: two 0/1 ints, then a presence flag, then the third value only
 * when that flag is 1.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManagerRolePermissionsSettings(
    @SerialName(value = "can_manage_account_settings")
    @Serializable(with = BooleanIntDeserializer::class)
    val canManageAccountSettings: Boolean,
    @SerialName(value = "can_manage_workplace_objects")
    @Serializable(with = BooleanIntDeserializer::class)
    val canManageWorkplaceObjects: Boolean,
    @SerialName(value = "can_view_schedules")
    @Serializable(with = BooleanIntDeserializer::class)
    val canViewSchedules: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canManageAccountSettings) 1 else 0)
        dest.writeInt(if (canManageWorkplaceObjects) 1 else 0)
        // A leading flag marks whether the nullable value follows
        canViewSchedules?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManagerRolePermissionsSettings> = Creator()
    }

    class Creator : Parcelable.Creator<ManagerRolePermissionsSettings> {
        override fun createFromParcel(parcel: Parcel): ManagerRolePermissionsSettings {
            val canManageAccountSettings = parcel.readInt() != 0
            val canManageWorkplaceObjects = parcel.readInt() != 0
            // A zero flag means no value follows, so the result is null rather than false. For
            // example, the ints 1, 0, 0 give true, false, null.
            val canViewSchedules = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null
            return ManagerRolePermissionsSettings(
                canManageAccountSettings,
                canManageWorkplaceObjects,
                canViewSchedules
            )
        }

        override fun newArray(size: Int): Array<ManagerRolePermissionsSettings?> {
            return arrayOfNulls(size)
        }
    }
}
