package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.tasks.models.CompositeTaskListVM

/** Scheduling-only path only: fetch scheduled tasks. */
internal suspend fun DashboardPresenter.schedulingOnlyTasksLoad(): CompositeTaskListVM =
    getScheduledTasks()
