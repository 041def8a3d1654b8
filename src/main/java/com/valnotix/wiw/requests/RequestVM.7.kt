/*
 * Describes a shift request (drop, swap or shift alert) for display, with ShiftRequestVM as the
 * parcelable data implementation that supplies a default for every field. Its methods turn the
 * request's status, type, users and timestamps into localized text built from Android string
 * resources. Other methods count per-user statuses and flatten swap candidate groups into mixed
 * lists where each key is followed by its candidates. The type predicates in the base class decide
 * which candidate collection the selection methods touch, and selection is written onto the
 * candidate objects themselves.
 */
package com.valnotix.wiw.requests

import android.content.res.Resources
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.formatDateToShortLength
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTimeRangeByZone
import com.cynovio.core.model.Account
import com.cynovio.core.model.Message
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User
import com.cynovio.core.util.formatting.TemporalFormatter
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@OpenForTesting
abstract class RequestVM {
    abstract val requestId: Long
    abstract val updaterId: Long
    abstract val updatedAt: DateTime?
    abstract val type: ShiftRequestType
    abstract val status: ShiftRequestStatus
    /**
     * userStatus is what getActionUser switches on, while status picks the branch in
     * getUserDetails and getUserCandidateDetailsFor, so the two can lead to different outcomes for
     * the same request.
     */
    abstract val userStatus: ShiftRequestStatus
    abstract val message: String?
    abstract val shift: ShiftViewModel?
    abstract val locationId: Long
    abstract val positions: List<PositionVM>
    abstract val sites: List<SiteVM>
    abstract val userId: Long
    abstract val accountId: Long
    abstract val shifts: List<ShiftViewModel>
    abstract val dropCandidates: List<DropCandidatePOJO>
    /**
     * Used two ways: buildMap(statuses) groups candidates under keys for the list builders, and
     * pojos gives the flat candidates that the check and uncheck methods walk.
     */
    abstract val swapCandidates: SwapCandidatePojoMap
    /**
     * Per-user status entries; the count methods filter them, and they are passed to
     * swapCandidates.buildMap.
     */
    abstract val statuses: List<ShiftRequestUserStatusViewModel>
    abstract val actionable: Boolean
    abstract val allowedStatuses: List<ShiftRequestStatus>
    abstract val messages: List<RequestConversationMessageVM>

    abstract val users: List<User>
    abstract val locations: List<LocationViewModel>

    /**
     * Each predicate compares type only, so a request of type NONE answers false to all three.
     */
    fun isDrop(): Boolean = type == ShiftRequestType.DROP
    fun isSwap(): Boolean = type == ShiftRequestType.SWAP
    fun isShiftAlert(): Boolean = type == ShiftRequestType.SHIFT_ALERT
    /**
     * The count methods use this to drop the recipient's own status entry from their totals.
     */
    fun isUserRecipient(user: User): Boolean = userId == user.id

    @OpenForTesting
    @Parcelize
    data class ShiftRequestVM(
        override val requestId: Long = 0,
        override val userId: Long = 0,
        val creatorId: Long = 0,
        override val users: List<User> = ArrayList(),
        override val messages: List<RequestConversationMessageVM> = ArrayList(),
        override val accountId: Long = 0,
        override var actionable: Boolean = false,
        override val locationId: Long = 0,
        val shiftId: Long = 0,
        override val status: ShiftRequestStatus = ShiftRequestStatus.NONE,
        override val userStatus: ShiftRequestStatus = ShiftRequestStatus.NONE,
        override val type: ShiftRequestType = ShiftRequestType.NONE,
        val acceptedId: Long = 0,
        val canceledId: Long = 0,
        override val updaterId: Long = 0,
        val createdAt: DateTime? = null,
        override val updatedAt: DateTime? = null,
        val completedAt: DateTime? = null,
        override val shift: ShiftViewModel? = null,
        override val shifts: List<ShiftViewModel> = ArrayList(),
        override val dropCandidates: List<DropCandidatePOJO> = ArrayList(),
        override val swapCandidates: SwapCandidatePojoMap = SwapCandidatePojoMap(),
        override val locations: List<LocationViewModel> = ArrayList(),
        override val positions: List<PositionVM> = ArrayList(),
        override val sites: List<SiteVM> = ArrayList(),
        override val statuses: List<ShiftRequestUserStatusViewModel> = ArrayList(),
        override val allowedStatuses: List<ShiftRequestStatus> = ArrayList(),
        var isSingleScheduleAccount: Boolean = false,
        override val message: String? = null
    ) : RequestVM(), Parcelable {

        // Delegates to getUserDetails with the same arguments.
        fun getShiftUserDetails(r: Resources, showUser: Boolean = true): String = getUserDetails(r, showUser)

        // Falls back to the current time when the shift has no start. When there is no end, only
        // the short date is returned; otherwise the result is "date, time range".
        fun ShiftViewModel.getFormattedDate(currentUser: User, account: Account): String {
            val startTime: DateTime = startDateTime ?: DateTime.now()
            val endTime: DateTime? = endDateTime
            // The start date is converted to this zone before formatting, while the time range
            // helper gets the raw times together with the user and account.
            val zone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(currentUser, account))
            // Defaults to a 12-hour clock when any link in the settings chain is null.
            val use24HourClock = account.settings?.schedule?.uses24HourClock ?: false

            val formattedStartDate: String =
                formatDateToShortLength(startTime.toDateTime(zone))
            return endTime?.let {
                "$formattedStartDate, ${getFormattedTimeRangeByZone(startTime, it, use24HourClock, currentUser, account)}"
            } ?: formattedStartDate

        }

        // Formats the passed shift rather than this request's shift, using the application object
        // from the injector as context.
        fun getShiftCandidateTimeRange(currentUser: User, shift: ShiftViewModel): String {
            return TemporalFormatter.formatTimeRange(Injector.applicationComponent.app(), currentUser, shift.startDateTime, shift.endDateTime)
        }

        // updatedAt may be null and is passed to the formatter as it is.
        private fun getFormattedUpdatedAtString(): String =
            TemporalFormatter.formatDate(TemporalFormatter.DateTimeFormatType.SHORT_MONTH_DAY, updatedAt)

        // With showUser the text names the abbreviated user and the update date; without it, only
        // the date is shown.
        private fun getByNameOnDateFormattedString(r: Resources, user: User, showUser: Boolean = true): String {
            return if (showUser) r.getString(
                R.string.by_name_on_date,
                user.abbreviatedShortName(),
                getFormattedUpdatedAtString()
            ) else r.getString(R.string.on_date, getFormattedUpdatedAtString())
        }

        // Returns an empty string when cancelingMessage is null. A system message from a shift
        // modification yields shift_modified whatever showUser is; otherwise the text attributes
        // the cancel to cancelingUser, or is empty when there is none.
        private fun getCanceledAttributionDetail(r: Resources, showUser: Boolean = true): String {
            cancelingMessage?.run {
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

        // A site name takes precedence over the location name. The location is used only when the
        // account is not single-schedule; otherwise no place is shown.
        private fun userDetailsString(user: User?, site: SiteVM? = null, location: LocationViewModel? = null,
                                      position: PositionVM? = null, r: Resources): String {
            val siteName: String? = if (site != null) site.name else
                if (location != null && !isSingleScheduleAccount) location.name else null

            // Example: with no user, position "Cook", no site and location "Main" on a
            // multi-schedule account, this gives name_at_location("Cook", "Main"). With a user,
            // the full name always leads the phrase.
            return when {
                user == null -> {
                    when {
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

        // Branches first on the request status and then on its type. Only the COMPLETED branch
        // uses the place and position lookups from this view model's lists.
        fun getUserCandidateDetailsFor(user: User, shift: ShiftViewModel, r: Resources, showUser: Boolean = true): String {
            return when (status) {
                ShiftRequestStatus.CANCELED -> {

                    //for shift alert or drops
                    //don't use accepted USR or accepted user id

                    //for swaps the canceling user is in the updatedBy field.. for other requests its the acceptedId
                    val abbreviatedUserName = getActionUser()?.abbreviatedShortName() ?: ""

                    val shiftUser: User?

                    when (type) {
                        // For swaps the text continues below with the shift owner.
                        ShiftRequestType.SWAP -> {
                            shiftUser = shift.user
                        }
                        else -> {
                            shiftUser = null

                            // For non-swap types the method returns here: accepted_by_on when a
                            // name exists, otherwise shift_modified_on.
                            if (abbreviatedUserName.isNotEmpty()) {
                                return r.getString(
                                    R.string.accepted_by_on,
                                    abbreviatedUserName,
                                    getFormattedUpdatedAtString()
                                )
                            } else return r.getString(
                                R.string.shift_modified_on,
                                getFormattedUpdatedAtString()
                            )
                        }
                    }

                    // Only the user is passed, so the result is the owner's full name, or empty
                    // when shift.user is null.
                    val userDetailsString = userDetailsString(r = r, user = shiftUser)
                    return "${r.getString(R.string.canceled_from_shift)} $userDetailsString"
                }
                ShiftRequestStatus.COMPLETED -> {

                    // A null acceptingUser is replaced by a new AndroidUser, so the calls below
                    // always get a non-null User.
                    val acceptingUser =
                        acceptingUser?.let { it } ?: AndroidUser()
                    val shiftUser: User?

                    when (type) {
                        // Drops name the user argument in abbreviated form, while shift alerts
                        // below use that user's full name.
                        ShiftRequestType.DROP -> {
                            return "${user.abbreviatedShortName()} ${r.getString(R.string.picked_up_the_shift_on)} ${getFormattedUpdatedAtString()} ${shift.getFormattedDate(currentUser, account)}"
                        }
                        ShiftRequestType.SHIFT_ALERT -> {
                            return "${user.fullName} ${r.getString(R.string.picked_up_the_shift_on)} ${getFormattedUpdatedAtString()} ${shift.getFormattedDate(currentUser, account)}"
                        }
                        ShiftRequestType.SWAP -> {
                            shiftUser = shift.user
                        }
                        else -> {
                            // Any other type gives the shift date followed by the accepting user
                            // with the shift's site, location and position.
                            return "${shift.getFormattedDate(currentUser, account)} ${userDetailsString(
                                r = r, user = acceptingUser,
                                site = shift.site(sites), location = shift.location(locations), position = shift.position(positions)
                            )}"
                        }
                    }

                    // For swaps both sides use the same site, location and position taken from the
                    // shift being described, joined by a literal "with".
                    return "${shift.getFormattedDate(currentUser, account)} ${userDetailsString(
                        r = r, user = acceptingUser,
                        site = shift.site(sites), location = shift.location(locations), position = shift.position(positions)
                    )} with ${
                        userDetailsString(
                            r = r, user = shiftUser,
                            site = shift.site(sites), location = shift.location(locations), position = shift.position(positions)
                        )
                    }"
                }
                else -> return r.getString(
                    R.string.drop_counts_candidate_details, shift.operationWorkplace?.shortName ?: "",
                    shift.position?.shortName ?: "", shift.getFormattedDate(currentUser, account)
                )
            }
        }

        // Returns an empty string for every status other than CANCELED and COMPLETED, and for
        // COMPLETED requests of types other than drop, shift alert and swap.
        fun getUserDetails(r: Resources, showUser: Boolean = true): String {
            return when (status) {
                ShiftRequestStatus.CANCELED -> getCanceledAttributionDetail(r, showUser)
                ShiftRequestStatus.COMPLETED -> {
                    val acceptingUser = acceptingUser?.let { it }
                        ?: AndroidUser()
                    when (type) {
                        ShiftRequestType.DROP,
                        ShiftRequestType.SHIFT_ALERT -> r.getString(
                            R.string.by_name_on_date,
                            acceptingUser.abbreviatedShortName(),
                            getFormattedUpdatedAtString()
                        )
                        ShiftRequestType.SWAP -> {
                            // Attributes the swap only when the accepting user's id is positive
                            // and equals the shift's userId. Example: ids 42 and 42 give the text,
                            // while a null shift makes the comparison false and gives an empty
                            // string.
                            acceptingUser.id.takeIf { it > 0 && it == shift?.userId }?.run {
                                r.getString(
                                    R.string.by_name_on_date,
                                    acceptingUser.abbreviatedShortName(),
                                    getFormattedUpdatedAtString()
                                )
                            } ?: ""
                        }
                        else -> ""
                    }
                }
                else -> ""
            }
        }

        // Chosen by userStatus. Every value other than COMPLETED and CANCELED yields null.
        fun getActionUser(): User? = when (userStatus) {
            ShiftRequestStatus.COMPLETED -> acceptingUser
            ShiftRequestStatus.CANCELED -> cancelingUser
            else -> null
        }

        // The recipient's own entry is excluded only when the given user is the recipient.
        // Example: pending entries for users 1, 2 and 3 with userId 2, asked for user 2, give 2.
        fun getPendingUserStatusCount(user: User): Int {
            return statuses.filter {
                it.status == ShiftRequestUserStatus.PENDING && !(isUserRecipient(user) && it.userId == user.id)
            }.size
        }

        // INVALID entries count as declined here.
        fun getDeclinedUserStatusCount(user: User): Int {
            return statuses.filter {
                (it.status == ShiftRequestUserStatus.DECLINED || it.status == ShiftRequestUserStatus.INVALID) && !(isUserRecipient(user) && it.userId == user.id)
            }.size
        }

        // The size check is inside the filter, so with two or fewer entries the result is always
        // 0. Otherwise it counts the PENDING entries that belong to this user.
        fun getAmountOfSwapCandidatesPendingForUser(user: User): Int {
            return statuses.filter { it.userId == user.id && it.status == ShiftRequestUserStatus.PENDING && statuses.size > 2 }.size
        }

        // Produces key, its candidates, next key, and so on, in the map's key order. Keys whose
        // list is null or empty are left out, so no key appears without candidates.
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

        // Same layout, but only candidates belonging to the given user are kept. A key is added
        // only if at least one of its candidates matches.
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
            // Returns the candidates without headers, sorted by a comparator that takes the
            // account.
            return dropCandidates.filter {
                it.userStatus == ShiftRequestUserStatus.PENDING && it.user.id != currentUser.id
            }.sortedWith(CoworkersPendingDropsComparator(account))
        }

        // candidates in other peoples drop requests
        fun buildCoworkersDeclinedDropsList(currentUser: User, account: Account): List<Any> {
            // DECLINED and INVALID are grouped together, as in getDeclinedUserStatusCount.
            return dropCandidates.filter {
                (it.userStatus == ShiftRequestUserStatus.DECLINED || it.userStatus == ShiftRequestUserStatus.INVALID) &&
                        it.user.id != currentUser.id
            }.sortedWith(CoworkersDeclinedDropsComparator(account))
        }

        // candidates in other peoples swap requests
        fun buildCoworkersDeclinedSwapsList(currentUser: User): List<Any> {
            // Same key-then-candidates layout as the pending swap list, but for DECLINED or
            // INVALID candidates.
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

        // Appends a period to shortName, for example "Sam" becomes "Sam.".
        private fun User.abbreviatedShortName(): String = "$shortName."
        // potential shift takers in shift alert requests
        fun buildPotentialTakersList(account: Account): List<Any> {
            val list = mutableListOf<Any>()
            list.addAll(dropCandidates.sortedWith(PotentialTakersComparator(account)))
            return list
        }

        // Swaps mark every pojo of swapCandidates, while drops and shift alerts mark every drop
        // candidate. A NONE type changes nothing.
        fun checkAllCandidates() {
            if (isSwap()) {
                for (candidate in swapCandidates.pojos) {
                    candidate.apply { selected = true }
                }
            }
            else if (isDrop() || isShiftAlert()) {
                for (candidate in dropCandidates) {
                    candidate.apply { selected = true }
                }
            }
        }

        // Mirrors checkAllCandidates, clearing selected on the same collection that it would set.
        fun uncheckAllCandidates() {
            if (isSwap()) {
                for (candidate in swapCandidates.pojos) {
                    candidate.apply { selected = false }
                }
            }
            else if (isDrop() || isShiftAlert()) {
                for (candidate in dropCandidates) {
                    candidate.apply { selected = false }
                }
            }

        }
    }

}
