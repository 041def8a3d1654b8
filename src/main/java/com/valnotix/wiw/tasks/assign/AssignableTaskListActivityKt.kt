/*
 * Shared request code and Intent extra keys for task assignment. JvmName fixes the facade class
 * name that Java callers see.
 */
@file:JvmName("AssignableTaskListActivityKt")

package com.valnotix.wiw.tasks.assign

const val REQUEST_CODE_TASK_ASSIGN = 3452
const val KEY_ASSIGN_TASK_TASK_ID = "com.valnotix.wiw.assignTask.detail.key.taskId"
const val KEY_ASSIGN_TASK_TASK_LIST_ID = "com.valnotix.wiw.assignTask.detail.key.taskListId"
const val KEY_ASSIGN_TASK_SHIFT_ID = "com.valnotix.wiw.assignTask.detail.key.shiftId"
