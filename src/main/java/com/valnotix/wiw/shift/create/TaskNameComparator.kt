/*
 * Orders TaskListVM items by name, ignoring case; items of any other type throw
 * ClassCastException.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.tasks.models.TaskListVM

import java.util.Locale

class TaskNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TaskListVM).name.lowercase(Locale.ROOT), (o2 as TaskListVM).name.lowercase(Locale.ROOT))
    }
}
