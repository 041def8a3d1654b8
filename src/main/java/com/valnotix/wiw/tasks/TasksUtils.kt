/*
 * Shared helpers for the tasks feature. They provide locale-bound time formatters, request query
 * maps for one start date with optional location filtering, completion percentage text, and the
 * label shown on shift cards. The query-map overloads all delegate to the first one, and each
 * differs only in how the location is given and in the default for shift tasks.
 */
package com.valnotix.wiw.tasks

import android.content.res.Resources
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.cynovio.core.model.User
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Top-level values capture Locale.getDefault() once, when first initialised, so a later locale
 * change does not reach these formatters.
 */
val amPmDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("a").withLocale(Locale.getDefault())

val hoursMinutesDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("h:mm").withLocale(Locale.getDefault())

val hourDateformatter: DateTimeFormatter = DateTimeFormat.forPattern("h").withLocale(Locale.getDefault())

val dayDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("E d").withLocale(Locale.getDefault())

@JvmOverloads
fun queryMapForTasks(
    startDate: DateTime,
    locationIds: String? = null,
    showShiftTasks: Boolean = true
): Map<String, Any> = hashMapOf<String, Any>(
    "startDate" to startDate,
    "endDate" to startDate
).apply {
    // The location key is left out entirely when no location is given, rather than sent as null.
    if (locationIds != null) {
        put("locationId", locationIds)
    }

    // Always present. The first overload defaults it to true, while the Long overload defaults it
    // to false.
    put("includeShiftTasks", showShiftTasks)
}

/**
 * Turns the numeric location into text, so 42 becomes "42", and null leaves the location out.
 */
fun queryMapForTasks(
    startDate: DateTime,
    locationId: Long? = null,
    showShiftTasks: Boolean = false
) = queryMapForTasks(startDate, locationId?.toString(), showShiftTasks)

/**
 * Here two arguments reach the String overload's default, so shift tasks are included, unlike the
 * three-argument Long overload.
 */
fun queryMapForTasks(
    startDate: DateTime,
    locationId: Long? = null
) = queryMapForTasks(startDate, locationId?.toString())

fun taskCompletedPercentage(completedCount: Int, totalCount: Int): String {
    // A zero or negative total yields 0 instead of dividing by zero.
    var percentage = if (totalCount > 0) {
        completedCount.toDouble() / totalCount * 100
    } else {
        0.0
    }

    // Truncates toward zero: 2 of 3 is 66.67, giving "66%"; 0 of 0 gives "0%".
    return "${percentage.toInt()}%"
}

fun labelForShiftCards(
    tasks: CompositeTaskListVM,
    shift: ShiftViewModel,
    user: User,
    resources: Resources
): String {
    val userUnfinishedTaskCount = tasks.getUserUnfinishedTaskCount(user, shift)
    val totalUnfinishedTeamTaskCount = tasks.totalUnfinishedTeamTaskCount

    // The user's own unfinished tasks take priority. Only when they have none does the label fall
    // back to team tasks. For example, a user count of 0 and a team count of 3 gives the
    // "available" plural with 3, and a team count of 0 also uses that plural form.
    return when {
        userUnfinishedTaskCount == 1 -> resources.getString(R.string.one_task_assigned)
        userUnfinishedTaskCount > 0 -> resources.getString(
            R.string.num_tasks_assigned,
            userUnfinishedTaskCount
        )

        totalUnfinishedTeamTaskCount == 1 -> resources.getString(R.string.one_task_available)
        else -> resources.getString(R.string.num_tasks_available, totalUnfinishedTeamTaskCount)
    }
}
