package com.valnotix.wiw.tasks.management

/**
 * Central location for saved state and bundle keys
 */
object TaskListKeys {
    /**
     * Every key below shares this prefix so it stays distinct from other bundle keys.
     */
    const val PREFIX = "com.valnotix.wiw.tasks.management.tasklist"
    const val SAVED_ACTIVITY_PRESENTER: String = "$PREFIX.activity.saved_presenter"
    const val SAVED_FRAGMENT_PRESENTER: String = "$PREFIX.fragment.saved_presenter"
}
