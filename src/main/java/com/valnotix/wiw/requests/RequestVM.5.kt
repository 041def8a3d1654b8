package com.valnotix.wiw.requests

import android.os.Parcelable
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.data.ShiftRequestEntity
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.isSameDayAs
import com.cynovio.core.model.Message
import com.cynovio.core.model.ShiftRequestDataModel
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.ShiftRequestsResponse
import com.cynovio.core.model.User
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@OpenForTesting
sealed class RequestVM {

    @OpenForTesting
    @Parcelize
    class ShiftRequestVM(
        var requestId: Long = 0,
        var userId: Long = 0,
        var creatorId: Long = 0,
        var users: List<User> = emptyList(),
        var messages: List<RequestConversationMessageVM> = emptyList(),
        val accountId: Long = 0,
        var actionable: Boolean = false,
        var locationId: Long = 0,
        var shiftId: Long = 0,
        var status: ShiftRequestStatus? = null,
        var userStatus: ShiftRequestStatus? = null,
        var type: ShiftRequestType? = null,
        var acceptedId: Long = 0,
        var canceledId: Long = 0,
        var updaterId: Long = 0,
        var createdAt: DateTime? = null,
        var updatedAt: DateTime? = null,
        var completedAt: DateTime? = null,
        var shift: ShiftViewModel? = null,
        var shifts: List<ShiftViewModel> = emptyList(),
        var dropCandidates: List<DropCandidatePOJO> = emptyList(),
        var swapCandidates: SwapCandidatePojoMap? = null,
        var locations: List<LocationViewModel> = emptyList(),
        var positions: List<PositionVM> = emptyList(),
        val sites: List<SiteVM> = emptyList(),
        var statuses: List<ShiftRequestUserStatusViewModel> = emptyList(),
        var allowedStatuses: List<ShiftRequestStatus>? = null,
        var isSingleScheduleAccount: Boolean = false,
        var message: String? = null
    ) : RequestVM(), Parcelable {

        private val cancelingMessage: RequestConversationMessageVM?
            get() {
                // Newest first, so the most recent error or system message wins; null when there
                // is none.
                val filtered = messages.sortedBy { it.createdAt }.reversed()
                for (message in filtered) {
                    if (message.type == Message.MessageType.TYPE_ERROR ||
                            message.type == Message.MessageType.TYPE_SYSTEM)
                        return message
                }
                return null
            }

        private val cancelingUser: User?
            get() {
                for (user in users) {
                    // First user whose id matches; null when no user matches, including the
                    // default id of 0 when none has that id.
                    if (user.id == canceledId)
                        return user
                }
                return null
            }

        private val locationForShift: LocationViewModel?
            get() {
                for (loc in locations) {
                    if (loc.id == shift?.locationId)
                        return loc
                }
                return null
            }

        private val positionForShift: PositionVM?
            get() {
                for (pos in positions) {
                    if (pos.id == shift?.positionId)
                        return pos
                }
                return null
            }

        /**
         * First site with the shift's siteId, or null.
         */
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
            // A null request leaves every request field at its default; only the lists and shift
            // passed in are kept.
            shiftRequest?.let {
                this.requestId = it.id

                this.userId = it.userId
                this.creatorId = it.creatorId
                this.locationId = it.locationId
                this.acceptedId = it.accountId
                this.shiftId = it.shiftId
                this.actionable = it.actionable
                // A null statuses list becomes empty, so there are no drop candidates.
                this.statuses = it.statuses?.map { ShiftRequestUserStatusViewModel(it) } ?: emptyList()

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
                // This constructor defaults isSingleScheduleAccount to true, unlike the primary
                // constructor's false.
                this.isSingleScheduleAccount = isSingleScheduleAccount

                // Runs after statuses and the request fields are assigned above; the candidate
                // lists are built from them.
                if (isSwap)
                    // The creator is left out of the users offered as swap candidates.
                    swapCandidates = SwapCandidatePojoMap(shift,
                            shifts,
                            users.filter { it.id != creatorId })

                // Users with a known status on this request, other than its creator
                if (isDrop || isShiftAlert) {
                    // Walks statuses in order and drops users missing from the users list or whose
                    // status is null. A userId repeated in statuses yields repeated candidates,
                    // all carrying the first matching status.
                    val consideredUserForDrop = statuses.map { it.userId }
                            .mapNotNull { userId -> users.firstOrNull { it.id == userId } }
                            .mapNotNull {user ->
                                val s = statuses.firstOrNull { it.userId == user.id }
                                return@mapNotNull if (s == null || s.userStatus == null)
                                    null
                                else
                                    DropCandidatePOJO(user, s.userStatus!!)
                            }

                    dropCandidates = consideredUserForDrop.filter { it.user.id != creatorId }
                }
            }
        }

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
                            return@mapNotNull if (s?.userStatus == null)
                                null
                            else
                                DropCandidatePOJO(user, s.userStatus!!)
                        }

                dropCandidates = consideredUserForDrop.filter { it.user.id != creatorId }
            }
        }

        /**
         * The request's shift is the one whose id equals swap's shiftId; a null swap gives a null
         * shift and an empty request.
         */
        constructor(response: ShiftRequestsResponse, isSingleScheduleAccount: Boolean = true) : this(response.swap,
                response.users,
                response.shifts.firstOrNull { it.id == response.swap?.shiftId }?.let { ShiftViewModel(it) },
                response.shifts.map { ShiftViewModel(it) },
                response.locations.map { LocationViewModel(it) },
                response.positions.map { PositionVM(it) },
                response.sites.map { SiteVM(it) },
                response.messages.map { RequestConversationMessageVM(it) }, isSingleScheduleAccount)

        /**
         * Needs swapCandidates set, which the secondary constructors do only for swaps; otherwise
         * the !! throws. Returns a flat list mixing date headers and candidates, or an empty list
         * when any of the three lookups below finds nothing.
         */
        fun buildUpdatedShiftsList(): List<Any> {
            val rewritten = mutableListOf<Any>()
            val swapMap = swapCandidates!!.buildMap(statuses)
            val initiatorShift = shift

            // Takes the first ACCEPTED candidate across all map values, so with several accepted
            // entries the map's iteration order decides which one is used.
            val coworkerShift = swapMap.values.flatten().firstOrNull { it.userStatus == ShiftRequestUserStatus.ACCEPTED }
            // Looked up by the owner of the initiator's shift, and paired with that shift as an
            // ACCEPTED candidate.
            val coworkerUser = users.firstOrNull { it.id == initiatorShift?.userId }

            if (initiatorShift != null && coworkerUser != null && coworkerShift != null) {
                val initiatorShiftCandidate = SwapCandidatePOJO(initiatorShift, coworkerUser, ShiftRequestUserStatus.ACCEPTED)

                // Same day means one date header followed by both candidates; otherwise each
                // candidate gets its own header, earliest date first.
                if (initiatorShiftCandidate.shift.date.isSameDayAs(coworkerShift.shift.date)) {
                    rewritten.add(initiatorShiftCandidate.shift.date)
                    rewritten.add(initiatorShiftCandidate)
                    rewritten.add(coworkerShift)
                } else {
                    val orderedList = listOf(initiatorShiftCandidate, coworkerShift).sortedBy { it.shift.date }
                    orderedList.forEach { shiftC ->
                        rewritten.add(shiftC.shift.date)
                        rewritten.add(shiftC)
                    }
                }
            }

            return rewritten
        }

    }
}
