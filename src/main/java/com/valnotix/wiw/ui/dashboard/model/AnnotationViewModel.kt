package com.valnotix.wiw.ui.dashboard.model

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.data.annotations.AnnotationEntity
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.util.getDateTimeForAppropriateZone
import com.cynovio.core.model.AnnotationDataModel
import com.cynovio.core.model.UpdateAnnotationRequestDataModel
import com.cynovio.core.model.User
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.ShiftListable
import com.cynovio.core.util.formatting.TemporalFormatter
import org.joda.time.DateTime

/**
 * A main app-called version of the data model for the annotation object.
 */
data class AnnotationViewModel(
    val id: Long,
    val accountId: Long,
    val creatorId: Long,
    val creator: User?,
    val allLocations: Boolean,
    val locations: List<LocationViewModel>?,
    val startDate: DateTime,
    val endDate: DateTime,
    val title: String,
    val message: String?,
    val color: String,
    val businessClosed: Boolean,
    val noTimeOff: Boolean,
    val announcement: Boolean,
    val isCopy: Boolean,
    val copyCount: Int,
    val createdAt: DateTime,
    val updatedAt: DateTime
) : Parcelable, ShiftListable {

    // Basic initializer from a data model object
    constructor(model: AnnotationDataModel, creatingUser: User? = null)
            : this(
                model.id,
                model.account_id,
                model.creator_id,
                creatingUser,
                model.all_locations,
                model.locations?.map { LocationViewModel(it) },
                model.start_date.getDateTimeForAppropriateZone(creatingUser, null),
                model.end_date.getDateTimeForAppropriateZone(creatingUser, null),
                model.title,
                model.message,
                model.color,
                model.business_closed,
                model.no_time_off,
                model.announcement,
                model.is_copy,
                model.copy_count,
                model.created_at,
                model.updated_at
            )

    // Initializer from a stored annotation entity
    constructor(entity: AnnotationEntity, creatingUser: User)
            : this(
                entity.id,
                entity.accountId,
                entity.creatorId,
                creatingUser,
                entity.allLocations,
                entity.locations?.map { LocationViewModel(it) },
                entity.startDate,
                entity.endDate,
                entity.title,
                entity.message,
                entity.color,
                entity.businessClosed,
                entity.noTimeOff,
                entity.announcement,
                entity.isCopy,
                entity.copyCount,
                entity.createdAt,
                entity.updatedAt
            )

    /**
     * Convert this view model instance back down to a data model instance and return it.
     */
    fun toDataModel() = AnnotationDataModel(
        id, accountId, creatorId, allLocations, locations?.map { it.toDataModel() },
        startDate, endDate, title, message, color, businessClosed, noTimeOff, announcement, isCopy, copyCount,
        createdAt, updatedAt
    )

    /**
     * Build an instance of the update data model object to use to submit to the server to update an annotation.
     */
    fun toUpdateDataModel(title: String,
                          message: String? = null,
                          color: String,
                          announcement: Boolean = false,
                          businessClosed: Boolean = false,
                          noTimeOff: Boolean = false,
                          allLocations: Boolean = false,
                          locations: List<Long>? = null,
                          startDate: DateTime,
                          endDate: DateTime) : UpdateAnnotationRequestDataModel {
        // Just give the original locations in list format if nothing was explicitly supplied when building this.
        val locationsToUse = locations ?: this.locations?.map { it.id }?.toList()
        // id, account, creator, copy data and timestamps always come from this instance, while the
        // editable fields come only from the arguments. allLocations therefore defaults to false,
        // not this annotation's value.
        return UpdateAnnotationRequestDataModel(
            id, accountId, creatorId, allLocations, locationsToUse, startDate, endDate, title,
            message, color, businessClosed, noTimeOff, announcement, isCopy, copyCount, createdAt, updatedAt
        )
    }

    /**
     * Return the name of a location that an annotation is posted against.
     */
    fun getLocationName(context: Context, currentUser: User) : String? {
        // Annotations posted to all locations, or with no locations, get no location text.
        if (!allLocations && locations != null && locations.isNotEmpty()) {
            // If this annotation is only at one location, show its name.
            // Show some text saying how many locations if this is at more than one location
            return if (locations.size == 1) {
                // A single location is named without the permission filter used below.
                locations[0].name
            } else {
                // Managers see every location. Other users only see locations whose id is in their
                // own location list, so both the name shown and the count come from that filtered
                // list.
                val filteredList = if (currentUser.canManage()) locations
                    else locations.filter { loc -> currentUser.locations?.contains(loc.id) == true}
                if (filteredList.isEmpty()) null
                else context.getString(R.string.at_loc_plural, filteredList.get(0).name, filteredList.size)
            }
        } else {
            // Some unknown situation, just show nothing for now.
            return null
        }
    }

    /**
     * A formatted date representation that includes the date the announcement was posted on.
     */
    fun getFormattedPostedOnDate(): String {
        return TemporalFormatter.formatDate(
            TemporalFormatter.DateTimeFormatType.LONG_MONTH_DAY_YEAR,
            createdAt
        )
    }

    /**
     * A formatted date representation that includes the starting day and the month it starts in.
     */
    fun getFormattedStartDayAndMonth(): String {
        return TemporalFormatter.formatDate(
            TemporalFormatter.DateTimeFormatType.SHORT_DAY_OF_WEEK_SHORT_MONTH,
            startDate
        )
    }

    /**
     * A color value that retrieves the annotation's color as an int value.
     */
    fun getColorInt() : Int {
        return ColorUtils.parseColorString(color)
    }

    /**
     * A copy of the announcement title with newlines removed (so it doesn't display weird on the views.)
     */
    fun getCompressedTitle() : String {
        // Each \n and each \r becomes its own space, so a "\r\n" line break turns into two spaces.
        return this.title.replace(Regex("[\\n\\r]"), " ")
    }

    /**
     * A copy of the announcement message with newlines removed
     * (so it doesn't display weird on the views.)
     */
    fun getCompressedMessage() : String? {
        return this.message?.replace(Regex("[\\n\\r]"), " ")
    }

    /**
     * Return the start of the start date's day, shifted forward by the copy count if this is a copy.
     */
    override fun getDay(): DateTime {
        // A copy is shown on its own later day. For example, a start at 14:00 with copyCount 3
        // gives midnight three days later, and a non-copy gives midnight of its start day.
        return if (isCopy) startDate.plusDays(copyCount).withTimeAtStartOfDay() else startDate.withTimeAtStartOfDay()
    }

    /**
     * Schedule lists draw every annotation in this one fixed color, whatever its own color field
     * holds. getColorInt gives the annotation's own color.
     */
    fun getScheduleItemColor() = Color.parseColor("#5B3B7E")

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel format: createFromParcel reads the same fields in exactly
     * this order, so any field added, removed or moved must change both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeLong(this.accountId)
        parcel.writeLong(this.creatorId)
        parcel.writeParcelable(this.creator, flags)
        parcel.writeInt(if (this.allLocations) 1 else 0)
        // A presence flag comes before the size, so a null list and an empty list survive the
        // round trip as different values: null writes only 0, while an empty list writes 1 and
        // then a size of 0.
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.locations.size)
            this.locations.forEach { parcel.writeParcelable(it, flags) }
        }
        parcel.writeSerializable(this.startDate)
        parcel.writeSerializable(this.endDate)
        parcel.writeString(this.title)
        parcel.writeString(this.message)
        parcel.writeString(this.color)
        parcel.writeInt(if (this.businessClosed) 1 else 0)
        parcel.writeInt(if (this.noTimeOff) 1 else 0)
        parcel.writeInt(if (this.announcement) 1 else 0)
        parcel.writeInt(if (this.isCopy) 1 else 0)
        parcel.writeInt(this.copyCount)
        parcel.writeSerializable(this.createdAt)
        parcel.writeSerializable(this.updatedAt)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<AnnotationViewModel> {
        override fun createFromParcel(parcel: Parcel): AnnotationViewModel {
            val id = parcel.readLong()
            val accountId = parcel.readLong()
            val creatorId = parcel.readLong()
            // The class loader is passed so that app classes such as User can be found while
            // unparceling.
            val creator = parcel.readParcelable<User>(AnnotationViewModel::class.java.classLoader)
            val allLocations = parcel.readInt() != 0
            var locations: ArrayList<LocationViewModel>? = null
            // Reads the presence flag written by writeToParcel, so a flag of 0 leaves locations
            // null rather than an empty list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                locations = ArrayList(size)
                (1..size).forEach { _ ->
                    locations.add(parcel.readParcelable<LocationViewModel>(AnnotationViewModel::class.java.classLoader))
                }
            }
            // Dates are written with writeSerializable, so the casts here must match the types
            // written.
            val startDate = parcel.readSerializable() as DateTime
            val endDate = parcel.readSerializable() as DateTime
            val title = parcel.readString()
            val message = parcel.readString()
            val color = parcel.readString()
            val businessClosed = parcel.readInt() != 0
            val noTimeOff = parcel.readInt() != 0
            val announcment = parcel.readInt() != 0
            val isCopy = parcel.readInt() != 0
            val copyCount = parcel.readInt()
            val createdAt = parcel.readSerializable() as DateTime
            val updatedAt = parcel.readSerializable() as DateTime

            return AnnotationViewModel(
                id, accountId, creatorId, creator, allLocations, locations, startDate, endDate, title, message,
                color, businessClosed, noTimeOff, announcment, isCopy, copyCount, createdAt, updatedAt
            )
        }

        override fun newArray(size: Int): Array<AnnotationViewModel?> {
            return arrayOfNulls(size)
        }

    }
}
