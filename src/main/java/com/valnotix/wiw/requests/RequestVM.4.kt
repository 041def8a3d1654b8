/*
 * Holds the view models for two kinds of request, open-shift requests and shift requests, under
 * one sealed base that exposes their shared ids and user list. OpenShiftRequestVM is a plain
 * holder with value equality over all eighteen constructor properties, and a companion helper that
 * turns a user and that user's request into a candidate row. ShiftRequestVM can be written to and
 * rebuilt from an Android Parcel. Its parcel constructor reads fields by position, so it must take
 * them in exactly the order writeToParcel writes them.
 */
package com.valnotix.wiw.requests

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.OpenShiftRequestStatus
import com.cynovio.core.model.OpenShiftRequestUserRequestDataModel
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.User
import org.joda.time.DateTime

/**
 * Being sealed, a when over RequestVM can be exhaustive with just the two nested subclasses. Code
 * that holds only a RequestVM can still read and change the request, user and creator ids and the
 * users list through these abstract properties.
 */
@OpenForTesting
sealed class RequestVM {

    abstract var requestId: Long
    abstract var userId: Long
    abstract var creatorId: Long
    abstract var users: List<User>

    /**
     * Id fields default to -1 here, not the 0 that ShiftRequestVM uses. status has no default, so
     * every caller must pass an OpenShiftRequestStatus.
     */
    open class OpenShiftRequestVM constructor(
            override var requestId: Long = -1,
            override var userId: Long = -1,
            override var creatorId: Long = -1,
            override var users: List<User> = listOf(),

            var userRequests: List<OpenShiftRequestUserRequestDataModel> = listOf(),
            var shift: ShiftViewModel? = null,
            var shiftId: Long = -1,
            var updaterId: Long = -1,

            var updater: User? = null,
            var candidates: List<OpenShiftCandidatePOJO> = listOf(),

            var locations: List<LocationViewModel> = listOf(),
            var positions: List<PositionVM> = listOf(),
            var sites: List<SiteVM> = listOf(),

            var createdAt: DateTime? = null,
            var updatedAt: DateTime? = null,

            var isShared: Boolean = false,
            var status: OpenShiftRequestStatus,
            var isSingleScheduleAccount : Boolean = true
    ) : RequestVM() {

        // Two instances are equal only when all eighteen constructor properties match. Lists
        // compare element by element with their elements' own equals, and two null nullable fields
        // count as a match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenShiftRequestVM) return false

            if (requestId != other.requestId) return false
            if (userId != other.userId) return false
            if (creatorId != other.creatorId) return false
            if (users != other.users) return false
            if (userRequests != other.userRequests) return false
            if (shift != other.shift) return false
            if (shiftId != other.shiftId) return false
            if (updaterId != other.updaterId) return false
            if (updater != other.updater) return false
            if (candidates != other.candidates) return false
            if (locations != other.locations) return false
            if (positions != other.positions) return false
            if (sites != other.sites) return false
            if (createdAt != other.createdAt) return false
            if (updatedAt != other.updatedAt) return false
            if (isShared != other.isShared) return false
            if (status != other.status) return false
            if (isSingleScheduleAccount != other.isSingleScheduleAccount) return false

            return true
        }

        // Mixes the same eighteen properties as equals with the usual multiply-by-31 scheme, and
        // null fields add 0. A property added to equals must also be added here, or equal objects
        // could hash differently and break hash-based sets and maps.
        override fun hashCode(): Int {
            var result = requestId.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + creatorId.hashCode()
            result = 31 * result + users.hashCode()
            result = 31 * result + userRequests.hashCode()
            result = 31 * result + (shift?.hashCode() ?: 0)
            result = 31 * result + shiftId.hashCode()
            result = 31 * result + updaterId.hashCode()
            result = 31 * result + (updater?.hashCode() ?: 0)
            result = 31 * result + candidates.hashCode()
            result = 31 * result + locations.hashCode()
            result = 31 * result + positions.hashCode()
            result = 31 * result + sites.hashCode()
            result = 31 * result + (createdAt?.hashCode() ?: 0)
            result = 31 * result + (updatedAt?.hashCode() ?: 0)
            result = 31 * result + isShared.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + isSingleScheduleAccount.hashCode()
            return result
        }

        // Prints every property, nested lists included, so the output can grow large when
        // candidates or users are long.
        override fun toString(): String {
            return "OpenShiftRequestVM(requestId=$requestId, userId=$userId, creatorId=$creatorId, users=$users, userRequests=$userRequests, shift=$shift, shiftId=$shiftId, updaterId=$updaterId, updater=$updater, candidates=$candidates, locations=$locations, positions=$positions, sites=$sites, createdAt=$createdAt, updatedAt=$updatedAt, isShared=$isShared, status=$status, isSingleScheduleAccount=$isSingleScheduleAccount)"
        }

        companion object {
            /**
             * Builds one candidate row. A null userRequest leaves the start, end, created and
             * deleted times null, with isTrimmed false and coveragePercent 100.
             */
            private fun toOpenShiftCandidatePojo(
                    user: User,
                    userRequest: OpenShiftRequestUserRequestDataModel?,
                    eligibleEmployees: List<User>,
                    partialShiftsEnabled: Boolean): OpenShiftCandidatePOJO {
                // With partial shifts, the user's own request must also be marked eligible
                val isScheduled: Boolean = if (partialShiftsEnabled) {
                    // The safe call makes is_eligible nullable here, and comparing with == true
                    // turns null into false. For example, with partial shifts on, a user listed in
                    // eligibleEmployees whose request has is_eligible false, or who has no
                    // request, is not scheduled.
                    userRequest?.is_eligible == true &&
                            eligibleEmployees.map { it.id }.contains(user.id)
                } else {
                    // With partial shifts off, only membership in eligibleEmployees by id counts,
                    // and the request's own flag is ignored. So the same user from the previous
                    // example would be scheduled here.
                    eligibleEmployees.map { it.id }.contains(user.id)
                }
                return OpenShiftCandidatePOJO(
                        user = user,
                        isScheduled = isScheduled,
                        isTrimmed = userRequest?.is_trimmed ?: false,
                        shiftStartTime = userRequest?.startTime,
                        shiftEndTime = userRequest?.endTime,
                        createdAt = userRequest?.createdAt,
                        coveragePercent = userRequest?.coveragePercent ?: 100f,
                        deletedAt = userRequest?.deletedAt
                )
            }
        }
    }

    /**
     * Ids default to 0 here. createdAt and updatedAt default to the time of construction. The
     * swapCandidates default is built from the shift argument passed earlier in the same
     * constructor call, which may be null.
     */
    @OpenForTesting
    open class ShiftRequestVM constructor(
            override var requestId: Long = 0,
            override var userId: Long = 0,
            override var creatorId: Long = 0,
            override var users: List<User> = listOf(),

            var messages: List<RequestConversationMessageVM> = listOf(),

            var accountId: Long = 0,
            var actionable: Boolean = false,
            var locationId: Long = 0,
            var shiftId: Long = 0,
            var status: ShiftRequestStatus = ShiftRequestStatus.PENDING,
            var userStatus: ShiftRequestStatus = ShiftRequestStatus.PENDING,
            var type: ShiftRequestType = ShiftRequestType.SWAP,

            var acceptedId: Long = 0,
            var canceledId: Long = 0,
            var updaterId: Long = 0,

            var createdAt: DateTime = DateTime.now(),
            var updatedAt: DateTime = DateTime.now(),
            var completedAt: DateTime? = null,

            var shift: ShiftViewModel? = null,

            var shifts: List<ShiftViewModel> = listOf(),
            var dropCandidates: List<DropCandidatePOJO> = listOf(),
            var swapCandidates: SwapCandidatePojoMap = SwapCandidatePojoMap(shift),

            var locations: List<LocationViewModel> = listOf(),
            var positions: List<PositionVM> = listOf(),
            val sites: List<SiteVM> = listOf(),

            var statuses: List<ShiftRequestUserStatusViewModel> = listOf(),
            var allowedStatuses: List<ShiftRequestStatus> = listOf(),
            var isSingleScheduleAccount : Boolean = true,
            var message: String? = null
    ) : RequestVM(), Parcelable {

        // Arguments are positional and must follow writeToParcel's write order one for one, or
        // every later field is misread. Typed lists that come back null fall back to empty lists.
        // The readArrayList results are cast without any element check.
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.createTypedArrayList(User.CREATOR) ?: listOf(),
                parcel.createTypedArrayList(RequestConversationMessageVM.CREATOR) ?: listOf(),
                parcel.readLong(),
                parcel.readBoolean(),
                parcel.readLong(),
                parcel.readLong(),
                ShiftRequestStatus.values()[parcel.readInt()],
                ShiftRequestStatus.values()[parcel.readInt()],
                ShiftRequestType.values()[parcel.readInt()],
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                DateTime(parcel.readLong()),
                DateTime(parcel.readLong()),
                parcel.readSerializable() as DateTime?,
                parcel.readParcelable(ShiftViewModel::class.java.classLoader),
                parcel.readArrayList(ShiftViewModel::class.java.classLoader) as ArrayList<ShiftViewModel>,
                parcel.readArrayList(DropCandidatePOJO::class.java.classLoader) as ArrayList<DropCandidatePOJO>,
                parcel.readParcelable<SwapCandidatePojoMap>(SwapCandidatePojoMap::class.java.classLoader) as SwapCandidatePojoMap,
                parcel.readArrayList(LocationViewModel::class.java.classLoader) as ArrayList<LocationViewModel>,
                parcel.readArrayList(PositionVM::class.java.classLoader) as ArrayList<PositionVM>,
                parcel.readArrayList(SiteVM::class.java.classLoader) as ArrayList<SiteVM>,
                parcel.createTypedArrayList(ShiftRequestUserStatusViewModel.CREATOR) ?: listOf(),
                parcel.createIntArray()?.map { ShiftRequestStatus.fromApiValue(it) } ?: listOf(),
                parcel.readByte() != 0.toByte(),
                parcel.readString()
        )

        // Because dest is nullable, each write is a safe call, and a null dest writes nothing.
        override fun writeToParcel(dest: Parcel?, flags: Int) {
            dest?.writeLong(requestId)
            dest?.writeLong(userId)
            dest?.writeLong(creatorId)
            dest?.writeTypedList(users)

            dest?.writeTypedList(messages)

            dest?.writeLong(accountId)
            dest?.writeBoolean(actionable)
            dest?.writeLong(locationId)
            dest?.writeLong(shiftId)
            // Enums are stored by ordinal and read back with values()[index], so the value read
            // depends on the declared order of the enum constants.
            dest?.writeInt(status.ordinal)
            dest?.writeInt(userStatus.ordinal)
            dest?.writeInt(type.ordinal)

            dest?.writeLong(acceptedId)
            dest?.writeLong(canceledId)
            dest?.writeLong(updaterId)

            // Only epoch milliseconds are stored. The reading side rebuilds each DateTime from
            // that long, so the original time zone is not carried across.
            dest?.writeLong(createdAt.toDate().time)
            dest?.writeLong(updatedAt.toDate().time)
            // completedAt may be null, so it goes through writeSerializable instead of the
            // writeLong used for the two non-null dates.
            dest?.writeSerializable(completedAt)

            dest?.writeParcelable(shift, flags)

            dest?.writeList(shifts)
            dest?.writeList(dropCandidates)
            dest?.writeParcelable(swapCandidates, flags)

            dest?.writeList(locations)
            dest?.writeList(positions)
            dest?.writeList(sites)

            dest?.writeTypedList(statuses)
            // Unlike status and type, allowed statuses are stored as their API values via
            // getValue. The constructor maps them back with fromApiValue.
            dest?.writeIntArray(allowedStatuses.map(ShiftRequestStatus::getValue).toIntArray())
            // Written as 1 or 0 and read back as true for any nonzero byte.
            dest?.writeByte(if (isSingleScheduleAccount) 1 else 0)
            dest?.writeString(message)
        }

        // Returning 0 declares that the parcel carries no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // @JvmField exposes CREATOR as a static field on the Java class, which is where the
        // Parcelable machinery looks it up by reflection.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShiftRequestVM> = Creator()
        }

        // createFromParcel defers to the parcel constructor. newArray returns an array of the
        // requested size with every slot null.
        class Creator : Parcelable.Creator<ShiftRequestVM>{

            override fun createFromParcel(source: Parcel): ShiftRequestVM {
                return ShiftRequestVM(source)
            }

            override fun newArray(size: Int): Array<ShiftRequestVM?> {
                 return kotlin.arrayOfNulls(size)
            }
        }

    }

}
