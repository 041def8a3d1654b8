/*
 * Represents one shift together with the swap requests attached to it, so both can travel as a
 * single Parcelable object between Android components. The constructor copies every shift field
 * and adds the swaps list. copyWithSwaps builds an instance from any existing ShiftViewModel.
 * writeToParcel flattens the fields into a fixed sequence, and the CREATOR reads them back in the
 * same order. The two parcel methods therefore share one layout: a field added to one must be
 * added at the same spot in the other.
 */
package com.valnotix.wiw.data.shifts

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.tasks.models.TaskListVM
import com.cynovio.core.model.User
import com.cynovio.core.util.ColorUtils
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Each shift property is overridden as a constructor parameter with a default, so any subset can
 * be given by name. The color default is resolved through ColorUtils at construction time. swaps
 * is the only property this class adds to ShiftViewModel.
 */
open class ShiftWithSwapsViewModel(override val id: Long = 0,
                                   override val accountId: Long = 0,
                                   override val userId: Long = 0,
                                   override val user: User? = null,
                                   override val linkedUserIds: List<Long>? = null,
                                   override val linkedUsers: List<User>? = null,
                                   override val locationId: Long = 0,
                                   override val location: LocationViewModel? = null,
                                   override val positionId: Long = 0,
                                   override val position: PositionVM? = null,
                                   override val siteId: Long = 0,
                                   override val site: SiteVM? = null,
                                   override val date: LocalDate = LocalDate.now(),
                                   override val startTime: LocalTime? = null,
                                   override val startDateTime: DateTime = DateTime.now(),
                                   override val endTime: LocalTime? = null,
                                   override val endDateTime: DateTime = DateTime.now(),
                                   override val breakTime: Float = 0f,
                                   override val color: String? = ColorUtils.getColorString(R.color.default_shift_color),
                                   override val notes: String? = null,
                                   override val instances: Int = 0,
                                   override val isTrimmed: Boolean = false,
                                   override val originalStartTime: DateTime? = null,
                                   override val originalEndTime: DateTime? = null,
                                   override val openShiftApprovalRequestId: Long? = 0,
                                   override val requiresApproval: Boolean = false,
                                   override val shareShift: Boolean = false,
                                   override val published: Boolean = false,
                                   override val publishedDate: DateTime? = null,
                                   override val notifiedAt: DateTime? = null,
                                   override val createdAt: DateTime? = null,
                                   override val updatedAt: DateTime? = null,
                                   override val acknowledged: Boolean = false,
                                   override val acknowledgedAt: DateTime? = null,
                                   override val actionable: Boolean = false,
                                   override val creatorId: Long = 0,
                                   override val tasks: List<TaskListVM>? = null,
                                   val swaps: List<RequestVM.ShiftRequestVM>? = null) : ShiftViewModel(), Parcelable {

    // Returns 0 because the written content is marked as holding no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Copies each shift field positionally into the constructor, so the argument order must
         * track the parameter list exactly. isTrimmed is set to false whatever the source shift
         * holds. swaps is passed by name after the positional run; when omitted it is null, so
         * hasSwaps on the copy returns false.
         */
        fun copyWithSwaps(
                swaps: List<RequestVM.ShiftRequestVM>? = null,
                shift: ShiftViewModel) = ShiftWithSwapsViewModel(
                shift.id, shift.accountId, shift.userId, shift.user, shift.linkedUserIds, shift.linkedUsers, shift.locationId,
                shift.location, shift.positionId, shift.position, shift.siteId, shift.site, shift.date, shift.startTime,
                shift.startDateTime, shift.endTime, shift.endDateTime, shift.breakTime, shift.color, shift.notes, shift.instances,
                false, shift.originalStartTime, shift.originalEndTime, shift.openShiftApprovalRequestId,
                shift.requiresApproval, shift.shareShift, shift.published, shift.publishedDate, shift.notifiedAt,
                shift.createdAt, shift.updatedAt, shift.acknowledged, shift.acknowledgedAt, shift.actionable,
                shift.creatorId, swaps = swaps
        )

        /**
         * Exposed as a static field through JvmField, which is where the Android Parcelable
         * machinery looks for a creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShiftWithSwapsViewModel> {
            // Reads values strictly in the order writeToParcel wrote them; any mismatch shifts
            // every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel) = ShiftWithSwapsViewModel(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readParcelable(ShiftWithSwapsViewModel::class.java.classLoader),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        List(size) { parcel.readLong() }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // readParcelable returns a nullable type, so the built list is cast to a
                        // list of non-null users.
                        List(size) { parcel.readParcelable<User>(ShiftWithSwapsViewModel::class.java.classLoader) } as List<User>
                    },
                    parcel.readLong(),
                    parcel.readParcelable(ShiftWithSwapsViewModel::class.java.classLoader),
                    parcel.readLong(),
                    parcel.readParcelable(ShiftWithSwapsViewModel::class.java.classLoader),
                    parcel.readLong(),
                    parcel.readParcelable(ShiftWithSwapsViewModel::class.java.classLoader),
                    parcel.readSerializable() as LocalDate,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as DateTime,
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as DateTime?,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // Tasks were written with writeToParcel directly, with no class header, so
                        // they must be read through TaskListVM.CREATOR rather than readParcelable.
                        List(size) { TaskListVM.CREATOR.createFromParcel(parcel) }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        List(size) {
                            parcel.readParcelable<RequestVM.ShiftRequestVM>(ShiftWithSwapsViewModel::class.java.classLoader)
                        } as List<RequestVM.ShiftRequestVM>
                    }
            )

            // Returns an array of the requested length with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<ShiftWithSwapsViewModel?> = arrayOfNulls(size)
        }
    }

    // Writes the fields in the order the CREATOR reads them. Nullable collections get a 0 or 1
    // flag, and non-null ones add a size before their items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(accountId)
        parcel.writeLong(userId)
        parcel.writeParcelable(user, flags)
        // The property is copied into a local val so the compiler can smart-cast it to non-null.
        // An overridable property cannot be smart-cast directly.
        val linkedUserIds = linkedUserIds
        if (linkedUserIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many to read. For example,
            // [5, 9] becomes 1, 2, 5, 9.
            parcel.writeInt(linkedUserIds.size)
            for (value in linkedUserIds) {
                parcel.writeLong(value)
            }
        }
        val linkedUsers = linkedUsers
        if (linkedUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(linkedUsers.size)
            for (value in linkedUsers) {
                // writeParcelable records each item's class along with its data, which
                // readParcelable needs to rebuild it.
                parcel.writeParcelable(value, flags)
            }
        }
        parcel.writeLong(locationId)
        parcel.writeParcelable(location, flags)
        parcel.writeLong(positionId)
        parcel.writeParcelable(position, flags)
        parcel.writeLong(siteId)
        parcel.writeParcelable(site, flags)
        // Joda date and time values go through Java serialization. The nullable ones may be
        // written as null.
        parcel.writeSerializable(date)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(startDateTime)
        parcel.writeSerializable(endTime)
        parcel.writeSerializable(endDateTime)
        parcel.writeFloat(breakTime)
        parcel.writeString(color)
        parcel.writeString(notes)
        parcel.writeInt(instances)
        // Booleans have no dedicated write here, so they are stored as 1 or 0.
        parcel.writeInt(if (isTrimmed) 1 else 0)
        parcel.writeSerializable(originalStartTime)
        parcel.writeSerializable(originalEndTime)
        // A nullable Long cannot go straight to writeLong, so a 0 or 1 flag comes first and the
        // value follows only when it is present.
        val openShiftApprovalRequestId = openShiftApprovalRequestId
        if (openShiftApprovalRequestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(openShiftApprovalRequestId)
        }
        parcel.writeInt(if (requiresApproval) 1 else 0)
        parcel.writeInt(if (shareShift) 1 else 0)
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeSerializable(publishedDate)
        parcel.writeSerializable(notifiedAt)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(if (acknowledged) 1 else 0)
        parcel.writeSerializable(acknowledgedAt)
        parcel.writeInt(if (actionable) 1 else 0)
        parcel.writeLong(creatorId)
        val tasks = tasks
        if (tasks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tasks.size)
            for (value in tasks) {
                // Each task writes only its fields, with no class header, which matches the direct
                // TaskListVM.CREATOR read on the other side.
                value.writeToParcel(parcel, flags)
            }
        }
        val swaps = swaps
        if (swaps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The swap count is written before the swaps themselves. An empty list writes flag 1
            // and size 0, so on reading it comes back empty rather than null.
            parcel.writeInt(swaps.size)
            for (value in swaps) {
                parcel.writeParcelable(value, flags)
            }
        }
    }

    // Returns true only when swaps is non-null and holds at least one request. Null and empty both
    // give false.
    fun hasSwaps(): Boolean = swaps?.isNotEmpty() ?: false
}
