/*
 * Combines several scheduled task lists into one view model that sums their counts, answers
 * per-user, per-shift and open-task queries, and builds flat display lists that mix header entries
 * with tasks. Tasks are tied to people indirectly: a task's shiftId string is matched against the
 * string form of a shift id from the shifts bundle, and that shift's user id links it to a user.
 * The computed properties and queries recompute from the current mutable fields on every call, so
 * changing the lists, shifts or currentUser changes later answers. Parcelable support writes and
 * reads the fields in one fixed order.
 */
package com.valnotix.wiw.tasks.models

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.ShiftListBundle
import com.cynovio.core.model.User
import com.cynovio.core.model.tasks.ScheduledTaskListDM
import com.cynovio.core.model.tasks.ScheduledTaskListsResponse
import com.cynovio.core.model.tasks.TaskListType
import org.joda.time.DateTime

@OpenForTesting
class CompositeTaskListVM(
    var scheduledTaskListVMs: MutableList<ScheduledTaskListVM>,
    var isHidingCompleted: Boolean = false,
    var shifts: ShiftListBundle? = null,
    var users: List<User> = emptyList(),
    var currentUser: User? = null
) : Parcelable {
    constructor() : this(mutableListOf<ScheduledTaskListVM>())

    constructor(scheduledTaskListsResponse: ScheduledTaskListsResponse) : this(
        scheduledTaskListsResponse.scheduledTaskLists
    ) {
    }

    /**
     * Wraps each domain list in a view model and orders the result by name, so header-based lists
     * built later follow that order.
     */
    constructor(scheduledTaskLists: List<ScheduledTaskListDM>) : this(
        scheduledTaskLists.map { ScheduledTaskListVM(it) }
            .sortedBy { it.name }
            .toMutableList()
    ) {
    }

    /**
     * Each total is the sum of the same per-list count, so it is 0 when there are no lists.
     */
    val totalTaskCount: Int
        get() = scheduledTaskListVMs.sumBy { it.totalTaskCount }

    val totalTeamTaskCount: Int
        get() = scheduledTaskListVMs.sumBy { it.totalTeamTaskCount }

    val totalUnfinishedTaskCount: Int
        get() = scheduledTaskListVMs.sumBy { it.unfinishedTaskCount }

    val totalCompletedTaskCount: Int
        get() = scheduledTaskListVMs.sumBy { it.completedTaskCount }

    val totalUnfinishedTeamTaskCount: Int
        get() = scheduledTaskListVMs.sumBy { it.unfinishedTeamTaskCount }

    /**
     * Only the tasks map of the list with the same id is swapped in; if no list has that id,
     * nothing changes.
     */
    fun replaceScheduledTasks(scheduledTaskListVM: ScheduledTaskListVM) {
        getTaskListModelById(scheduledTaskListVM.id)?.tasks = scheduledTaskListVM.tasks
    }

    fun getTaskListModelById(id: String): ScheduledTaskListVM? {
        return scheduledTaskListVMs.firstOrNull { it.id == id }
    }

    fun getTaskListModelByName(taskListName: String): ScheduledTaskListVM? {
        return scheduledTaskListVMs.firstOrNull { it.name == taskListName }
    }

    fun getTasksForShift(shiftId: String): List<ScheduledTaskVM> {
        return scheduledTaskListVMs
            .flatMap { it.tasks.values }
            .filter { it.shiftId == shiftId }
    }

    /**
     * Returns an empty list when there is no shifts bundle, because then shifts is null and no
     * task list is collected. Otherwise it collects every task list that holds a task on any of
     * the user's shifts, drops duplicate lists, and for each list adds its tasks shift by shift.
     * For example, with shifts A and B and a list L holding tasks on both, L is collected twice,
     * distinct keeps one, and L's A tasks come before its B tasks.
     */
    fun getTasksForUser(user: User): List<ScheduledTaskVM> {
        val shifts = getShiftsForUser(user)
        return mutableListOf<ScheduledTaskVM>()
            .also { taskList ->
                mutableListOf<ScheduledTaskListVM>()
                    .apply { shifts?.map { shift -> addAll(getTaskListsForShift(shift)) } }
                    .distinct()
                    .map { taskListVM ->
                        when {
                            shifts != null ->
                                mutableListOf<ScheduledTaskVM>()
                                    .apply {
                                        shifts.map { shift ->
                                            addAll(taskListVM.tasks.values.filter { it.shiftId == shift.id.toString() })
                                        }
                                    }
                            else -> null
                        }
                    }.map { tasks ->
                        if (tasks?.isNotEmpty() == true) {
                            taskList.addAll(tasks)
                        }
                    }
            }
    }

    /**
     * Empty when no current user is set; otherwise the same result as getTasksForUser for that
     * user.
     */
    val myTasks: List<ScheduledTaskVM>
        get() {
            currentUser?.let {
                return getTasksForUser(it)
            }
            return listOf()
        }

    /**
     * Open tasks are those with no shift and not yet completed, taken from every list.
     */
    val openTasks: List<ScheduledTaskVM>
        get() = scheduledTaskListVMs
            .flatMap { it.tasks.values }
            .filter { it.shiftId == null && !it.completed }

    fun hasTasksForUser(user: User): Boolean {
        val tasks = getTasksForUser(user)
        return tasks.size > 0
    }

    /**
     * Checks the tasks of the first user found on any task list, not the current user; returns
     * false when no list has users.
     */
    fun hasTasksForTaskUser(): Boolean {
        getTaskUserIfExists()?.let {
            val tasks = getTasksForUser(user = it)
            return tasks.isNotEmpty()
        }
        return false
    }

    fun hasCompletedTasksForUser(user: User): Boolean {
        return getTasksForUser(user).any { it.completed }
    }

    fun hasTasksForMyUser(): Boolean {
        return myTasks.size > 0
    }

    fun hasCompletedTasksForMyUser(): Boolean {
        return myTasks.any { it.completed }
    }

    fun hasOpenTasks(): Boolean {
        return openTasks.size > 0
    }

    fun hasCompletedOpenTasks(): Boolean {
        return openTasks.any { it.completed }
    }

    fun hasCompletedTasks(): Boolean {
        return totalCompletedTaskCount > 0
    }

    /**
     * Returns null if no shift's id string equals shiftId, or if no user's id equals that shift's
     * user_id.
     */
    fun getUserForShift(shiftId: String?): User? {
        val matchingShift = shifts?.shifts?.firstOrNull { it.id.toString() == shiftId }
        return matchingShift?.let { users.firstOrNull { it.id == matchingShift.user_id } }
    }

    /**
     * Returns null when there is no shifts bundle, and an empty list when the bundle exists but
     * has no shift for this user; callers test for null to tell these cases apart.
     */
    fun getShiftsForUser(user: User): List<ShiftViewModel>? {
        shifts?.shifts?.let { shiftModelList ->
            return shiftModelList.map { ShiftViewModel(it) }
                .filter { it.userId == user.id }
        }
        return null
    }

    /**
     * Keeps a list if at least one of its tasks is on the given shift, comparing by the shift id's
     * string form.
     */
    fun getTaskListsForShift(shift: ShiftViewModel): List<ScheduledTaskListVM> {
        return scheduledTaskListVMs
            .filter {
                it.tasks.values
                    .any { tasks -> tasks.shiftId == shift.id.toString() }
            }
    }

    /**
     * Same filter as the other overload, starting from a raw shift id.
     */
    fun getTaskListsForShift(shiftId: Long): List<ScheduledTaskListVM> {
        return scheduledTaskListVMs
            .filter {
                it.tasks.values
                    .any { tasks -> tasks.shiftId == shiftId.toString() }
            }
    }

    /**
     * Builds a flat list for display where a header is followed by that list's tasks. The header
     * is the list name, or a Pair of name and list type when showShiftTasks is set. Only tasks on
     * one of the user's shifts whose type is TEAM or SHIFT are kept, and a list with no such tasks
     * gets no header at all. The result is empty when there is no shifts bundle.
     */
    fun getUserTasksPlusHeaders(
        user: User,
        showShiftTasks: Boolean
    ): List<Any?> {
        val shifts = getShiftsForUser(user)
        val taskAndHeaderList = mutableListOf<Any>()
        val taskModels = mutableListOf<ScheduledTaskListVM>()
            .apply { shifts?.map { shift -> addAll(getTaskListsForShift(shift)) } }
            .distinct()

        taskModels.map { taskListVM ->
            val taskList = taskListVM.name
            val taskType = taskListVM.type
            val tasks = when {
                shifts != null ->
                    mutableListOf<ScheduledTaskVM>()
                        .apply {
                            shifts.map { shift ->
                                addAll(
                                    taskListVM.tasks.values
                                        .filter {
                                            (it.shiftId == shift.id.toString() &&
                                                    it.type == TaskListType.TEAM) ||
                                                    (it.shiftId == shift.id.toString() &&
                                                            it.type == TaskListType.SHIFT)
                                        }
                                )
                            }
                        }
                else -> null
            }

            // Skipping empty groups stops a header from being shown with no tasks under it.
            if (tasks?.isNotEmpty() == true) {
                if (showShiftTasks)
                    taskAndHeaderList.add(taskList to taskType)
                else taskAndHeaderList.add(taskList)
                taskAndHeaderList.addAll(tasks)
            }
        }

        return taskAndHeaderList
    }

    fun getMyTasksPlusHeaders(showShiftTasks: Boolean): List<Any?> {
        currentUser?.let {
            return getUserTasksPlusHeaders(it, showShiftTasks)
        }
        return listOf()
    }

    fun getTheirTasksPlusHeaders(showShiftTasks: Boolean): List<Any?> {
        getTaskUserIfExists()?.let {
            return getUserTasksPlusHeaders(it, showShiftTasks)
        }
        return listOf()
    }

    /**
     * Returns the first user of the first list, in list order, that has any users, or null if no
     * list has one.
     */
    fun getTaskUserIfExists(): User? {
        return scheduledTaskListVMs
            .filter { it.users.isNotEmpty() }
            .flatMap { it.users }
            .firstOrNull()
    }

    /**
     * Adds a list's name and its open tasks only when it has at least one open task, so lists with
     * none leave no header.
     */
    fun getOpenTasksPlusHeaders(): List<Any> {
        val taskAndHeaderList = mutableListOf<Any>()

        scheduledTaskListVMs.map {
            val taskList = it.name
            val tasksVMs = it.tasks.values

            val openTasks = tasksVMs.filter { it.shiftId == null && !it.completed }
            val taskModelListPlusHeaders: MutableList<Any> = if (openTasks.isEmpty()) {
                mutableListOf()
            } else {
                val configTasksVMListPlusHeaders = mutableListOf(taskList as Any)
                configTasksVMListPlusHeaders.addAll(openTasks)
                configTasksVMListPlusHeaders
            }

            taskAndHeaderList.addAll(taskModelListPlusHeaders)
        }

        return taskAndHeaderList
    }

    /**
     * Unlike the open-task version, every list adds its name header, even one with no tasks.
     */
    fun getAllTasksPlusHeaders(): List<Any> {
        val taskAndHeaderList = mutableListOf<Any>()

        scheduledTaskListVMs
            .map {
                val configTasksVMListPlusHeaders = mutableListOf(it.name as Any)
                configTasksVMListPlusHeaders.addAll(it.tasks.values)
                taskAndHeaderList.addAll(configTasksVMListPlusHeaders)
            }

        return taskAndHeaderList
    }

    /**
     * Only TEAM lists contribute, each as its name followed by all of its tasks; other list types
     * add nothing.
     */
    fun getTeamTasksPlusHeaders(): List<Any?> {
        val taskAndHeaderList = mutableListOf<ScheduledTaskVM?>()

        scheduledTaskListVMs.map {
            val taskModelListPlusHeaders: MutableList<ScheduledTaskVM?> = when (it.type) {
                TaskListType.TEAM -> {
                    val configTasksVMListPlusHeaders = mutableListOf<Any?>(it.name)
                    configTasksVMListPlusHeaders.addAll(it.tasks.values)
                    configTasksVMListPlusHeaders.toMutableList() as MutableList<ScheduledTaskVM?>
                }
                else -> mutableListOf()
            }

            taskAndHeaderList.addAll(taskModelListPlusHeaders)
        }

        return taskAndHeaderList
    }

    /**
     * Groups lists by location in first-seen order and emits each location name followed by that
     * location's lists, sorted by name without regard to case. Lists whose location name is null
     * are left out entirely.
     */
    fun buildScheduledTaskListsList(): List<Any> {
        val taskLists = mutableListOf<Any>()
        val taskListsByLocationName = scheduledTaskListVMs.groupBy { it.locationName }
        taskListsByLocationName.forEach {
            val taskListNames = it.value.sortedBy { it.name.lowercase() }
            if (it.key != null) {
                taskLists.add(it.key!!)
                taskLists.addAll(taskListNames)
            }
        }
        return taskLists
    }

    fun didUserCompleteAnyTasks(user: User): Boolean {
        // Compares each task's completedByUserId with the string form of the user's id, across
        // every list.
        return scheduledTaskListVMs.any { it.tasks.values.any { it.completedByUserId == user.id.toString() } }
    }

    /**
     * Counts unfinished tasks on the shift across all lists, but returns -1 when the shift belongs
     * to a different user than the one given. For example, a shift owned by user 7 with two open
     * tasks gives 2 for user 7 and -1 for anyone else.
     */
    fun getUserUnfinishedTaskCount(user: User, shift: ShiftViewModel): Int {
        val shiftId = shift.id
        val userId = shift.userId
        val tasks = getTasksForShift(shiftId.toString())

        return if (userId == user.id) {
            tasks.count { !it.completed }
        } else {
            -1
        }
    }

    /**
     * Both this and getLocationId read the first list only and return null when there are no
     * lists.
     */
    fun getStartDate(): DateTime? {
        return scheduledTaskListVMs.firstOrNull()?.dueDate
    }

    fun getLocationId(): String? {
        return scheduledTaskListVMs.firstOrNull()?.locationId
    }

    /**
     * The write order here must match the read order in createFromParcel exactly. Each collection
     * is written as its size followed by its items, and the boolean as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scheduledTaskListVMs.size)
        scheduledTaskListVMs.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(if (isHidingCompleted) 1 else 0)
        parcel.writeParcelable(shifts, flags)
        parcel.writeInt(users.size)
        users.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeParcelable(currentUser, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompositeTaskListVM> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CompositeTaskListVM {
            // The class loader of this class is used to rebuild the nested Parcelable objects.
            val classLoader = CompositeTaskListVM::class.java.classLoader
            // Reads the size first, then that many entries, mirroring writeToParcel.
            val scheduledTaskListCount = parcel.readInt()
            val scheduledTaskLists = ArrayList<ScheduledTaskListVM?>(scheduledTaskListCount)
            repeat(scheduledTaskListCount) {
                scheduledTaskLists.add(parcel.readParcelable<ScheduledTaskListVM>(classLoader))
            }
            val isHidingCompleted = parcel.readInt() != 0
            val shifts = parcel.readParcelable<ShiftListBundle>(classLoader)
            val userCount = parcel.readInt()
            val users = ArrayList<User?>(userCount)
            repeat(userCount) {
                users.add(parcel.readParcelable<User>(classLoader))
            }
            val currentUser = parcel.readParcelable<User>(classLoader)
            return CompositeTaskListVM(
                scheduledTaskLists as MutableList<ScheduledTaskListVM>,
                isHidingCompleted,
                shifts,
                users as List<User>,
                currentUser
            )
        }

        override fun newArray(size: Int): Array<CompositeTaskListVM?> {
            return arrayOfNulls(size)
        }
    }
}
