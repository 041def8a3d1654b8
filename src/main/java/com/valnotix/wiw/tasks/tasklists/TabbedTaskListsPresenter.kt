/*
 * Drives a tabbed screen of scheduled task lists for one day and location: it loads tasks, users
 * and shifts together and renders the merged result to a TabbedTaskListView. A load starts from a
 * saved shift id, from saved dates and location, or from a swipe refresh. Each path builds three
 * Singles that refreshData zips through zipFunction3, which attaches users and shift owners to the
 * task lists, and queryApi subscribes to the result. Every state change goes through updateState,
 * which renders the state and keeps it as the current state, carrying the selected tab forward.
 * The pending Single is kept until it finishes, so a view that attaches again subscribes to that
 * same request.
 */
package com.valnotix.wiw.tasks.tasklists

import android.content.Context
import android.os.Bundle
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.tasks.TaskHideCompletedCache
import com.valnotix.wiw.tasks.dayDateFormatter
import com.valnotix.wiw.tasks.queryMapForTasks
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.api.TasksApi
import com.cynovio.core.model.ShiftListBundle
import com.cynovio.core.model.User
import com.cynovio.core.users.UsersResponse
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import org.joda.time.DateTime
import timber.log.Timber

class TabbedTaskListsPresenter(
        private val tasksApi: TasksApi,
        private val fullyAuthAPI: FullyAuthAPI,
        private val shiftsRepository: ShiftsRepository,
        private val taskHideCompletedCache: TaskHideCompletedCache,
        private val currentUser: User,
        private val context: Context,
        private val featureRouter: FeatureRouter,
        private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) : SimplePresenter<TabbedTaskListView>() {
    /**
     * Set in attachView and read with safe calls everywhere else, so results that arrive while no
     * view is attached are stored in state but not rendered.
     */
    internal var view: TabbedTaskListView? = null
    internal var state = TabbedTaskListViewState()
    /**
     * Subscription of the current load; onFinally and detachView clear it.
     */
    private var disposable: Disposable? = null
    private var busDisposable: Disposable? = null
    /**
     * Load that has been started but not finished; attachView subscribes to it again when no model
     * has arrived yet.
     */
    private var refreshSingle: Single<CompositeTaskListVM>? = null

    internal var startDate: DateTime? = null
    internal var endDate: DateTime? = null
    internal var locationId: Long? = null
    internal var shiftId: Long? = null
    /**
     * Read once at construction, so the tab layout built by titles and fragments cannot change for
     * the life of this presenter.
     */
    internal val isShiftTasksEnabled = featureRouter.isTasksEnabled()

    internal var isMyTasks = true

    override fun attachView(view: TabbedTaskListView, savedState: Bundle?) {
        this.view = view

        busDisposable = RxBus2.toObservable().subscribe({
            when (it) {
                is TasksChangedEvent -> {
                    // Renders straight to the view rather than through updateState, so this.state
                    // keeps the previous model and a later re-attach shows that older model.
                    view.render(TabbedTaskListViewState(model = it.model, updateIconState = true, isHidingCompleted = state.isHidingCompleted))
                    return@subscribe
                }
            }
        }, {})

        // A presenter that already holds data re-renders it and does not reload.
        if (state.model != null) {
            view.render(state)
            return
        }

        if (this.refreshSingle != null) {
            queryApi(this.refreshSingle!!)
            return
        }

        savedState?.run {
            val startMillis = getLong("com.valnotix.wiw.tasks.tasklists.tabbed.key.startDate", -1)
            // Joda treats a null instant as the current time, so a missing key still yields a
            // non-null date; after a restore, the three-way check below depends only on
            // locationId.
            startDate = DateTime(if (startMillis > 0L) startMillis else null)

            val endMillis = getLong("com.valnotix.wiw.tasks.tasklists.tabbed.key.endDate", -1)
            endDate = DateTime(if (endMillis > 0L) endMillis else null)

            val locationIdOrNegative1 = getLong("com.valnotix.wiw.tasks.tasklists.tabbed.key.locationId", -1)
            // Stored ids use -1 for "none", so zero and negative values are read back as null.
            locationId = if (locationIdOrNegative1 > 0L) locationIdOrNegative1 else null

            val shiftIdOrNegative1 = getLong("com.valnotix.wiw.tasks.tasklists.tabbed.key.shiftId", -1)
            shiftId = if (shiftIdOrNegative1 > 0L) shiftIdOrNegative1 else null

            // The key holds the isMyTasks flag (TabbedTaskListIntent.isMyTasks); absent means my tasks.
            isMyTasks = getBoolean("com.valnotix.wiw.tasks.tasklists.tabbed.key.theirTasks", true)

            // A shift id takes priority, because the dates and location are then read from the
            // shift itself.
            if (shiftId != null) {
                initialLoadShiftId(shiftId!!)
                return
            }

            val startDate = startDate
            val endDate = endDate
            val locationId = locationId
            if (startDate != null && endDate != null && locationId != null) {
                initialLoadTasksData(startDate, endDate, locationId)
                return
            }

            // With neither a shift nor a complete date and location, an empty state is rendered. A
            // null savedState skips this whole block, so nothing is rendered.
            updateState(TabbedTaskListViewState())
        }
    }

    fun onOptionsMenuCreated() {
        view?.render(state)
    }

    override fun detachView() {
        super.detachView()
        disposable?.dispose()
        disposable = null
        busDisposable?.dispose()
        busDisposable = null
    }

    /**
     * Flips the hide-completed flag stored for the model's start date. Without a loaded model
     * there is no date to key on, so the click is ignored.
     */
    fun onShowHideCompletedClicked() {
        val startDate = state.model?.getStartDate() ?: return

        val hidingCompleted = !taskHideCompletedCache.isHidingCompleted(startDate)
        state.model?.isHidingCompleted = hidingCompleted

        taskHideCompletedCache.setHidingCompleted(startDate, hidingCompleted)

        // Although list of visible tasks has changed, we don't want to claim anything has
        // indeed really modified
        updateState(TabbedTaskListViewState(state.model, isHidingCompleted = hidingCompleted))
    }

    fun onSwipeRefresh() {
        val startDate = startDate
        val endDate = endDate
        val locationId = locationId
        val isShiftTasksEnabled = isShiftTasksEnabled
        // A refresh needs all three values. Without them the user sees the general task error, and
        // that error state replaces the model.
        if (startDate == null || endDate == null || locationId == null) {
            updateState(TabbedTaskListViewState(error = context.getString(R.string.error_task_general)))
            return
        }
        refreshData(
                queryTasksSingle(startDate, locationId, isShiftTasksEnabled),
                queryUsersSingle(),
                queryShiftsSingle(startDate))
    }

    fun onPageChanged(position: Int) {
        // The tab is set on the old state only so that updateState copies it into the new one.
        state.currentTab = position
        updateState(TabbedTaskListViewState(state.model, isHidingCompleted = state.isHidingCompleted))
    }

    fun getIsShiftTasksEnabled(): Boolean {
        return isShiftTasksEnabled
    }

    fun isWorkchatVisible(): Boolean {
        // True for every broadcast mode except DISABLED and BROADCAST_ONLY.
        return featureRouter.getWorkchatBroadcastMode() != FeatureRouter.WorkchatBroadcastMode.DISABLED
                && featureRouter.getWorkchatBroadcastMode() != FeatureRouter.WorkchatBroadcastMode.BROADCAST_ONLY
    }

    /**
     * Must stay aligned index for index with fragments: two entries when shift tasks are enabled,
     * three otherwise.
     */
    val titles: List<String>
        get() {
            val titles = mutableListOf<String>()
            if (isShiftTasksEnabled) {
                if(isMyTasks) {
                    titles.add(context.getString(R.string.my_tasks))
                } else {
                    titles.add(context.getString(R.string.their_tasks))
                }
                titles.add(context.getString(R.string.team_tasks))
            } else {
                titles.add(context.getString(R.string.my_tasks))
                titles.add(context.getString(R.string.open_tasks))
                titles.add(context.getString(R.string.all_tasks))
            }
            return titles
        }

    val fragments: List<BaseTaskListsFragment>
        get() {
            val fragments = mutableListOf<BaseTaskListsFragment>()
            if (isShiftTasksEnabled) {
                if(isMyTasks) {
                    fragments.add(MyTaskListsFragment())
                } else {
                    fragments.add(TheirTaskListFragment())
                }
                fragments.add(TeamTaskListsFragment())
            } else {
                fragments.add(MyTaskListsFragment())
                fragments.add(OpenTaskListsFragment())
                fragments.add(AllTaskListsFragment())
            }

            return fragments
        }

    private fun initialLoadShiftId(shiftId: Long) {
        if (this.shiftId == null) {
            this.shiftId = shiftId
        }

        // cache() lets the tasks Single and the shifts Single below share one shift lookup. The
        // flatMap fills startDate, endDate and locationId before either dependent query runs.
        val model = queryShiftSingle(shiftId)
                .flatMap {
                    startDate = it.startDateTime
                    endDate = it.endDateTime
                    locationId = it.locationId
                    queryTasksSingle(startDate!!, it.locationId, isShiftTasksEnabled)
                }
                .cache()
        // The shifts query waits for the shift lookup, so it uses the shift's start.
        refreshData(model, queryUsersSingle(), model.flatMap { queryShiftsSingle(startDate).compose(schedulerProviderV2.singleScheduler()) }, true)
    }

    private fun initialLoadTasksData(startDate: DateTime, endDate: DateTime, locationId: Long) {
        refreshData(queryTasksSingle(startDate, locationId, isShiftTasksEnabled),
                    queryUsersSingle(),
                    queryShiftsSingle(startDate),
            true)
    }

    private fun refreshData(
            tasksSingle: Single<CompositeTaskListVM>,
            usersSingle: Single<UsersResponse>,
            shiftsSingle: Single<ShiftListBundle>,
            isLoadingInitial: Boolean = false,
    ) {
        // Initial state, before we get the data
        updateState(TabbedTaskListViewState(isLoading = true, isLoadingInitial = isLoadingInitial))

        // Single.zip emits only once all three sources succeed, and fails as soon as any one of
        // them fails.
        val zipSingle = Single.zip(tasksSingle, usersSingle, shiftsSingle, zipFunction3)

        queryApi(zipSingle)
    }

    private fun onSuccess(tasks: CompositeTaskListVM) {
        tasks.currentUser = currentUser
        // Must run before updateState below, because it compares the new lists with the model
        // still held in state.
        maybeShowListRemovedBanner(tasks)
        val title = tasks.getStartDate()?.let { context.getString(R.string.tasks_title, it.toString(dayDateFormatter)) }
        // Hide-completed is stored per start date, so a date with no stored choice, or a model
        // with no start date, shows completed tasks.
        val hideCompleted = tasks.getStartDate()?.let { taskHideCompletedCache.isHidingCompleted(it) } ?: false
        tasks.isHidingCompleted = hideCompleted
        // A tab chosen earlier is kept. Otherwise it is 0 when either has-tasks check is true and
        // 1 in every other case, with shift tasks on or off.
        val currentTab = state.currentTab
            ?: if (tasks.hasTasksForTaskUser()) 
                0
            else if (tasks.hasTasksForMyUser()) 
                0
            else if (!tasks.hasTasksForMyUser() && isShiftTasksEnabled)
                1
            else
                1

        val viewState = TabbedTaskListViewState(model = tasks, title = title, isHidingCompleted = hideCompleted, currentTab = currentTab)

        updateState(viewState)
    }

    private fun onError(error: Throwable) {
        val apiError = APIErrorHelper.getError(error)
        // Falls back to the general task message when the parsed API error has no text.
        val message = apiError.message ?: context.getString(R.string.error_task_general)
        updateState(TabbedTaskListViewState(error = message))
    }

    private fun onFinally() {
        disposable?.dispose()
        disposable = null
        // Clearing this stops a later attachView from subscribing again to a load that has already
        // finished.
        refreshSingle = null
    }

    private fun updateState(state: TabbedTaskListViewState) {
        // Example: the current tab is 1 and the new state has no tab, so the new state is rendered
        // and stored with tab 1.
        state.currentTab = state.currentTab ?: this.state.currentTab
        view?.render(state)
        this.state = state
    }

    private val zipFunction3 = Function3<CompositeTaskListVM, UsersResponse, ShiftListBundle, CompositeTaskListVM> { tasks: CompositeTaskListVM, users: UsersResponse, shifts: ShiftListBundle ->
            tasks.users = users.users
            tasks.shifts = shifts
            // A shift is matched only when a shift id was restored; otherwise shift is null and no
            // owner is added below.
            val shift = shifts.shifts.firstOrNull { shiftId != null && it.id == shiftId }
            Timber.v("task list shift $shift for shiftId $shiftId")
            for (scheduledTaskList in tasks.scheduledTaskListVMs) {
                val shiftIds = scheduledTaskList.shifts
                if (shift != null && scheduledTaskList.shiftId == shift.id) {
                    // The list scheduled for the matched shift gains that shift's user, or a blank
                    // User when the shift's user is not among the returned users.
                    scheduledTaskList.users = scheduledTaskList.users + (shifts.users.firstOrNull { shift != null && it.id == shift.user_id } ?: User())
                    Timber.i("task list for shift found $scheduledTaskList")
                }
                for (taskEntry in scheduledTaskList.tasks.entries) {
                    // Other lists gain the same user when one of their tasks names the shift by
                    // its id as a string. The break adds that user at most once per list.
                    if (scheduledTaskList.shiftId != shift?.id && taskEntry.value.shiftId == shift?.id.toString()) {
                        scheduledTaskList.users = scheduledTaskList.users + (shifts.users.firstOrNull { shift != null && it.id == shift.user_id } ?: User())
                        Timber.d("task list for shift found $taskEntry")
                        break
                    }
                }
            }
            tasks
        }

    private fun queryApi(single: Single<CompositeTaskListVM>) {
        this.refreshSingle = single

        // cache() and doFinally make the request run once. onFinally clears refreshSingle after
        // success or error.
        disposable = single.compose(schedulerProviderV2.singleScheduler())
                .doFinally(this::onFinally)
                .cache()
                .subscribe(this::onSuccess) { error -> onError(error) }
    }

    private fun queryShiftSingle(shiftId: Long): Single<ShiftViewModel> {
        return shiftsRepository.getShiftByIdSingle(shiftId)
    }

    private fun queryShiftsSingle(dueDate: DateTime? = DateTime.now()): Single<ShiftListBundle> {
        // Example: a dueDate at 14:30:15 gives start 00:00 of that day and end 23:59:15, because
        // seconds and millis are kept. A null dueDate sends null bounds.
        val end = dueDate?.withHourOfDay(23)?.withMinuteOfHour(59)
        return fullyAuthAPI.listShiftsSingleV2(
                mapOf(
                        "start" to dueDate?.withTimeAtStartOfDay(),
                        "end" to end,
                        "include_objects" to true,
                        "include_open" to true,
                        "unpublished" to true,
                )
        )
    }

    private fun queryTasksSingle(
            startDate: DateTime,
            locationId: Long,
            isShiftTasksEnabled: Boolean
    ): Single<CompositeTaskListVM> {
        return tasksApi.getScheduledTaskListsSingle(queryMapForTasks(startDate, locationId.toString(), isShiftTasksEnabled))
                .compose(schedulerProviderV2.singleScheduler())
                .map(::CompositeTaskListVM)
    }

    private fun queryUsersSingle(): Single<UsersResponse> {
        // Deleted users are excluded from the user list.
        return fullyAuthAPI.listUsersSingleV2(mapOf("show_deleted" to false))
    }

    internal fun maybeShowListRemovedBanner(newTasks: CompositeTaskListVM) {
        val oldTasks = state.model ?: return // We don't display the banner if it's first load
        val oldListIds = oldTasks.scheduledTaskListVMs.map { it.id }
        val newsListIds = newTasks.scheduledTaskListVMs.map { it.id }
        // List difference by id: old [1, 2, 3] and new [2] give removed [1, 3], which selects the
        // plural banner text.
        val removedListIds = oldListIds - newsListIds
        if (removedListIds.isNotEmpty()) {
            // A removed id with no list model gives a null name, which joinToString writes as
            // text.
            val removedTitles = removedListIds.map { oldTasks.getTaskListModelById(it)?.name }
            val listsTitlesJoined = removedTitles.joinToString()
            // The date part is the short weekday, then the short month and the day of the month,
            // for the presenter's start date, or for today when that is unset.
            val startDate = startDate ?: DateTime.now()
            val weekDayMonth =
                    "${startDate.dayOfWeek().asShortText}, ${startDate.monthOfYear().asShortText} ${startDate.dayOfMonth().get()}"
            val resId = if (removedListIds.size > 1) R.string.tasks_removed_banner_multiple else R.string.tasks_removed_banner
            val bannerMsg = context.getString(resId, listsTitlesJoined, weekDayMonth)
            view?.showTaskListsRemovedBanner(bannerMsg)
        }
    }
}
