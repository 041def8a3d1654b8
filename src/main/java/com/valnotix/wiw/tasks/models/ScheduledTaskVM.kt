/*
 * Holds one scheduled task's display state and sends it across Android Parcels. writeToParcel and
 * the CREATOR's createFromParcel must keep the same field order: three strings, the order int, the
 * serializable completion time, two nullable strings, then a 0 or 1 flag that is followed by the
 * type's enum name when it is 1.
 */
package com.valnotix.wiw.tasks.models

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.tasks.TaskListType
import org.joda.time.DateTime

@OpenForTesting
data class ScheduledTaskVM(
    val taskId: String,
    val taskListId: String,
    val name: String,
    val order: Int,
    var completedAt: DateTime?,
    var completedByUserId: String?,
    var shiftId: String?,
    val type: TaskListType? = null
) : Parcelable {

    /**
     * Takes the name first and defaults the completion fields, shift and type to null, then only
     * reorders its arguments into the primary constructor.
     */
    constructor(
        taskName: String,
        order: Int,
        taskId: String,
        taskListId: String,
        taskCompletedDate: DateTime?= null,
        taskCompletedByUserId: String?= null,
        shiftId: String? = null,
        type: TaskListType? = null
    ) : this(
        taskId = taskId,
        taskListId = taskListId,
        name = taskName,
        order = order,
        completedAt = taskCompletedDate,
        completedByUserId = taskCompletedByUserId,
        shiftId = shiftId,
        type = type
    )

    /**
     * Empty instance with blank ids and name and order 0; it is not completed, and type stays null
     * by the primary constructor's default.
     */
    constructor() : this(
        taskId = "",
        taskListId = "",
        name = "",
        order = 0,
        completedAt = null,
        completedByUserId = null,
        shiftId = null
    )

    /**
     * True only when both the completion time and the completing user are set, so a time without a
     * user still counts as not completed.
     */
    val completed: Boolean
        get() = completedAt != null && completedByUserId != null


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledTaskVM> =
            object : Parcelable.Creator<ScheduledTaskVM> {
                override fun createFromParcel(parcel: Parcel): ScheduledTaskVM {
                    // Reads fields in the exact order writeToParcel writes them; the first three
                    // strings are asserted non-null, so a parcel holding a null taskId, taskListId
                    // or name throws here.
                    return ScheduledTaskVM(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readSerializable() as DateTime?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let { if (it == 0) null else TaskListType.valueOf(parcel.readString()!!) }
                    )
                }

                override fun newArray(size: Int): Array<ScheduledTaskVM?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(taskId)
            dest.writeString(taskListId)
            dest.writeString(name)
            dest.writeInt(order)
            dest.writeSerializable(completedAt)
            dest.writeString(completedByUserId)
            dest.writeString(shiftId)
            // Writes 1 and then the enum name when type is set, or 0 alone when it is not; for
            // example, a null type adds one int, which createFromParcel reads as 0 before it
            // stops.
            type?.let {
                dest.writeInt(1)
                dest.writeString(it.name)
            } ?: dest.writeInt(0)
    }
}
