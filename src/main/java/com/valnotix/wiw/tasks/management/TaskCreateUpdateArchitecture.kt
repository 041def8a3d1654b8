/*
 * Extension functions turn the create/update task screen's data state into the domain models for
 * creating or updating a task list, and add validity checks and small list helpers. Both
 * conversions build the name, shift templates, per-location repeats, type and tasks in the same
 * way. The create model gets a plain task list, while the update model gets a map of tasks keyed
 * by id.
 */
package com.valnotix.wiw.tasks.management

import com.valnotix.wiw.tasks.models.TaskListVM
import com.valnotix.wiw.tasks.models.TaskVM
import com.valnotix.wiw.tasks.models.toTaskDM
import com.cynovio.core.model.tasks.Repeats
import com.cynovio.core.model.tasks.TaskListCreateDM
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.model.tasks.TaskListUpdateDM
import java.util.UUID

/**
 * SHIFT is returned only when the shift flag is set, and every other state falls back to TEAM.
 */
internal fun CreateUpdateTaskViewState.DataState.getType(): TaskListType {
    return when {
        isShiftTypeSelected -> TaskListType.SHIFT
        else -> TaskListType.TEAM
    }
}

fun CreateUpdateTaskViewState.DataState.toTaskListCreateDM(): TaskListCreateDM {
    val name = viewModel?.name ?: ""
    val shiftTemplates = shiftTemplates
    // Each selected location gets one Repeats that holds the same single RRULE string, so two
    // locations give two Repeats with identical rules. With no locations the result is null, not
    // an empty list.
    val repeats = if (locations.isEmpty()) null else locations
        .map { location -> Repeats(location.id.toString(), setOf(recurrence.toRRuleString())) }
    // With no view model type, the screen's type rule decides, so with neither flag set this yields TEAM.
    val type = viewModel?.type ?: getType()
    val tasks = viewModel?.tasks ?: emptyList<TaskVM>()
    val taskDMs = tasks.map { task -> task.toTaskDM() }
    return TaskListCreateDM(
        name = name,
        shiftTemplates = shiftTemplates,
        repeats = repeats,
        tasks = taskDMs,
        type = type
    )
}

fun CreateUpdateTaskViewState.DataState.toTaskListUpdateDM(): TaskListUpdateDM {
    val name = viewModel?.name ?: ""
    val shiftTemplates = shiftTemplates
    val repeats = if (locations.isEmpty()) null else locations
        .map { location -> Repeats(location.id.toString(), setOf(recurrence.toRRuleString())) }
    val type = viewModel?.type ?: getType()
    val tasks = viewModel?.tasks ?: emptyList<TaskVM>()
    // Tasks without an id get a freshly generated one as their key
    val taskDMs = tasks.map { task -> (task.id ?: UUID.randomUUID().toString()) to task.toTaskDM() }.toMap()
    return TaskListUpdateDM(
        name = name,
        shiftTemplates = shiftTemplates,
        repeats = repeats,
        tasks = taskDMs,
        type = type
    )
}

/**
 * A daily repeat needs at least one location, any other repeat interval needs at least one
 * weekday, and a task that doesn't repeat needs a set date.
 */
fun CreateUpdateTaskViewState.DataState.isRepeatValid(): Boolean {
    return if (recurrence.repeats) {
        if (recurrence.interval == Interval.Day) {
            locations.isNotEmpty()
        } else {
            recurrence.daysOfWeek.isNotEmpty()
        }
    } else {
        recurrence.date != null
    }
}

/**
 * Every element that matches is replaced, not just the first one, and the size and order of the
 * list stay the same.
 */
fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> {
    return map { if (block(it)) newValue else it }
}

/**
 * A list whose name is null or only whitespace counts as having no name.
 */
fun TaskListVM?.hasName() = this != null && !this.name.isNullOrBlank()

fun TaskListVM?.hasTasks() = (this?.tasks ?: emptyList()).isNotEmpty()

/**
 * The result is the highest order plus one, so orders 0, 2 and 5 give 6. The list must not be
 * empty, because maxOrNull returns null for an empty list.
 */
internal fun List<TaskVM>.nextOrdinal() = this.map(TaskVM::order).maxOrNull()!! + 1
