package com.valnotix.wiw.requests

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.requests.conversations.RequestCreatedRow
import com.valnotix.wiw.requests.conversations.RequestEditedRow
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.formatDateToShortLengthNoComma
import com.valnotix.wiw.util.getDateTimeForAppropriateZone
import com.valnotix.wiw.util.getFormattedTimeRangeByZone
import com.valnotix.wiw.util.getFormattedTimeRangeByZoneWithSecondDate
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.valnotix.wiw.util.MINUTES_IN_DAY
import com.cynovio.core.model.Account
import com.cynovio.core.model.Message
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.TimeOffRequestType
import com.cynovio.core.model.UpdateTimeOffRequestDataModel
import com.cynovio.core.model.User
import com.cynovio.core.util.ShiftListable
import com.cynovio.core.util.formatting.TemporalFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.LocalTime
import org.joda.time.Minutes
import org.joda.time.MutableDateTime

@OpenForTesting
sealed class RequestVM {

    @OpenForTesting
    class TimeOffRequestVM : RequestVM(), ShiftListable, Parcelable {
        /**
         * Evaluated once at construction from hours, so later changes to hours do not update it.
         */
        private var isAllDay = hours == 24.0

        /**
         * Defaults to the request's own user when no user is given.
         */
        fun getEndTimeInUsersTimezone(user: User? = requestUser) = getDateTimeForAppropriateZone(endDate, user, null).toLocalTime()

        /**
         * The extra one counts the created row that precedes the messages.
         */
        fun getConversationActivityCount() = messages.size + 1
        fun addMessage(message: RequestConversationMessageVM) {
            // Assigns a new list rather than mutating the existing one.
            messages = messages.toMutableList().apply { add(message) }
        }

        fun getUniqueTypeId(): Long {
            // Packs the paid flag into the lowest bit so paid and unpaid variants of one type get
            // distinct ids. For example, typeId 5 gives 11 when paid and 10 when unpaid. The top
            // bit of typeId is shifted out.
            return (typeId shl 1) or if (paid) 1.toLong() else 0.toLong()
        }

        /**
         * The capacity is the created row plus one row per message, the same count
         * getConversationActivityCount reports.
         */
        override fun buildConversationsDataList(): List<Any> = buildList<Any>(messages.size + 1) {
            // The created row always leads, whatever the message timestamps.
            add(RequestCreatedRow())
            val editedMessages = messages.map {
                if (it.type == Message.MessageType.TYPE_EDITED) {
                    RequestEditedRow(it)
                } else {
                    it
                }
            }
            // Sorting is stable. On equal createdAt, plain messages come before edited rows
            // because false sorts before true.
            addAll(editedMessages.sortedWith(
                    compareBy(Message::createdAt)
                            .thenBy { it is RequestEditedRow }))
        }

        override fun getFormattedCreationDate() = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, createdAt)
        override fun getFormattedCreationTime(is24HourTime: Boolean, currentUser: User?, account: Account?) =
                createdAt?.let { getFormattedTime(it, is24HourTime, currentUser, account) } ?: ""
        override fun getFormattedUpdateDate() = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, updatedAt)
        override fun getFormattedUpdateTime(is24HourTime: Boolean, currentUser: User?, account: Account?) =
                updatedAt?.let { getFormattedTime(it, is24HourTime, currentUser, account) } ?: ""
        override fun getFormattedStartDate(currentUser: User?) =
                TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR_NO_DAY_COMMA, getDateTimeForAppropriateZone(startDate, currentUser, null))

        override fun getFormattedEndDate(currentUser: User?) =
                TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR_NO_DAY_COMMA, getDateTimeForAppropriateZone(endDate, currentUser, null))

        fun buildUpdateDataModel(user: User, newStatus: TimeOffRequestStatus): UpdateTimeOffRequestDataModel {
            // All-day requests keep their stored hours, and others recompute from start and end.
            val hours = if (!isAllDay()) {
                partialDayPaidHours
            } else {
                hours
            }
            return UpdateTimeOffRequestDataModel(
                    hours,
                    startDate,
                    endDate,
                    userId,
                    typeId,
                    newStatus,
                    paid,
                    message)
        }

        fun isPending() = userStatus == TimeOffRequestStatus.PENDING

        /**
         * Every status other than PENDING counts as concluded, including expired and canceled.
         */
        fun isConcluded() = userStatus != TimeOffRequestStatus.PENDING

        @SuppressLint("StringFormatMatches")
        fun getDaysNoticeString(context: Context, isEditing: Boolean, daysNotice: Int): String {

            // Only exactly 1 takes the singular string, and 0 or negative values take the plural.
            return if (daysNotice != 1) {
                if (isEditing) {
                    context.getString(R.string.request_days_in_advance_editing, daysNotice)
                } else {
                    context.getString(R.string.request_days_in_advance, daysNotice)
                }
            } else {
                if (isEditing) {
                    context.getString(R.string.request_day_in_advance_editing, daysNotice)
                } else {
                    context.getString(R.string.request_day_in_advance, daysNotice)
                }
            }
        }

        fun needsCurrentUsersApproval(currentUser: User): Boolean {
            // All three conditions are required: pending, the user can supervise or manage, and
            // the request belongs to someone else.
            return this.isPending() && ((currentUser.canSupervise() || currentUser.canManage()) && !this.isUsersRequest(currentUser))
        }

        fun isWaitingForApproval(currentUser: User): Boolean {
            return this.isPending() && this.isUsersRequest(currentUser)
        }

        fun isUsersRequest(user: User): Boolean {
            return this.userId == user.id
        }

        fun isUsersRequest(userId: Long): Boolean {
            return this.userId == userId
        }

        /**
         * Compares start-of-day values in the user's zone, so times within the day are ignored.
         */
        fun isSameDay(currentUser: User? = null) = getDateTimeForAppropriateZone(startDate, currentUser, null).withTimeAtStartOfDay() == getDateTimeForAppropriateZone(endDate, currentUser, null).withTimeAtStartOfDay()
        fun getTypeLabel(context: Context): String {
            val isPaid = if (paid) {
                context.getString(R.string.paid)
            } else {
                context.getString(R.string.unpaid)

            }
            return "${type?.name} ($isPaid)"
        }

        @Deprecated("type has been deprecated, use the type id and name instead")
        fun stringResForType() = when (legacyType) {
            TimeOffRequestType.SICK -> R.string.sick
            TimeOffRequestType.PAID_TIMEOFF -> R.string.paid_time_off
            TimeOffRequestType.HOLIDAY -> R.string.holiday
            else -> R.string.unpaid_time_off
        }

        fun stringResForStatus() = when (userStatus) {
            TimeOffRequestStatus.PENDING -> R.string.pending_approval
            TimeOffRequestStatus.DENIED -> R.string.denied
            TimeOffRequestStatus.CANCELED -> R.string.request_canceled
            TimeOffRequestStatus.APPROVED -> R.string.approved
            else -> R.string.request_expired
        }

        fun colorResForStatus() = when (userStatus) {
            TimeOffRequestStatus.PENDING -> R.color.status_yellow
            TimeOffRequestStatus.DENIED, TimeOffRequestStatus.CANCELED -> R.color.status_red
            TimeOffRequestStatus.APPROVED -> R.color.status_green
            TimeOffRequestStatus.EXPIRED -> R.color.status_red
            else -> R.color.status_gray
        }

        fun splitDates(user: User): List<DateTime> {
            val dateTimeList = ArrayList<DateTime>()

            val fromZone = getDateTimeForAppropriateZone(startDate, user, null)
            val toZone = getDateTimeForAppropriateZone(endDate, user, null)

            if (isAllDay()) {
                toZone.plusDays(1)
            }
            // Yields one DateTime per calendar day from start to end inclusive.
            dateTimeList.addAll(Interval(fromZone, toZone).toDateTimes().toList())
            return dateTimeList
        }

        fun getFormattedTimeOffRequestDateRange(resources: Resources, user: User, is24HourTime: Boolean): String {
            val startDate = getDateTimeForAppropriateZone(startDate, user, null)
            val endDate = getDateTimeForAppropriateZone(endDate, user, null)
            var formattedDate = formatDateToShortLengthNoComma(startDate)
            if (isAllDay()) {
                val allDay = resources.getString(R.string.all_day)
                val sameDay = startDate.withTimeAtStartOfDay() == endDate.withTimeAtStartOfDay()
                // True only when the start lies in the first hour of its day.
                val sameTime = startDate.hourOfDay().get() == startDate.withTimeAtStartOfDay().hourOfDay().get()
                // Order matters: a same-day request shows only the all-day label even when it
                // starts in the first hour.
                formattedDate = when {
                    sameDay -> {
                        "$formattedDate ($allDay)"
                    }
                    sameTime -> {
                        "$formattedDate - ${formatDateToShortLengthNoComma(endDate)}"
                    }
                    else -> {
                        "$formattedDate, ${getFormattedTimeRangeByZoneWithSecondDate(this.startDate, this.endDate, is24HourTime, user)}"
                    }
                }
            } else {

                formattedDate = "$formattedDate, ${getFormattedTimeRangeByZoneWithSecondDate(this.startDate, this.endDate, is24HourTime, user)}"
            }
            return formattedDate
        }

        fun getFormattedTimeOffRequestForSingleDate(resources: Resources, user: User, date: DateTime): String {
            val startDate = getDateTimeForAppropriateZone(startDate, user, null)
            val endDate = getDateTimeForAppropriateZone(endDate, user, null)

            // Rebuilding from the local fields keeps the user-zone wall-clock times, so the
            // overlap is measured against the calendar day of date rather than by instant.
            val rangeInterval = Interval(startDate.toLocalDateTime().toDateTime(), endDate.toLocalDateTime().toDateTime()) // date range of the whole request
            val dateInterval = Interval(date.withTimeAtStartOfDay(), date.withTimeAtEndOfDay()) // corresponds to the day time range of the requested date value
            val dayIntervalOverlap = rangeInterval.overlap(dateInterval) // finds the overlap of provided date and request, as it might be a different time period than the whole request

            val overlapDuration = Duration(dayIntervalOverlap)
            // Allows one minute short of a full day, so an overlap that stops at the day's last
            // instant still counts as all day.
            return if (overlapDuration.standardMinutes >= MINUTES_IN_DAY - 1) {
                val allDayString = resources.getString(R.string.all_day_sentence_case)
                allDayString
            } else {
                getTimeRangeForSingleDateFromDateRange(resources, user, startDate, endDate, date)
            }
        }

        fun getTimeRangeForSingleDateFromDateRange(resources: Resources, user: User, startDate: DateTime, endDate: DateTime, date: DateTime): String {
            val startDate1 = getDateTimeForAppropriateZone(startDate, user, null)
            val endDate1 = getDateTimeForAppropriateZone(endDate, user, null)

            val rangeInterval = Interval(startDate1.toLocalDateTime().toDateTime(), endDate1.toLocalDateTime().toDateTime()) // date range of the whole request
            val dateInterval = Interval(date.withTimeAtStartOfDay(), date.withTimeAtEndOfDay()) // corresponds to the day time range of the requested date value
            val dayIntervalOverlap = rangeInterval.overlap(dateInterval) // finds the overlap of provided date and request, as it might be a different time period than the whole request

            // When the request does not touch that day, there is no overlap and the result is an
            // empty string.
            dayIntervalOverlap?.let { overlap ->
                var startDateTime = overlap.start
                var endDateTime = overlap.end

                // Keeps the clock fields and relabels them in the user's zone, so the formatted
                // times match the wall-clock times of the overlap.
                startDateTime = startDateTime.withZoneRetainFields(DateTimeZone.forTimeZone((user.timeZone)))
                endDateTime = endDateTime.withZoneRetainFields(DateTimeZone.forTimeZone(user.timeZone))

                return "${TemporalFormatter.formatTime(Injector.applicationComponent.app(), user, startDateTime)} - ${TemporalFormatter.formatTime(Injector.applicationComponent.app(), user, endDateTime)}"
            }
            return ""
        }

        fun getTimeString(currentUser: User, is24HourFormat: Boolean, resources: Resources): String {
            val startDate = getDateTimeForAppropriateZone(startDate, currentUser, null)
            val endDate = getDateTimeForAppropriateZone(endDate, currentUser, null)
            // dayOfYear ignores the year, so only the day-of-year fields are compared.
            return if (startDate.dayOfYear() == endDate.dayOfYear() && isAllDay()) {
                resources.getString(R.string.all_day)
            } else {
                getFormattedTimeRangeByZone(this.startDate, this.endDate, false, currentUser)
            }
        }

        fun getEndsOnString(currentUser: User, is24HourFormat: Boolean, resources: Resources): String {
            val endDate: DateTime = getDateTimeForAppropriateZone(endDate, currentUser, null)
            return resources.getString(R.string.ends_date, formatDateToShortLengthNoComma(endDate))
        }

        //get the part day paid hours based off of the start date and end date
        val partialDayPaidHours: Double
            get() {
                // Reading this property also overwrites the stored hours with the value it
                // returns. For example, 09:00 to 13:30 is 270 minutes, which gives 4.5.
                val minutes = Minutes.minutesBetween(startDate, endDate).minutes
                hours = minutes / 60.0
                return hours
            }

        /**
         * Returns [date] with its hour and minute replaced by those of [time], or unchanged when [time] is null.
         *
         * @param date
         * @param time
         */
        fun getWithTime(date: DateTime, time: LocalTime?): DateTime {
            // Seconds and milliseconds of date are kept, and only the hour and minute are
            // replaced.
            val dateTimeWithTime = MutableDateTime(date).apply {
                time?.let {
                    setHourOfDay(it.hourOfDay)
                    setMinuteOfHour(it.minuteOfHour)
                }
            }
            return dateTimeWithTime.toDateTime()
        }

        fun interval(): Interval {
            return Interval(startDate, endDate)
        }

        /**
         * Converts an [Interval] to a sequence of [DateTime]s, one per day it covers
         */
        private fun Interval.toDateTimes(): Sequence<DateTime> {
            // Each element keeps the start's time of day, and the last one falls on the end's
            // calendar day. For example, 3 Jan 09:00 to 5 Jan 08:00 gives 3, 4 and 5 Jan at 09:00.
            return generateSequence(start) { it.plusDays(1) }
                    .takeWhile { it.withTimeAtStartOfDay() <= end.withTimeAtStartOfDay() }
        }

        /**
         * The days of this time off request, inclusive
         */
        fun getNumDays(): Int {
            // Adding one second lets an end of 23:59:59 count its own day. For example, Mon 00:00
            // to Wed 23:59:59 gives 3, while 09:00 to 17:00 on one day gives 0.
            return Days.daysBetween(startDate, endDate.plusSeconds(1)).days
        }

        /**
         * @returns the hours of an all day request spread evenly over its days,
         * otherwise the hours of the request.
         */
        fun getNumHoursPerDay(): Double {
            return if (isAllDay()) {
                val numDays = getNumDays()
                // With zero or one day, the total is returned unchanged, which also avoids
                // dividing by zero. For example, 72 hours over 3 days gives 24.
                if (numDays > 1) {
                    hours / numDays
                } else {
                    hours
                }
            } else {
                hours
            }
        }

        /**
         * Attempts to determine if the time off is for a full day or not
         * (at least 24 hours less one second).
         */
        private fun checkIfIsFullDay(): Boolean {
            return (endDate.millis - startDate.millis) >= 86399000L
        }
    }
}
