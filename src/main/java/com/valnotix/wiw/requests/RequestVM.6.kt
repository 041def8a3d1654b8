package com.valnotix.wiw.requests

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.conversations.RequestCreatedRow
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.Account
import com.cynovio.core.model.Message
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@OpenForTesting
sealed class RequestVM {

    @Parcelize
    @OpenForTesting
    data class ShiftRequestVM(
        override val id: Long,
        override val userId: Long,
        override val createdAt: DateTime,
        override val updatedAt: DateTime,
        override val creatorId: Long,
        val type: ShiftRequestType,
        val shift: ShiftViewModel?,
        override val userStatus: ShiftRequestStatus,
        override var messages: List<RequestConversationMessageVM>,
        override val users: List<User>,
        override val swapCandidates: SwapCandidatePojoMap,
        override val dropCandidates: List<DropCandidatePOJO>,
        val statuses: List<ShiftRequestUserStatusViewModel>,
        override val locations: List<LocationViewModel>,
        override val positions: List<PositionVM>,
        override val sites: List<SiteVM>
    ) : RequestVM(), Parcelable {

        override val requestUser: User?
            get() = users.find { it.id == userId }

        override val creatingUser: User?
            get() = users.find { creatorId == it.id }

        /**
         * Sorts by creation time so the earliest basic message from the requester counts, not the
         * first in stored order.
         */
        val creationMessage: RequestConversationMessageVM?
            get() = messages
                .sortedBy { it.createdAt }
                .firstOrNull { it.type == Message.MessageType.TYPE_BASIC && it.userId == this.userId }

        /**
         * Shows the creator, while getShiftUserDetails and getUserDetails show the shift owner.
         * The hidden user is passed as null when showUser is false.
         */
        fun getCreatingUserDetails(resources: Resources, showUser: Boolean): String {
            val user: User? = if (showUser) creatingUser else null
            val position: PositionVM? = positions.find { it.id == shift?.positionId }
            val location: LocationViewModel? = locationForShift
            val site: SiteVM? = shift?.let { getSiteForShift(it) }

            return userDetailsString(
                user = user,
                site = site,
                location = location,
                position = position,
                resources = resources
            )
        }

        fun getShiftUserDetails(resources: Resources, showUser: Boolean): String {
            // Falls back to the shift's own user when the shift owner is not in users.
            val user: User? = if (showUser) userForShift ?: shift?.user else null
            val position: PositionVM? = positions.find { it.id == shift?.positionId }
            val location: LocationViewModel? = locationForShift
            val site: SiteVM? = shift?.let { getSiteForShift(it) }

            return userDetailsString(
                user = user,
                site = site,
                location = location,
                position = position,
                resources = resources
            )
        }

        fun getUserDetails(resources: Resources, showUser: Boolean): String {
            val user: User? = if (showUser) userForShift else null
            val position: PositionVM? = positions.find { it.id == shift?.positionId }
            val location: LocationViewModel? = locationForShift
            val site: SiteVM? = shift?.let { getSiteForShift(it) }

            return userDetailsString(
                user = user,
                site = site,
                location = location,
                position = position,
                resources = resources
            )
        }

        fun getUser(userId: Long): User? = users.find { it.id == userId }

        /**
         * Describes the candidate's shift passed in, not this request's shift. Location and
         * position are looked up from that shift's ids.
         */
        fun getUserCandidateDetailsFor(
            user: User,
            shift: ShiftViewModel,
            resources: Resources,
            showUser: Boolean
        ): String {
            val location: LocationViewModel? = locations.find { it.id == shift.locationId }
            val site: SiteVM? = getSiteForShift(shift)
            val position: PositionVM? = positions.find { it.id == shift.positionId }

            return userDetailsString(
                user = if (showUser) user else null,
                site = site,
                location = location,
                position = position,
                resources = resources
            )
        }

        /**
         * Null when there is no shift or its owner is not among users.
         */
        val userForShift: User?
            get() = users.find { user -> shift != null && user.id == shift.userId }

        /**
         * Only the first status marked ACCEPTED is used; the user in the list whose id matches it
         * is returned. Null when no status is accepted or that user is not in the list.
         */
        val acceptingUser: User?
            get() {
                for (user in users) {
                    val status = statuses.find { it.status == ShiftRequestUserStatus.ACCEPTED }
                    if (status != null) {
                        if (user.id == status.userId) return user
                    }
                }
                return null
            }

        /**
         * COMPLETED and DENIED give an empty string when no matching user is found.
         */
        fun getAttributionDetail(resources: Resources, showUser: Boolean = true): String = when (userStatus) {
            ShiftRequestStatus.APPROVED -> resources.getString(R.string.from_recipients)
            ShiftRequestStatus.CANCELED -> getCanceledAttributionDetail(resources, showUser)
            ShiftRequestStatus.COMPLETED -> acceptingUser?.let {
                getByNameOnDateFormattedString(resources, it, showUser)
            } ?: ""
            ShiftRequestStatus.DECLINED -> {
                // Only the first system message decides whether this reads as a shift
                // modification.
                val systemMessage = messages.firstOrNull { it.type == Message.MessageType.TYPE_SYSTEM }
                if (systemMessage?.actor == Message.ActorType.TYPE_SHIFT_MODIFICATION) {
                    resources.getString(R.string.shift_modified)
                } else {
                    resources.getString(R.string.by_all_recipients)
                }
            }
            ShiftRequestStatus.DENIED -> cancelingUser?.let {
                getByNameOnDateFormattedString(resources, it, showUser)
            } ?: ""
            ShiftRequestStatus.EXPIRED -> resources.getString(R.string.on_date, formattedUpdatedAtString)
            ShiftRequestStatus.PENDING -> resources.getString(R.string.from_management)
        }

        /**
         * Counts the created row plus each message, matching buildConversationsDataList. For
         * example, 3 messages give 4.
         */
        val conversationActivityCount: Int
            get() = messages.size + 1 // one for the creation status change

        /**
         * Copies into a new list and reassigns rather than mutating, because messages may hold a
         * read-only List.
         */
        fun addMessage(message: RequestConversationMessageVM) {
            messages = messages.toMutableList()
                .apply { add(message) }
        }

        /**
         * The created row always comes first, so this list is one longer than messages.
         */
        override fun buildConversationsDataList(): List<Any> = mutableListOf<Any>().apply {
            add(RequestCreatedRow())
            addAll(messages)
        }

        override val formattedCreationDate: String
            get() = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, createdAt)

        /**
         * Always empty, as getFormattedUpdateTime is.
         */
        override val formattedUpdateDate: String
            get() = ""

        override fun getFormattedCreationTime(
            is24HourTime: Boolean,
            currentUser: User?,
            account: Account?
        ): String {
            return getFormattedTime(createdAt, is24HourTime, currentUser, account)
        }

        override fun getFormattedUpdateTime(
            is24HourTime: Boolean,
            currentUser: User?,
            account: Account?
        ) = ""

        /**
         * Empty when there is no shift. getFormattedEndDate does the same.
         */
        override fun getFormattedStartDate(currentUser: User?): String =
            shift?.let {
                TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, it.startDateTime)
            } ?: ""

        override fun getFormattedEndDate(currentUser: User?): String =
            shift?.let {
                TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, it.endDateTime)
            } ?: ""

        fun isPendingApproval() = userStatus == ShiftRequestStatus.PENDING
        /**
         * APPROVED means management has approved it and recipients have yet to accept. COMPLETED
         * means it was accepted.
         */
        fun isPendingAcceptance() = userStatus == ShiftRequestStatus.APPROVED
        fun isAccepted() = userStatus == ShiftRequestStatus.COMPLETED
        fun isSwap() = type == ShiftRequestType.SWAP
        fun isDrop() = type == ShiftRequestType.DROP
        fun isShiftAlert() = type == ShiftRequestType.SHIFT_ALERT
        /**
         * Only PENDING and APPROVED count as still open.
         */
        fun isConcluded() = userStatus == ShiftRequestStatus.CANCELED ||
                userStatus == ShiftRequestStatus.DENIED ||
                userStatus == ShiftRequestStatus.DECLINED ||
                userStatus == ShiftRequestStatus.COMPLETED ||
                userStatus == ShiftRequestStatus.EXPIRED

        fun isUsersRequest(user: User) = userId == user.id
        fun isUserRecipient(user: User) = (statuses.map { it.userId }).contains(user.id)
        fun isUserAcceptingUser(user: User) = acceptingUser?.id == user.id
        /**
         * Drops and shift alerts share dropCandidates; only swaps read swapCandidates.
         */
        fun hasSelectedCandidate() = when {
            isSwap() -> swapCandidates.pojos.any { it.isSelected }
            isDrop() || isShiftAlert() -> dropCandidates.any { it.isSelected }
            else -> false
        }

        /**
         * True only while this user still holds a PENDING status on the request. An empty status
         * list gives false.
         */
        fun userHasPotentialSwaps(user: User): Boolean {
            return if (statuses.isEmpty()) {
                false
            } else {
                statuses.any { it.userId == user.id && it.status == ShiftRequestUserStatus.PENDING }
            }
        }

        /**
         * Reads userStatus, while acceptingUser reads status.
         */
        fun hasAcceptedShifts(): Boolean {
            return if (statuses.isEmpty()) {
                false
            } else {
                statuses.any { it.userStatus == ShiftRequestUserStatus.ACCEPTED }
            }
        }

        // Resource lookups for the request's type, status and modal text.
        fun getStringResForType() = when (type) {
            ShiftRequestType.SWAP -> R.string.request_type_swap
            else -> R.string.request_type_drop
        }

        /**
         * Every status must map to a color; a new status value will not compile until it gets a
         * branch.
         */
        fun getColorResForStatus() = when (userStatus) {
            ShiftRequestStatus.CANCELED -> R.color.status_red
            ShiftRequestStatus.COMPLETED -> R.color.status_green
            ShiftRequestStatus.PENDING -> R.color.status_yellow
            ShiftRequestStatus.APPROVED -> R.color.status_gray
            ShiftRequestStatus.DENIED -> R.color.status_red
            ShiftRequestStatus.EXPIRED -> R.color.status_red
            ShiftRequestStatus.DECLINED -> R.color.status_red
        }

        @StringRes
        fun getStringResForStatus() = when (userStatus) {
            ShiftRequestStatus.CANCELED -> R.string.request_canceled
            ShiftRequestStatus.COMPLETED -> R.string.request_accepted
            ShiftRequestStatus.PENDING -> R.string.request_pending_status
            ShiftRequestStatus.APPROVED -> R.string.request_pending_acceptance
            ShiftRequestStatus.DENIED -> R.string.denied
            ShiftRequestStatus.EXPIRED -> R.string.request_expired
            // A decline caused by a shift modification is shown with the canceled label.
            ShiftRequestStatus.DECLINED -> {
                when (cancelingMessage?.actor) {
                    Message.ActorType.TYPE_SHIFT_MODIFICATION -> R.string.request_canceled
                    else -> R.string.declined
                }
            }
        }

        @StringRes
        fun getStringResForModal() = when (userStatus) {
            ShiftRequestStatus.CANCELED -> when (cancelingMessage?.actor) {
                Message.ActorType.TYPE_USER -> R.string.modal_canceled_by_submitter
                Message.ActorType.TYPE_SHIFT_MODIFICATION -> R.string.modal_canceled_by_shift_modification
                else -> R.string.modal_canceled_generic
            }
            ShiftRequestStatus.COMPLETED -> R.string.modal_accepted
            ShiftRequestStatus.PENDING -> when (type) {
                ShiftRequestType.SWAP -> R.string.modal_pending_approval_swap
                ShiftRequestType.DROP, ShiftRequestType.SHIFT_ALERT -> R.string.modal_pending_approval_drop
            }
            ShiftRequestStatus.APPROVED -> when (type) {
                ShiftRequestType.SWAP -> R.string.modal_pending_acceptance_swap
                ShiftRequestType.DROP, ShiftRequestType.SHIFT_ALERT -> R.string.modal_pending_acceptance_drop
            }
            ShiftRequestStatus.DENIED -> R.string.modal_denied
            ShiftRequestStatus.EXPIRED -> R.string.modal_expired
            ShiftRequestStatus.DECLINED -> when (cancelingMessage?.actor) {
                Message.ActorType.TYPE_USER -> R.string.modal_canceled_by_submitter
                Message.ActorType.TYPE_SHIFT_MODIFICATION -> R.string.modal_canceled_by_shift_modification
                else -> R.string.modal_declined
            }
        }
    }
}
