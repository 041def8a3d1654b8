/*
 * Request codes the presenter matches in onActivityResult to reload or merge tasks.
 */
@file:JvmName("AssignTasksActivityKt")

package com.valnotix.wiw.tasks.assign

const val REQUEST_REFRESH_TASKS = 1
const val REQUEST_UPDATED_TASKS = 2
