/*
 * Shared prefix for the intent extra keys, and the pager index of each task tab.
 */
@file:JvmName("TabbedTaskListActivityKt")

package com.valnotix.wiw.tasks.tasklists

const val TABBED_TASK_LIST_KEY_PREFIX = "com.valnotix.wiw.tasks.tasklists.tabbed"
const val TAB_MY_TASKS = 0
const val TAB_OPEN_TASKS = 1
const val TAB_ALL_TASKS = 2
const val TAB_TEAM_TASKS = 3

const val TAB_THEIR_TASKS = 0
