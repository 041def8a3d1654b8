/*
 * Defines two request view models and the code that writes each one to an Android Parcel and
 * rebuilds it. For each type, writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. A list is written as an int count followed by that many elements. Enums travel as
 * their name strings and come back through valueOf, booleans as 1 or 0 ints, and Joda DateTime
 * values through Java serialization. The time-off model also exposes its id and whole-day date
 * bounds through ShiftListable.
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
import com.cynovio.core.model.ShiftRequestStatus
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.core.model.TimeOffRequestStatus
import com.cynovio.core.model.TimeOffRequestType
import com.cynovio.core.model.User
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime

/**
 * View models for shift requests and time-off requests.
 */
@OpenForTesting
sealed class RequestVM {

    /**
     * A shift request and everything needed to show it. All 29 constructor fields are parcelled,
     * so adding a field means adding a write in writeToParcel and a read at the matching position
     * in createFromParcel. Every field except sites is a mutable var.
     */
    @OpenForTesting
    data class ShiftRequestVM(
        var requestId: Long,
        var userId: Long,
        var creatorId: Long,
        var users: List<User>,
        var messages: List<RequestConversationMessageVM>,
        var accountId: Long,
        var actionable: Boolean,
        var locationId: Long,
        var shiftId: Long,
        var status: ShiftRequestStatus,
        var userStatus: ShiftRequestStatus,
        var type: ShiftRequestType,
        var acceptedId: Long,
        var canceledId: Long,
        var updaterId: Long,
        var createdAt: DateTime,
        var updatedAt: DateTime,
        var completedAt: DateTime?,
        var shift: ShiftViewModel?,
        var shifts: List<ShiftViewModel>,
        var dropCandidates: List<DropCandidatePOJO>,
        var swapCandidates: SwapCandidatePojoMap,
        var locations: List<LocationViewModel>,
        var positions: List<PositionVM>,
        val sites: List<SiteVM>,
        var statuses: List<ShiftRequestUserStatusViewModel>,
        var allowedStatuses: List<ShiftRequestStatus>,
        var isSingleScheduleAccount: Boolean,
        var message: String?
    ) : RequestVM(), Parcelable {
        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The writes below define the wire layout; createFromParcel reads positionally with no
         * tags, so any reordering here must be mirrored there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(requestId)
            parcel.writeLong(userId)
            parcel.writeLong(creatorId)
            parcel.writeInt(users.size)
            users.forEach { user -> parcel.writeParcelable(user, flags) }
            parcel.writeInt(messages.size)
            // Each message writes itself directly instead of going through writeParcelable, so no
            // class name comes before it; it must therefore be read back with
            // RequestConversationMessageVM.CREATOR, not readParcelable.
            messages.forEach { message -> message.writeToParcel(parcel, flags) }
            parcel.writeLong(accountId)
            parcel.writeInt(if (actionable) 1 else 0)
            parcel.writeLong(locationId)
            parcel.writeLong(shiftId)
            // Stored by constant name, so renaming a ShiftRequestStatus constant makes valueOf
            // throw IllegalArgumentException for a parcel written under the old name.
            parcel.writeString(status.name)
            parcel.writeString(userStatus.name)
            parcel.writeString(type.name)
            parcel.writeLong(acceptedId)
            parcel.writeLong(canceledId)
            parcel.writeLong(updaterId)
            // DateTime is Serializable; completedAt may be null, which writeSerializable accepts
            // and readSerializable returns as null.
            parcel.writeSerializable(createdAt)
            parcel.writeSerializable(updatedAt)
            parcel.writeSerializable(completedAt)
            // shift is nullable; writeParcelable records null, and the reader takes it back
            // without a non-null assertion.
            parcel.writeParcelable(shift, flags)
            parcel.writeInt(shifts.size)
            shifts.forEach { shift -> parcel.writeParcelable(shift, flags) }
            parcel.writeInt(dropCandidates.size)
            dropCandidates.forEach { dropCandidate -> dropCandidate.writeToParcel(parcel, flags) }
            // Written as one parcelable object rather than as a counted list; the reader asserts
            // it is non-null.
            parcel.writeParcelable(swapCandidates, flags)
            parcel.writeInt(locations.size)
            locations.forEach { loc -> parcel.writeParcelable(loc, flags) }
            parcel.writeInt(positions.size)
            positions.forEach { pos -> parcel.writeParcelable(pos, flags) }
            parcel.writeInt(sites.size)
            sites.forEach { site -> parcel.writeParcelable(site, flags) }
            parcel.writeInt(statuses.size)
            // Like messages, each status writes its own contents with no class name, matching the
            // CREATOR read in createFromParcel.
            statuses.forEach { status -> status.writeToParcel(parcel, flags) }
            parcel.writeInt(allowedStatuses.size)
            allowedStatuses.forEach { status -> parcel.writeString(status.name) }
            parcel.writeInt(if (isSingleScheduleAccount) 1 else 0)
            // message is last in this layout and may be null, which writeString allows.
            parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<ShiftRequestVM> {
            /**
             * Kotlin evaluates constructor arguments left to right, so each read below consumes
             * the parcel in the order the constructor declares its parameters, which is the order
             * writeToParcel uses.
             */
            override fun createFromParcel(parcel: Parcel): ShiftRequestVM {
                return ShiftRequestVM(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt().let { usersSize ->
                        ArrayList<User>(usersSize).apply {
                            // The list is presized with the count just read; a count of 0 yields
                            // an empty list and the loop does not run.
                            for (i in 0 until usersSize) {
                                // The non-null assertion throws NullPointerException if a null
                                // entry is read, which a non-null List<User> on the writing side
                                // never produces.
                                add(parcel.readParcelable<User>(ShiftRequestVM::class.java.classLoader)!!)
                            }
                        }
                    },
                    parcel.readInt().let { messagesSize ->
                        ArrayList<RequestConversationMessageVM>(messagesSize).apply {
                            for (i in 0 until messagesSize) {
                                // Reads the message contents inline, matching the direct
                                // writeToParcel call on the writing side.
                                add(RequestConversationMessageVM.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                    ShiftRequestStatus.valueOf(parcel.readString()!!),
                    ShiftRequestStatus.valueOf(parcel.readString()!!),
                    ShiftRequestType.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime?,
                    parcel.readParcelable<ShiftViewModel>(ShiftRequestVM::class.java.classLoader),
                    parcel.readInt().let { shiftsSize ->
                        ArrayList<ShiftViewModel>(shiftsSize).apply {
                            for (i in 0 until shiftsSize) {
                                add(parcel.readParcelable<ShiftViewModel>(ShiftRequestVM::class.java.classLoader)!!)
                            }
                        }
                    },
                    parcel.readInt().let { dropCandidatesSize ->
                        ArrayList<DropCandidatePOJO>(dropCandidatesSize).apply {
                            for (i in 0 until dropCandidatesSize) {
                                // Drop candidates were written without class names, so their
                                // CREATOR reads each one directly.
                                add(DropCandidatePOJO.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readParcelable<SwapCandidatePojoMap>(ShiftRequestVM::class.java.classLoader)!!,
                    parcel.readInt().let { locsSize ->
                        ArrayList<LocationViewModel>(locsSize).apply {
                            for (i in 0 until locsSize) {
                                add(parcel.readParcelable<LocationViewModel>(ShiftRequestVM::class.java.classLoader)!!)
                            }
                        }
                    },
                    parcel.readInt().let { posSize ->
                        ArrayList<PositionVM>(posSize).apply {
                            for (i in 0 until posSize) {
                                add(parcel.readParcelable<PositionVM>(ShiftRequestVM::class.java.classLoader)!!)
                            }
                        }
                    },
                    parcel.readInt().let { sitesSize ->
                        ArrayList<SiteVM>(sitesSize).apply {
                            for (i in 0 until sitesSize) {
                                add(parcel.readParcelable<SiteVM>(ShiftRequestVM::class.java.classLoader)!!)
                            }
                        }
                    },
                    parcel.readInt().let { statusesSize ->
                        ArrayList<ShiftRequestUserStatusViewModel>(statusesSize).apply {
                            for (i in 0 until statusesSize) {
                                // Rebuilds each status through its own CREATOR, mirroring the
                                // direct write.
                                add(ShiftRequestUserStatusViewModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { statusesSize ->
                        ArrayList<ShiftRequestStatus>(statusesSize).apply {
                            for (i in 0 until statusesSize) {
                                // Each allowed status is restored from its name, e.g. a count of 2
                                // followed by two names gives a two-element list.
                                add(ShiftRequestStatus.valueOf(parcel.readString()!!))
                            }
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            /**
             * Used by the platform to create typed arrays when parcelling arrays of this type;
             * every slot starts as null.
             */
            override fun newArray(size: Int): Array<ShiftRequestVM?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A time-off request with 20 parcelled fields. It can also be listed alongside shifts through
     * ShiftListable. The same rule holds as for ShiftRequestVM: write order and read order must
     * match field for field.
     */
    @OpenForTesting
    data class TimeOffRequestVM(
        var requestId: Long,
        var userId: Long,
        var creatorId: Long,
        var users: List<User>,
        var messages: List<RequestConversationMessageVM>,
        var isAllDay: Boolean,
        var typeId: Long,
        var type: TimeOffRequestTypeViewModel,
        var legacyType: TimeOffRequestType,
        var paid: Boolean,
        var hours: Double,
        var startDate: DateTime,
        var endDate: DateTime,
        var message: String?,
        var createdAt: DateTime,
        var updatedAt: DateTime,
        var status: TimeOffRequestStatus,
        var userStatus: TimeOffRequestStatus,
        var allowedStatuses: List<TimeOffRequestStatus>,
        var canEdit: Boolean
    ) : RequestVM(), Parcelable, ShiftListable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Time-off layout. Its order differs from ShiftRequestVM, e.g. message sits after endDate
         * rather than at the end.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(requestId)
            parcel.writeLong(userId)
            parcel.writeLong(creatorId)
            parcel.writeInt(users.size)
            users.forEach { user -> parcel.writeParcelable(user, flags) }
            parcel.writeInt(messages.size)
            messages.forEach { message -> message.writeToParcel(parcel, flags) }
            // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
            parcel.writeInt(if (isAllDay) 1 else 0)
            parcel.writeLong(typeId)
            // type goes through writeParcelable, so its class name is written first; the reader
            // asserts that it is non-null.
            parcel.writeParcelable(type, flags)
            // legacyType is kept by name alongside typeId and type, and is restored with
            // TimeOffRequestType.valueOf.
            parcel.writeString(legacyType.name)
            parcel.writeInt(if (paid) 1 else 0)
            // hours is written as a raw double, so fractional values such as 7.5 survive
            // unchanged.
            parcel.writeDouble(hours)
            parcel.writeSerializable(startDate)
            parcel.writeSerializable(endDate)
            // message is nullable here as well; its position between endDate and createdAt must
            // stay in step with the reader.
            parcel.writeString(message)
            parcel.writeSerializable(createdAt)
            parcel.writeSerializable(updatedAt)
            parcel.writeString(status.name)
            parcel.writeString(userStatus.name)
            parcel.writeInt(allowedStatuses.size)
            // allowedStatuses uses the count-then-names scheme; an empty list writes only a 0.
            allowedStatuses.forEach { status -> parcel.writeString(status.name) }
            parcel.writeInt(if (canEdit) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<TimeOffRequestVM> {
            /**
             * Arguments are evaluated left to right, so each read matches the next value written
             * by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): TimeOffRequestVM {
                return TimeOffRequestVM(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt().let { usersSize ->
                        ArrayList<User>(usersSize).apply {
                            for (i in 0 until usersSize) {
                                add(parcel.readParcelable<User>(TimeOffRequestVM::class.java.classLoader)!!)
                            }
                        }
                    },
                    parcel.readInt().let { messagesSize ->
                        ArrayList<RequestConversationMessageVM>(messagesSize).apply {
                            for (i in 0 until messagesSize) {
                                add(RequestConversationMessageVM.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readParcelable<TimeOffRequestTypeViewModel>(TimeOffRequestVM::class.java.classLoader)!!,
                    TimeOffRequestType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    parcel.readString(),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    TimeOffRequestStatus.valueOf(parcel.readString()!!),
                    TimeOffRequestStatus.valueOf(parcel.readString()!!),
                    parcel.readInt().let { statusesSize ->
                        ArrayList<TimeOffRequestStatus>(statusesSize).apply {
                            for (i in 0 until statusesSize) {
                                add(TimeOffRequestStatus.valueOf(parcel.readString()!!))
                            }
                        }
                    },
                    parcel.readInt() != 0
                )
            }

            /**
             * Creates an all-null array of the requested size for the platform's array
             * unmarshalling.
             */
            override fun newArray(size: Int): Array<TimeOffRequestVM?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The request id as a decimal string, e.g. 42 gives "42".
         */
        override val uniqueIdentifier: String
            get() = requestId.toString()
        /**
         * Start of the day that startDate falls on. A startDate at 14:30 gives 00:00:00.000 of that
         * same day in its zone.
         */
        override val bottomDate: DateTime
            get() = startDate.millisOfDay().withMinimumValue()
        /**
         * Last millisecond of the day that endDate falls on. An endDate at 09:00 gives
         * 23:59:59.999 of that same day in its zone.
         */
        override val topDate: DateTime
            get() = endDate.millisOfDay().withMaximumValue()
    }
}
