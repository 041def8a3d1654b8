/*
 * Converts shift-template view models into domain models for saving and builds their picker titles
 * as a time range in the account's time zone. Both title and conversion read only the view model's
 * own fields; the time-zone helper is shared by the title.
 */
package com.valnotix.wiw.itempicker

import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftTemplateDM
import java.util.TimeZone

fun ShiftTemplateVM.toShiftTemplateDM(): ShiftTemplateDM {
    // Breaks are converted one by one, and a null breaks list stays null rather than becoming
    // empty.
    return ShiftTemplateDM(
        id = id,
        accountId = accountId,
        locationId = locationId,
        positionId = positionId,
        startTime = startTime,
        endTime = endTime,
        colorString = colorString,
        notes = notes,
        breakTime = breakTime,
        requiresOpenShiftApproval = requiresOpenShiftApproval,
        isShared = isShared,
        tags = tags,
        tasks = tasks,
        breaks = breaks?.map { it.toCreateTemplateDataModel() }
    )
}

fun ShiftTemplateVM.title(): String {
    // A null account, or one with no time zone, falls back to the device's default zone.
    val timeZone = account.timezoneOrDefault()

    // A position adds " as " and its name after the start-end range; without one, only the range
    // is shown.
    return if (positionVM != null) {
        startTime.getFormattedTime(false, timeZone) +
            "-" +
            endTime.getFormattedTime(false, timeZone) +
            " as " + positionVM.name
    } else {
        startTime.getFormattedTime(false, timeZone) +
            "-" +
            endTime.getFormattedTime(false, timeZone)
    }
}

fun Account?.timezoneOrDefault(): TimeZone = this?.timeZone ?: TimeZone.getDefault()
