/*
 * Holds five supervisor permission flags that are decoded from JSON and passed between Android
 * components as a Parcelable. Each JSON field is read through BooleanIntDeserializer.
 * writeToParcel stores each flag as an int, and CREATOR reads the ints back in the same order, so
 * the write and read sequences must stay aligned.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class SupervisorRolePermissionsSettings(
    @SerialName("can_manage_workplace_objects")
    @Serializable(with = BooleanIntDeserializer::class)
    val canManageWorkplaceObjects: Boolean,

    @SerialName("can_edit_all_shift_details")
    @Serializable(with = BooleanIntDeserializer::class)
    val canEditAllShiftDetails: Boolean,

    @SerialName("can_view_employee_wages")
    @Serializable(with = BooleanIntDeserializer::class)
    val canViewEmployeeWages: Boolean,

    @SerialName("can_edit_employee_timesheets")
    @Serializable(with = BooleanIntDeserializer::class)
    val canEditEmployeeTimesheets: Boolean,

    @SerialName("can_approve_own_timesheet")
    @Serializable(with = BooleanIntDeserializer::class)
    val canApproveOwnTimesheet: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes sets the parcel layout. A new flag must be written and read at
        // the same position, or every later flag is read wrongly.
        dest.writeInt(if (canManageWorkplaceObjects) 1 else 0)
        dest.writeInt(if (canEditAllShiftDetails) 1 else 0)
        dest.writeInt(if (canViewEmployeeWages) 1 else 0)
        dest.writeInt(if (canEditEmployeeTimesheets) 1 else 0)
        dest.writeInt(if (canApproveOwnTimesheet) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupervisorRolePermissionsSettings> =
            object : Parcelable.Creator<SupervisorRolePermissionsSettings> {
                // Any nonzero int reads as true: 1 gives true and 0 gives false.
                override fun createFromParcel(parcel: Parcel): SupervisorRolePermissionsSettings {
                    return SupervisorRolePermissionsSettings(
                        canManageWorkplaceObjects = parcel.readInt() != 0,
                        canEditAllShiftDetails = parcel.readInt() != 0,
                        canViewEmployeeWages = parcel.readInt() != 0,
                        canEditEmployeeTimesheets = parcel.readInt() != 0,
                        canApproveOwnTimesheet = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SupervisorRolePermissionsSettings?> {
                    // The array starts with every slot null.
                    return arrayOfNulls(size)
                }
            }
    }
}
