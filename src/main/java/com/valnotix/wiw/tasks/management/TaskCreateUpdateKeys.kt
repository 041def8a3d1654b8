/*
 * Holds the intent extra keys, the key for the retained presenter and the request codes used by
 * the task create/update screens. Every key is built by a string template on one shared prefix.
 */
package com.valnotix.wiw.tasks.management

object TaskCreateUpdateKeys {

    // region Keys
    const val TASKS_CREATE_UPDATE_PREFIX = "androidx.multidex.tasks.createUpdate"
    const val EXTRA_TASK_LIST_TYPE = "$TASKS_CREATE_UPDATE_PREFIX.key.type"
    const val EXTRA_TASK_LIST = "$TASKS_CREATE_UPDATE_PREFIX.key.tasks"
    const val EXTRA_TASK_IS_CREATE = "$TASKS_CREATE_UPDATE_PREFIX.key.isCreate"
    /**
     * TaskCreateUpdateModule stores and looks up the presenter in the configuration retainer under
     * this key.
     */
    const val SAVED_ACTIVITY_PRESENTER = "$TASKS_CREATE_UPDATE_PREFIX.activity.saved_presenter"
    // endregion

    // region Request codes
    const val REQUEST_CODE_SHIFT_TEMPLATES = 1240
    const val REQUEST_CODE_LOCATIONS = 1444
    const val REQUEST_CODE_WEEKDAY = 1453
    // endregion
}
