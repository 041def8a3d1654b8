/*
 * Carries one task's name, order and optional id between screens as a Parcelable. It can be built
 * from the core TaskDM or from a Room TaskEntity. writeToParcel and CREATOR must agree on field
 * order.
 */
package com.valnotix.wiw.tasks.models

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.tasks.room.TaskEntity
import com.cynovio.core.model.tasks.TaskDM

/**
 * A Parcelable View Model for the TaskDM Data Model.
 */
data class TaskVM (
        val name: String,
        val order: Int,
        val id: String? = null
) : Parcelable {

    constructor(dm: TaskDM) : this(
            name = dm.name,
            order = dm.order,
            id = dm.id
    )

    constructor(taskEntity: TaskEntity) : this(
            name = taskEntity.name,
            order = taskEntity.order,
            id = taskEntity.id
    )

    override fun describeContents() = 0

    /**
     * Fields go out as name, order, id, and createFromParcel reads them back in that same order,
     * so changing one side alone corrupts every parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(order)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<TaskVM> {
        override fun createFromParcel(parcel: Parcel): TaskVM {
            // The name was written from a non-null String, so the !! holds for parcels from
            // writeToParcel; the id may read back as null.
            return TaskVM(parcel.readString()!!, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TaskVM?> {
            return arrayOfNulls(size)
        }
    }
}
