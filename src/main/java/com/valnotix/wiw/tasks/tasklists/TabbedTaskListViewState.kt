/*
 * Snapshot of the tabbed task list screen: loaded model, loading and error state, title, icon and
 * completed-filter flags, plus a selected tab that alone can be reassigned.
 */
package com.valnotix.wiw.tasks.tasklists

import com.valnotix.wiw.tasks.models.CompositeTaskListVM

data class TabbedTaskListViewState(
        val model: CompositeTaskListVM? = null,
        val isLoading: Boolean = false,
        val isLoadingInitial: Boolean = false,
        val error: String? = null,
        val title: String? = null,
        val updateIconState: Boolean = false,
        val isHidingCompleted: Boolean = false,
        var currentTab: Int? = null
)
