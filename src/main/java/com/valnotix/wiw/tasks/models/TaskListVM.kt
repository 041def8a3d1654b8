/*
 * Holds a task list for display and carries it across Android Parcels; it is built from the core
 * domain model or from a stored list joined with its tasks. Each nullable list is written as a
 * presence int (1 or 0), then its size and its elements. createFromParcel reads the fields back in
 * the same order, so the two methods must change together. Nested tasks are written by TaskVM's
 * own writeToParcel and read back by its CREATOR.
 */
package com.valnotix.wiw.tasks.models

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.tasks.room.TaskListWithTasks
import com.cynovio.core.model.tasks.Repeats
import com.cynovio.core.model.tasks.TaskListDM
import com.cynovio.core.model.tasks.TaskListType
import org.joda.time.DateTime

data class TaskListVM(
    val accountId: String? = null,
    val type: TaskListType,
    val shiftTemplates: List<Int>? = null,
    val createdAt: DateTime? = null,
    val id: String? = null,
    val name: String,
    val tasks: List<TaskVM>? = null,
    val updatedAt: DateTime? = null,
    val repeats: List<Repeats>? = null,
) : Parcelable {

    /**
     * Copies the domain model, whose tasks are a map; each value becomes a TaskVM, so the list
     * follows the map's iteration order.
     */
    constructor(dm: TaskListDM) : this(
        dm.accountId,
        dm.type,
        dm.shiftTemplates,
        dm.createdAt,
        dm.id,
        dm.name,
        dm.tasks.map { TaskVM(it.value) },
        dm.updatedAt,
        dm.repeats
    )

    /**
     * Builds the list from a stored list and its joined tasks; repeats is not passed here, so it
     * stays null.
     */
    constructor(taskListWithTasks: TaskListWithTasks) : this(
        taskListWithTasks.taskList.accountId,
        taskListWithTasks.taskList.type,
        taskListWithTasks.taskList.shiftTemplates,
        taskListWithTasks.taskList.createdAt,
        taskListWithTasks.taskList.id,
        taskListWithTasks.taskList.name,
        taskListWithTasks.tasks.map { TaskVM(it) },
        taskListWithTasks.taskList.updatedAt
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskListVM> =
            object : Parcelable.Creator<TaskListVM> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): TaskListVM {
                    return TaskListVM(
                        parcel.readString(),
                        TaskListType.valueOf(parcel.readString()!!),
                        parcel.readInt().let {
                            // A flag of 0 means the list was null; otherwise a sequence such as 1,
                            // 3, 8, 9, 10 rebuilds shiftTemplates as [8, 9, 10].
                            if (it == 0) null else mutableListOf<Int>().apply {
                                repeat(parcel.readInt()) { add(parcel.readInt()) }
                            }
                        },
                        parcel.readSerializable() as DateTime?,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt().let {
                            if (it == 0) null else mutableListOf<TaskVM>().apply {
                                // Each task is read directly by TaskVM's CREATOR, which matches
                                // writeToParcel writing each task's fields inline with no class
                                // header.
                                repeat(parcel.readInt()) { add(TaskVM.CREATOR.createFromParcel(parcel)) }
                            }
                        },
                        parcel.readSerializable() as DateTime?,
                        parcel.readInt().let {
                            if (it == 0) null else mutableListOf<Repeats?>().apply {
                                // Repeats entries use readParcelable with this class's loader,
                                // which pairs with writeParcelable; the cast then treats the
                                // nullable entries as a non-null list.
                                repeat(parcel.readInt()) { add(parcel.readParcelable(TaskListVM::class.java.classLoader)) }
                            } as List<Repeats>
                        }
                    )
                }

                override fun newArray(size: Int): Array<TaskListVM?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accountId)
        // The type is written as its enum name, which createFromParcel turns back into the enum
        // with valueOf.
        writeString(type.name)
        shiftTemplates?.let {
            writeInt(1)
            writeInt(shiftTemplates.size)
            shiftTemplates.forEach { template -> writeInt(template) }
        } ?: writeInt(0)
        writeSerializable(createdAt)
        writeString(id)
        writeString(name)
        tasks?.let {
            writeInt(1)
            writeInt(tasks.size)
            // Passes this parcel and the flags through so that each TaskVM appends its own fields
            // in place.
            tasks.forEach { it.writeToParcel(dest, flags) }
        } ?: writeInt(0)
        writeSerializable(updatedAt)
        repeats?.let {
            writeInt(1)
            writeInt(repeats.size)
            repeats.forEach { writeParcelable(it, flags) }
        } ?: writeInt(0)
    }
}
