/*
 * Holds the string key constant EXTRA_TASKS for the task-list fragments.
 */
@file:JvmName("BaseTaskListsFragmentKt")

package com.valnotix.wiw.tasks.tasklists

const val EXTRA_TASKS = "com.valnotix.wiw.tasks.tasklists.tabbed.fragment.tasks"
