/*
 * Holds the assign screen's state and turns view events into new states or results. attachView
 * re-renders a state it already holds, or else builds the first state from the bundle. onSearch
 * filters users by name, and onUserSelected chooses between assigning and unassigning. Every new
 * state is sent to the view and then stored.
 */
package com.valnotix.wiw.tasks.assign

import android.os.Bundle
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM
import com.valnotix.wiw.ui.SimplePresenter
import io.reactivex.Observable

class AssignTaskDetailPresenter(internal var schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()) : SimplePresenter<AssignTaskDetailView>() {

    internal var view: AssignTaskDetailView? = null
    internal var state: AssignTaskDetailViewState = AssignTaskDetailViewState()

    override fun attachView(view: AssignTaskDetailView, savedState: Bundle?) {
        this.view = view

        if (state.data != null) {
            updateState(state)
        } else if (savedState != null) {
            // A missing parcelable becomes an empty object, so a state with data is still built.
            val taskList = savedState.getParcelable<ScheduledTaskListVM>(AssignTaskDetailActivity.AssignTaskDetailIntent.KEY_TASK_LIST) ?: ScheduledTaskListVM()
            val task = savedState.getParcelable<ScheduledTaskVM>(AssignTaskDetailActivity.AssignTaskDetailIntent.KEY_TASK) ?: ScheduledTaskVM()
            val data = Pair(taskList, task)
            // True only when users is non-null and empty; a null list gives false.
            val showingNoData = taskList.users?.isEmpty() ?: false
            updateState(AssignTaskDetailViewState(data, null, null, showingNoData))
        }
    }

    /**
     * A null shift on a task that has a shiftId unassigns, a non-null shift assigns its id, and a
     * null shift on a task with no shiftId does nothing.
     */
    fun onUserSelected(shift: ShiftViewModel? = null) {
        view?.let { view ->
            state.data?.let { data ->
                data.second?.let { task ->
                    if ( shift == null && task.shiftId != null) {
                        view.unassignTask(task.taskId)
                    } else {
                        shift?.let {
                            view.assignTask(task.taskId, shift.id)
                        }
                    }
                }
            }
        }
    }

    fun onSearch(searchQuery: String) {
        // Returns without rendering when there is no data or no usersForShifts.
        val users = state.data?.first?.usersForShifts ?: return

        Observable.fromIterable(users)
            .compose(schedulerProviderV2.appScheduler())
            .filter {
                // Case-insensitive prefix match: "jo" matches "John Smith" but not "Mary Jones";
                // an empty query matches everyone.
                it.fullName.startsWith(searchQuery, true)
            }.toList()
            .subscribe({
                // The no-data flag is false even for an empty result, and errors are ignored.
                updateState(AssignTaskDetailViewState(state.data, it, searchQuery, false))
            },{

            })

    }

    private fun updateState(state: AssignTaskDetailViewState) {
        view?.render(state)
        this.state = state
    }

}
