/*
 * Data state holding the loaded task lists, plus a fromCache flag that defaults to false.
 */
package com.valnotix.wiw.tasks.management

import com.valnotix.wiw.tasks.models.TaskListVM
import com.cynovio.core.util.ui.ViewState

data class FragmentDataState(
    val taskLists: List<TaskListVM>,
    val fromCache: Boolean = false
) : ViewState.DataState()
