/*
 * Presents the task lists screen as two fragments, one for TEAM lists and one for SHIFT lists,
 * each paired with a title string. The presenter keeps its last state across view attaches. The
 * first attach builds the fragments, and later attaches re-render the stored state.
 */
package com.valnotix.wiw.tasks.management

import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import timber.log.Timber

class TaskListActivityPresenter() : SimplePresenter<RenderableView>() {

    internal var view: RenderableView? = null
    internal var state: ViewState = ViewState.LoadingState.InitialLoadingState

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        this.view = view

        // Any state other than the initial loading state means the fragments were already built,
        // so the stored state is rendered again.
        if (this.state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            buildFragments()
        }
    }

    private fun buildFragments() {
        Timber.i("buildFragments")

        val fragments = listOf(
                TaskListFragment.FragmentBuilder(TaskListType.TEAM).build(),
                TaskListFragment.FragmentBuilder(TaskListType.SHIFT).build()
        )

        // The titles are listed in the same order as the fragments, team first and then shift.
        updateState(ActivityDataState(
                fragments,
                listOf(R.string.team, R.string.shift)
        ))
    }

    private fun updateState(state: ViewState) {
        // The state is stored even when no view is attached, so the next attachView renders it.
        view?.render(state)
        this.state = state
    }
}
