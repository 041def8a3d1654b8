/*
 * Immutable display state for the assign-tasks screen, holding loading, empty, error and header
 * flags together.
 */
package com.valnotix.wiw.tasks.assign

import com.valnotix.wiw.tasks.models.CompositeTaskListVM

data class AssignTasksViewState(
    val model: CompositeTaskListVM? = null,
    val showHeaders: Boolean = false,
    val isLoading: Boolean = false,
    val isShowingNoData: Boolean = false,
    val error: String? = null
)
