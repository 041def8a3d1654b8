/*
 * Holds the editable state of one availability event for an edit screen: an optional saved
 * original, a candidate data model, and repeat settings kept in separate fields. Two companion
 * factories build it through the nested Builder. One starts from a saved event, the other from
 * 9-to-5 defaults for a new event, and both first pin the chosen list date to the user's zone.
 * Setters swap the candidate for modified copies, and getters convert its times into the stored
 * zone. Checks on whether and how the original exists (new, single or repeating) decide which
 * dates and texts the screen shows.
 */
package com.valnotix.wiw.availability.edit

import com.valnotix.wiw.availability.AvailabilityDateTimeFormatter
import com.valnotix.wiw.availability.AvailabilityEventVM
import com.valnotix.wiw.availability.BiWeeklyUtils
import com.valnotix.wiw.util.getFormattedTimeRangeByZoneWithSecondDate
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.model.availability.AvailabilityEventDataModel
import com.cynovio.core.model.availability.AvailabilityEventFrequency
import com.cynovio.core.model.availability.AvailabilityEventType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.TimeZone

/**
 * Every candidate setter replaces candidateEvent with a copy and does nothing while it is null;
 * listDateTime is the day the editor was opened for, not necessarily the event's own start.
 */
data class EditViewModel(
    var listDateTime: DateTime,
    private val originalEvent: AvailabilityEventVM?,
    private var candidateEvent: AvailabilityEventDataModel?,
    private var hasBeenModified: Boolean = false,
    val formatter: AvailabilityDateTimeFormatter = AvailabilityDateTimeFormatter(),
    var isRepeatOn: Boolean,
    var repeatDays: List<DayOfWeek> = emptyList(),
    var repeatFrequency: AvailabilityEventFrequency?,
    var recurrenceEndDateTime: DateTime?,
    var timeZone: TimeZone?,
    var isStartOnDateModified: Boolean = false,
    var is24HrFormat: Boolean? = false,
) {

    /**
     * A null recurrenceDays becomes an empty list. hasBeenModified, formatter and
     * isStartOnDateModified are not taken from the builder and keep their defaults.
     */
    constructor(builder: Builder) : this(
        listDateTime = builder.listDateTime,
        originalEvent = builder.originalEvent,
        candidateEvent = builder.body,
        isRepeatOn = builder.isRepeatOn,
        repeatDays = builder.recurrenceDays ?: emptyList(),
        repeatFrequency = builder.frequency,
        recurrenceEndDateTime = builder.recurrenceEnd,
        timeZone = builder.timeZone,
        is24HrFormat = builder.is24HrFormat,
    )

    /**
     * Both originalSavedEvent and candidateEventBody overwrite isRepeatOn, so whichever is called
     * last decides it; the factories call candidateEventBody second, so the candidate's recurrence
     * wins.
     */
    class Builder(var listDateTime: DateTime) {
        var originalEvent: AvailabilityEventVM? = null
        var body: AvailabilityEventDataModel? = null
        var recurrenceDays: List<DayOfWeek>? = null
        var frequency: AvailabilityEventFrequency? = null
        var isRepeatOn: Boolean = false
        var recurrenceEnd: DateTime? = null
        var timeZone: TimeZone? = null
        var is24HrFormat: Boolean? = false
        fun originalSavedEvent(originalEvent: AvailabilityEventVM?): Builder {
            // A null original yields false here.
            isRepeatOn = originalEvent?.hasRecurrence() == true
            this.originalEvent = originalEvent
            return this
        }

        fun candidateEventBody(body: AvailabilityEventDataModel): Builder {
            isRepeatOn = body.recurrence != null
            this.body = body
            return this
        }

        fun recurrenceDays(recurrenceDays: List<DayOfWeek>?): Builder {
            this.recurrenceDays = recurrenceDays
            return this
        }

        fun recurrenceFrequency(frequency: AvailabilityEventFrequency?): Builder {
            this.frequency = frequency
            return this
        }

        fun recurrenceEnd(endDate: DateTime?): Builder {
            this.recurrenceEnd = endDate
            return this
        }

        fun build() = EditViewModel(this)

        fun timeZone(timeZone: TimeZone?): Builder {
            this.timeZone = timeZone
            return this
        }

        fun is24Hr(is24HrFormat: Boolean): Builder {
            this.is24HrFormat = is24HrFormat
            return this
        }
    }

    // Exposed modifier methods.
    fun setEventId(eventId: Long) {
        candidateEvent = candidateEvent?.copy(id = eventId)
    }

    fun getStartTime(): DateTime? {
        // Same instant, re-expressed in the stored zone, so field reads such as hour of day follow
        // that zone.
        return candidateEvent?.startTime?.toDateTime(DateTimeZone.forTimeZone(timeZone))
    }

    fun setStartTime(startTime: DateTime?) {
        // A null argument is ignored, so this cannot clear the start time; setEndTime behaves the
        // same way.
        startTime?.let { candidateEvent = candidateEvent?.copy(startTime = it) }
    }

    fun getEndTime(): DateTime? {
        return candidateEvent?.endTime?.toDateTime(DateTimeZone.forTimeZone(timeZone))
    }

    fun setEndTime(endTime: DateTime?) {
        endTime?.let { candidateEvent = candidateEvent?.copy(endTime = it) }
    }

    fun setRepeatEndDate(endDateTime: DateTime?) {
        recurrenceEndDateTime = endDateTime
    }

    fun getCandidateEvent(): AvailabilityEventDataModel? = candidateEvent

    fun getOriginalEvent(): AvailabilityEventVM? = originalEvent

    fun getDataModelFromOriginalEvent(): AvailabilityEventDataModel? {
        return originalEvent?.toDataModel()
    }

    fun setAsModified() {
        this.hasBeenModified = true
    }

    fun hasBeenModified(): Boolean = this.hasBeenModified

    /**
     * True only for a saved original that has no recurrence.
     */
    fun wasSingleEvent(): Boolean =
        originalEvent != null && originalEvent != null && !originalEvent.hasRecurrence()

    fun getFrequencyPosition(): Int =
        BiWeeklyUtils.toFrequencySelectorPosition(repeatFrequency)

    fun getRepeatsEndsOnDate(): String? =
        recurrenceEndDateTime?.let { formatter.printDate(it) }

    /**
     * For a saved repeating event the occurrence date the editor was opened on is shown instead of
     * the series start, until setStartOnDateModified is called; the !! relies on printDate
     * returning text for a non-null date.
     */
    fun getStartTimeText(): String =
        if (isPreviouslySavedRepeatEvent() && !isStartOnDateModified) {
            formatter.printDate(listDateTime)!!
        } else {
            formatter.printDate(candidateEvent?.startTime)
        }

    /**
     * The zone-converted start and end feed the shared range formatter; if either is missing the
     * result stays empty.
     */
    fun getPreferredTimeRange(): String {
        val dtStart = candidateEvent?.startTime?.toDateTime(DateTimeZone.forTimeZone(timeZone))
        val dtEnd = candidateEvent?.endTime?.toDateTime(DateTimeZone.forTimeZone(timeZone))

        var formattedTimeRange = ""

        if (dtStart != null && dtEnd != null) {
            formattedTimeRange = getFormattedTimeRangeByZoneWithSecondDate(
                dtStart,
                dtEnd,
                is24HrFormat == true
            )
        }

        // All-day events ignore the computed range and show a fixed full-day text, e.g. "00:00 -
        // 23:59" when is24HrFormat is true.
        if (candidateEvent?.allDay == true) {
            return if (is24HrFormat == true) {
                "00:00 - 23:59"
            } else {
                "12:00a - 11:59p"
            }
        }

        return formattedTimeRange
    }

    fun isAllDay(): Boolean = candidateEvent?.allDay == true

    fun setAllDay(allDay: Boolean) {
        candidateEvent = candidateEvent?.copy(allDay = allDay)
    }

    fun getNote(): String? = candidateEvent?.notes
    fun setNote(note: String?) {
        candidateEvent = candidateEvent?.copy(notes = note)
    }

    /**
     * A missing candidate or type is passed on as -1, and fromValue decides what that maps to.
     */
    fun getType(): AvailabilityEventType? =
        AvailabilityEventType.fromValue(candidateEvent?.type ?: -1)

    fun setType(type: AvailabilityEventType) {
        candidateEvent = candidateEvent?.copy(type = type.value)
    }

    /**
     * Compares instants, so zones do not matter; false when either the recurrence end or the start
     * time is absent. A start one day after the end gives true.
     */
    fun isStartTimeAfterRecurrenceEndTime(): Boolean =
        recurrenceEndDateTime?.let { endTime ->
            candidateEvent?.startTime?.isAfter(endTime)
        } ?: false

    fun isUnmodifiedSavedEvent(): Boolean = !isNewEvent() && !hasBeenModified()
    /**
     * Uses hasRecurrence(), whereas isPreviouslySavedSingleEvent checks recurrenceString directly.
     */
    fun isPreviouslySavedRepeatEvent(): Boolean =
        !isNewEvent() && originalEvent != null && originalEvent.hasRecurrence()

    fun getEventId(): Long? = candidateEvent?.id

    fun isNewEvent(): Boolean = originalEvent == null

    /**
     * Only a saved repeating event with a recurrence string yields entries: the EXDATE values
     * parsed from that string, or an empty list when it has none.
     */
    fun getPastExDates(): List<String> {
        val exDates = ArrayList<String>()
        if (isPreviouslySavedRepeatEvent()) {
            originalEvent?.recurrenceString?.let {
                return BiWeeklyUtils.fromRRuleString(it).xRules["EXDATE"] ?: emptyList()
            }
        }
        return exDates
    }

    /**
     * Chooses the instant that identifies the opened occurrence. If the device zone's rules match
     * the event zone, the list date is used unchanged. Otherwise hasPassedMidnight compares raw
     * offsets. A null timeZone never has the same rules and counts as offset 0. Example: device at
     * +0 and event zone at +2h gives true, so an all-day event uses 23:59:59.999 of the list date
     * and a timed one uses its end time on that date.
     */
    fun getExclusionDateTime(): DateTime {
        val localTz = TimeZone.getDefault()
        var baseOriginalEventDateTime = if (!localTz.hasSameRules(timeZone)) {
            val hasPassedMidnight = localTz.rawOffset < (timeZone?.rawOffset ?: 0)
            // Check if the event has passed midnight for UTC times
            if (isAllDay()) {
                if (hasPassedMidnight) {
                    DateTime(listDateTime.withTime(23, 59, 59, 999))
                } else {
                    DateTime(listDateTime.withTimeAtStartOfDay())
                }
            } else if (hasPassedMidnight) {
                // withDate keeps the time of day of the zone-converted end (or start, below) and
                // replaces only its date with the list date.
                DateTime(getEndTime()?.withDate(listDateTime.toLocalDate()))
            } else {
                DateTime(getStartTime()?.withDate(listDateTime.toLocalDate()))
            }
        } else {
            listDateTime
        }

        // Whatever branch ran, the result is re-expressed in the event's zone before returning.
        baseOriginalEventDateTime =
            baseOriginalEventDateTime.toDateTime(DateTimeZone.forTimeZone(timeZone))
        return baseOriginalEventDateTime
    }

    /**
     * Checks the raw recurrence string rather than hasRecurrence().
     */
    fun isPreviouslySavedSingleEvent(): Boolean =
        originalEvent != null && originalEvent.recurrenceString == null

    fun setStartOnDateModified() {
        this.isStartOnDateModified = true
    }

    companion object {
        /**
         * Builds the editor state for an existing event opened from a given list day, copying its
         * recurrence settings or, for a single event, prefilling weekly repeat choices.
         */
        @JvmStatic
        fun fromPreviouslySavedEvent(
            desiredStartDate: DateTime,
            originalEvent: AvailabilityEventVM,
            timeZone: TimeZone,
            is24HrFormat: Boolean
        ): EditViewModel {
            val correctedDesiredStartDate = getListDateWithTimeZone(desiredStartDate, timeZone)

            var contextEvent = originalEvent.toDataModel()

            // If it is an allDay event let's display the times as 9 am - 5 pm instead of 0:00-23:59 to make it more sensible.
            if (originalEvent.allDay) {
                // Converted into the event zone first, so 9 am is 9 am there; only hour and minute
                // are set, and seconds and millis keep the original's values.
                val correctedStartTimeEvent =
                    originalEvent.startTime.toMutableDateTime(DateTimeZone.forTimeZone(timeZone))
                correctedStartTimeEvent.minuteOfHour = 0
                correctedStartTimeEvent.hourOfDay = 9

                val startWithCorrectedTime = correctedStartTimeEvent.toDateTime()
                contextEvent = contextEvent.copy(startTime = startWithCorrectedTime)

                // The same mutable object is shifted, so the end is always the corrected start
                // plus eight hours.
                correctedStartTimeEvent.addHours(8) // NEW END TIME = 5 PM
                val endTimeWithCorrectedTime = correctedStartTimeEvent.toDateTime()
                contextEvent = contextEvent.copy(endTime = endTimeWithCorrectedTime)
            }

            val builder =
                Builder(correctedDesiredStartDate)
                    .originalSavedEvent(originalEvent)
                    .candidateEventBody(contextEvent)
                    .timeZone(timeZone)
                    .is24Hr(is24HrFormat)

            // Recurrence fields are filled only when the event repeats and its recurrence string
            // is present; otherwise days stay empty and frequency null.
            if (originalEvent.hasRecurrence()) {
                originalEvent.recurrenceString?.let {
                    val recurrenceString = BiWeeklyUtils.fromRRuleString(it)
                    builder.recurrenceFrequency(BiWeeklyUtils.getFrequency(recurrenceString))
                        .recurrenceEnd(originalEvent.recurrenceEnd)
                        .recurrenceDays(BiWeeklyUtils.getRecurrenceDays(it))
                }
            }

            val editVm = builder.build()

            // A single event gets WEEKLY on its start weekday prefilled while isRepeatOn stays as
            // the candidate set it, so enabling repeat starts from these values.
            originalEvent.takeIf { !it.hasRecurrence() }?.let {
                val copiedRepeatDays = listOf(
                    BiWeeklyUtils.getJodaTimeDayToDayOfWeek(originalEvent.startTime.dayOfWeek)
                )
                editVm.repeatFrequency = AvailabilityEventFrequency.WEEKLY
                editVm.repeatDays = copiedRepeatDays
            }

            return editVm
        }

        /**
         * Keeps the current time of day in the user's zone and replaces only the date with the
         * desired date's year, month and day as read in that DateTime's own zone. Example: desired
         * the 10th, now 14:30 in the user's zone, giving the 10th at 14:30.
         */
        private fun getListDateWithTimeZone(
            desiredStartDateTime: DateTime,
            userTimeZone: TimeZone
        ): DateTime {
            return DateTime.now(DateTimeZone.forTimeZone(userTimeZone))
                .withDate(
                    desiredStartDateTime.year,
                    desiredStartDateTime.monthOfYear,
                    desiredStartDateTime.dayOfMonth
                )
        }

        /**
         * Creates state for a brand-new event (no original, so isNewEvent is true) on the chosen
         * day.
         */
        @JvmStatic
        fun getNewEditModelWithDefaults(
            desiredStartDate: DateTime,
            userTimeZone: TimeZone,
            is24HrFormat: Boolean
        ): EditViewModel {
            val correctedDesiredStartDate = getListDateWithTimeZone(desiredStartDate, userTimeZone)

            // Two separate mutable copies, so start and end can be set independently without
            // affecting each other.
            val defaultStartTime =
                correctedDesiredStartDate.toMutableDateTime(DateTimeZone.forTimeZone(userTimeZone))
            val defaultEndTime =
                correctedDesiredStartDate.toMutableDateTime(DateTimeZone.forTimeZone(userTimeZone))

            // Every field below the hour is zeroed, giving exactly 09:00:00.000, and 17:00:00.000
            // for the end, in the user's zone.
            defaultStartTime.run {
                minuteOfHour = 0
                hourOfDay = 9
                secondOfMinute = 0
                millisOfSecond = 0
            }
            defaultEndTime.run {
                minuteOfHour = 0
                hourOfDay = 17
                secondOfMinute = 0
                millisOfSecond = 0
            }

            // generate a new event with default times tied to the selected day in the week
            val candidateEvent =
                AvailabilityEventDataModel(
                    0L,
                    0L,
                    0L,
                    "",
                    AvailabilityEventType.UNAVAILABLE.value, // Define the logic of setting default type of availability event
                    defaultStartTime.toDateTime(),
                    defaultEndTime.toDateTime(),
                    false,
                    "",
                    null,
                    null,
                    DateTime.now(),
                    DateTime.now(),
                    emptyList()
                )

            // Weekly on the chosen date's weekday is preset as the repeat choice; whether repeat
            // starts on is decided by the candidate body passed to the builder.
            val defaultRepeatsFrequency =
                AvailabilityEventFrequency.WEEKLY
            val startDatesDay =
                BiWeeklyUtils.getJodaTimeDayToDayOfWeek(correctedDesiredStartDate.dayOfWeek)
            BiWeeklyUtils.toRRuleString(defaultRepeatsFrequency, mutableListOf(startDatesDay), null, null)
            val defaultRecurrenceDates = listOf(
                BiWeeklyUtils.getJodaTimeDayToDayOfWeek(correctedDesiredStartDate.dayOfWeek)
            )

            val builder =
                Builder(correctedDesiredStartDate)
                    .timeZone(userTimeZone)
                    .candidateEventBody(candidateEvent)
                    .recurrenceFrequency(defaultRepeatsFrequency)
                    .recurrenceDays(defaultRecurrenceDates)
                    .is24Hr(is24HrFormat)

            return builder.build()
        }
    }
}
