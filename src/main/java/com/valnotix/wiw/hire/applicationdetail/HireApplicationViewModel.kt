/*
 * Holds one hire application for display and converts it to and from HireApplicationDataModel. The
 * secondary constructor maps a data model in: it wraps order in Ordinal, turns null questions into
 * an empty list and sets schedule to null. buildNewDataModel maps it back out, converting each
 * note into a note data model. availability, stageId, notes and previousStageId are var, so
 * callers can change them in place before building a data model. The class also formats relative
 * and absolute dates, and it orders applications by descending order value.
 */
package com.valnotix.wiw.hire.applicationdetail

import android.content.res.Resources
import com.valnotix.wiw.R
import com.valnotix.wiw.hire.applicationlist.Ordinal
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.hire.ApplicationFile
import com.cynovio.core.model.hire.ApplicationQuestion
import com.cynovio.core.model.hire.HireApplicationDataModel
import com.cynovio.core.model.hire.HireApplicationStage
import com.cynovio.core.model.hire.HireAvailabilityDayOfWeek
import com.cynovio.core.model.hire.UpdateHireApplicationStatusInDataModel
import com.cynovio.core.util.formatting.TemporalFormatter
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Years

/**
 * The values are minute counts, matched against Minutes.minutesBetween in
 * getFormattedTimeSinceApplication.
 */
private const val ONE_DAY = 1440
private const val ONE_HOUR = 60
private const val ONE_YEAR = 525600
private const val TWENTY_THREE_HOURS = 1380
private const val TWENTY_NINE_DAYS = 41760

/**
 * Because this is a data class, every constructor property is part of equals and hashCode,
 * including the var ones. Changing notes or stageId therefore changes equality.
 */
@OpenForTesting
data class HireApplicationViewModel(
    val id: String = "",
    val personId: String,
    val postingId: String,
    val accountId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val details: String,
    val workHistory: String,
    var availability: List<HireAvailabilityDayOfWeek> = emptyList(),
    var stageId: HireApplicationStage = HireApplicationStage.Applied,
    val order: Ordinal,
    val rating: Int,
    val appliedAt: DateTime,
    val startDate: DateTime,
    val questions: List<ApplicationQuestion>,
    val isManual: Boolean,
    val source: String,
    val files: List<ApplicationFile>,
    var notes: List<ApplicationNoteViewModel> = emptyList(),
    var previousStageId: HireApplicationStage = HireApplicationStage.Applied,
    val isCompleted: Boolean,
    val schedule: LocationViewModel?,
    val createdAt: DateTime,
    val updatedAt: DateTime,
    val deletedAt: DateTime
) : Comparable<HireApplicationViewModel> {

    /**
     * Notes are passed in separately, because this constructor never reads the data model's own
     * notes.
     */
    constructor(
        dataModel: HireApplicationDataModel,
        notes: List<ApplicationNoteViewModel> = emptyList()
    ) :
            this(
            id = dataModel.id,
            personId = dataModel.personId,
            postingId = dataModel.postingId,
            accountId = dataModel.accountId,
            firstName = dataModel.firstName,
            lastName = dataModel.lastName,
            email = dataModel.email,
            phone = dataModel.phone,
            details = dataModel.details,
            workHistory = dataModel.workHistory,
            availability = dataModel.availability,
            stageId = dataModel.stageId,
            order = Ordinal(dataModel.order),
            rating = dataModel.rating,
            appliedAt = dataModel.appliedAt,
            startDate = dataModel.startDate,
            questions = dataModel.questions ?: emptyList(),
            isManual = dataModel.isManual,
            source = dataModel.source,
            files = dataModel.files,
            notes = notes,
            previousStageId = dataModel.previousStageId,
            isCompleted = dataModel.isCompleted,
            schedule = null,
            createdAt = dataModel.createdAt,
            updatedAt = dataModel.updatedAt,
            deletedAt = dataModel.deletedAt
        )

    /**
     * Only packages the two given stages into the status-update payload. This instance's stageId
     * and previousStageId are neither read nor changed.
     */
    fun buildPatchStageDataModel(stageId: HireApplicationStage, previousStageId: HireApplicationStage) =
            UpdateHireApplicationStatusInDataModel(stageId, previousStageId)

    /**
     * Boundaries in minutes: 1440 is one day, 41760 is 29 days and 525600 is 365 days. Minutes
     * from 41761 through 525600 fall through to months, or to days while less than one calendar
     * month has passed, and zero or negative minutes fall through to months.
     */
    fun getFormattedTimeSinceApplication(resources: Resources): String {
        // Each branch measures again from its own DateTime.now() call, and Joda truncates to whole
        // units. For example, 150 minutes falls in the hours branch and hoursBetween gives 2.
        val minutesSinceApplication = Minutes.minutesBetween(appliedAt, DateTime.now()).minutes

        // Ranges are in minutes; anything not matched falls back to months
        return when (minutesSinceApplication) {
            in 1..59 -> resources.getString(
                R.string.time_since_abbreviation_minutes,
                minutesSinceApplication.toString()
            )
            in ONE_HOUR..1439 -> resources.getString(
                R.string.time_since_abbreviation_hours,
                Hours.hoursBetween(appliedAt, DateTime.now()).hours.toString()
            )
            in ONE_DAY..TWENTY_NINE_DAYS -> resources.getString(
                R.string.time_since_abbreviation_days,
                Days.daysBetween(appliedAt, DateTime.now()).days.toString()
            )
            in 525601..Int.MAX_VALUE -> resources.getString(
                R.string.time_since_abbreviation_years,
                Years.yearsBetween(appliedAt, DateTime.now()).years.toString()
            )
            else -> {
                val monthsSinceApplication = Months.monthsBetween(appliedAt, DateTime.now()).months
                // Example: an application made 30 days ago within a 31-day month gives 43200
                // minutes. That is above 41760, but monthsBetween is 0, so the text shows 30 days.
                // At 45 days the count is 64800 minutes and monthsBetween is 1, so the text shows
                // 1 month.
                if (monthsSinceApplication == 0 && minutesSinceApplication > TWENTY_NINE_DAYS) {
                    resources.getString(
                        R.string.time_since_abbreviation_days,
                        Days.daysBetween(appliedAt, DateTime.now()).days.toString()
                    )
                } else {
                    // When the minute count is zero or negative, for example with an appliedAt in
                    // the future, monthsBetween here is 0 or negative.
                    resources.getString(
                        R.string.time_since_abbreviation_months,
                        monthsSinceApplication.toString()
                    )
                }
            }
        }
    }

    /**
     * This is a positional call, so the argument order must match HireApplicationDataModel's
     * constructor. schedule is not passed, and order is unwrapped back to its rawValue.
     */
    fun buildNewDataModel(): HireApplicationDataModel {
        return HireApplicationDataModel(
            id,
            personId,
            postingId,
            accountId,
            firstName,
            lastName,
            email,
            phone,
            details,
            workHistory,
            availability,
            stageId,
            order.rawValue,
            rating,
            appliedAt,
            startDate,
            questions,
            isManual,
            source,
            files,
            notes.map { it.buildApplicationNoteDataModel() },
            previousStageId,
            isCompleted,
            createdAt,
            updatedAt,
            deletedAt
        )
    }

    /**
     * The comparison is reversed, so sorting puts the larger order.rawValue first. For example,
     * raw values 1, 3, 2 sort as 3, 2, 1.
     */
    override fun compareTo(other: HireApplicationViewModel): Int = other.order.rawValue.compareTo(order.rawValue)

    /**
     * Reads no instance field and only formats the given date with the short month-day-year
     * pattern. The notes adapter calls it for each note's createdAt.
     */
    fun getFormattedDate(date: DateTime): String {
        return TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY_YEAR, date)
    }
}
