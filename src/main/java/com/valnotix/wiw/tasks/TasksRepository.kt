/*
 * Serves task lists and scheduled task lists, reading either a Room cache or the tasks API
 * depending on a time-to-live check under the "tasks" key. A refresh from the API clears the cache
 * and reinserts every list inside one database transaction, so later reads within the window come
 * from the database. Shift and team listings share that load path and differ only in the type
 * filter applied afterwards. Create, update and attach calls go straight to the API without
 * touching the cache; delete also removes the local row. Completion changes for a single task go
 * through one path that shares in-flight Singles, tracked in two maps keyed by task id.
 */
package com.valnotix.wiw.tasks

import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState
import com.valnotix.wiw.tasks.management.Recurrence
import com.valnotix.wiw.tasks.management.toRecurrence
import com.valnotix.wiw.tasks.management.toTaskListCreateDM
import com.valnotix.wiw.tasks.management.toTaskListUpdateDM
import com.valnotix.wiw.tasks.models.TaskListVM
import com.valnotix.wiw.tasks.room.TaskListEntity
import com.valnotix.wiw.tasks.room.TaskListWithTasks
import com.valnotix.wiw.tasks.room.TasksDao
import com.valnotix.wiw.tasks.room.TasksDatabase
import com.valnotix.wiw.tasks.room.toTaskListVM
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.tasks.CreateScheduledTaskListRequest
import com.cynovio.core.model.tasks.ScheduledTaskListDM
import com.cynovio.core.model.tasks.ScheduledTaskUpdateRequest
import com.cynovio.core.model.tasks.TaskListType
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.Callable

class TasksRepository(
    private val tasksApi: TasksApi,
    private val tasksDao: TasksDao,
    private val tasksDatabase: TasksDatabase,
    private val locationsRepository: LocationsRepository,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val schedulerProvider: SchedulerProviderV2,
) {
    suspend fun listShiftTasks(forceRefresh: Boolean = false): List<TaskListVM> {
        return getAllShiftTasksFromCacheOrQueryAPI(forceRefresh)
    }

    /**
     * rxSingle runs the same suspend path as listShiftTasks when the Single is subscribed, so Rx
     * callers get identical cache-or-API results.
     */
    fun listShiftTasksSingle(forceRefresh: Boolean = false): Single<List<TaskListVM>> = rxSingle {
        getAllShiftTasksFromCacheOrQueryAPI(forceRefresh)
    }

    fun listShiftTasksForShiftSingle(
        tempStartTime: DateTime,
        shift: ShiftViewModel,
        forceRefresh: Boolean = false
    ): Single<List<TaskListVM>> {
        return rxSingle {
            val locationId = shift.locationId

            // This path always queries the API and never reads or writes the cache; only entries
            // whose shiftId equals this shift's id are kept.
            val query = queryMapForTasks(tempStartTime, locationId)
            val response = tasksApi.getScheduledTaskLists(query)
            val taskResponse =
                response.scheduledTaskLists.filter { scheduledTaskDM ->
                    scheduledTaskDM.shiftId == shift.id
                }

            // Names are lowercased with Locale.ROOT before sorting, so the order is
            // case-insensitive and independent of the device locale: "apple" sorts before
            // "Banana".
            taskResponse.map {
                it.taskList
            }.map { TaskListVM(it) }.sortedBy { it.name.lowercase(Locale.ROOT) }
        }
    }

    suspend fun listTeamTasks(forceRefresh: Boolean = false): List<TaskListVM> {
        return getAllTeamTasksFromCacheOrQueryAPI(forceRefresh)
    }

    /**
     * Holds the shared in-flight Single for each task id; it is written and cleared together with
     * pendingRequests in updateScheduledTask.
     */
    val observableMap: MutableMap<String, Single<UpdateTaskResponse>> = mutableMapOf()

    /**
     * Records the request body each stored Single was built from, so a later call can tell whether
     * it asks for the same change.
     */
    private val pendingRequests: MutableMap<String, ScheduledTaskUpdateRequest> = mutableMapOf()

    /**
     * Both fields null clear completion. Bodies are compared with ==, so an incomplete call made
     * while a complete call for the same task is in flight sends its own request and replaces the
     * stored one.
     */
    fun markTaskIncomplete(taskListId: String, taskId: String): Single<UpdateTaskResponse> {
        return updateScheduledTask(
            taskListId,
            taskId,
            ScheduledTaskUpdateRequest(null, null)
        )
    }

    fun markTaskComplete(
        taskListId: String,
        taskId: String,
        completedAt: DateTime,
        completedByUserId: String
    ): Single<UpdateTaskResponse> {
        return updateScheduledTask(
            taskListId, taskId,
            ScheduledTaskUpdateRequest(completedAt, completedByUserId)
        )
    }

    fun createScheduledTaskList(
        taskListIds: List<String>,
        shift: ShiftViewModel,
        dueDate: DateTime,
        account: Account
    ): Observable<List<ScheduledTaskListDM>> {

        // Each id becomes a separate API call; zip emits a single list, in the order of
        // taskListIds, once every call has succeeded, and fails if any call fails. With an empty
        // id list, zip completes without emitting.
        val observableList = taskListIds.map { taskListId ->
            createScheduledTaskList(taskListId, shift, dueDate, account).toObservable()
        }

        return Observable.zip(observableList) {
            it.toList() as List<ScheduledTaskListDM>
        }
    }

    fun createScheduledTaskList(
        taskListId: String,
        shift: ShiftViewModel,
        dueDate: DateTime,
        account: Account
    ): Single<ScheduledTaskListDM> {
        return tasksApi.createScheduledTaskList(
            CreateScheduledTaskListRequest(
                taskListId,
                account.id.toString(),
                shift.locationId.toString(),
                shift.id.toString(),
                dueDate
            )
        ).map { it.errorOrData() }
    }

    private suspend fun getAllShiftTasksFromCacheOrQueryAPI(forceRefresh: Boolean): List<TaskListVM> {
        // The shift, team and by-id lookups all use the "tasks" key, so one refresh serves every
        // one of them.
        val shouldRefresh = timeToLiveRepository.shouldRefreshData("tasks", forceRefresh)
        val taskList = if (!shouldRefresh) {
            getAllTaskListsFromCache()
        } else {
            getAllTaskListsFromAPI()
        }
        // The type filter runs after loading, so a shift listing that refreshes also stores the
        // team lists in the cache.
        return taskList.filter { taskListVM ->
            taskListVM.type == TaskListType.SHIFT
        }
    }

    private suspend fun getAllTeamTasksFromCacheOrQueryAPI(forceRefresh: Boolean): List<TaskListVM> {
        val shouldRefresh = timeToLiveRepository.shouldRefreshData("tasks", forceRefresh)
        val taskList = if (!shouldRefresh) {
            getAllTaskListsFromCache()
        } else {
            getAllTaskListsFromAPI()
        }
        return taskList.filter { taskListVM ->
            taskListVM.type == TaskListType.TEAM
        }
    }

    suspend fun getAllTaskListsFromAPI(): List<TaskListVM> {
        val data = tasksApi.listTaskLists()
        Timber.d("data from API $data")
        val taskEntityList = data.data.map { taskParentResponse ->
            TaskListEntity.hydrateTaskListWithTasks(taskParentResponse)
        }

        Timber.d("data from API as VM $taskEntityList")


        // Deleting and reinserting inside one transaction means a failure part-way rolls back to
        // the previous cache instead of leaving it half empty.
        return tasksDatabase.runInTransaction<List<TaskListVM>>(
            Callable {
                tasksDao.deleteAll()

                taskEntityList.map { taskEntity ->

                    tasksDao.insertTasksWithTasks(taskEntity)

                    // The refresh time is set once per inserted list; if the API returns no lists
                    // it is never set, so the next read checks the API again.
                    timeToLiveRepository.setLastRefreshForTasks()

                    taskEntity
                }.map { taskEntity -> TaskListVM(taskEntity) }
            }
        )
    }

    suspend fun getTaskListById(id: String): TaskListWithTasks {
        // Passing false means this lookup never forces a refresh; the API is used only when the
        // time-to-live check asks for one.
        val shouldRefresh = timeToLiveRepository.shouldRefreshData("tasks", false)
        return when {
            shouldRefresh -> getTaskFromApi(id)
            else -> getTaskFromDb(id)
        }
    }

    suspend fun getTaskFromDb(id: String): TaskListWithTasks {
        return tasksDao.getTaskListWithTasksById(id)
    }

    /**
     * Fetches every list and rewrites the whole cache just to return one entry; first throws
     * NoSuchElementException if the id is not in the response.
     */
    suspend fun getTaskFromApi(id: String): TaskListWithTasks {
        val data = tasksApi.listTaskLists()
        val taskEntityList = data.data.map { taskParentResponse ->
            TaskListEntity.hydrateTaskListWithTasks(taskParentResponse)
        }

        Timber.d("data from API $taskEntityList")

        tasksDatabase.runInTransaction(
            Runnable {
                tasksDao.deleteAll()

                taskEntityList.map { taskEntity ->
                    tasksDao.insertTasksWithTasks(taskEntity)
                }

                // Unlike getAllTaskListsFromAPI, the refresh time is set exactly once, even when
                // the response is empty.
                timeToLiveRepository.setLastRefreshForTasks()
            }
        )

        return taskEntityList.first { taskParent ->
            taskParent.taskList.id == id
        }
    }

    suspend fun getAllTaskListsFromCache(): List<TaskListVM> {
        return tasksDao.getTaskListWithTasks().map { taskListWithTaskEntity ->
            TaskListVM(taskListWithTaskEntity)
        }
    }

    suspend fun createTaskList(state: CreateUpdateTaskViewState.DataState) {
        val data = state.viewModel

        Timber.i("creating task list request from model ${data?.tasks}")
        // Nothing is written locally; the new list reaches the cache only on the next refresh.
        tasksApi.createTaskList(state.toTaskListCreateDM())
    }

    suspend fun attachTaskListsToTemplate(shiftTemplateId: Long, taskLists: List<String>) {
        // Each lookup may refresh the whole cache from the API if the time-to-live check calls for
        // it.
        val taskListEntities = taskLists.map { getTaskListById(it) }
        taskListEntities.forEach { taskListWithTasks ->
            val recurrence = taskListWithTasks.taskList.rrule?.toRecurrence()
            // Locations are fetched once per task list; a list with null locations matches none,
            // because ids are compared as strings against an empty list.
            val locations = locationsRepository.listAllLocations(false)
            val locationVMs = locations.filter { wiwLocation ->
                wiwLocation.id.toString() in (taskListWithTasks.taskList.locations ?: emptyList())
            }
            val wrapped = taskListWithTasks.toTaskListVM()
            val isTeam = taskListWithTasks.taskList.type == TaskListType.TEAM
            val isShift = taskListWithTasks.taskList.type == TaskListType.SHIFT
            // The new template id is appended to the list's existing ones, for example [3, 7] plus
            // 12 gives [3, 7, 12]; it is not removed if already present, and toInt keeps only the
            // low 32 bits of the Long.
            val state = CreateUpdateTaskViewState.DataState(
                viewModel = wrapped,
                recurrence = recurrence ?: Recurrence(),
                locations = locationVMs,
                shiftTemplates = (taskListWithTasks.taskList.shiftTemplates ?: emptyList()) + shiftTemplateId.toInt(),
                isTeamTypeSelected = isTeam,
                isShiftTypeSelected = isShift,
            )
            val data = state.toTaskListUpdateDM()
            // The update is sent only when the wrapped list has an id; otherwise this list is
            // skipped silently.
            state.viewModel?.id?.let { taskId ->
                tasksApi.updateTaskList(taskId, data)
            }
        }
    }

    suspend fun updateTaskList(state: CreateUpdateTaskViewState.DataState) {
        // With no id nothing is sent, and the cache is left as it was either way until the next
        // refresh.
        state.viewModel?.id?.let { taskListId ->
            val data = state.toTaskListUpdateDM()
            tasksApi.updateTaskList(taskListId, data)
        }
    }

    suspend fun deleteTaskList(state: CreateUpdateTaskViewState.DataState) {
        val taskId = state.viewModel?.id ?: return
        // If the API delete fails, the local row is kept. Any error is logged and rethrown to
        // the caller.
        runCatching {
            tasksApi.deleteTaskList(taskId)
            tasksDao.delete(taskId)
        }.onFailure { t ->
            Timber.e(t, "failure deleting task ${state.viewModel?.id}")
        }.getOrThrow()
    }

    suspend fun getEffectedShifts(taskListId: String): List<ScheduledTaskListDM> {
        // Always read from the API; the result is not cached.
        return tasksApi.getSchedulesForTaskList(taskListId).scheduledTaskLists
    }

    /**
     * Callers for the same taskId and request share one request while it is in flight. A second
     * call with the same request body gets the stored Single; a call with a different body sends
     * its own request.
     */
    private fun updateScheduledTask(taskListId: String, taskId: String, taskRequest: ScheduledTaskUpdateRequest): Single<UpdateTaskResponse> {
        // cache() makes every subscriber share one network call. The map stores the cached Single
        // before doFinally is added. Only the returned chain removes the entry, if still current,
        // when it ends or is disposed. Singles served from the map carry no doFinally of their own.
        val pending = observableMap[taskId]
        // The stored Single is reused only when one exists and the new body equals the one it was
        // built for.
        if (pending != null && pendingRequests[taskId] == taskRequest) return pending
        val request = tasksApi.updateScheduledTask(taskListId, taskId, taskRequest)
            .compose(schedulerProvider.singleScheduler())
            .map { resp ->
                UpdateTaskResponse(
                    responseCode = resp.code(),
                    response = resp.body()?.errorOrData()
                )
            }
            .cache()
        // Both maps are written before the Single is returned, so a call made before this one
        // finishes finds the shared request.
        observableMap[taskId] = request
        pendingRequests[taskId] = taskRequest
        return request.doFinally {
            // The identity check keeps an older request from clearing a newer one: if A is stored,
            // then B replaces it under the same task id, A finishing leaves B in both maps.
            if (observableMap[taskId] === request) {
                observableMap.remove(taskId)
                pendingRequests.remove(taskId)
            }
        }

    }
}
