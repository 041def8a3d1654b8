/*
 * Holds the task-list fragments and their title values as one data view state.
 */
package com.valnotix.wiw.tasks.management

import com.cynovio.core.util.ui.ViewState

data class ActivityDataState(
    val fragments: List<TaskListFragment>,
    val titles: List<Int>
) : ViewState.DataState()
