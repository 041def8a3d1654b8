/*
 * Drives a screen that lists the tasks of one scheduled task list so they can be assigned to users
 * on shift. Each load fetches the task list (or reuses one restored from a Bundle), the locations,
 * the non-deleted users and the shifts on the list's due date, merges them in zipFunction, and
 * renders the result. Every change goes through updateState, which keeps `state` as the last
 * rendered value so a re-attached view can be redrawn without reloading. Assignment starts when
 * the detail screen returns a result, and requires a loaded model. onBackPressed hands the current
 * model back to the calling activity.
 */
package com.valnotix.wiw.tasks.assign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.LocationList
import com.cynovio.core.model.ShiftListBundle
import com.cynovio.core.model.User
import com.cynovio.core.model.tasks.ScheduledTaskAssignRequest
import com.cynovio.core.users.UsersResponse

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4

import org.joda.time.DateTime

class AssignTaskListPresenter(
    private val tasksApi: TasksApi,
    private val fullyAuthAPI: FullyAuthAPI,
    private val account: Account,
    private val context: Context,
    private val schedulerProviderV2: SchedulerProviderV2
) : SimplePresenter<AssignableTaskListView>() {

    /**
     * Holds the most recent subscription; each load or assignment overwrites it, and onFinally
     * clears it once it has ended.
     */
    private var disposable: Disposable? = null

    internal var view: AssignableTaskListView? = null
    internal var taskListId: String? = null
    /**
     * Outlives detachView, so a view attached again gets the last state rendered at once.
     */
    internal var state: AssignableTaskListViewState = AssignableTaskListViewState()

    internal var shifts: List<ShiftViewModel>? = null

    override fun attachView(view: AssignableTaskListView, savedState: Bundle?) {
        this.view = view

        // A model is already loaded, so the view is redrawn without another network round trip.
        if (this.state.model != null) {
            updateState(state)
        } else if (savedState != null) {
            val taskListModel = savedState.getParcelable<ScheduledTaskListVM>("com.valnotix.wiw.assignTask.list.key.tasks")
            // The id comes from the string stored under this key, otherwise from the restored
            // model's id; with neither, the screen shows no data.
            val taskListId = savedState.getString("com.valnotix.wiw.assignTask.list.key.tasks") ?: taskListModel?.id
            this.taskListId = taskListId
            // Passing the restored model lets refreshData skip fetching the task list itself.
            if (taskListId != null) refreshData(taskListId, taskListModel, isLoadingInitial = true)
            else updateState(AssignableTaskListViewState(isShowingNoData = true))
        } else {
            updateState(AssignableTaskListViewState(isShowingNoData = true))
        }
    }

    override fun detachView() {
        super.detachView()
        this.view = null
    }

    /**
     * A result is set only when a model is loaded; otherwise the activity finishes without one.
     */
    fun onBackPressed(activity: AssignableTaskListActivity) {
        state.model?.let {
            val data = Intent()
            data.putExtra("com.valnotix.wiw.ScheduledTasksListsActivity.key.tasks", it)
            activity.setResult(Activity.RESULT_OK, data)
        }
        activity.finish()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for REQUEST_CODE_TASK_ASSIGN that has data triggers an assignment.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TASK_ASSIGN && data != null) {
            val taskId = data.getStringExtra("com.valnotix.wiw.assignTask.detail.key.taskId") ?: ""
            // A missing shift id becomes -1, which onTaskAssigned sends as no shift.
            val shiftId = data.getLongExtra("com.valnotix.wiw.assignTask.detail.key.shiftId", -1)

            onTaskAssigned(taskId, shiftId)
        }
    }

    fun onSwipeRefresh() {
        // Does nothing until attachView has found a task list id.
        taskListId?.also { refreshData(it) }
    }

    /**
     * Ignored when no model is loaded; the loading state keeps the title and subtitle so the
     * header stays in place.
     */
    internal fun onTaskAssigned(taskId: String, shiftId: Long) {
        state.model?.also { model ->
            updateState(
                AssignableTaskListViewState(
                    model = model,
                    isLoading = true,
                    title = state.title,
                    subtitle = state.subtitle
                )
            )

            // Only a positive shift id is sent, as a string, so 0 or -1 sends null.
            tasksApi.assignScheduledTask(model.id, taskId, ScheduledTaskAssignRequest(if (shiftId > 0) shiftId.toString() else null))
                .compose(schedulerProviderV2.singleScheduler())
                .map {
                    // A null body throws here, so the error branch runs instead of onSuccess.
                    it.body()?.errorOrData() ?: throw Exception("couldn't parse response")
                }
                .doFinally(onFinally)
                .subscribe({
                    // The model is changed in place, then re-rendered with loading cleared.
                    model.updateScheduledTask(taskId, it)
                    updateState(
                        AssignableTaskListViewState(
                            model = model,
                            title = state.title,
                            subtitle = state.subtitle
                        )
                    )
                }, {
                    // The model stays in this state, so the list remains visible next to the
                    // error.
                    val error = APIErrorHelper.getError(it).message
                        ?: context.getString(R.string.error_task_general)

                    updateState(
                        AssignableTaskListViewState(
                            model = model,
                            title = state.title,
                            subtitle = state.subtitle,
                            error = error
                        )
                    )
                }).also { disposable = it }
        }
    }

    private fun refreshData(taskListId: String, taskListModel: ScheduledTaskListVM? = null, isLoadingInitial: Boolean = false) {
        // This loading state carries no model, title or subtitle, so the previous content is
        // cleared while loading.
        updateState(
            AssignableTaskListViewState(
                isLoading = true,
                isInitialLoading = isLoadingInitial
            )
        )
        val taskListSingle =
            taskListModel?.let { Single.just(it) }
            ?: refreshTaskListSingle(taskListId)
        val locationSingle = refreshLocationListSingle()
        val usersSingle = refreshUsersSingle()


        // flatMap is needed because the shift query uses the task list's due date; zip then waits
        // for all four results before zipFunction runs.
        taskListSingle
            .flatMap {
                Single.zip(
                    Single.just(it),
                    locationSingle,
                    usersSingle,
                    refreshShiftsSingle(it.dueDate),
                    zipFunction
                )
            }
            .compose(schedulerProviderV2.singleScheduler())
            .doFinally(onFinally)
            .subscribe(onSuccess, onError)
            .let { disposable = it }
    }

    private fun refreshTaskListSingle(taskListId: String): Single<ScheduledTaskListVM> {
        return tasksApi.getScheduledTaskList(taskListId)
            .map { it.errorOrData() }
            .map { ScheduledTaskListVM(it) }
    }

    private fun refreshLocationListSingle(): Single<LocationList> = fullyAuthAPI.listLocationsV2()
    private fun refreshUsersSingle(): Single<UsersResponse> = fullyAuthAPI.listUsersSingleV2(mapOf("show_deleted" to false))
    /**
     * Callers here always pass a due date, so the default is never used; a null due date sends
     * null start and end. For a due date of 14:30:15, start is 00:00 that day and end is 23:59:15,
     * because seconds and milliseconds are kept.
     */
    private fun refreshShiftsSingle(dueDate: DateTime? = DateTime.now()): Single<ShiftListBundle> {
        return fullyAuthAPI.listShiftsSingleV2(
            mapOf(
                "start" to dueDate?.withTimeAtStartOfDay(),
                "end" to dueDate?.withHourOfDay(23)?.withMinuteOfHour(59),
                "include_objects" to true,
                "include_open" to false
            )
        )
    }

    private fun updateState(state: AssignableTaskListViewState) {
        // The view renders before the state is stored, and while detached only the stored state
        // changes.
        view?.render(state)
        this.state = state
    }

    /**
     * A list with zero tasks shows the empty state and drops the model.
     */
    private val onSuccess: (taskListVM: ScheduledTaskListVM) -> Unit = { taskListVM ->
        if (taskListVM.totalTaskCount > 0) {
            updateState(
                AssignableTaskListViewState(
                    model = taskListVM,
                    title = taskListVM.name,
                    subtitle = if (account.locationCount > 1) taskListVM.locationName else null
                )
            )
        } else {
            updateState(
                AssignableTaskListViewState(
                    isShowingNoData = true
                )
            )
        }
    }

    /**
     * The error state has no model, so a failed load clears the list.
     */
    private val onError: (t: Throwable) -> Unit = { throwable ->
        val error = APIErrorHelper.getError(throwable).message ?: context.getString(R.string.error_task_general)
        updateState(
            AssignableTaskListViewState(
                error = error
            )
        )
    }

    /**
     * Runs when a request ends either way and drops the stored subscription if it has ended,
     * leaving one that is still in flight.
     */
    private val onFinally: () -> Unit = {
        if (disposable?.isDisposed == true) {
            disposable?.dispose()
            disposable = null
        }
    }

    // Fills in location name and shifts, and keeps only users (sorted by name) with a shift on the due date
    private val zipFunction = Function4<ScheduledTaskListVM,
            LocationList,
            UsersResponse, ShiftListBundle, ScheduledTaskListVM> { taskListModel, locationList, usersResponse, shiftListBundle ->
        taskListModel.locationName = locationList.getLocations().values.find { it.id.toString() == taskListModel.locationId }?.name

        taskListModel.shifts = shiftListBundle

        var usersWithShiftsOnCurrentDate = mutableListOf<User>()
        // Lowercasing makes the sort case-insensitive, so "alice" comes before "Bob".
        usersResponse.users.sortedBy { it.fullName.lowercase() }
            .forEach { user ->
                var userShift = taskListModel.getShiftsForUser(user)
                if ((userShift != null) && (userShift.isNotEmpty())) {
                    // forEach cannot break, so this flag skips the remaining shifts and a user is
                    // added at most once even with several shifts that day.
                    var shouldBreakLoop = false
                    userShift.forEach { shift ->
                        if (shouldBreakLoop) return@forEach
                        // Only shifts whose userId matches this user count.
                        if (shift.userId == user.id) {
                            // Compares calendar days; when the due date is null the comparison is
                            // false, so no users are kept.
                            if (shift.startDateTime.withTimeAtStartOfDay() == taskListModel.dueDate?.withTimeAtStartOfDay()) {
                                usersWithShiftsOnCurrentDate.add(user)
                                shouldBreakLoop = true
                            }
                        }
                    }
                }
            }
        // Replaces the model's users with the filtered list.
        taskListModel.users = usersWithShiftsOnCurrentDate
        taskListModel
    }
}
