/*
 * Loads the task lists of one TaskListType and sends each resulting ViewState to the attached
 * view. attachView must run first, because it sets the scope and type that refreshData needs. It
 * also starts a load and listens on the bus for RefreshTasksEvent to force later reloads. Each
 * emitted state is rendered on the main context and kept in state, and detachView clears the bus
 * subscription.
 */
package com.valnotix.wiw.tasks.management

import android.os.Bundle
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TaskListFragmentPresenter constructor(
        private val taskListLoadingUseCase: TaskListLoadingUseCase,
        private val contextProvider: CoroutineContextProvider
) : SimplePresenter<RenderableView>() {

    private lateinit var scope: CoroutineScope
    private lateinit var taskListType: TaskListType

    internal var view: RenderableView? = null
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState
    private val disposables = CompositeDisposable()
    /**
     * True until the first state is collected, then false for every later load passed to the use
     * case.
     */
    var initialLoad = true

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.defaultScope()
        // Throws if the bundle is null, lacks the key, or holds something other than a
        // TaskListType.
        taskListType =
                savedState?.getSerializable(TaskListFragment.FragmentBuilder.KEY_TYPE) as? TaskListType
                        ?: throw RuntimeException("TaskListFragment should be built using its FragmentBuilder")

        disposables.add(
                RxBus2.toObservable()
                        .filter {
                            Timber.v("event bus event is $it")
                            when (it) {
                                is RefreshTasksEvent -> true
                                else -> false
                            }
                        }
                        .subscribe() {
                            refreshData(true)
                        }
        )

        // First load on attach is not forced.
        refreshData()
    }

    override fun detachView() {
        super.detachView()
        // clear ends the bus subscription but leaves the container usable, so a later attachView
        // can subscribe again.
        disposables.clear()
    }

    /**
     * Each call launches a separate coroutine in the scope set by attachView.
     */
    fun refreshData(forceRefresh: Boolean = false) {
        scope.launch {
            // Failures while loading are caught and dropped
            runCatching {
                taskListLoadingUseCase.loadTasks(
                        taskListType,
                        initialLoad,
                        forceRefresh
                ).collect {
                    updateState(it)
                    initialLoad = false
                }
            }
        }
    }

    /**
     * Switches to the main context so render runs where views may be touched. The state is stored
     * even when no view is attached.
     */
    suspend fun updateState(state: ViewState) {
        Timber.i("updating state with $state")
        withContext(contextProvider.main) {
            view?.render(state)
            this@TaskListFragmentPresenter.state = state
        }
    }
}
