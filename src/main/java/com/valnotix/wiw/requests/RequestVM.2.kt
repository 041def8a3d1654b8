/*
 * Models an open-shift request for display. The secondary constructor turns a raw request and its
 * per-user applications into candidate entries, each flagged for eligibility, partial taking and
 * withdrawal time. The list builders then filter and sort those candidates for the applicant,
 * denied, ineligible and partial-taker views, while lookups match the shift's ids against the
 * passed-in locations, positions and sites. All state sits in mutable private fields. Candidates
 * are computed once at construction and are not rebuilt when setUsers or setUserRequests later
 * change the lists they came from.
 */
package com.valnotix.wiw.requests

import android.content.res.Resources
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.OpenShiftRequestDataModel
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.OpenShiftRequestUserRequestDataModel
import com.cynovio.core.model.User
import org.joda.time.DateTime

@OpenForTesting
abstract class RequestVM private constructor() {

    abstract fun getRequestId(): Long
    abstract fun setRequestId(requestId: Long)
    abstract fun getUserId(): Long
    abstract fun setUserId(userId: Long)
    abstract fun getCreatorId(): Long
    abstract fun setCreatorId(creatorId: Long)
    abstract fun getCreatingUser(): User?

    abstract fun getUsers(): List<User>
    abstract fun setUsers(users: List<User>)

    abstract fun getFormattedCreationDate(): String
    /**
     * In Kotlin an override inherits these default arguments and may not redeclare them, so
     * callers get the same defaults through any subclass.
     */
    abstract fun getFormattedCreationTime(is24HourTime: Boolean = false, currentUser: User? = null, account: Account? = null): String
    abstract fun getFormattedStartDate(currentUser: User? = null): String
    abstract fun getFormattedEndDate(currentUser: User? = null): String

    abstract fun getFormattedUpdateDate(): String
    abstract fun getFormattedUpdateTime(is24HourTime: Boolean = false, currentUser: User? = null, account: Account? = null): String

    abstract fun getRequestUser(): User?
    abstract fun buildConversationsDataList(): List<Any>

    /**
     * createdAt and updatedAt have no defaults and must always be passed, even as null; every
     * other field falls back to an empty or zero value.
     */
    class OpenShiftRequestVM(private var requestId: Long = 0L,
                             private var userId: Long = 0L,
                             private var creatorId: Long = 0L,
                             private var users: List<User> = emptyList(),
                             private var userRequests: List<OpenShiftRequestUserRequestDataModel> = emptyList(),
                             private var shift: ShiftViewModel? = null,
                             private var shiftId: Long = 0L,
                             private var updaterId: Long = 0L,
                             private var updater: User? = null,
                             private var candidates: List<OpenShiftCandidatePOJO> = emptyList(),
                             private var locations: List<LocationViewModel> = emptyList(),
                             private var positions: List<PositionVM> = emptyList(),
                             private var sites: List<SiteVM> = emptyList(),
                             private var createdAt: DateTime?,
                             private var updatedAt: DateTime?,
                             private var isShared: Boolean = false,
                             private var status: OpenShiftRequestStatus = OpenShiftRequestStatus.PENDING,
                             private var isSingleScheduleAccount: Boolean = true) : RequestVM() {

        companion object {
            /**
             * The && chain short-circuits, so isFutureShift only runs on a non-null shift that has
             * a start time; otherwise the answer is false.
             */
            fun hasFutureShift(shift: ShiftViewModel?, currentDate: DateTime): Boolean =
                    shift != null && shift.startTime != null && shift.isFutureShift(currentDate = currentDate)

            /**
             * Matches on user_id, so one matching application is enough and duplicates change
             * nothing.
             */
            fun hasUserAlreadyApplied(requests: List<OpenShiftRequestUserRequestDataModel>, user: User) =
                    requests.any { user.id == it.user_id }

            /**
             * Unlike hasUserAlreadyApplied, this compares the user's id with updateId rather than
             * user_id, and it only holds for an APPROVED request.
             */
            fun isSelectedByUser(status: OpenShiftRequestStatus,
                                 requests: List<OpenShiftRequestUserRequestDataModel>,
                                 user: User) =
                    status == OpenShiftRequestStatus.APPROVED && requests.any { user.id == it.updateId }

            fun toOpenShiftCandidatePojo(user: User,
                                         individualRequest: OpenShiftRequestUserRequestDataModel?,
                                         eligibleEmployees: List<User>,
                                         partialShiftsEnabled: Boolean): OpenShiftCandidatePOJO {
                // Eligibility is decided by id membership alone, not by object equality.
                val eligible = eligibleEmployees.firstOrNull { it.id == user.id } != null
                return OpenShiftCandidatePOJO(user = user,
                    createdAt = individualRequest?.createdAt ?: DateTime.now(),
                    isPartialTaker = partialShiftsEnabled && individualRequest?.isPartialTaker ?: false,
                    isEligible = eligible,
                    deletedAt = individualRequest?.deletedAt)
            }
        }

        // userId is not set here and stays 0. Each user gets one candidate built from the first
        // application with a matching user_id. For example, users 1 and 2 with one application
        // from user 2 give user 1 a candidate with no deletedAt and a non-partial flag.
        constructor(request: OpenShiftRequestDataModel,
                    users: List<User>,
                    shift: ShiftViewModel,
                    locations: List<LocationViewModel>,
                    positions: List<PositionVM>,
                    sites: List<SiteVM>,
                    updatingUser: User?,
                    isSingleScheduleAccount: Boolean,
                    userRequests: List<OpenShiftRequestUserRequestDataModel>,
                    partialShiftsEnabled: Boolean,
                    eligibleEmployees: List<User>) :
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

        // Only the first entry of userRequests is examined, and an empty list always yields null.
        private fun getCancelingUser(): User? {
            // True when that application was deleted after the request's last update. For example,
            // an update at 10:00 and a deletion at 10:05 gives true. A null updatedAt or deletedAt
            // gives false.
            val userDeletedTheirRequest = userRequests.isNotEmpty() &&
                    userRequests[0].deletedAt != null && updatedAt?.isBefore(userRequests[0].deletedAt) == true

            val updaterCanceledShift = userRequests.isNotEmpty() && !userDeletedTheirRequest
            val requestorDeletedRequest = userRequests.isNotEmpty()

            return when {
                // A later self-deletion names the applicant, found in users by user_id; otherwise
                // a non-empty list names the updater.
                requestorDeletedRequest && userDeletedTheirRequest -> users.firstOrNull { it.id == userRequests[0].user_id }
                requestorDeletedRequest && updaterCanceledShift -> updater
                else -> null
            }
        }

        private fun getCancelledByNameOnDate(resources: Resources, user: User): String =
                when {
                    // Supervisors always get the shared formatted string. Other users get their
                    // own application's deletion time, or the shared string when they have no
                    // application.
                    user.canSupervise() -> getByNameOnDateFormattedString(resources, user)
                    else -> userRequests.firstOrNull { it.user_id == user.id }?.let {
                        resources.getString(R.string.by_name_on_date, user.abbreviatedShortName(), getFormattedUpdatedAtString(it.deletedAt))
                    } ?: getByNameOnDateFormattedString(resources, user)
                }

        // With a null shift the ids are compared against null, so the lookup returns null unless
        // an entry has a null id. The same holds for positions.
        private fun getLocationForShift(): LocationViewModel? = locations.firstOrNull { it.id == shift?.locationId}

        private fun getPositionForShift(): PositionVM? = positions.firstOrNull { it.id == shift?.positionId }

        // Uses the shift passed in, not the stored field.
        private fun getSiteForShift(shift: ShiftViewModel): SiteVM? = sites.firstOrNull { it.id == shift.siteId }

        override fun getRequestId(): Long {
            return requestId
        }

        // Membership is by id, so a different User instance with the same id still counts.
        fun isUsersRequest(user: User): Boolean = users.map { it.id }.contains(user.id)

        override fun setRequestId(requestId: Long) {
            this.requestId = requestId
        }

        override fun getUserId(): Long {
            return userId
        }

        override fun setUserId(userId: Long) {
            this.userId = userId
        }

        override fun getCreatorId(): Long {
            return creatorId
        }

        override fun setCreatorId(creatorId: Long) {
            this.creatorId = creatorId
        }

        // Returns null when the creator is not among the loaded users.
        override fun getCreatingUser(): User? = users.firstOrNull { it.id == creatorId }

        override fun getUsers(): List<User> {
            return users
        }

        override fun setUsers(users: List<User>) {
            this.users = users
        }

        fun getUserRequests(): List<OpenShiftRequestUserRequestDataModel> {
            return userRequests
        }

        fun setUserRequests(userRequests: List<OpenShiftRequestUserRequestDataModel>) {
            this.userRequests = userRequests
        }

        fun getShift(): ShiftViewModel? {
            return shift
        }

        fun setShift(shift: ShiftViewModel?) {
            this.shift = shift
        }

        fun getShiftId(): Long {
            return shiftId
        }

        fun setShiftId(shiftId: Long) {
            this.shiftId = shiftId
        }

        fun getUpdaterId(): Long {
            return updaterId
        }

        fun setUpdaterId(updaterId: Long) {
            this.updaterId = updaterId
        }

        fun getUpdater(): User? {
            return updater
        }

        fun setUpdater(updater: User?) {
            this.updater = updater
        }

        fun getCandidates(): List<OpenShiftCandidatePOJO> {
            return candidates
        }

        // Looks the assignee up only in users; getUserForShift first tries the User object carried
        // by the shift.
        override fun getRequestUser(): User? = users.firstOrNull { it.id == shift?.userId }

        fun getUserForShift(): User? {
            return (shift?.user) ?: users.firstOrNull { it.id == shift?.userId }
        }

        fun buildApplicantList(account: Account,
                               partialShiftsEnabled: Boolean,
                               includeIneligibleTakers: Boolean,
                               conflicts: List<ConflictViewModel>?): List<OpenShiftCandidatePOJO> {
            val allApplicants = ArrayList<OpenShiftCandidatePOJO>()

            // Partial takers are left out once someone offered to take the whole shift
            val hasCompleteTakers = candidates.isNotEmpty() && candidates.any { !it.isPartialTaker }
            // partialShiftsEnabled wins over includeIneligibleTakers, so ineligible candidates are
            // always dropped in that branch. For example, with partials enabled, one eligible full
            // taker and one eligible partial taker, only the full taker remains.
            val applicants = if (partialShiftsEnabled) {
                candidates.filter { it.deletedAt == null && !(it.isPartialTaker && hasCompleteTakers) && it.isEligible }
            }
            else if (includeIneligibleTakers) {
                candidates.filter { it.deletedAt == null }
            }
            else {
                candidates.filter { it.deletedAt == null && it.isEligible }
            }

            // Ascending createdAt puts the earliest applicant first.
            allApplicants.addAll(applicants.sortedBy { it.createdAt })
            return allApplicants
        }

        fun buildDeniedApplicantsList(currentUser: User, account: Account): List<Any> {
            // Keeps every candidate except the shift's assignee, withdrawn ones included. With a
            // null shift the comparison is against null, so all candidates are kept.
            return candidates.filter { candidate ->
                shift?.userId != candidate.user.id
            }.sortedBy { it.createdAt }
        }

        fun buildIneligibleApplicantsList(): List<OpenShiftCandidatePOJO> {
            val allApplicants = ArrayList<OpenShiftCandidatePOJO>()

            // Only candidates who have not withdrawn and are ineligible are kept, oldest first.
            val pending = candidates.filter {
                it.deletedAt == null && !it.isEligible
            }

            allApplicants.addAll(pending.sortedBy { it.createdAt })
            return allApplicants
        }

        fun buildPartialTakersList(): List<OpenShiftCandidatePOJO> {
            val allApplicants = ArrayList<OpenShiftCandidatePOJO>()

            val partials = candidates.filter {
                it.deletedAt == null && it.isPartialTaker && it.isEligible
            }

            // Sorted newest first, unlike the other lists, which put the earliest application
            // first.
            allApplicants.addAll(partials.sortedByDescending { it.createdAt })
            return allApplicants
        }


        // Counts users other than the shift's assignee. For example, three users, one of whom
        // holds the shift, give 2. With a null shift every user counts.
        fun getDeniedUserStatusCount(user: User): Int =
                users.map { it.id }.filter { id -> shift == null || id != shift?.userId }.size
    }
}
