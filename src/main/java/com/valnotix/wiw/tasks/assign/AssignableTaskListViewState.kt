/*
 * Snapshot the list screen renders. The activity checks its flags in a fixed order, so only one
 * display branch applies per render.
 */
package com.valnotix.wiw.tasks.assign

import com.valnotix.wiw.tasks.models.ScheduledTaskListVM

data class AssignableTaskListViewState(
    val model: ScheduledTaskListVM? = null,
    val isLoading: Boolean = false,
    val isInitialLoading: Boolean = false,
    val isShowingNoData: Boolean = false,
    val title: String? = null,
    val subtitle: String? = null,
    val error: String? = null
)
