/*
 * Loads the task lists for the assign screen, pairs them with the location list to fill in
 * location names, and pushes each result to the view as an AssignTasksViewState. refreshData
 * builds a cached Single and keeps it in single until the load ends, so a view that reattaches in
 * the meantime subscribes to the same request instead of starting another. finally clears that
 * field when the load ends. The last state is kept in state so a reattached view can be redrawn
 * without a new load, and activity results are routed here to reload from the API or to merge
 * tasks edited elsewhere.
 */
package com.valnotix.wiw.tasks.assign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.tasks.queryMapForTasks
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.LocationList

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import org.joda.time.DateTime

class AssignTasksPresenter(
    private var tasksApi: TasksApi,
    private var fullyAuthAPI: FullyAuthAPI,
    private var account: Account,
    private var context: Context,
    private var schedulerProviderV2: SchedulerProviderV2
) : SimplePresenter<AssignTasksView>() {

    internal var view: AssignTasksView? = null
    /**
     * Last state passed to updateState, kept even while no view is attached.
     */
    internal var state: AssignTasksViewState = AssignTasksViewState()

    private var disposable: Disposable? = null
    /**
     * Non-null only while a load is running; finally clears it.
     */
    private var single: Single<CompositeTaskListVM>? = null

    override fun attachView(view: AssignTasksView, savedState: Bundle?) {
        this.view = view

        // Order matters: a running load comes first, then a stored model is replayed, and only
        // then is the bundle used; with none of these, nothing is loaded.
        val netSingle = single
        if (netSingle != null) {
            netSingle.subscribe({ onSuccess(it) }, { onError(it) })
            return
        }

        if (state.model != null) {
            updateState(state)
            return
        }

        if (savedState != null) {
            // A missing TASKS_KEY entry gives null, which makes refreshData fetch from the API.
            refreshData(savedState.getParcelable(AssignTasksActivity.AssignTasksIntent.TASKS_KEY))
        }
    }

    override fun detachView() {
        super.detachView()
        view = null
        disposable?.dispose()
    }

    fun onSwipeRefresh() {
        refreshData()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: AssignTasksActivity) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_REFRESH_TASKS -> refreshData()
                REQUEST_UPDATED_TASKS -> {
                    // Merges one edited list into the current model; if no model is loaded, the
                    // merge is skipped but the current state is still re-rendered.
                    val updatedTasks = data?.getParcelableExtra<ScheduledTaskListVM>(AssignTasksActivity.AssignTasksIntent.TASKS_KEY)
                    if (updatedTasks != null) {
                        state.model?.replaceScheduledTasks(updatedTasks)
                        updateState(state)
                    }
                }
            }
        }
    }

    fun refreshData(tasks: CompositeTaskListVM? = null) {
        // A model passed in skips the tasks request, but locations are fetched every time so that
        // names can be filled.
        val tasksObserver = if (tasks != null) Single.just(tasks) else getTasksSingle()
        val locationsObserver = fullyAuthAPI.listLocationsV2()

        // Replaces the stored state, so the previous model is dropped until the new result
        // arrives.
        updateState(AssignTasksViewState(isLoading = true))

        // zip waits for both requests and fails on the first error. cache lets a later attachView
        // subscribe to this same result. doFinally clears the fields once the load ends.
        val single =
            Single.zip(
                tasksObserver, locationsObserver
            ) { tasksApiResponse, locationApiResponse -> applyLocationNames(tasksApiResponse, locationApiResponse) }
                .compose(schedulerProviderV2.singleScheduler())
                .doFinally { finally() }
                .cache()

        // Stored before subscribing: if the Single completes during subscribe, finally has already
        // run, and assigning the field afterwards would leave a finished Single behind.
        this.single = single

        this.disposable = single.subscribe({ onSuccess(it) }, { onError(it) })
    }

    private val onSuccess: (result: CompositeTaskListVM) -> Unit = {
        if (it.totalTaskCount > 0) {
            // Headers are shown only for accounts with more than one location, e.g. locationCount
            // 2 shows them and 1 does not; zero tasks gives the no-data state.
            updateState(AssignTasksViewState(model = it, showHeaders = account.locationCount > 1))
        } else {
            updateState(AssignTasksViewState(isShowingNoData = true))
        }
    }

    /**
     * Falls back to the general task error text when the API error carries no message.
     */
    private val onError: (throwable: Throwable) -> Unit = {
        val apiError = APIErrorHelper.getError(it)
        val message = apiError.message ?: context.getString(R.string.error_task_general)
        updateState(AssignTasksViewState(error = message))
    }

    /**
     * Runs after success or error, so the next attachView uses the stored state instead of
     * resubscribing.
     */
    private val finally: () -> Unit = {
        this@AssignTasksPresenter.disposable?.dispose()
        this@AssignTasksPresenter.disposable = null
        this@AssignTasksPresenter.single = null
    }

    // Fills in each scheduled task list's location name from the matching location id
    private fun applyLocationNames(tasksResponse: CompositeTaskListVM, locations: LocationList): CompositeTaskListVM {
        tasksResponse.scheduledTaskListVMs.forEach {
            // Searches the locations once per list, comparing locationId with the id as a string;
            // no match sets the name to null, and the lists are changed in place.
            val locationName = locations.getLocations().values.find { loc -> it.locationId == loc.id.toString() }?.name
            it.locationName = locationName
        }

        return tasksResponse
    }

    private fun getTasksSingle(): Single<CompositeTaskListVM> {

        // The time is read on each call, so every refresh builds its query from the current date.
        val date = DateTime.now()
        val tasksQueryMap = queryMapForTasks(date)

        return tasksApi
            .getScheduledTaskListsSingle(tasksQueryMap)
            .map { return@map CompositeTaskListVM(it) }
    }

    /**
     * Renders before storing; with no view attached, the state is only stored, and attachView
     * replays it if it holds a model.
     */
    private fun updateState(state: AssignTasksViewState) {
        view?.render(state)
        this@AssignTasksPresenter.state = state
    }
}
