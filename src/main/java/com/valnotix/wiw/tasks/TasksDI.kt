/*
 * String constants for the tasks feature. The SAVED_ keys name the slots where TasksModule keeps
 * each presenter in the configuration retainer. Each must stay distinct, or two providers would
 * read each other's presenter and fail the cast.
 */
package com.valnotix.wiw.tasks

const val SAVED_ASSIGN_TASK_PRESENTER = "com.valnotix.wiw.assignTask.savedPresenter"

const val SAVED_ASSIGN_TASK_LIST_PRESENTER = "com.valnotix.wiw.assignTask.list.savedPresenter"

const val SAVED_ASSIGN_TASK_DETAIL_PRESENTER = "com.valnotix.wiw.assignTask.detail.savedPresenter"

const val SAVED_TABBED_TASK_LIST_PRESENTER = "com.valnotix.wiw.tasks.tasklists.tabbed.savedPresenter"

const val INSTANCE_TASKS_REPOSITORY = "com.valnotix.wiw.tasks.repository"

const val SCREEN_TASK_LISTS = "taskLists"

const val SCREEN_TASK_LIST_DETAIL = "taskListDetail"

const val SCREEN_TASK_COMPLETED_DIALOG = "tasksCompletedDialog"

const val TARGET_TASK_LISTS_ROW = "taskListsRow"

const val TARGET_TASK_COMPLETED_VIEW_TASKS = "tasksCompletedDialogViewTasks"
