/*
 * Orders task lists by name, ignoring case; lowercasing with Locale.ROOT keeps the order
 * independent of the device locale.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.tasks.models.TaskListVM
import java.util.Locale
import kotlin.comparisons.compareValues

class TaskListNameComparator : Comparator<TaskListVM> {

    override fun compare(o1: TaskListVM, o2: TaskListVM): Int = compareValues(o1.name.lowercase(Locale.ROOT), o2.name.lowercase(Locale.ROOT))

}
