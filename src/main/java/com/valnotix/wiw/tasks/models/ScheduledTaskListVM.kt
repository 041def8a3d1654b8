/*
 * Holds one scheduled task list for display. It keeps the list's metadata, a map of task view
 * models keyed by task id, and an optional shift bundle and user list that are used to find who
 * works which shift. The domain constructor builds the task map by merging each template task with
 * its scheduled completion state and ordering the result by task order. The counters and team-task
 * filters are recomputed from the task map on every read. writeToParcel and Creator must keep the
 * same field order, because the parcel is read back by position.
 */
package com.valnotix.wiw.tasks.models

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.ShiftListBundle
import com.cynovio.core.model.User
import com.cynovio.core.model.tasks.ScheduledTask
import com.cynovio.core.model.tasks.ScheduledTaskListDM
import com.cynovio.core.model.tasks.TaskListType
import org.joda.time.DateTime

@OpenForTesting
data class ScheduledTaskListVM(var accountId : String,
                               var createdAt : DateTime?,
                               var dueDate: DateTime?,
                               var id : String,
                               var locationId : String,
                               var locationName: String? = null,
                               var name : String,
                               var updatedAt: DateTime?,
                               var tasks: Map<String, ScheduledTaskVM> = mutableMapOf(),
                               var shiftId: Long? = null,
                               var type : TaskListType? = null,
                               var shifts : ShiftListBundle? = null,
                               var users: List<User> = listOf()
) : Parcelable {
    /**
     * Declared in the body, so it is left out of data-class equals and copy and is not parcelled;
     * after unparcelling it is always false.
     */
    var showHideCompletedButton: Boolean = false

    /**
     * Required ids become empty strings and dates become null, while tasks, shifts and users take
     * their empty defaults.
     */
    constructor() : this(
            "",
            null,
            null,
            "",
            "",
            null,
            "",
            null
    )

    /**
     * locationName, shifts and users start empty, and a null template name becomes an empty
     * string.
     */
    constructor(scheduledTaskList: ScheduledTaskListDM) : this(
            scheduledTaskList.accountId,
            scheduledTaskList.createdAt,
            scheduledTaskList.dueDate,
            scheduledTaskList.id,
            scheduledTaskList.locationId,
            null,
            scheduledTaskList.taskList.name ?: "",
            scheduledTaskList.updatedAt,
            tasksFrom(scheduledTaskList),
            scheduledTaskList.shiftId,
            scheduledTaskList.type)

    val totalTaskCount: Int
        get() = tasks.size

    val unfinishedTaskCount: Int
        get() = tasks.filterValues { !it.completed }.values.size

    /**
     * Counts team tasks whether or not they are completed and whatever the list type is, unlike
     * unfinishedTeamTasks, which is empty when type is null.
     */
    val totalTeamTaskCount: Int
        get() = tasks.filterValues { it.type == TaskListType.TEAM }.size

    val completedTaskCount: Int
        get() = tasks.filterValues { it.completed }.values.size

    val unfinishedTeamTaskCount: Int
        get() = unfinishedTeamTasks.values.size

    /**
     * Changes only an entry that already exists, so an unknown taskId does nothing; the name and
     * order fields are left as they are.
     */
    fun updateScheduledTask(taskId: String, scheduledTask: ScheduledTask) {
        tasks[taskId]?.apply {
            completedByUserId = scheduledTask.completedByUserId
            completedAt = scheduledTask.completedAt
            shiftId = scheduledTask.shiftId
        }
    }

    /**
     * For each user it searches the shift bundle again for the shift whose id, as a string, equals
     * shiftId, and returns the first user whose id matches that shift's user_id.
     */
    fun getUserForShift(shiftId: String): User? {
        var userForShift: User? = null

        for (user in users) {
            if (user.id == shifts?.shifts?.firstOrNull { shiftId == it.id.toString() }?.user_id) {
                userForShift = user
                break
            }
        }
        return userForShift
    }

    val usersForShifts: List<User>
        get() {
            val users: ArrayList<User> = arrayListOf()
            // Keeps only shifts at this list's location, comparing as strings. A user with two
            // such shifts is added once, so shifts for users A, A and B give [A, B].
            shifts?.shifts
                    ?.filter { it.location_id.toString() == locationId }
                    ?.forEach {
                        val user = getUserForShift(it.id.toString())
                        user?.let { user ->
                            if (!users.contains(user)) {
                                users.add(user)
                            }
                        }
                    }
            // Sorts by lowercased full name, so "bob" comes before "Carol".
            return users.sortedBy { it.fullName.lowercase() }
        }

    /**
     * Returns null when there is no shift bundle, and an empty list when the user has no shifts.
     */
    fun getShiftsForUser(user: User) : List<ShiftViewModel>? = shifts?.shifts?.filter { it.user_id == user.id }?.map { ShiftViewModel(it) }

    fun getPositionName(positionId: Long) : String? {
        return shifts?.positions?.firstOrNull { it.id == positionId }?.name
    }

    fun getSiteName(siteId: Long) : String? {
        return shifts?.sites?.firstOrNull { it.id == siteId }?.name
    }

    val unfinishedTeamTasks: Map<String, ScheduledTaskVM>
        get() {
            // A list without a type reports no unfinished team tasks, even if some of its tasks
            // are team tasks. With a type set, three team tasks with one completed give two
            // entries.
            if (type != null) {

                return tasks.filterValues { it.type == TaskListType.TEAM && !it.completed }

            } else {
                return emptyMap()
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(dueDate)
        dest.writeString(id)
        dest.writeString(locationId)
        dest.writeString(locationName)
        dest.writeString(name)
        dest.writeSerializable(updatedAt)

        // The count comes first so that Creator knows how many key and value pairs to read.
        dest.writeInt(tasks.size)
        for ((key, value) in tasks) {
            dest.writeString(key)
            dest.writeParcelable(value, flags)
        }

        // A 0 or 1 presence flag comes before the optional long, and Creator reads the flag first
        // to decide whether a long follows.
        if (shiftId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shiftId!!)
        }

        // The type is written by constant name and read back with valueOf, so the name must still
        // match a constant of TaskListType.
        type?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)

        dest.writeParcelable(shifts, flags)

        dest.writeInt(users.size)
        for (user in users) {
            dest.writeParcelable(user, flags)
        }
    }

    class Creator : Parcelable.Creator<ScheduledTaskListVM> {
        override fun createFromParcel(parcel: Parcel): ScheduledTaskListVM {
            // Kotlin evaluates these arguments from left to right, so each read matches the write
            // order in writeToParcel. Required strings that come back null throw here.
            return ScheduledTaskListVM(
                    parcel.readString()!!,
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as DateTime?,
                    mutableMapOf<String, ScheduledTaskVM>().apply {
                        // This runs in argument order, after updatedAt is read and before the
                        // shiftId flag, which is where writeToParcel put the count.
                        val tasksSize = parcel.readInt()

                        repeat(tasksSize) {
                            val key = parcel.readString()
                            val value = parcel.readParcelable<ScheduledTaskVM>(ScheduledTaskListVM::class.java.classLoader)
                            put(key!!, value!!)
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else TaskListType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(ScheduledTaskListVM::class.java.classLoader),
                    mutableListOf<User>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<User>(ScheduledTaskListVM::class.java.classLoader)!!)
                        }
                    }
                    )
        }

        override fun newArray(size: Int): Array<ScheduledTaskListVM?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledTaskListVM> = Creator()

        private fun tasksFrom(scheduledTaskList: ScheduledTaskListDM): MutableMap<String, ScheduledTaskVM> {
            // Walks the template tasks. Completion and shift come from the scheduled task with the
            // same id, and a template task with no scheduled entry is treated as not completed.
            return scheduledTaskList.taskList.tasks.map { formerTask ->
                val taskId = formerTask.key
                val name = formerTask.value.name
                val order = formerTask.value.order
                val completedAt = scheduledTaskList.scheduledTasks[taskId]?.completedAt
                val completedByUserId = scheduledTaskList.scheduledTasks[taskId]?.completedByUserId

                // Fall back to the list's shift when the task has none of its own
                val shiftId = scheduledTaskList.scheduledTasks[taskId]?.shiftId
                        ?: scheduledTaskList.shiftId?.toString()

                // Both the key and the taskId field are the template key.
                formerTask.key to ScheduledTaskVM(
                        name,
                        order,
                        taskId,
                        scheduledTaskList.id,
                        completedAt,
                        completedByUserId,
                        shiftId,
                        scheduledTaskList.type)
            }.toList()
                    .sortedBy { it.second.order }
                    .toMap()
                    .toMutableMap()
        }
    }
}
