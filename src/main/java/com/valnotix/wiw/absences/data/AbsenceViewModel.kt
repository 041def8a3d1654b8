/*
 * Holds one absence prepared for display. It can be built from an AbsenceDataModel or an
 * AbsenceEntity, with related objects (user, shift, location, site, position, creator) attached by
 * the caller, and toDataModel turns it back into a data model. getDetailStringForItem builds a
 * one-line summary from a string resource. Parcelable is written by hand, so writeToParcel and
 * Creator.createFromParcel must stay in the same field order: each nullable Long is preceded by an
 * int flag, and the actions are preceded by their count.
 */
package com.valnotix.wiw.absences.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.formatDateToShortLengthNoDayNameNoCommas
import com.valnotix.wiw.util.getFormattedTimeRangeByZone
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.absences.AbsenceDataModel
import org.joda.time.DateTime

/**
 * The id fields always hold the raw references; the matching object fields are null unless the
 * caller supplied them.
 */
@OpenForTesting
data class AbsenceViewModel(
    val id: Long,
    val accountId: Long,
    val userId: Long,
    val user: UserLiteViewModel?,
    val shiftId: Long,
    val shift: ShiftViewModel?,
    val location: LocationViewModel?,
    val shiftStartTime: DateTime,
    val shiftEndTime: DateTime,
    val siteId: Long?,
    val site: SiteVM?,
    val positionId: Long?,
    val position: PositionVM?,
    val creatorId: Long,
    val creator: User?,
    val notes: String? = "",
    val actions: List<AbsenceActionViewModel>,
    val createdAt: DateTime,
    val updatedBy: Long,
    val updatedAt: DateTime,
    val isDeleted: Boolean
) : Parcelable {
    /**
     * A non-null actions argument, even an empty list, is used as given; only null makes the
     * constructor convert each action of the data model.
     */
    constructor(
        dataModel: AbsenceDataModel,
        user: UserLiteViewModel?,
        shift: ShiftViewModel?,
        location: LocationViewModel?,
        site: SiteVM?,
        position: PositionVM?,
        actions: List<AbsenceActionViewModel>?,
        creator: User?
    ) : this(
        id = dataModel.id,
        accountId = dataModel.accountId,
        userId = dataModel.userId,
        user = user,
        shiftId = dataModel.shiftId,
        shift = shift,
        location = location,
        shiftStartTime = dataModel.shiftStartTime,
        shiftEndTime = dataModel.shiftEndTime,
        siteId = dataModel.siteId,
        site = site,
        positionId = dataModel.positionId,
        position = position,
        creatorId = dataModel.creatorId,
        creator = creator,
        notes = dataModel.notes,
        actions = actions ?: dataModel.actions.map { AbsenceActionViewModel(it) },
        createdAt = dataModel.createdAt,
        updatedBy = dataModel.updatedBy,
        updatedAt = dataModel.updatedAt,
        isDeleted = dataModel.isDeleted
    )

    /**
     * Every related object is null, so the actions always come from dataModel.actions.
     */
    constructor(dataModel: AbsenceDataModel) : this(dataModel, null, null, null, null, null, null, null)

    /**
     * Works like the data-model constructor, but the ids, times and actions are read from the
     * stored entity.
     */
    constructor(
        entity: AbsenceEntity,
        user: UserLiteViewModel?,
        shift: ShiftViewModel?,
        location: LocationViewModel?,
        site: SiteVM?,
        position: PositionVM?,
        actions: List<AbsenceActionViewModel>?,
        creator: User?
    ) : this(
        id = entity.id,
        accountId = entity.accountId,
        userId = entity.userId,
        user = user,
        shiftId = entity.shiftId,
        shift = shift,
        location = location,
        shiftStartTime = entity.shiftStartTime,
        shiftEndTime = entity.shiftEndTime,
        siteId = entity.siteId,
        site = site,
        positionId = entity.positionId,
        position = position,
        creatorId = entity.creatorId,
        creator = creator,
        notes = entity.notes,
        actions = actions ?: entity.actions.map { AbsenceActionViewModel(it) },
        createdAt = entity.createdAt,
        updatedBy = entity.updatedBy,
        updatedAt = entity.updatedAt,
        isDeleted = entity.isDeleted
    )

    /**
     * Only ids and scalar fields are copied, so user, shift, location, site, position and creator
     * are lost. A round trip through constructor(dataModel) brings them back as null.
     */
    fun toDataModel(): AbsenceDataModel = AbsenceDataModel(
        id = id,
        accountId = accountId,
        userId = userId,
        shiftId = shiftId,
        shiftStartTime = shiftStartTime,
        shiftEndTime = shiftEndTime,
        siteId = siteId,
        positionId = positionId,
        creatorId = creatorId,
        notes = notes,
        actions = actions.map { it.toDataModel() },
        createdAt = createdAt,
        updatedBy = updatedBy,
        updatedAt = updatedAt,
        isDeleted = isDeleted,
    )

    /**
     * Picks one of four string resources by two choices: whether a position is present, and
     * whether showFullDate is set. The time range is formatted by getFormattedTimeRangeByZone
     * using the current user, the account and the 24-hour flag. A null location name is passed to
     * the resource unchanged.
     */
    fun getDetailStringForItem(
        showFullDate: Boolean,
        currentUser: User,
        account: Account,
        is24HourTime: Boolean,
        context: Context
    ): String {
        val start = this.shiftStartTime
        val end = this.shiftEndTime
        val filterTimeString =
            getFormattedTimeRangeByZone(start,
                end,
                is24HourTime,
                currentUser,
                account
            )

        // The return sits inside let, so when a position exists the location-only branch below is
        // never reached.
        position?.let {
            return if (showFullDate) {
                // Only the start date is shown, so a shift ending on the next day still shows a
                // single date.
                val dateString = start.formatDateToShortLengthNoDayNameNoCommas()
                val positionName = it.name
                val locationName = location?.name

                context.getString(
                    R.string.date_time_as_position_at_location,
                    dateString,
                    filterTimeString,
                    positionName,
                    locationName
                )
            } else {
                val positionName = it.name
                val locationName = location?.name

                context.getString(
                    R.string.time_as_position_at_location,
                    filterTimeString,
                    positionName,
                    locationName
                )
            }
        }

        // Reached only when position is null.
        val locationName = location?.name

        return if (showFullDate) {
            val dateString = start.formatDateToShortLengthNoDayNameNoCommas()

            context.getString(
                R.string.date_time_at_location,
                dateString,
                filterTimeString,
                locationName
            )
        } else {
            context.getString(
                R.string.time_at_location,
                filterTimeString,
                locationName
            )
        }
    }

    /**
     * Each write must be matched by a read of the same type, in the same order, in
     * Creator.createFromParcel. Inserting a field in only one of the two places shifts every later
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeLong(accountId)
            writeLong(userId)
            writeParcelable(user, flags)
            writeLong(shiftId)
            writeParcelable(shift, flags)
            writeParcelable(location, flags)
            writeSerializable(shiftStartTime)
            writeSerializable(shiftEndTime)
            // A null siteId is written as just 0. A siteId of 42 is written as 1 followed by 42,
            // which lets the reader tell null apart from any real id.
            siteId.let { siteId ->
                if (siteId == null) writeInt(0) else {
                    writeInt(1)
                    writeLong(siteId)
                }
            }
            writeParcelable(site, flags)
            // Uses the same 0 or 1 flag scheme as siteId.
            positionId.let { positionId ->
                if (positionId == null) writeInt(0) else {
                    writeInt(1)
                    writeLong(positionId)
                }
            }
            writeParcelable(position, flags)
            writeLong(creatorId)
            writeParcelable(creator, flags)
            writeString(notes)
            // The count comes first so the reader knows how many actions follow. Each action is
            // written inline rather than through writeParcelable, so the reader must call the
            // action CREATOR directly.
            writeInt(actions.size)
            actions.forEach { it.writeToParcel(this, flags) }
            writeSerializable(createdAt)
            writeLong(updatedBy)
            writeSerializable(updatedAt)
            // The Boolean is stored as an int, and the reader treats any non-zero value as true.
            writeInt(if (isDeleted) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AbsenceViewModel> {
        override fun createFromParcel(parcel: Parcel): AbsenceViewModel {
            // This class loader is passed to readParcelable to resolve the nested Parcelable
            // types.
            val loader = AbsenceViewModel::class.java.classLoader
            return with(parcel) {
                // The arguments are positional and follow the primary constructor order, which
                // matches the write order above.
                AbsenceViewModel(
                    readLong(),
                    readLong(),
                    readLong(),
                    readParcelable(loader),
                    readLong(),
                    readParcelable(loader),
                    readParcelable(loader),
                    readSerializable() as DateTime,
                    readSerializable() as DateTime,
                    if (readInt() == 0) null else readLong(),
                    readParcelable(loader),
                    if (readInt() == 0) null else readLong(),
                    readParcelable(loader),
                    readLong(),
                    readParcelable(loader),
                    readString(),
                    (0..<readInt()).map {
                        // Each action reads straight from the same parcel, consuming its fields in
                        // sequence before createdAt is read.
                        AbsenceActionViewModel.CREATOR.createFromParcel(parcel)
                    },
                    readSerializable() as DateTime,
                    readLong(),
                    readSerializable() as DateTime,
                    readInt() != 0
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<AbsenceViewModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbsenceViewModel> = Creator()
    }
}
