/*
 * An immutable snapshot the presenter renders: task list and task, the users and query from the
 * last search, and the no-data flag.
 */
package com.valnotix.wiw.tasks.assign

import com.valnotix.wiw.tasks.models.ScheduledTaskListVM
import com.valnotix.wiw.tasks.models.ScheduledTaskVM
import com.cynovio.core.model.User

data class AssignTaskDetailViewState(
    val data: Pair<ScheduledTaskListVM, ScheduledTaskVM>? = null,
    val visibleUsers: List<User>? = null,
    val searchQuery: String? = null,
    val showingNoData: Boolean = false
)
