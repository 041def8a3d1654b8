/*
 * Turns request data models, with their users, shifts, locations, positions, sites and messages,
 * into view models for three kinds of request: open shift, shift (swap, drop or shift alert) and
 * time off. Each subclass of the sealed RequestVM resolves ids against the lists it was given,
 * then derives display strings, Android string and color resource ids, and candidate lists for
 * screens. Shift and time off requests fill their request fields in secondary constructors after
 * the primary constructor has stored the lists, and derived data such as swap and drop candidates
 * is built only after those fields are set. Candidate objects carry a selection flag that the
 * check and uncheck methods change in place, and several candidate lists are ordered with the name
 * comparators of this package.
 */
package com.valnotix.wiw.requests

import android.content.Context
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.User
import android.content.res.Resources
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftRequestDataModel
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.OpenShiftRequestUserRequestDataModel
import org.joda.time.DateTime
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.model.OpenShiftUser
import com.cynovio.core.util.formatting.TemporalFormatter
import com.cynovio.core.util.formatting.TemporalFormatter.DateTimeFormatType
import android.os.Parcelable
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.requests.data.ShiftRequestEntity
import com.valnotix.wiw.util.isSameDayAs
import com.cynovio.core.model.Message
import com.cynovio.core.model.ShiftRequestDataModel
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.ShiftRequestsResponse
import kotlinx.parcelize.Parcelize
import com.valnotix.wiw.requests.conversations.RequestCreatedRow
import com.cynovio.core.model.ShiftRequestType
import com.valnotix.wiw.util.formatDateToShortLength
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTimeRangeByZone
import org.joda.time.DateTimeZone
import com.valnotix.wiw.util.getDateTimeForAppropriateZone
import com.cynovio.core.model.RequestsResponse
import com.cynovio.core.model.TimeOffRequestDataModel
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.TimeOffRequestType
import com.cynovio.core.util.ShiftListable
import org.joda.time.LocalTime
import android.annotation.SuppressLint
import com.valnotix.wiw.requests.conversations.RequestEditedRow
import com.valnotix.wiw.util.formatDateToShortLengthNoComma
import com.valnotix.wiw.util.getFormattedTimeRangeByZoneWithSecondDate
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.valnotix.wiw.util.MINUTES_IN_DAY
import com.cynovio.core.model.UpdateTimeOffRequestDataModel
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.Minutes
import org.joda.time.MutableDateTime

/**
 * Builds one candidate for each shift whose owner is in users, keeping shift order. Example:
 * shifts owned by users 1, 2 and 9 with users [1, 2] give two candidates, and the shift of user 9
 * is left out.
 */
fun buildSwapCandidatePojoList(shifts: List<ShiftViewModel>, users: List<User>): List<SwapCandidatePOJO> {
    val list = mutableListOf<SwapCandidatePOJO>()
    shifts.forEach {
        // A linear search for each shift; when users holds the same id twice, the first entry is
        // the one paired.
        val user = users.firstOrNull { user -> user.id == it.userId }
        if (user != null) {
            list.add(SwapCandidatePOJO(it, user))
        }
    }
    return list
}

/**
 * returns "Vacation (paid)"
 */
fun TimeOffRequestTypeViewModel.toBalanceString(context: Context): String {
    // isPaid() picks which resource string goes in the parentheses; the name is used as stored on
    // the type view model.
    val paid = if(this.isPaid()) context.getString(R.string.paid) else context.getString(R.string.unpaid)
    return "$name ($paid)"

}

/**
 * Common surface of the three request kinds: ids, the user list that creator and requester are
 * resolved from, and formatting hooks for dates, times and conversation rows.
 */
@OpenForTesting
sealed class RequestVM {

    /**
     * Id of the request itself; open shift and shift requests also keep a separate shiftId.
     */
    abstract val requestId: Long
    /**
     * Id of the user the request is for; open shift requests leave it at 0, while shift and time
     * off requests resolve requestUser from it.
     */
    abstract val userId: Long
    abstract val creatorId: Long
    /**
     * Lookup pool for every user id a subclass resolves; an id missing from it yields null rather
     * than an error.
     */
    abstract val users: List<User>
    /**
     * Each subclass resolves this from users by creatorId, so it is null when the creator isn't
     * loaded.
     */
    abstract val creatingUser: User?
    abstract val requestUser: User?

    abstract val formattedCreationDate: String
    /**
     * The defaults carry over to every override; each subclass formats createdAt with
     * getFormattedTime and returns an empty string when createdAt is null.
     */
    abstract fun getFormattedCreationTime(is24HourTime: Boolean = false, currentUser: User? = null, account: Account? = null): String
    /**
     * Open shift and shift requests take these dates from their shift and do not read currentUser;
     * time off requests use currentUser to choose the zone of startDate and endDate.
     */
    abstract fun getFormattedStartDate(currentUser: User? = null): String
    abstract fun getFormattedEndDate(currentUser: User? = null): String

    /**
     * Open shift and shift requests return an empty string here and from getFormattedUpdateTime;
     * only time off requests format updatedAt.
     */
    abstract val formattedUpdateDate: String
    abstract fun getFormattedUpdateTime(is24HourTime: Boolean = false, currentUser: User? = null, account: Account? = null): String

    /**
     * Rows for the conversation screen: open shift requests return none, and the other kinds begin
     * with a RequestCreatedRow followed by their messages.
     */
    abstract fun buildConversationsDataList(): List<Any>

    /**
     * Open shift request view model. candidates, locations, positions and sites are var lists that
     * the lookups and list builders read on every call, so assigning new lists changes later
     * results.
     */
    data class OpenShiftRequestVM(
            override val requestId: Long,
            override val userId: Long = 0L,
            override val creatorId: Long,
            override val users: List<User>,
            val userRequests: List<OpenShiftRequestUserRequestDataModel>,
            val shift: ShiftViewModel?,
            val shiftId: Long,
            val updaterId: Long,
            val updater: User?,
            var candidates: List<OpenShiftCandidatePOJO>,
            var locations: List<LocationViewModel>,
            var positions: List<PositionVM>,
            var sites: List<SiteVM>,
            var createdAt: DateTime?,
            var updatedAt: DateTime?,
            var isShared: Boolean,
            var status: OpenShiftRequestStatus,
            var isSingleScheduleAccount: Boolean
    ) : RequestVM() {

        // Builds the request from its data model alone: users, shift and updater stay empty or
        // null because they are read-only, userId stays 0 and the account is taken as
        // single-schedule. Until the var lists are assigned, location, position and candidate
        // lookups return null or empty.
        constructor(dataModel: OpenShiftRequestDataModel) : this(
                requestId = dataModel.id,
                creatorId = dataModel.creator_id,
                users = listOf(),
                userRequests = listOf(),
                shift = null,
                shiftId = dataModel.shift_id,
                updaterId = dataModel.updater_id,
                updater = null,
                candidates = listOf(),
                locations = listOf(),
                positions = listOf(),
                sites = listOf(),
                createdAt = dataModel.createdAt,
                updatedAt = dataModel.updatedAt,
                isShared = dataModel.isShared,
                status = dataModel.status,
                isSingleScheduleAccount = true
        )

        // Helpers that need no request instance; toOpenShiftCandidatePojo is what the full
        // constructor below uses to build candidates.
        companion object {
            // True only when a shift exists, has a startTime and starts strictly after
            // currentDate; a shift starting exactly at currentDate is not in the future.
            fun hasFutureShift(shift: ShiftViewModel?, currentDate: DateTime): Boolean =
                    shift != null && shift.startTime != null && shift.startDateTime.isAfter(currentDate)

            // Matches on user id alone; deletedAt is not checked, so a withdrawn application whose
            // record is still in the list counts as applied.
            fun hasUserAlreadyApplied(requests: List<OpenShiftRequestUserRequestDataModel>, user: User) =
                    requests.any { user.id == it.user_id }

            // Needs both an APPROVED status and a user request from this user; any request from
            // the user counts, whoever else applied.
            fun isSelectedByUser(status: OpenShiftRequestStatus,
                                 requests: List<OpenShiftRequestUserRequestDataModel>,
                                 user: User) =
                    status == OpenShiftRequestStatus.APPROVED && requests.any { user.id == it.user_id }

            // Builds one candidate for a user whether or not they applied; without an individual
            // request the partial flag is false and deletedAt is null. The elvis binds tighter
            // than &&, so isPartialTaker is partialShiftsEnabled && (is_trimmed ?: false): enabled
            // with is_trimmed true gives true, and disabled always gives false.
            fun toOpenShiftCandidatePojo(user: User,
                                         individualRequest: OpenShiftRequestUserRequestDataModel?,
                                         eligibleEmployees: List<User>,
                                         partialShiftsEnabled: Boolean): OpenShiftCandidatePOJO {
                // Eligibility is by id, so a different User object with the same id still counts
                // as eligible.
                val eligible = eligibleEmployees.firstOrNull { it.id == user.id } != null
                // requestMade falls back to the current time, so users without a request sort
                // after every earlier application in the request-time orderings.
                return OpenShiftCandidatePOJO(user = user,
                    requestMade = individualRequest?.createdAt ?: DateTime.now(),
                    isPartialTaker = partialShiftsEnabled && individualRequest?.is_trimmed ?: false,
                    isEligible = eligible,
                    deletedAt = individualRequest?.deletedAt)
            }
        }

        // Builds one candidate for every user in users, paired with that user's first request by
        // user_id. eligibleEmployees defaults to users, which makes every candidate eligible
        // unless a narrower list is passed.
        constructor(request: OpenShiftRequestDataModel,
                    users: List<User>,
                    shift: ShiftViewModel,
                    locations: List<LocationViewModel>,
                    positions: List<PositionVM>,
                    sites: List<SiteVM>,
                    updatingUser: User?,
                    isSingleScheduleAccount: Boolean,
                    userRequests: List<OpenShiftRequestUserRequestDataModel>,
                    partialShiftsEnabled: Boolean = false,
                    eligibleEmployees: List<User> = users) :
                this(requestId = request.id,
                     creatorId = request.creator_id,
                     users = users,
                     userRequests = userRequests,
                     shift = shift,
                     shiftId = request.shift_id,
                     updaterId = request.updater_id,
                     updater = updatingUser,
                     candidates = users.map { user ->
                         toOpenShiftCandidatePojo(
                             user,
                             userRequests.firstOrNull { it.user_id == user.id },
                             eligibleEmployees,
                             partialShiftsEnabled)
                     },
                     locations = locations,
                     positions = positions,
                     sites = sites,
                     createdAt = request.createdAt,
                     updatedAt = request.updatedAt,
                     isShared = request.isShared,
                     status = request.status,
                     isSingleScheduleAccount = isSingleScheduleAccount)

        // Picks who canceled by looking only at the first user request. If it was deleted after
        // the request's last update its user canceled; any other non-empty list points at the
        // updater; an empty list gives null. Example: updatedAt 10:00 with deletedAt 10:05 picks
        // the applicant, while deletedAt 09:55 picks the updater.
        private fun getCancelingUser(): User? {
            // Only index 0 is examined, so deletions on later user requests are not seen here; a
            // null updatedAt makes this false.
            val userDeletedTheirRequest = userRequests.isNotEmpty() &&
                    userRequests[0].deletedAt != null && updatedAt?.isBefore(userRequests[0].deletedAt) == true

            // Any non-empty list where the first request wasn't withdrawn after the last update is
            // treated as canceled by the updater, including when updatedAt is null.
            val updaterCanceledShift = userRequests.isNotEmpty() && !userDeletedTheirRequest

            return when {
                // The canceller is searched in users by that request's user_id, so the result is
                // null when that user isn't loaded.
                userDeletedTheirRequest -> users.firstOrNull { it.id == userRequests[0].user_id }
                updaterCanceledShift -> updater
                else -> null
            }
        }

        // Supervisors are shown with the request's update date. Other users are shown with the
        // date their own request was deleted; when they have no request record, or its deletedAt
        // is null, the request's update date is used instead.
        private fun getCancelledByNameOnDate(resources: Resources, user: User): String =
                when {
                    user.canSupervise() -> getByNameOnDateFormattedString(resources, user)
                    else -> userRequests.firstOrNull { it.user_id == user.id }?.let {
                        resources.getString(R.string.by_name_on_date, user.abbreviatedShortName(), getFormattedUpdatedAtString(it.deletedAt))
                    } ?: getByNameOnDateFormattedString(resources, user)
                }

        // When shift is null the ids are compared with null, so no location matches and the result
        // is null.
        private fun getLocationForShift(): LocationViewModel? = locations.firstOrNull { it.id == shift?.locationId}

        // Same lookup for the position; null without a shift or a matching id.
        private fun getPositionForShift(): PositionVM? = positions.firstOrNull { it.id == shift?.positionId }

        // Takes the shift as a parameter because it reads siteId from a non-null shift.
        private fun getSiteForShift(shift: ShiftViewModel): SiteVM? = sites.firstOrNull { it.id == shift.siteId }

        // True for any user present in users; creatorId and the shift's owner are not consulted.
        fun isUsersRequest(user: User): Boolean = users.map { it.id }.contains(user.id)

        override val creatingUser: User? get() = users.firstOrNull { it.id == creatorId }

        // The shift's owner, not the creator; null when there is no shift or its owner isn't in
        // users.
        override val requestUser: User? get() = users.firstOrNull { it.id == shift?.userId }

        // Prefers the user object already attached to the shift and only then searches users by
        // the shift's userId.
        fun getUserForShift(): User? {
            return (shift?.user) ?: users.firstOrNull { it.id == shift?.userId }
        }

        // Chooses which candidates without a deletedAt to show, oldest request first. With partial
        // shifts on, only eligible candidates are kept and partial takers are removed when any
        // candidate takes the whole shift; otherwise ineligible candidates stay only when
        // includeIneligibleTakers is set. The partialShiftsEnabled branch is checked first, so
        // includeIneligibleTakers has no effect when it is on.
        fun buildApplicantList(account: Account,
                               partialShiftsEnabled: Boolean,
                               includeIneligibleTakers: Boolean,
                               conflicts: List<ConflictViewModel>?): List<OpenShiftCandidatePOJO> {
            val allApplicants = ArrayList<OpenShiftCandidatePOJO>()

            // Partial takers are left out once someone offered to take the whole shift
            val hasCompleteTakers = candidates.isNotEmpty() && candidates.any { !it.isPartialTaker }
            // hasCompleteTakers is computed over all candidates, including deleted and ineligible
            // ones, and users who never applied count as whole-shift takers because their partial
            // flag is false.
            val applicants = if (partialShiftsEnabled) {
                // Example: A partial and eligible, B whole and eligible, C partial but deleted: B
                // makes hasCompleteTakers true, A is dropped as a partial taker and C as deleted,
                // leaving [B].
                candidates.filter { it.deletedAt == null && !(it.isPartialTaker && hasCompleteTakers) && it.isEligible }
            }
            else if (includeIneligibleTakers) {
                // Ineligible candidates stay in this branch; only those with a deletedAt are
                // removed.
                candidates.filter { it.deletedAt == null }
            }
            else {
                candidates.filter { it.deletedAt == null && it.isEligible }
            }

            // sortedBy is stable, so candidates with equal requestMade keep their order from
            // candidates.
            allApplicants.addAll(applicants.sortedBy { it.requestMade })
            return allApplicants
        }

        // Returns every candidate except the shift's current owner, including deleted and
        // ineligible ones, oldest request first.
        fun buildDeniedApplicantsList(currentUser: User, account: Account): List<Any> {
            return candidates.filter { candidate ->
                shift?.userId != candidate.user.id
            }.sortedBy { it.requestMade }
        }

        // Candidates without a deletedAt who fail eligibility, oldest request first.
        fun buildIneligibleApplicantsList(): List<OpenShiftCandidatePOJO> {
            val allApplicants = ArrayList<OpenShiftCandidatePOJO>()

            val pending = candidates.filter {
                it.deletedAt == null && !it.isEligible
            }

            allApplicants.addAll(pending.sortedBy { it.requestMade })
            return allApplicants
        }

        // Eligible partial takers without a deletedAt, newest request first, the reverse of the
        // other lists.
        fun buildPartialTakersList(): List<OpenShiftCandidatePOJO> {
            val allApplicants = ArrayList<OpenShiftCandidatePOJO>()

            val partials = candidates.filter {
                it.deletedAt == null && it.isPartialTaker && it.isEligible
            }

            allApplicants.addAll(partials.sortedByDescending { it.requestMade })
            return allApplicants
        }


        // Counts users other than the shift's owner, or all users when there is no shift. Example:
        // users 1, 2 and 3 with a shift owned by 2 give 2.
        fun getDeniedUserStatusCount(user: User): Int =
                users.map { it.id }.filter { id -> shift == null || id != shift?.userId }.size

        override fun buildConversationsDataList(): List<Any> = listOf()

        /* Display Metadata (Start/End dates, creation/modification times) */
        override val formattedCreationDate: String get() =
                TemporalFormatter.formatDate(DateTimeFormatType.FULL_LENGTH_DATE, createdAt)

        // Open shift requests show no update date or time; both stay empty strings.
        override val formattedUpdateDate get() = ""
        override fun getFormattedCreationTime(is24HourTime: Boolean, currentUser: User?, account: Account?): String =
                createdAt?.getFormattedTime(is24HourTime, currentUser, account) ?: ""

        override fun getFormattedUpdateTime(is24HourTime: Boolean, currentUser: User?, account: Account?) = ""

        // Both dates come from the shift's start and end in full-length form, and are empty
        // without a shift.
        override fun getFormattedStartDate(currentUser: User?) =
                shift?.let {
                    TemporalFormatter
                            .formatDate(DateTimeFormatType.FULL_LENGTH_DATE, it.startDateTime)
                } ?: ""

        override fun getFormattedEndDate(currentUser: User?) =
                shift?.let {
                    TemporalFormatter
                            .formatDate(DateTimeFormatType.FULL_LENGTH_DATE, it.endDateTime)
                } ?: ""

        // The status switches below are exhaustive without else, so these are all five statuses:
        // PENDING is pending approval and every other status is concluded.
        val isPendingApproval get() = status == OpenShiftRequestStatus.PENDING
        val isConcluded get() = (status == OpenShiftRequestStatus.CANCELED ||
                status == OpenShiftRequestStatus.DENIED ||
                status == OpenShiftRequestStatus.EXPIRED ||
                status == OpenShiftRequestStatus.APPROVED)

        @ColorRes
        fun getColorResForStatus() = when (status) {
            OpenShiftRequestStatus.PENDING -> R.color.status_yellow
            OpenShiftRequestStatus.APPROVED -> R.color.status_green
            OpenShiftRequestStatus.CANCELED -> R.color.status_red
            OpenShiftRequestStatus.DENIED -> R.color.status_red
            OpenShiftRequestStatus.EXPIRED -> R.color.status_red
        }

        fun getStringResForStatus() = when (status) {
            OpenShiftRequestStatus.PENDING -> R.string.request_pending_status
            OpenShiftRequestStatus.APPROVED -> R.string.request_approved
            OpenShiftRequestStatus.CANCELED -> R.string.request_canceled
            OpenShiftRequestStatus.DENIED -> R.string.denied
            OpenShiftRequestStatus.EXPIRED -> R.string.request_expired
        }


        // Builds the line under the status: the management texts for pending and denied, the
        // approver with the update date, the canceller chosen by getCancelingUser, or only the
        // update date for expired requests.
        fun getAttributionDetail(resources: Resources): String = when (status) {
            OpenShiftRequestStatus.PENDING -> resources.getString(R.string.from_management)
            // getApprovingUser is null unless the status is APPROVED and an updater was loaded, so
            // this branch can yield an empty string.
            OpenShiftRequestStatus.APPROVED -> getApprovingUser()?.let { approvingUser ->
                getByNameOnDateFormattedString(resources, approvingUser)
            } ?: ""
            OpenShiftRequestStatus.CANCELED -> getCanceledAttributionDetail(resources)
            OpenShiftRequestStatus.DENIED -> resources.getString(R.string.by_management)
            OpenShiftRequestStatus.EXPIRED -> resources
                    .getString(R.string.on_date, getFormattedUpdatedAtString())
        }

        // Empty when no canceling user is found, for example when there are no user requests.
        private fun getCanceledAttributionDetail(resources: Resources): String {
            val cancelingUser = getCancelingUser()
            return when {
                cancelingUser != null -> getCancelledByNameOnDate(resources, cancelingUser)
                else -> ""
            }
        }

        // Returns true at the first selected candidate; the isEmpty check gives the same false the
        // loop would.
        fun hasSelectedApplicant(): Boolean {
            if (candidates.isEmpty())
                return false

            for (candidate in candidates) {
                if (candidate.isSelected)
                    return true
            }
            return false
        }

        // An explicit date, such as a deletion time, takes precedence; null falls back to the
        // request's updatedAt.
        private fun getFormattedUpdatedAtString(updatedAt: DateTime? = null): String =
                TemporalFormatter.formatDate(DateTimeFormatType.SHORT_MONTH_DAY, updatedAt
                        ?: this.updatedAt)

        private fun getByNameOnDateFormattedString(resources: Resources, user: User): String =
                resources.getString(R.string.by_name_on_date,
                        user.abbreviatedShortName(),
                        getFormattedUpdatedAtString())

        // Only an approved request has an approving user; for every other status this is null even
        // when an updater is known.
        fun getApprovingUser(): User? =
                if (updater != null && status == OpenShiftRequestStatus.APPROVED) updater else null

        /**
         * @return user details string formatted like: "{user full name} as {position} at {location}"
         */
        fun getUserDetails(resources: Resources, alwaysShowOpenShift: Boolean = false): String {
            // alwaysShowOpenShift replaces the shift's user with an OpenShiftUser built from the
            // application object; the place and position are looked up the same way in both cases.
            val user = if (alwaysShowOpenShift) OpenShiftUser(Injector.getApplicationComponent().app())
            else getUserForShift()
            val position = getPositionForShift()
            val location = getLocationForShift()
            // The site lookup needs a non-null shift; the location and position lookups handle a
            // missing shift themselves.
            val site = shift?.let { getSiteForShift(it) }
            return userDetailsString(user, site, location, position, resources)
        }

        // Builds the label from what was found. A null user puts an empty name into the same
        // templates rather than switching to templates without a name, as the shift request
        // version does.
        private fun userDetailsString(user: User?,
                                      site: SiteVM? = null,
                                      location: LocationViewModel? = null,
                                      position: PositionVM? = null,
                                      resources: Resources): String {

            // A site beats a location, and a location is used only when isSingleScheduleAccount is
            // false; otherwise there is no place name.
            val siteOrLocationName =
                    when {
                        site != null -> site.name
                        location != null && !isSingleScheduleAccount -> location.name
                        else -> null
                    }
            // With a place, a position gives name_as_position_at_location and no position gives
            // name_at_location. Example: a site named Main and a position named Cook fill the
            // first template with the user's full name, Cook and Main.
            return siteOrLocationName?.let {
                position?.let {
                    resources.getString(R.string.name_as_position_at_location, user?.fullName
                            ?: "", position.name, siteOrLocationName)
                } ?: resources.getString(R.string.name_at_location, user?.fullName
                        ?: "", siteOrLocationName)
            } ?: position?.let {
                // Without a place, a position gives name_as_position; with nothing found the
                // result is the full name alone, or an empty string for a null user.
                resources.getString(R.string.name_as_position, user?.fullName ?: "", position.name)
            } ?: user?.fullName ?: ""
        }


        @StringRes
        fun getStringResForModal() = when (status) {
            OpenShiftRequestStatus.CANCELED -> {
                val cancelingUser = getCancelingUser()

                when {
                    cancelingUser?.canSupervise() == true ->
                        R.string.modal_canceled_management
                    cancelingUser != null && !cancelingUser.canSupervise() ->
                        R.string.modal_canceled_employee
                    else ->
                        R.string.modal_canceled_generic
                }
            }
            OpenShiftRequestStatus.APPROVED -> R.string.modal_approved
            OpenShiftRequestStatus.DENIED -> R.string.modal_denied
            OpenShiftRequestStatus.EXPIRED -> R.string.modal_expired
            OpenShiftRequestStatus.PENDING -> R.string.modal_pending
        }

        private fun isCandidateIneligible(candidatePOJO: OpenShiftCandidatePOJO,
                                          conflict: ConflictViewModel?): Boolean {
            return if (conflict != null) {
                candidatePOJO.isEligible
                        && !conflict.hasTimeOffConflict()
                        && !conflict.hasShiftConflict()
                        && !conflict.hasMaxHoursConflict()
            } else {
                candidatePOJO.isEligible
            }
        }

        // Member extension: it formats the shift's start date and time range using this request's
        // requestUser, so it can only be called with a request in scope.
        fun ShiftViewModel.getFormattedDate(): String =
                "${TemporalFormatter
                        .formatDate(DateTimeFormatType.SHORT_LENGTH, startDateTime)}, ${TemporalFormatter
                        .formatTimeRange(Injector.getApplicationComponent().app(), requestUser, startDateTime, endDateTime)}"

        // The abbreviated name is the short name followed by a period: shortName J gives J.
        private fun User.abbreviatedShortName(): String = "$shortName."

        fun wasCreatedByUser(user: User): Boolean {
            return this.creatorId == user.id
        }

        // Same PENDING test as isPendingApproval.
        fun isPendingAcceptance(): Boolean {
            return status == OpenShiftRequestStatus.PENDING
        }

        fun isApproved(): Boolean {
            return status == OpenShiftRequestStatus.APPROVED
        }

    }


    /**
     * Parcelable view model for swap, drop and shift alert requests. The primary constructor only
     * stores what it is given; the secondary constructors then copy the request fields and derive
     * swap or drop candidates from type, statuses and users. The default swapCandidates map is
     * built from the shift argument alone.
     */
    @OpenForTesting
    @Parcelize
    class ShiftRequestVM(
        override var requestId: Long = 0,
        override var userId: Long = 0,
        override var creatorId: Long = 0,
        override var users: List<User> = emptyList(),
        var messages: List<RequestConversationMessageVM> = emptyList(),
        val accountId: Long = 0,
        var actionable: Boolean = false,
        var locationId: Long = 0,
        var shiftId: Long = 0,
        var status: ShiftRequestStatus = ShiftRequestStatus.PENDING,
        var userStatus: ShiftRequestStatus = ShiftRequestStatus.PENDING,
        var type: ShiftRequestType = ShiftRequestType.SWAP,
        var acceptedId: Long = 0,
        var canceledId: Long = 0,
        var updaterId: Long = 0,
        var createdAt: DateTime? = null,
        var updatedAt: DateTime? = null,
        var completedAt: DateTime? = null,
        var shift: ShiftViewModel? = null,
        var shifts: List<ShiftViewModel> = emptyList(),
        var dropCandidates: List<DropCandidatePOJO> = emptyList(),
        var swapCandidates: SwapCandidatePojoMap = SwapCandidatePojoMap(shift),
        var locations: List<LocationViewModel> = emptyList(),
        var positions: List<PositionVM> = emptyList(),
        val sites: List<SiteVM> = emptyList(),
        var statuses: List<ShiftRequestUserStatusViewModel> = emptyList(),
        var allowedStatuses: List<ShiftRequestStatus>? = null,
        var isSingleScheduleAccount: Boolean = false,
        var message: String? = null
    ) : RequestVM(), Parcelable {

        // The most recent error or system message; its actor decides the canceled and declined
        // texts below, and it is null when no such message exists.
        private val cancelingMessage: RequestConversationMessageVM?
            get() {
                // sortedBy is stable and reversed flips it, so among messages with equal createdAt
                // the one later in the list is found first.
                val filtered = messages.sortedBy { it.createdAt }.reversed()
                for (message in filtered) {
                    if (message.type == Message.MessageType.TYPE_ERROR ||
                            message.type == Message.MessageType.TYPE_SYSTEM)
                        return message
                }
                return null
            }

        // The loaded user whose id equals canceledId, or null; getActionUser and the denied
        // attribution read it.
        private val cancelingUser: User?
            get() {
                for (user in users) {
                    if (user.id == canceledId)
                        return user
                }
                return null
            }

        // Linear search by the shift's location id; null without a shift or a match.
        private val locationForShift: LocationViewModel?
            get() {
                for (loc in locations) {
                    if (loc.id == shift?.locationId)
                        return loc
                }
                return null
            }

        // Linear search by the shift's position id; null without a shift or a match.
        private val positionForShift: PositionVM?
            get() {
                for (pos in positions) {
                    if (pos.id == shift?.positionId)
                        return pos
                }
                return null
            }

        private fun getSiteForShift(shift: ShiftViewModel): SiteVM? {
            for (site in sites) {
                if (site.id == shift.siteId)
                    return site
            }
            return null
        }

        private val updatingUser: User?
            get() {
                for (user in users) {
                    if (user.id == updaterId)
                        return user
                }
                return null
            }

        // Builds the view model from a data model that may be null. With null, no request field is
        // copied, so the defaults hold, including a PENDING SWAP type, and no candidates are
        // derived.
        constructor(shiftRequest: ShiftRequestDataModel?, users: List<User> = emptyList(),
                    shift: ShiftViewModel? = null,
                    shifts: List<ShiftViewModel> = emptyList(),
                    locations: List<LocationViewModel> = emptyList(),
                    positions: List<PositionVM> = emptyList(),
                    sites: List<SiteVM> = emptyList(), messages: List<RequestConversationMessageVM> = emptyList(),
                    isSingleScheduleAccount: Boolean = true) : this(
                users = users,
                messages = messages,
                shift = shift,
                shifts = shifts,
                locations = locations,
                positions = positions,
                sites = sites) {
            // Everything below runs only for a non-null data model.
            shiftRequest?.let {
                this.requestId = it.id

                this.userId = it.userId
                this.creatorId = it.creatorId
                this.locationId = it.locationId
                this.acceptedId = it.accountId
                this.shiftId = it.shiftId
                this.actionable = it.actionable
                // A null statuses list becomes empty, so the recipient checks and counts then find
                // no entries.
                this.statuses = it.statuses?.map { ShiftRequestUserStatusViewModel(it) } ?: emptyList()

                // Both status and userStatus are copied; the display methods of this class switch
                // on userStatus only.
                this.status = it.status
                this.userStatus = it.userStatus
                this.type = it.type
                this.acceptedId = it.acceptedId
                this.canceledId = it.canceledId
                this.updaterId = it.updaterId
                this.createdAt = it.createdAt
                this.updatedAt = it.updatedAt
                this.completedAt = it.completedAt
                this.allowedStatuses = it.allowedStatuses
                // Copied inside the let: with a null data model the primary default of false
                // stays, not this constructor's default of true.
                this.isSingleScheduleAccount = isSingleScheduleAccount

                // Runs after type, shift and creatorId are set; the swap map gets the request's
                // shift, all loaded shifts and every user except the creator.
                if (isSwap)
                    swapCandidates = SwapCandidatePojoMap(shift,
                            shifts,
                            users.filter { it.id != creatorId })

                // Users with a known status on this request, other than its creator
                if (isDrop || isShiftAlert) {
                    // Walks statuses in order, keeps entries whose user is loaded and pairs each
                    // such user with the first entry for that user, skipping users whose entry has
                    // a null userStatus. A user listed twice in statuses yields two candidates.
                    // Example: entries for user 4 (PENDING), user 7 (not loaded) and creator 2
                    // leave only user 4 after the filter below.
                    val consideredUserForDrop = statuses.map { it.userId }
                            .mapNotNull { userId -> users.firstOrNull { it.id == userId } }
                            .mapNotNull {user ->
                                val s = statuses.firstOrNull { it.userId == user.id }
                                return@mapNotNull if (s == null || s.userStatus == null)
                                    null
                                else
                                    DropCandidatePOJO(user, s.userStatus!!)
                            }

                    // The creator is removed after mapping, so the creator is never a drop
                    // candidate.
                    dropCandidates = consideredUserForDrop.filter { it.user.id != creatorId }
                }
            }
        }

        // Same steps as the data-model constructor, for a stored entity that is never null.
        constructor(shiftRequest: ShiftRequestEntity, users: List<User> = emptyList(),
                    shift: ShiftViewModel? = null,
                    shifts: List<ShiftViewModel> = emptyList(),
                    locations: List<LocationViewModel> = emptyList(),
                    positions: List<PositionVM> = emptyList(),
                    sites: List<SiteVM> = emptyList(), messages: List<RequestConversationMessageVM> = emptyList(),
                    isSingleScheduleAccount: Boolean = true) : this(
                users = users,
                messages = messages,
                shift = shift,
                shifts = shifts,
                locations = locations,
                positions = positions,
                sites = sites) {
            this.requestId = shiftRequest.id

            this.userId = shiftRequest.userId
            this.creatorId = shiftRequest.creatorId
            this.locationId = shiftRequest.locationId
            this.acceptedId = shiftRequest.accountId
            this.shiftId = shiftRequest.shiftId
            this.actionable = shiftRequest.actionable
            // statuses is mapped without a null check here, unlike the data-model constructor.
            this.statuses = shiftRequest.statuses.map { ShiftRequestUserStatusViewModel(it) }

            this.status = shiftRequest.status
            this.userStatus = shiftRequest.userStatus
            this.type = shiftRequest.type
            this.acceptedId = shiftRequest.acceptedId
            this.canceledId = shiftRequest.canceledId
            this.updaterId = shiftRequest.updaterId
            this.createdAt = shiftRequest.createdAt
            this.updatedAt = shiftRequest.updatedAt
            this.completedAt = shiftRequest.completedAt
            this.allowedStatuses = shiftRequest.allowedStatuses
            this.isSingleScheduleAccount = isSingleScheduleAccount

            // As above, the swap map and drop list are built only after type, creatorId and
            // statuses are assigned.
            if (isSwap)
                swapCandidates = SwapCandidatePojoMap(shift,
                        shifts,
                        users.filter { it.id != creatorId })

            // Users with a known status on this request, other than its creator
            if (isDrop || isShiftAlert) {
                val consideredUserForDrop = statuses.map { it.userId }
                        .mapNotNull { userId -> users.firstOrNull { it.id == userId } }
                        .mapNotNull {user ->
                            val s = statuses.firstOrNull { it.userId == user.id }
                            // A missing entry or a null userStatus skips the user, as in the other
                            // constructor.
                            return@mapNotNull if (s?.userStatus == null)
                                null
                            else
                                DropCandidatePOJO(user, s.userStatus!!)
                        }

                dropCandidates = consideredUserForDrop.filter { it.user.id != creatorId }
            }
        }

        // Unpacks an API response: the request's shift is the first shift whose id matches
        // swap.shiftId, and all shifts, locations, positions, sites and messages become view
        // models before delegating. A missing swap leaves both the request and its shift null.
        constructor(response: ShiftRequestsResponse, isSingleScheduleAccount: Boolean = true) : this(response.swap,
                response.users,
                response.shifts.firstOrNull { it.id == response.swap?.shiftId }?.let { ShiftViewModel(it) },
                response.shifts.map { ShiftViewModel(it) },
                response.locations.map { LocationViewModel(it) },
                response.positions.map { PositionVM(it) },
                response.sites.map { SiteVM(it) },
                response.messages.map { RequestConversationMessageVM(it) }, isSingleScheduleAccount)

        // Rows for a finished swap: date headers, the request's own shift and the first accepted
        // candidate. Same-day shifts share one header; otherwise each shift gets its own header,
        // in date order. The list is empty when the request has no shift, its owner isn't loaded
        // or no candidate has been accepted.
        fun buildUpdatedShiftsList(): List<Any> {
            val rewritten = mutableListOf<Any>()
            // buildMap groups the swap candidates together with statuses; only its values are used
            // here.
            val swapMap = swapCandidates!!.buildMap(statuses)
            val initiatorShift = shift

            // flatten merges every group, and the first accepted candidate in the map's iteration
            // order is used.
            val coworkerShift = swapMap.values.flatten().firstOrNull { it.userStatus == ShiftRequestUserStatus.ACCEPTED }
            // The user for the request's own shift is that shift's owner, looked up by the shift's
            // userId.
            val coworkerUser = users.firstOrNull { it.id == initiatorShift?.userId }

            if (initiatorShift != null && coworkerUser != null && coworkerShift != null) {
                val initiatorShiftCandidate = SwapCandidatePOJO(initiatorShift, coworkerUser, ShiftRequestUserStatus.ACCEPTED)

                // isSameDayAs decides whether the two shifts share one date header.
                if (initiatorShiftCandidate.shift.date.isSameDayAs(coworkerShift.shift.date)) {
                    rewritten.add(initiatorShiftCandidate.shift.date)
                    rewritten.add(initiatorShiftCandidate)
                    rewritten.add(coworkerShift)
                } else {
                    // The sort is stable, so the earlier shift and its header come first.
                    val orderedList = listOf(initiatorShiftCandidate, coworkerShift).sortedBy { it.shift.date }
                    orderedList.forEach { shiftC ->
                        rewritten.add(shiftC.shift.date)
                        rewritten.add(shiftC)
                    }
                }
            }

            return rewritten
        }


        // Resolved from userId, whereas the open shift request resolves it from the shift's owner.
        override val requestUser: User?
            get() = users.find { it.id == userId }

        override val creatingUser: User?
            get() = users.find { creatorId == it.id }

        // The earliest basic message written by the requester, found after sorting by createdAt;
        // null when there is none.
        val creationMessage: RequestConversationMessageVM?
            get() = messages
                .sortedBy { it.createdAt }
                .firstOrNull { it.type == Message.MessageType.TYPE_BASIC && it.userId == this.userId }

        // Same label as getUserDetails but for the creator; showUser false gives a label without a
        // name.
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
                r = resources
            )
        }

        // Prefers the loaded owner of the shift and falls back to the user object attached to the
        // shift.
        fun getShiftUserDetails(resources: Resources, showUser: Boolean = true): String {
            val user: User? = if (showUser) userForShift ?: shift?.user else null
            val position: PositionVM? = positions.find { it.id == shift?.positionId }
            val location: LocationViewModel? = locationForShift
            val site: SiteVM? = shift?.let { getSiteForShift(it) }

            return userDetailsString(
                user = user,
                site = site,
                location = location,
                position = position,
                r = resources
            )
        }

        // Uses only the loaded owner of the shift, with no fallback to the shift's own user
        // object.
        fun getUserDetails(resources: Resources, showUser: Boolean = true): String {
            val user: User? = if (showUser) userForShift else null
            val position: PositionVM? = positions.find { it.id == shift?.positionId }
            val location: LocationViewModel? = locationForShift
            val site: SiteVM? = shift?.let { getSiteForShift(it) }

            return userDetailsString(
                user = user,
                site = site,
                location = location,
                position = position,
                r = resources
            )
        }

        fun getUser(userId: Long): User? = users.find { it.id == userId }

        // Labels a candidate's own shift, looking up that shift's location, site and position
        // rather than the request's.
        fun getUserCandidateDetailsFor(
            user: User,
            shift: ShiftViewModel,
            resources: Resources,
            showUser: Boolean = true
        ): String {
            val location: LocationViewModel? = locations.find { it.id == shift.locationId }
            val site: SiteVM? = getSiteForShift(shift)
            val position: PositionVM? = positions.find { it.id == shift.positionId }

            return userDetailsString(
                user = if (showUser) user else null,
                site = site,
                location = location,
                position = position,
                r = resources
            )
        }

        // Null when there is no shift or its owner isn't in users.
        val userForShift: User?
            get() = users.find { user -> shift != null && user.id == shift?.userId }

        // Finds the first status whose status is ACCEPTED and returns the loaded user with its id;
        // null when nobody accepted or that user isn't loaded. The status search is repeated for
        // every user but always finds the same entry.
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

        // Keyed on userStatus, not status. Completed requests name the accepting user, denied ones
        // the user in canceledId, and expired ones show only the update date; names are left out
        // when showUser is false.
        fun getAttributionDetail(resources: Resources, showUser: Boolean = true): String = when (userStatus) {
            ShiftRequestStatus.APPROVED -> resources.getString(R.string.from_recipients)
            ShiftRequestStatus.CANCELED -> getCanceledAttributionDetail(resources, showUser)
            ShiftRequestStatus.COMPLETED -> acceptingUser?.let {
                getByNameOnDateFormattedString(resources, it, showUser)
            } ?: ""
            ShiftRequestStatus.DECLINED -> {
                // Only the first system message in stored order is checked, not the latest one.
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
            ShiftRequestStatus.EXPIRED -> resources.getString(R.string.on_date, getFormattedUpdatedAtString())
            ShiftRequestStatus.PENDING -> resources.getString(R.string.from_management)
        }

        val conversationActivityCount: Int
            get() = messages.size + 1 // one for the creation status change

        // Replaces messages with a new list that has the message appended, so lists obtained
        // earlier from messages do not change.
        fun addMessage(message: RequestConversationMessageVM) {
            messages = messages.toMutableList()
                .apply { add(message) }
        }

        // Unlike time off requests, messages follow the created row in their stored order,
        // unsorted.
        override fun buildConversationsDataList(): List<Any> = mutableListOf<Any>().apply {
            add(RequestCreatedRow())
            addAll(messages)
        }

        override val formattedCreationDate: String
            get() = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, createdAt)

        override val formattedUpdateDate: String
            get() = ""

        override fun getFormattedCreationTime(
            is24HourTime: Boolean,
            currentUser: User?,
            account: Account?
        ): String {
            return createdAt?.getFormattedTime(is24HourTime, currentUser, account) ?: ""
        }

        override fun getFormattedUpdateTime(
            is24HourTime: Boolean,
            currentUser: User?,
            account: Account?
        ) = ""

        override fun getFormattedStartDate(currentUser: User?): String =
            shift?.let {
                TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, it.startDateTime)
            } ?: ""

        override fun getFormattedEndDate(currentUser: User?): String =
            shift?.let {
                TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, it.endDateTime)
            } ?: ""

        // These read userStatus: APPROVED means pending acceptance and COMPLETED means accepted.
        val isPendingApproval get() = userStatus == ShiftRequestStatus.PENDING
        val isPendingAcceptance get() = userStatus == ShiftRequestStatus.APPROVED
        val isAccepted get() = userStatus == ShiftRequestStatus.COMPLETED
        val isSwap get() = type == ShiftRequestType.SWAP
        val isDrop get() = type == ShiftRequestType.DROP
        val isShiftAlert get() = type == ShiftRequestType.SHIFT_ALERT
        // Every userStatus except PENDING and APPROVED counts as concluded; the exhaustive
        // switches below list all seven values.
        val isConcluded get() = userStatus == ShiftRequestStatus.CANCELED ||
                userStatus == ShiftRequestStatus.DENIED ||
                userStatus == ShiftRequestStatus.DECLINED ||
                userStatus == ShiftRequestStatus.COMPLETED ||
                userStatus == ShiftRequestStatus.EXPIRED

        // isUserRecipient is true when the user has any status entry; isUserAcceptingUser is false
        // when nobody has accepted.
        fun isUsersRequest(user: User) = userId == user.id
        fun isUserRecipient(user: User) = (statuses.map { it.userId }).contains(user.id)
        fun isUserAcceptingUser(user: User) = acceptingUser?.id == user.id
        // Reads selection from the candidate list matching the request type; any other type gives
        // false.
        fun hasSelectedCandidate() = when {
            isSwap -> swapCandidates.pojos.any { it.isSelected }
            isDrop || isShiftAlert -> dropCandidates.any { it.isSelected }
            else -> false
        }

        // True when the user has a PENDING entry; the isEmpty check gives the same false any
        // would.
        fun userHasPotentialSwaps(user: User): Boolean {
            return if (statuses.isEmpty()) {
                false
            } else {
                statuses.any { it.userId == user.id && it.status == ShiftRequestUserStatus.PENDING }
            }
        }

        // Reads each entry's userStatus, whereas acceptingUser reads status.
        fun hasAcceptedShifts(): Boolean {
            return if (statuses.isEmpty()) {
                false
            } else {
                statuses.any { it.userStatus == ShiftRequestUserStatus.ACCEPTED }
            }
        }

        // Resource lookups for the request's type, status and modal text.
        fun getStringResForType() = when (type) {
            // Drop and shift alert requests share the drop label.
            ShiftRequestType.SWAP -> R.string.request_type_swap
            else -> R.string.request_type_drop
        }

        // APPROVED is gray, matching its pending-acceptance text, while COMPLETED is green.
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
            // A declined request whose latest error or system message came from a shift
            // modification is labelled canceled.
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
            // These inner switches on type have no else, so every request type must be listed.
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

        // Formats the start date in the zone chosen for the user and account, followed by the time
        // range. A missing start uses the current time, a missing end leaves only the date, and
        // the 24-hour flag defaults to false when the account has no schedule settings.
        fun ShiftViewModel.getFormattedDate(currentUser: User, account: Account): String {
            val startTime: DateTime = startDateTime ?: DateTime.now()
            val endTime: DateTime? = endDateTime
            val zone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
            val use24HourClock = account.settings?.schedule?.uses24HourClock ?: false

            val formattedStartDate: String =
                startTime.toDateTime(zone).formatDateToShortLength()
            return endTime?.let {
                "$formattedStartDate, ${getFormattedTimeRangeByZone(startTime, it, use24HourClock, currentUser, account)}"
            } ?: formattedStartDate

        }

        // Formats the candidate shift's own start and end, not the request's shift.
        fun getShiftCandidateTimeRange(currentUser: User, shift: ShiftViewModel): String {
            return TemporalFormatter.formatTimeRange(Injector.applicationComponent.app(), currentUser, shift.startDateTime, shift.endDateTime)
        }

        private fun getFormattedUpdatedAtString(): String =
            TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, updatedAt)

        // With showUser false the name is dropped and only the update date remains.
        private fun getByNameOnDateFormattedString(r: Resources, user: User, showUser: Boolean = true): String {
            return if (showUser) r.getString(
                R.string.by_name_on_date,
                user.abbreviatedShortName(),
                getFormattedUpdatedAtString()
            ) else r.getString(R.string.on_date, getFormattedUpdatedAtString())
        }

        // Empty when there is no error or system message. A system message from a shift
        // modification gives the shift-modified text; otherwise the user in canceledId is named
        // with the update date, or the result is empty when that user isn't loaded.
        private fun getCanceledAttributionDetail(r: Resources, showUser: Boolean = true): String {
            cancelingMessage?.run {
                // Inside run, type and actor are the message's fields, not the request's type.
                return if (type == Message.MessageType.TYPE_SYSTEM && actor == Message.ActorType.TYPE_SHIFT_MODIFICATION) r.getString(
                    R.string.shift_modified
                ) else {
                    //potentially add caller canceling request detail here
                    cancelingUser?.let {
                        return getByNameOnDateFormattedString(r, it, showUser)
                    } ?: ""
                }
            } ?: return ""
        }

        // Builds the label from what was found; a site beats a location, and a location is used
        // only when isSingleScheduleAccount is false. A null user switches to templates without a
        // name.
        private fun userDetailsString(user: User?, site: SiteVM? = null, location: LocationViewModel? = null,
                                      position: PositionVM? = null, r: Resources): String {
            val siteName: String? = if (site != null) site.name else
                if (location != null && !isSingleScheduleAccount) location.name else null

            return when {
                user == null -> {
                    when {
                        // With no user but both a position and a place, name_at_location is filled
                        // with the position name and the place.
                        position != null && siteName != null -> r.getString(R.string.name_at_location, position.name, siteName)
                        siteName != null -> r.getString(R.string.at_location, siteName)
                        position != null -> r.getString(R.string.as_position, position.name)
                        else -> ""
                    }
                }
                siteName != null -> {
                    if (position != null) r.getString(
                        R.string.name_as_position_at_location,
                        user.fullName, position.name, siteName
                    ) else r.getString(R.string.name_at_location, user.fullName, siteName)
                }
                position != null -> r.getString(R.string.name_as_position, user.fullName, position.name)
                else -> user.fullName
            }
        }

        // Completed requests return the accepting user and canceled ones the user in canceledId;
        // every other status returns null.
        fun getActionUser(): User? = when (userStatus) {
            ShiftRequestStatus.COMPLETED -> acceptingUser
            ShiftRequestStatus.CANCELED -> cancelingUser
            else -> null
        }

        // Counts PENDING entries, leaving out the given user's own entry when they are a
        // recipient. Example: PENDING entries for users 3 and 5, asked for user 3, give 1.
        fun getPendingUserStatusCount(user: User): Int {
            return statuses.filter {
                it.status == ShiftRequestUserStatus.PENDING && !(isUserRecipient(user) && it.userId == user.id)
            }.size
        }

        // Same count for DECLINED or INVALID entries.
        fun getDeclinedUserStatusCount(user: User): Int {
            return statuses.filter {
                (it.status == ShiftRequestUserStatus.DECLINED || it.status == ShiftRequestUserStatus.INVALID) && !(isUserRecipient(user) && it.userId == user.id)
            }.size
        }

        // Counts the user's PENDING entries, but only when statuses holds more than two entries;
        // with two or fewer the result is always 0.
        fun getAmountOfSwapCandidatesPendingForUser(user: User): Int {
            return statuses.filter { it.userId == user.id && it.status == ShiftRequestUserStatus.PENDING && statuses.size > 2 }.size
        }

        // Flattens the swap map into each key followed by its candidates, skipping keys with none;
        // the order is the iteration order of the map buildMap returns.
        fun buildPotentialSwapsDataList(): MutableList<Any> {
            val list: MutableList<Any> = ArrayList()
            with(swapCandidates.buildMap(statuses)) {
                for (key in keys) {
                    val value = get(key)
                    if (value?.isNotEmpty() == true) {
                        list.add(key)
                        list.addAll(value)
                    }
                }
            }
            return list
        }

        // Same layout, keeping only the given user's candidates under each key.
        fun buildPotentialSwapsDataListForUser(user: User): MutableList<Any> {
            val list: MutableList<Any> = ArrayList()
            with(swapCandidates.buildMap(statuses)) {
                for (key in keys) {
                    val value = get(key)
                    val filteredValue = value?.filter { it.user.id == user.id }
                    if (filteredValue?.isNotEmpty() == true) {
                        list.add(key)
                        list.addAll(filteredValue)
                    }
                }
            }
            return list
        }

        // candidates in other peoples swap requests
        fun buildCoworkersPendingSwapsList(currentUser: User): List<Any> {
            // Keeps PENDING candidates other than currentUser under each key; keys left empty are
            // skipped.
            val list = mutableListOf<Any>()
            with(swapCandidates.buildMap(statuses)) {
                for ((key, value) in entries) {
                    val filteredValues = value.filter {
                        it.userStatus == ShiftRequestUserStatus.PENDING && it.user.id != currentUser.id
                    }
                    if (filteredValues.isNotEmpty()) {
                        list.add(key)
                        list.addAll(filteredValues)
                    }
                }
            }
            return list
        }

        // candidates in other peoples drop requests
        fun buildCoworkersPendingDropsList(currentUser: User, account: Account): List<Any> {
            // PENDING drop candidates other than currentUser, sorted by first or last name
            // according to the account's sortEmployees setting.
            return dropCandidates.filter {
                it.userStatus == ShiftRequestUserStatus.PENDING && it.user.id != currentUser.id
            }.sortedWith(ShiftCoworkersPendingDropNameComparator(account))
        }

        // candidates in other peoples drop requests
        fun buildCoworkersDeclinedDropsList(currentUser: User, account: Account): List<Any> {
            // DECLINED and INVALID drop candidates other than currentUser, sorted by name in the
            // same way.
            return dropCandidates.filter {
                (it.userStatus == ShiftRequestUserStatus.DECLINED || it.userStatus == ShiftRequestUserStatus.INVALID) &&
                        it.user.id != currentUser.id
            }.sortedWith(ShiftCoworkersDeclinedDropNameComparator(account))
        }

        // candidates in other peoples swap requests
        fun buildCoworkersDeclinedSwapsList(currentUser: User): List<Any> {
            // DECLINED and INVALID swap candidates other than currentUser under each key; keys
            // left empty are skipped.
            val list = mutableListOf<Any>()
            with(swapCandidates.buildMap(statuses)) {
                for ((key, value) in entries) {
                    val filteredValues = value.filter {
                        (it.userStatus == ShiftRequestUserStatus.DECLINED || it.userStatus == ShiftRequestUserStatus.INVALID) &&
                                it.user.id != currentUser.id
                    }
                    if (filteredValues.isNotEmpty()) {
                        list.add(key)
                        list.addAll(filteredValues)
                    }
                }
            }
            return list
        }

        private fun User.abbreviatedShortName(): String = "$shortName."
        // potential shift takers in shift alert requests
        fun buildPotentialTakersList(account: Account): List<Any> {
            // Every drop candidate, whatever its status, sorted by name according to the account
            // setting.
            val list = mutableListOf<Any>()
            list.addAll(dropCandidates.sortedWith(ShiftPotentialTakerNameComparator(account)))
            return list
        }

        // Sets isSelected on the candidate objects in place and only on the list matching the
        // request type; drop lists built earlier by filtering hold the same objects and see the
        // change.
        fun checkAllCandidates() {
            if (isSwap) {
                for (candidate in swapCandidates.pojos) {
                    candidate.apply { isSelected = true }
                }
            }
            else if (isDrop || isShiftAlert) {
                for (candidate in dropCandidates) {
                    candidate.apply { isSelected = true }
                }
            }
        }

        // Mirror of checkAllCandidates, clearing isSelected.
        fun uncheckAllCandidates() {
            if (isSwap) {
                for (candidate in swapCandidates.pojos) {
                    candidate.apply { isSelected = false }
                }
            }
            else if (isDrop || isShiftAlert) {
                for (candidate in dropCandidates) {
                    candidate.apply { isSelected = false }
                }
            }

        }
    }

    /**
     * Parcelable time off request. startDate and endDate hold the whole range; startTime and
     * endTime read and write their time of day, and all-day requests report those times as null.
     * Date output is converted to the zone chosen for a given user before formatting.
     */
    @Parcelize
    @OpenForTesting
    data class TimeOffRequestVM(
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

        /**
         * Copies the data model over the defaults; with null everything keeps its default,
         * including a range from the start of today to 23:59:59 today and an empty message.
         */
        constructor(request: TimeOffRequestDataModel?,
                    type: TimeOffRequestTypeViewModel? = null,
                    users: List<User> = listOf(),
                    messages: List<RequestConversationMessageVM> = listOf()
        ) :
                this(users = users, messages = messages) {


            request?.let {
                hours = it.hours
                userId = it.userId
                creatorId = it.creatorId
                requestId = it.id
                status = it.status
                userStatus = it.userStatus
                typeId = it.typeId
                // The type view model is passed in separately; the data model supplies only typeId
                // and the legacy type.
                this.type = type
                legacyType = it.type
                paid = it.paid
                startDate = it.startTime
                endDate = it.endTime
                createdAt = it.createdAt
                updatedAt = it.updatedAt
                // The earliest basic message becomes the request note; without content the note stays as it is
                this.messages.filter { messageVM ->
                    messageVM.type == Message.MessageType.TYPE_BASIC && messageVM.userId == creatorId
                }
                        .minByOrNull { messageVM -> messageVM.messageId }
                        ?.content
                        ?.let { content -> message = content }
                allowedStatuses = it.allowedStatuses
                // Assigning each date's own time back through the setters leaves startDate and
                // endDate as they were.
                startTime = startDate.toLocalTime()
                endTime = endDate.toLocalTime()
                // isAllDay is set last, so the startTime and endTime getters return null
                // afterwards for all-day requests.
                isAllDay = it.isAllDay
                canEdit = it.canEdit
            }
        }

        /**
         * type is left null here, so getTypeLabel prints null in place of the name until type is
         * set.
         */
        constructor(requestsResponse: RequestsResponse)
                : this(requestsResponse.request,
                null,
                requestsResponse.users,
                requestsResponse.messages.map { RequestConversationMessageVM(it) })

        /**
         * Reports startDate to ShiftListable.
         */
        override fun getDay(): DateTime? = startDate

        /**
         * The zone comes from getDateTimeForAppropriateZone with the given user, which defaults to
         * the requester.
         */
        fun getStartDateInUsersTimezone(user: User? = requestUser): DateTime? {
            return startDate.getDateTimeForAppropriateZone(user, null)
        }

        /**
         * Converts startDate to the user's zone before taking its time of day; unlike startTime it
         * ignores isAllDay.
         */
        fun getStartTimeInUsersTimezone(user: User? = requestUser): LocalTime? {
            return startDate.getDateTimeForAppropriateZone(user, null).toLocalTime()
        }

        fun getEndDateInUsersTimezone(user: User? = requestUser): DateTime? {
            return endDate.getDateTimeForAppropriateZone(user, null)
        }


        /**
         * Null for all-day requests even though startDate still holds a time; the setter keeps
         * startDate's date and replaces its time.
         */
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

        /**
         * Accepted requests name the author of the first success message and add the request's
         * update date. Denied requests name the author of the first error message with that
         * message's update date, or show nothing when either is missing. Other statuses show only
         * the update date, left blank when updatedAt is null. The users and messages passed in are
         * searched, not the request's own lists.
         */
        fun attributionDetail(resources: Resources,
                              users: List<User>,
                              messages: List<RequestConversationMessageVM>): String {
            return when (userStatus) {
                TimeOffRequestStatus.ACCEPTED -> {
                    val successMessage = messages.firstOrNull { it.type == Message.MessageType.TYPE_SUCCESS }

                    val successUser = successMessage?.let { success ->
                        users.firstOrNull { success.userId == it.id }
                    }

                    // The date is the request's updatedAt even when a success message exists.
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

                    if (errorMessage != null && errorUser != null) {
                        val date = TemporalFormatter.formatDate(
                                TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, errorMessage.updatedAt
                        )
                        "${resources.getString(R.string.by_name, errorUser.shortName)} ${resources.getString(R.string.on_date, date)}"
                    } else {
                        ""
                    }
                }
                else -> {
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

        override val requestUser: User? get() {
            return users.firstOrNull { it.id == userId }
        }

        override val creatingUser: User? get() {
            return users.firstOrNull { it.id == creatorId }
        }


        /**
         * End time of day in the user's zone, defaulting to the requester; unlike endTime it
         * ignores isAllDay.
         */
        fun getEndTimeInUsersTimezone(user: User? = requestUser) = endDate.getDateTimeForAppropriateZone(user, null).toLocalTime()

        val conversationActivityCount get() = messages.size + 1
        fun addMessage(message: RequestConversationMessageVM) {
            messages = messages.toMutableList().apply { add(message) }
        }

        /**
         * Packs typeId and paid into one key: the id shifted left one bit with paid in the low
         * bit. Example: typeId 3 gives 7 when paid and 6 when unpaid.
         */
        val uniqueTypeId: Long get() {
            return (typeId shl 1) or if (paid) 1.toLong() else 0.toLong()
        }

        /**
         * Edited messages are wrapped in RequestEditedRow, then messages and rows are sorted by
         * creation time, with plain messages before edited rows at the same time because false
         * sorts before true. The created row is added before the sort and always stays first.
         */
        override fun buildConversationsDataList(): List<Any> = buildList<Any>(messages.size + 1) {
            add(RequestCreatedRow())
            val editedMessages = messages.map {
                if (it.type == Message.MessageType.TYPE_EDITED) {
                    RequestEditedRow(it)
                } else {
                    it
                }
            }
            addAll(editedMessages.sortedWith(
                    TimeOffConversationDateComparator<Any>()
                            .thenBy { it is RequestEditedRow }))
        }

        override val formattedCreationDate get() = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, createdAt)
        override fun getFormattedCreationTime(is24HourTime: Boolean, currentUser: User?, account: Account?) =
                createdAt?.let { it.getFormattedTime(is24HourTime, currentUser, account) } ?: ""
        /**
         * Unlike the other request kinds, time off requests format updatedAt here and in
         * getFormattedUpdateTime.
         */
        override val formattedUpdateDate get() = TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.FULL_LENGTH_DATE, updatedAt)
        override fun getFormattedUpdateTime(is24HourTime: Boolean, currentUser: User?, account: Account?) =
                updatedAt?.let { it.getFormattedTime(is24HourTime, currentUser, account) } ?: ""
        /**
         * Start and end are moved into currentUser's zone before the short date is formatted.
         */
        override fun getFormattedStartDate(currentUser: User?) =
                TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR_NO_DAY_COMMA, startDate.getDateTimeForAppropriateZone(currentUser, null))

        override fun getFormattedEndDate(currentUser: User?) =
                TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_LENGTH_YEAR_NO_DAY_COMMA, endDate.getDateTimeForAppropriateZone(currentUser, null))

        /**
         * Packs the current fields into an update carrying the new status. Partial-day requests
         * send hours recomputed from start and end, and reading partialDayPaidHours also stores
         * that value in the hours field.
         */
        fun buildUpdateDataModel(user: User, newStatus: TimeOffRequestStatus): UpdateTimeOffRequestDataModel {
            val hours = if (!isAllDay) {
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
         * Any status other than PENDING, including null, counts as concluded.
         */
        fun isConcluded() = userStatus != TimeOffRequestStatus.PENDING

        @SuppressLint("StringFormatMatches")
        fun getDaysNoticeString(context: Context, isEditing: Boolean, daysNotice: Int): String {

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

        /**
         * Needs a pending request, a current user who can supervise or manage, and a request that
         * isn't their own.
         */
        fun needsCurrentUsersApproval(currentUser: User): Boolean {
            return this.isPending() && ((currentUser.canSupervise() || currentUser.canManage()) && !this.isUsersRequest(currentUser))
        }

        /**
         * True for the requester's own pending request.
         */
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
         * Compares the start of day of both ends in the user's zone, so 23:00 to 00:30 the next
         * day is not the same day.
         */
        fun isSameDay(currentUser: User? = null) = startDate.getDateTimeForAppropriateZone(currentUser, null).withTimeAtStartOfDay() == endDate.getDateTimeForAppropriateZone(currentUser, null).withTimeAtStartOfDay()
        /**
         * Uses the paid field rather than type.isPaid(), and prints null for the name when type is
         * missing.
         */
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

        /**
         * Null or any unlisted status falls to the expired text.
         */
        fun stringResForStatus() = when (userStatus) {
            TimeOffRequestStatus.PENDING -> R.string.pending_approval
            TimeOffRequestStatus.DENIED -> R.string.denied
            TimeOffRequestStatus.CANCELED -> R.string.request_canceled
            TimeOffRequestStatus.ACCEPTED -> R.string.approved
            else -> R.string.request_expired
        }

        /**
         * Null or unlisted statuses are gray here, while stringResForStatus labels them expired.
         */
        fun colorResForStatus() = when (userStatus) {
            TimeOffRequestStatus.PENDING -> R.color.status_yellow
            TimeOffRequestStatus.DENIED, TimeOffRequestStatus.CANCELED -> R.color.status_red
            TimeOffRequestStatus.ACCEPTED -> R.color.status_green
            TimeOffRequestStatus.EXPIRED -> R.color.status_red
            else -> R.color.status_gray
        }

        /**
         * Lists one DateTime per calendar day from start to end in the user's zone, each keeping
         * the start's time of day. Example: Mon 09:00 to Wed 17:00 gives Mon, Tue and Wed at
         * 09:00. Joda's Interval throws IllegalArgumentException when the end is before the start.
         */
        fun splitDates(user: User): List<DateTime> {
            val dateTimeList = ArrayList<DateTime>()

            val fromZone = startDate.getDateTimeForAppropriateZone(user, null)
            val toZone = endDate.getDateTimeForAppropriateZone(user, null)

            if (isAllDay) {
                toZone.plusDays(1)
            }
            dateTimeList.addAll(Interval(fromZone, toZone).toDateTimes().toList())
            return dateTimeList
        }

        /**
         * All-day requests within one day show the date with the all-day label, all-day requests
         * that start in the first hour of their day show a date range, and everything else shows
         * the start date followed by a time range.
         */
        fun getFormattedTimeOffRequestDateRange(resources: Resources, user: User, is24HourTime: Boolean): String {
            val startDate = startDate.getDateTimeForAppropriateZone(user, null)
            val endDate = endDate.getDateTimeForAppropriateZone(user, null)
            var formattedDate = startDate.formatDateToShortLengthNoComma()
            if (isAllDay) {
                val allDay = resources.getString(R.string.all_day)
                val sameDay = startDate.withTimeAtStartOfDay() == endDate.withTimeAtStartOfDay()
                // sameTime compares only the start's hour with the hour of that day's start, so a
                // start at 00:45 also counts.
                val sameTime = startDate.hourOfDay().get() == startDate.withTimeAtStartOfDay().hourOfDay().get()
                formattedDate = when {
                    sameDay -> {
                        "$formattedDate ($allDay)"
                    }
                    sameTime -> {
                        "$formattedDate - ${endDate.formatDateToShortLengthNoComma()}"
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

        /**
         * Reports all day when the request covers the given date for at least MINUTES_IN_DAY minus
         * one minutes, and otherwise the covered time range. The zone-converted wall times are
         * rebuilt in the default zone so they line up with the date's day.
         */
        fun getFormattedTimeOffRequestForSingleDate(resources: Resources, user: User, date: DateTime): String {
            val startDate = startDate.getDateTimeForAppropriateZone(user, null)
            val endDate = endDate.getDateTimeForAppropriateZone(user, null)

            val rangeInterval = Interval(startDate.toLocalDateTime().toDateTime(), endDate.toLocalDateTime().toDateTime()) // date range of the whole request
            val dateInterval = Interval(date.withTimeAtStartOfDay(), date.withTimeAtEndOfDay()) // corresponds to the day time range of the requested date value
            val dayIntervalOverlap = rangeInterval.overlap(dateInterval) // finds the overlap of provided date and request, as it might be a different time period than the whole request

            val overlapDuration = Duration(dayIntervalOverlap)
            // standardMinutes truncates, and subtracting one lets an overlap that ends up to a
            // minute short of the full day still count as all day.
            return if (overlapDuration.standardMinutes >= MINUTES_IN_DAY - 1) {
                val allDayString = resources.getString(R.string.all_day_sentence_case)
                allDayString
            } else {
                getTimeRangeForSingleDateFromDateRange(resources, user, startDate, endDate, date)
            }
        }

        /**
         * Formats the part of the request that falls on date as start - end times, and returns an
         * empty string when the request doesn't touch that date.
         */
        fun getTimeRangeForSingleDateFromDateRange(resources: Resources, user: User, startDate: DateTime, endDate: DateTime, date: DateTime): String {
            val startDate1 = startDate.getDateTimeForAppropriateZone(user, null)
            val endDate1 = endDate.getDateTimeForAppropriateZone(user, null)

            val rangeInterval = Interval(startDate1.toLocalDateTime().toDateTime(), endDate1.toLocalDateTime().toDateTime()) // date range of the whole request
            val dateInterval = Interval(date.withTimeAtStartOfDay(), date.withTimeAtEndOfDay()) // corresponds to the day time range of the requested date value
            val dayIntervalOverlap = rangeInterval.overlap(dateInterval) // finds the overlap of provided date and request, as it might be a different time period than the whole request

            dayIntervalOverlap?.let { overlap ->
                var startDateTime = overlap.start
                var endDateTime = overlap.end

                // withZoneRetainFields keeps the wall-clock fields and only labels them with the
                // user's zone, so the formatted times are the overlap's wall times.
                startDateTime = startDateTime.withZoneRetainFields(DateTimeZone.forTimeZone((user.timeZone)))
                endDateTime = endDateTime.withZoneRetainFields(DateTimeZone.forTimeZone(user.timeZone))

                return "${TemporalFormatter.formatTime(Injector.applicationComponent.app(), user, startDateTime)} - ${TemporalFormatter.formatTime(Injector.applicationComponent.app(), user, endDateTime)}"
            }
            return ""
        }

        fun getTimeString(currentUser: User, is24HourFormat: Boolean, resources: Resources): String {
            val startDate = startDate.getDateTimeForAppropriateZone(currentUser, null)
            val endDate = endDate.getDateTimeForAppropriateZone(currentUser, null)
            // All-day requests whose start and end share a day of the year show the all-day text;
            // everything else gets a time range built from the stored dates.
            return if (startDate.dayOfYear() == endDate.dayOfYear() && isAllDay) {
                resources.getString(R.string.all_day)
            } else {
                getFormattedTimeRangeByZone(this.startDate, this.endDate, is24HourFormat, currentUser)
            }
        }

        /**
         * Only the end date, moved into currentUser's zone, is formatted.
         */
        fun getEndsOnString(currentUser: User, is24HourFormat: Boolean, resources: Resources): String {
            val endDate: DateTime = endDate.getDateTimeForAppropriateZone(currentUser, null)
            return resources.getString(R.string.ends_date, endDate.formatDateToShortLengthNoComma())
        }

        //get the part day paid hours based off of the start date and end date
        val partialDayPaidHours: Double
            get() {
                // Whole minutes between start and end divided by 60: 09:00 to 13:30 gives 270
                // minutes and 4.5 hours. The getter also writes the result into hours, which
                // changes what getNumHoursPerDay returns afterwards.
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
            // Seconds and milliseconds of date are kept; only the hour and minute are replaced.
            val dateTimeWithTime = MutableDateTime(date).apply {
                time?.let {
                    setHourOfDay(it.hourOfDay)
                    setMinuteOfHour(it.minuteOfHour)
                }
            }
            return dateTimeWithTime.toDateTime()
        }

        fun interval(): Interval {
            // Joda's Interval throws IllegalArgumentException when endDate is before startDate.
            return Interval(startDate, endDate)
        }

        /**
         * Converts an [Interval] to a sequence of [DateTime]s, one per day it covers
         */
        private fun Interval.toDateTimes(): Sequence<DateTime> {
            // takeWhile compares start-of-day values, so the last element falls on the end's date
            // even when its time of day is later than the end.
            return generateSequence(start) { it.plusDays(1) }
                    .takeWhile { it.withTimeAtStartOfDay() <= end.withTimeAtStartOfDay() }
        }

        /**
         * The days of this time off request, inclusive
         */
        fun getNumDays(): Int {
            // Adding one second lets an end at 23:59:59 reach the next midnight, so Mon 00:00 to
            // Wed 23:59:59 counts 3 days instead of 2; a partial day such as Mon 09:00 to 17:00
            // counts 0.
            return Days.daysBetween(startDate, endDate.plusSeconds(1)).days
        }

        /**
         * @returns the hours of an all day request spread evenly over its days,
         * otherwise the hours of the request.
         */
        fun getNumHoursPerDay(): Double {
            // Example: an all-day request of 24 hours over 3 days gives 8 per day; with 0 or 1
            // days the total is returned, so there is no division by zero.
            return if (isAllDay) {
                val numDays = getNumDays()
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
            // Compares raw milliseconds, so a daylight-saving change inside the range does not
            // alter the elapsed time being measured.
            return (endDate.millis - startDate.millis) >= 86399000L
        }
    }
}
