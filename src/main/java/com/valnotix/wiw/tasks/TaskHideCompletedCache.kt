/*
 * Remembers, per calendar day, whether completed tasks are hidden. Times are cut to the start of
 * the day, and days never set read as false.
 */
package com.valnotix.wiw.tasks

import org.joda.time.DateTime

class TaskHideCompletedCache(
    private val cache: MutableMap<DateTime, Boolean> = mutableMapOf()
) {
    fun isHidingCompleted(dueDate: DateTime) = cache[dueDate.withTimeAtStartOfDay()] == true

    fun setHidingCompleted(dueDate: DateTime, hidingCompleted: Boolean) {
        cache[dueDate.withTimeAtStartOfDay()] = hidingCompleted
    }
}
