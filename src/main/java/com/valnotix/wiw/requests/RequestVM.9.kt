package com.valnotix.wiw.requests

import android.content.res.Resources
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.getDateTimeForAppropriateZone
import com.cynovio.core.model.Message
import com.cynovio.core.model.RequestsResponse
import com.cynovio.core.model.TimeOffRequestDataModel
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.TimeOffRequestType
import com.cynovio.core.model.User
import com.cynovio.core.util.ShiftListable
import com.cynovio.core.util.formatting.TemporalFormatter
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.LocalTime

@OpenForTesting
sealed class RequestVM {

    abstract var requestId: Long
    abstract var userId: Long
    abstract var creatorId: Long
    abstract var users: List<User>

    abstract fun getCreatingUser(): User?
    abstract fun getRequestUser(): User?

    @Parcelize
    @OpenForTesting
    open class TimeOffRequestVM(
            override var requestId: Long = 0,
            override var userId: Long = 0,
            override var creatorId: Long = 0,
            override var users: List<User> = listOf(),
            var messages: List<RequestConversationMessageVM> = listOf(),
            var isAllDay: Boolean = true,
            var typeId: Long = -1L,
            var type: TimeOffRequestTypeViewModel? = null,
            var legacyType: TimeOffRequestType = TimeOffRequestType.UNPAID_TIMEOFF,
            var paid: Boolean = false,
            var hours: Double = 0.0,
            var startDate: DateTime = DateTime.now().withTimeAtStartOfDay(),
            var endDate: DateTime = DateTime.now().withTime(23, 59, 59, 0),
            var message: String = "",
            var createdAt: DateTime? = null,
            var updatedAt: DateTime? = null,
            var status: TimeOffRequestStatus? = null,
            var userStatus: TimeOffRequestStatus? = null,
            var allowedStatuses: List<TimeOffRequestStatus> = listOf(),
            var canEdit: Boolean = false
    ) : RequestVM(), ShiftListable, Parcelable {

        constructor(request: TimeOffRequestDataModel?,
                    type: TimeOffRequestTypeViewModel? = null,
                    users: List<User> = listOf(),
                    messages: List<RequestConversationMessageVM> = listOf()
        ) :
                this(users = users, messages = messages) {


            // A null request leaves every default from the primary constructor in place: id 0,
            // type id -1, unpaid, from the start of today to 23:59:59.
            request?.let {
                hours = it.hours
                userId = it.userId
                creatorId = it.creatorId
                requestId = it.id
                status = it.status
                userStatus = it.userStatus
                typeId = it.typeId
                // Taken from the argument, not from the request; the RequestsResponse constructor
                // passes null, so type stays null there.
                this.type = type
                legacyType = it.type
                paid = it.paid
                startDate = it.startTime
                endDate = it.endTime
                createdAt = it.createdAt
                updatedAt = it.updatedAt
                // The earliest basic message becomes the request note; without content the note stays as it is
                this.messages.filter { messageVM ->
                    messageVM.type == Message.MessageType.TYPE_BASIC && it.userId == creatorId
                }
                        .minByOrNull { messageVM -> messageVM.messageId }
                        ?.content
                        ?.let { content -> message = content }
                allowedStatuses = it.allowedStatuses
                // These run after startDate and endDate are set, so each writes back its own time
                // of day. The setters ignore isAllDay, which is only assigned afterwards.
                startTime = startDate.toLocalTime()
                endTime = endDate.toLocalTime()
                isAllDay = it.isAllDay
                canEdit = it.canEdit
            }
        }

        // The messages are wrapped before the delegated constructor runs, so the note lookup above
        // sees the response's messages.
        constructor(requestsResponse: RequestsResponse)
                : this(requestsResponse.request,
                null,
                requestsResponse.users,
                requestsResponse.messages.map { RequestConversationMessageVM(it) })

        // Lists that use ShiftListable place the request on the day of its start, never its end.
        override fun getDay(): DateTime? = startDate

        fun getStartDateInUsersTimezone(user: User? = getRequestUser()): DateTime? {
            return getDateTimeForAppropriateZone(startDate, user, null)
        }

        // Unlike startTime, this returns a time even for all-day requests.
        fun getStartTimeInUsersTimezone(user: User? = getRequestUser()): LocalTime? {
            return getDateTimeForAppropriateZone(startDate, user, null).toLocalTime()
        }

        fun getEndDateInUsersTimezone(user: User? = getRequestUser()): DateTime? {
            return getDateTimeForAppropriateZone(endDate, user, null)
        }


        // Null for all-day requests, while startDate still carries a time of day.
        var startTime: LocalTime?
            get() {
                return if (isAllDay) {
                    null
                } else {
                    startDate.toLocalTime()
                }

            }
            set(value) {
                startDate = startDate.withTime(value)
            }


        var endTime: LocalTime?
            get() {
              return if (isAllDay) {
                  null
              } else {
                  endDate.toLocalTime()
              }
            }
            set(value) {
                endDate = endDate.withTime(value)
            }

        fun attributionDetail(resources: Resources,
                              users: List<User>,
                              messages: List<RequestConversationMessageVM>): String {
            // Chooses by userStatus, not status.
            return when (userStatus) {
                TimeOffRequestStatus.APPROVED -> {
                    // Only the first success message counts; a later one is never shown.
                    val successMessage = messages.firstOrNull { it.type == Message.MessageType.TYPE_SUCCESS }

                    val successUser = successMessage?.let { success ->
                        users.firstOrNull { success.userId == it.id }
                    }

                    // The date comes from the request's updatedAt, not the success message. So
                    // without a matching user only the date is shown.
                    val date = resources.getString(R.string.on_date, TemporalFormatter.formatDate(
                            TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, updatedAt
                    ))

                    if (successUser != null) {
                        "${resources.getString(R.string.by_name, successUser.shortName)} $date"
                    } else {
                        date
                    }
                }

                TimeOffRequestStatus.DENIED -> {
                    val errorMessage = messages.firstOrNull { it.type == Message.MessageType.TYPE_ERROR }
                    val errorUser = errorMessage?.let { error ->
                        users.firstOrNull { error.userId == it.id }
                    }

                    // A denial shows nothing unless both the error message and its author are
                    // found in the given users list.
                    if (errorMessage != null && errorUser != null) {
                        val date = TemporalFormatter.formatDate(
                                TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, errorMessage.updatedAt
                        )
                        "${resources.getString(R.string.by_name, errorUser.shortName)} ${resources.getString(R.string.on_date, date)}"
                    } else {
                        ""
                    }
                }

                TimeOffRequestStatus.SUGGESTED -> {
                    // Unlike DENIED, the error message must also belong to this request.
                    val errorMessage = messages.firstOrNull { it.type == Message.MessageType.TYPE_ERROR && it.requestId == requestId }
                    val errorUser = errorMessage?.let { error ->
                        users.firstOrNull { error.userId == it.id }
                    }

                    if (errorMessage != null && errorUser != null) {
                        val date = TemporalFormatter.formatDate(
                                TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, errorMessage.updatedAt
                        )
                        "${resources.getString(R.string.by_name, errorUser.shortName)} ${resources.getString(R.string.on_date, date)}"
                    } else {
                        ""
                    }
                }

                TimeOffRequestStatus.MANAGEMENT -> {
                    resources.getString(R.string.from_management)
                }
                else -> {
                    // A missing updatedAt still yields the on_date text, with an empty date.
                    resources.getString(R.string.on_date, if (updatedAt != null) {
                        TemporalFormatter.formatDate(
                                TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, updatedAt
                        )
                    } else {
                        ""
                    })
                }
            }
        }

        // Null when userId has no entry in users, and the timezone getters then receive null.
        override fun getRequestUser(): User? {
            return users.firstOrNull { it.id == userId }
        }

        override fun getCreatingUser(): User? {
            return users.firstOrNull { it.id == creatorId }
        }
    }
}
