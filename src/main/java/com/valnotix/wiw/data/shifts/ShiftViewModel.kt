/*
 * Holds one scheduled shift as an immutable value for the UI. It is built from either a
 * ShiftDataModel or an AbsenceShiftDataModel and moved between Android components through a
 * hand-written Parcelable implementation. The secondary constructors copy ids and times from the
 * data models and leave the nested user, location, position and site null. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order and with the same
 * encodings, so a new field has to be added to both at matching positions. Time helpers move the
 * stored instants into a zone obtained from getAppropriateTimeZoneFor, keeping each instant and
 * changing only how it is viewed.
 */
package com.valnotix.wiw.data.shifts

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.R
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.tasks.models.TaskListVM
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftDataModel
import com.cynovio.core.model.ShiftchainDataModel
import com.cynovio.core.model.User
import com.cynovio.core.model.absences.AbsenceShiftDataModel
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.ShiftListable
import kotlin.math.roundToInt
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Hours
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Minutes

/**
 * A userId of 0 marks an open shift. startDateTime and endDateTime are the instants that every
 * duration and time-zone helper works from, while date, startTime and endTime are local parts
 * derived from them. tagIds is the only var, and because it sits in the primary constructor it
 * takes part in equals and hashCode, so reassigning it changes both.
 */
@OpenForTesting
data class ShiftViewModel(
    val id: Long = 0L,
    val accountId: Long = 0L,
    val userId: Long = 0L,
    val user: User? = null,
    val linkedUserIds: List<Long>? = null,
    val linkedUsers: List<User>? = null,
    val locationId: Long = 0L,
    val location: LocationViewModel? = null,
    val positionId: Long = 0L,
    val position: PositionVM? = null,
    val siteId: Long = 0L,
    val site: SiteVM? = null,
    val date: LocalDate = LocalDate.now(),
    val startTime: LocalTime? = null,
    val startDateTime: DateTime = DateTime.now(),
    val endTime: LocalTime? = null,
    val endDateTime: DateTime = DateTime.now(),
    val breakTime: Float = 0f,
    val color: String? = ColorUtils.getColorString(R.color.default_shift_color),
    val notes: String? = null,
    val instances: Int = 0,
    val isTrimmed: Boolean = false,
    val originalStartTime: DateTime? = null,
    val originalEndTime: DateTime? = null,
    val openShiftApprovalRequestId: Long? = 0L,
    val requiresApproval: Boolean = false,
    val shareShift: Boolean = false,
    val published: Boolean = false,
    val publishedDate: DateTime? = null,
    val shiftChainKey: String? = null,
    val notifiedAt: DateTime? = null,
    val createdAt: DateTime? = null,
    val updatedAt: DateTime? = null,
    val acknowledged: Boolean = false,
    val acknowledgedAt: DateTime? = null,
    val actionable: Boolean = false,
    val creatorId: Long = 0L,
    val tasks: List<TaskListVM>? = null,
    val shiftchainViewModel: ShiftchainViewModel? = null,
    val breaks: List<ScheduledBreakVM>? = null,
    var tagIds: List<String>? = null
) : Parcelable, ShiftListable {

    // Maps a ShiftDataModel by position, so the argument order must follow the primary
    // constructor. date, startTime and endTime come from start_time and end_time in whatever zone
    // those values carry. is_shared and acknowledged become true only when their integer value is
    // exactly 1. isTrimmed is false and shiftChainKey is null. Breaks whose conversion returns
    // null are dropped and the rest are ordered by sort; a null breaks list stays null.
    constructor(shift: ShiftDataModel, shiftchainDataModel: ShiftchainDataModel? = null) : this(
        shift.id,
        shift.account_id,
        shift.user_id,
        null,
        shift.linked_users,
        null,
        shift.location_id,
        null,
        shift.position_id,
        null,
        shift.site_id,
        null,
        shift.start_time.toLocalDate(),
        shift.start_time.toLocalTime(),
        shift.start_time,
        shift.end_time.toLocalTime(),
        shift.end_time,
        shift.break_time,
        shift.color,
        shift.notes,
        shift.instances,
        false,
        shift.original_start_time,
        shift.original_end_time,
        shift.open_shift_approval_request_id,
        shift.requires_openshift_approval,
        shift.is_shared.toInt() == 1,
        shift.published,
        shift.published_date,
        null,
        shift.notified_at,
        shift.created_at,
        shift.updated_at,
        shift.acknowledged.toInt() == 1,
        shift.acknowledged_at,
        shift.actionable,
        shift.creator_id,
        shiftchainViewModel = shiftchainDataModel?.toShiftchainVM(),
        breaks = shift.breaks?.mapNotNull { it.toScheduledBreaksVM() }?.sortedBy { it.sort }
    )

    // The first 21 arguments are positional and the rest are named. isTrimmed, shiftChainKey,
    // tasks, shiftchainViewModel, breaks and tagIds therefore keep their defaults, and user,
    // location, position and site are null.
    constructor(
        shift: AbsenceShiftDataModel
    ) : this(
        shift.id,
        shift.accountId,
        shift.userId,
        null,
        shift.linkedUsers,
        null,
        shift.locationId,
        null,
        shift.positionId,
        null,
        shift.siteId,
        null,
        shift.startTime.toLocalDate(),
        shift.startTime.toLocalTime(),
        shift.startTime,
        shift.endTime.toLocalTime(),
        shift.endTime,
        shift.breakTime,
        shift.color,
        shift.notes,
        shift.instances,
        originalStartTime = shift.originalStartTime,
        originalEndTime = shift.originalEndTime,
        openShiftApprovalRequestId = shift.openShiftApprovalRequestId,
        requiresApproval = shift.requiresOpenshiftApproval,
        shareShift = shift.isShared,
        published = shift.published,
        publishedDate = shift.publishedDate,
        notifiedAt = shift.notifiedAt,
        createdAt = shift.createdAt,
        updatedAt = shift.updatedAt,
        acknowledged = shift.acknowledged,
        acknowledgedAt = shift.acknowledgedAt,
        creatorId = shift.creatorId,
        actionable = shift.actionable
    )

    // Reads fields back in the exact order writeToParcel writes them. A single misplaced read
    // shifts every later value, so the two methods must always change together.
    class Creator : Parcelable.Creator<ShiftViewModel> {
        override fun createFromParcel(parcel: Parcel): ShiftViewModel {
            val id = parcel.readLong()
            val accountId = parcel.readLong()
            val userId = parcel.readLong()
            val user = parcel.readParcelable<User>(ShiftViewModel::class.java.classLoader)
            // Nullable lists start with a flag int, where 0 means null, followed by the size and
            // that many elements. An empty list is written as flag 1 and size 0 and comes back
            // empty, not null.
            val linkedUserIds = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Long>(size).apply {
                    repeat(size) {
                        add(parcel.readLong())
                    }
                }
            }
            val linkedUsers = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<User>(size).apply {
                    repeat(size) {
                        // writeToParcel writes each element non-null, so a null read here throws
                        // instead of being stored.
                        add(parcel.readParcelable<User>(ShiftViewModel::class.java.classLoader)!!)
                    }
                }
            }
            val locationId = parcel.readLong()
            val location = parcel.readParcelable<LocationViewModel>(ShiftViewModel::class.java.classLoader)
            val positionId = parcel.readLong()
            val position = parcel.readParcelable<PositionVM>(ShiftViewModel::class.java.classLoader)
            val siteId = parcel.readLong()
            val site = parcel.readParcelable<SiteVM>(ShiftViewModel::class.java.classLoader)
            // date, startDateTime and endDateTime are cast as non-null to match their
            // declarations. The other Serializable fields are cast as nullable because
            // writeSerializable may have written null for them.
            val date = parcel.readSerializable() as LocalDate
            val startTime = parcel.readSerializable() as LocalTime?
            val startDateTime = parcel.readSerializable() as DateTime
            val endTime = parcel.readSerializable() as LocalTime?
            val endDateTime = parcel.readSerializable() as DateTime
            val breakTime = parcel.readFloat()
            val color = parcel.readString()
            val notes = parcel.readString()
            val instances = parcel.readInt()
            // Booleans travel as ints, 1 for true and 0 for false, and any non-zero value reads
            // back as true.
            val isTrimmed = parcel.readInt() != 0
            val originalStartTime = parcel.readSerializable() as DateTime?
            val originalEndTime = parcel.readSerializable() as DateTime?
            val openShiftApprovalRequestId = if (parcel.readInt() == 0) null else parcel.readLong()
            val requiresApproval = parcel.readInt() != 0
            val shareShift = parcel.readInt() != 0
            val published = parcel.readInt() != 0
            val publishedDate = parcel.readSerializable() as DateTime?
            val shiftChainKey = parcel.readString()
            val notifiedAt = parcel.readSerializable() as DateTime?
            val createdAt = parcel.readSerializable() as DateTime?
            val updatedAt = parcel.readSerializable() as DateTime?
            val acknowledged = parcel.readInt() != 0
            val acknowledgedAt = parcel.readSerializable() as DateTime?
            val actionable = parcel.readInt() != 0
            val creatorId = parcel.readLong()
            // Tasks and breaks are written with their own writeToParcel, without the class header
            // that writeParcelable adds. They must therefore be read through the type's creator
            // directly, not through readParcelable.
            val tasks = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<TaskListVM>(size).apply {
                    repeat(size) {
                        add(TaskListVM.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val shiftchainVM = parcel.readParcelable<ShiftchainViewModel>(ShiftViewModel::class.java.classLoader)
            val breaks = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ScheduledBreakVM>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<ScheduledBreakVM>().createFromParcel(parcel))
                    }
                }
            }
            // Pairs with writeStringList, so a null tagIds list is restored as null.
            val tagIds = parcel.createStringArrayList()
            // All 41 values are passed positionally, matching the order of the primary
            // constructor.
            return ShiftViewModel(id, accountId, userId, user, linkedUserIds, linkedUsers, locationId, location, positionId, position, siteId, site, date, startTime, startDateTime, endTime, endDateTime, breakTime, color, notes, instances, isTrimmed, originalStartTime, originalEndTime, openShiftApprovalRequestId, requiresApproval, shareShift, published, publishedDate, shiftChainKey, notifiedAt, createdAt, updatedAt, acknowledged, acknowledgedAt, actionable, creatorId, tasks, shiftchainVM, breaks, tagIds)
        }

        override fun newArray(size: Int) = arrayOfNulls<ShiftViewModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftViewModel> = Creator()
    }

    // An unassigned shift carries userId 0, so open-shift checks depend on that id rather than on
    // user being null.
    fun isOpenShift() = userId == 0L

    // For an open shift, the shareShift flag decides. For an assigned shift, the result is true
    // only when the loaded user's locations are known and do not include locationId; a null user
    // or null locations gives false.
    fun isSharedShift(): Boolean = if (isOpenShift()) {
        shareShift
    } else {
        user?.locations?.contains(locationId) == false
    }

    // The ids stay, so userId, locationId, positionId and siteId still identify the removed
    // objects. Every other field, including the lists, is carried over by the data class copy.
    fun toStrippedViewModel(): ShiftViewModel = copy(
        user = null,
        location = null,
        position = null,
        site = null
    )

    // Works on the raw instants, so the result is elapsed time whatever the zone or DST. For
    // example, 09:00 to 17:30 is 30,600,000 ms, or 8.5 hours. An end before the start gives a
    // negative value.
    fun getNumHoursForShift(): Double {
        val interval = (endDateTime.millis - startDateTime.millis).toDouble()
        val millisInHour = 3600000.0
        return interval / millisInHour
    }

    // withZone keeps the instant and changes only the zone, so comparisons with other instants are
    // unaffected. Trimming sets the milliseconds to 0 but keeps the seconds, so 09:00:15.250
    // becomes 09:00:15.000. No user is passed, so the zone comes from the account alone.
    fun getStartDateTimeByAccountTZ(account: Account, trimMilliseconds: Boolean = true): DateTime {
        return getAppropriateTimeZone(account).let {
            startDateTime.withZone(it)
        }.run { if (trimMilliseconds) withMillisOfSecond(0) else this }
    }

    /**
     * Returns the start date/time in the time zone chosen for the given account and optional user.
     */
    fun getStartDateTimeByAppropriateTZ(
        account: Account,
        user: User? = null,
        trimMilliseconds: Boolean = true
    ): DateTime {
        // Passing a user lets getAppropriateTimeZoneFor take the user into account. With user
        // null, this behaves exactly like getStartDateTimeByAccountTZ.
        val appropriateTimeZone = getAppropriateTimeZone(account, user)
        return startDateTime.withZone(appropriateTimeZone)
            .run { if (trimMilliseconds) withMillisOfSecond(0) else this }
    }

    // Does the same as getStartDateTimeByAccountTZ for endDateTime, and its return type is
    // inferred as DateTime.
    fun getEndDateTimeByAccountTZ(account: Account, trimMilliseconds: Boolean = true) = getAppropriateTimeZone(account).let {
        endDateTime.withZone(it)
    }.run { if (trimMilliseconds) withMillisOfSecond(0) else this }

    /**
     * Returns the end date/time in the time zone chosen for the given account and optional user.
     */
    fun getEndDateTimeByAppropriateTZ(
        account: Account,
        user: User? = null,
        trimMilliseconds: Boolean = true
    ): DateTime {
        val appropriateTimeZone = getAppropriateTimeZone(account, user)
        return endDateTime.withZone(appropriateTimeZone)
            .run { if (trimMilliseconds) withMillisOfSecond(0) else this }
    }

    // Wraps the java.util.TimeZone from getAppropriateTimeZoneFor in a Joda zone. The two debug
    // methods and withAppropriateTimezone build their zone the same way, calling
    // getAppropriateTimeZoneFor directly.
    private fun getAppropriateTimeZone(account: Account, user: User? = null): DateTimeZone =
        DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(user, account))

    // Builds a multi-line text report on how the account zone treats this shift's instants. The
    // "Same instant" lines compare millis before and after withZone.
    fun debugDSTConversion(account: Account): String {
        val timezone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(null, account))
        return buildString {
            appendLine("=== DST Debug Info ===")
            appendLine("Original startDateTime: $startDateTime (zone: ${startDateTime?.zone})")
            appendLine("Original endDateTime: $endDateTime (zone: ${endDateTime?.zone})")
            appendLine("Account timezone: ${timezone.id}")

            startDateTime?.let { start ->
                val convertedStart = start.withZone(timezone)
                appendLine("Converted start: $convertedStart")
                appendLine("Start millis: ${start.millis} -> ${convertedStart.millis}")
                appendLine("Same instant: ${start.millis == convertedStart.millis}")
            }

            endDateTime?.let { end ->
                val convertedEnd = end.withZone(timezone)
                appendLine("Converted end: $convertedEnd")
                appendLine("End millis: ${end.millis} -> ${convertedEnd.millis}")
                appendLine("Same instant: ${end.millis == convertedEnd.millis}")
            }

            val converted_start = getStartDateTimeByAccountTZ(account, false)
            val converted_end = getEndDateTimeByAccountTZ(account, false)

            if (converted_start != null && converted_end != null) {
                // hoursBetween counts whole hours and drops the remainder, so a shift of 8 h 59
                // min reports 8.
                val durationHours = Hours.hoursBetween(converted_start, converted_end)
                appendLine("Duration in hours: ${durationHours.hours}")

                // getOffset returns milliseconds from UTC at that instant, and dividing by
                // 3,600,000 turns -18,000,000 into -5.0 hours. Different offsets at start and end
                // mean a DST change falls inside the shift.
                val startOffset = timezone.getOffset(converted_start)
                val endOffset = timezone.getOffset(converted_end)
                appendLine("Start timezone offset: ${startOffset / 3600000.0} hours")
                appendLine("End timezone offset: ${endOffset / 3600000.0} hours")

                // Check for DST transition
                if (startOffset != endOffset) {
                    appendLine("*** SHIFT SPANS DST TRANSITION ***")
                }
            }
        }
    }

    // Reports the shift length computed in four ways so the results can be compared. The millis
    // method keeps fractions of a minute, the minute-based ones drop leftover seconds, and
    // hoursBetween drops everything below a whole hour.
    fun debugShiftDuration(account: Account): String {
        val timezone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(null, account))

        return buildString {
            if (startDateTime != null && endDateTime != null) {
                val startLocal = startDateTime.withZone(timezone)
                val endLocal = endDateTime.withZone(timezone)

                // Different ways to calculate duration
                val durationUTC = (endDateTime.millis - startDateTime.millis).toDouble() / (60 * 60 * 1000)
                // minutesBetween counts whole minutes, so leftover seconds are gone before the
                // division by 60.
                val durationMinutes = (Minutes.minutesBetween(startLocal, endLocal).minutes).toDouble() / 60.0
                val durationJoda = Duration(startLocal, endLocal)
                // Whole hours plus the leftover minutes as a fraction, so 510 minutes gives 8 +
                // 30/60 = 8.5.
                val durationHours = durationJoda.standardHours +
                        (durationJoda.standardMinutes % 60) / 60.0
                val hoursCalculation = Hours.hoursBetween(startLocal, endLocal).hours.toDouble()

                appendLine("=== Duration Calculations ===")
                appendLine("UTC millis method: $durationUTC hours")
                appendLine("Local Minutes.minutesBetween: $durationMinutes hours")
                appendLine("Joda Duration: $durationHours hours")
                appendLine("Hours.hoursBetween: $hoursCalculation hours")

                // Check for DST effects
                val startOffset = timezone.getOffset(startLocal)
                val endOffset = timezone.getOffset(endLocal)
                // The reported change is end offset minus start offset in hours. It is +1.0 when
                // the end offset is one hour ahead of the start offset.
                if (startOffset != endOffset) {
                    appendLine("DST transition detected!")
                    appendLine("Offset change: ${(endOffset - startOffset) / 3600000.0} hours")
                }
            }
        }
    }

    // Converts breakTime from hours to whole minutes, rounded to the nearest. For example, 0.75
    // gives "45", and 0.2583 gives 15.498 and then "15".
    fun getFormattedBreakTime(): String {
        val totalMinutes = breakTime * 60
        return totalMinutes.roundToInt().toString()
    }

    // The check is strictly after, so a shift ending exactly seven days after startOfWeek returns
    // false. plusDays adds calendar days in startOfWeek's zone, so across a DST change the
    // boundary is seven local days, not 168 hours.
    fun endsAfterEndOfWeek(startOfWeek: DateTime) = endDateTime.isAfter(startOfWeek.plusDays(7))

    // Joda's Interval constructor throws if the end is before the start, so a reversed shift
    // raises an exception here rather than returning null.
    fun interval(): Interval? {
        if (startDateTime != null && endDateTime != null) {
            return Interval(startDateTime, endDateTime)
        }
        return null
    }

    // Compares instants, so the zone plays no part. A shift starting at this exact millisecond
    // counts as not yet started.
    fun hasStarted(): Boolean {
        val now = DateTime.now()
        return startDateTime.millis < now.millis
    }

    /**
     * Returns a copy whose startTime, endTime and date are taken from the start and end instants
     * in the appropriate time zone for the user and account.
     */
    fun withAppropriateTimezone(user: User, account: Account): ShiftViewModel {
        // Only date, startTime and endTime change; startDateTime and endDateTime keep their
        // original zone in the copy. The date is the start's local date, so a shift that ends
        // after midnight in that zone still gets its starting day.
        val timezone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(user, account))
        val convertedStartDateTime = startDateTime.withZone(timezone)
        val convertedStartTime = convertedStartDateTime.toLocalTime() ?: startTime
        val convertedEndDateTime = endDateTime.withZone(timezone)
        val convertedEndTime = convertedEndDateTime.toLocalTime() ?: endTime
        val convertedDate = startDateTime.withZone(timezone).toLocalDate() ?: date
        return this.copy(
            date = convertedDate,
            startTime = convertedStartTime,
            endTime = convertedEndTime
        )
    }

    // Satisfies ShiftListable by giving the start instant as the shift's day.
    override fun getDay(): DateTime? =
        startDateTime
    // Parsed from color on every read, with nothing cached.
    val scheduleItemColor: Int
        get() = ColorUtils.parseColorString(color)

    override fun describeContents() = 0

    // The field order here is the wire format that Creator.createFromParcel reads. Nullable values
    // rely either on Parcel's own null handling (writeParcelable, writeSerializable, writeString)
    // or on a leading 0/1 flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(accountId)
        dest.writeLong(userId)
        dest.writeParcelable(user, flags)
        // Read into a local so that the null check smart-casts it.
        val linkedUserIds = this.linkedUserIds
        if (linkedUserIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkedUserIds.size)
            linkedUserIds.forEach { dest.writeLong(it) }
        }
        val linkedUsers = this.linkedUsers
        if (linkedUsers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkedUsers.size)
            linkedUsers.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeLong(locationId)
        dest.writeParcelable(location, flags)
        dest.writeLong(positionId)
        dest.writeParcelable(position, flags)
        dest.writeLong(siteId)
        dest.writeParcelable(site, flags)
        // The Joda date and time types go through Java serialization, and each DateTime carries
        // its zone with it.
        dest.writeSerializable(date)
        dest.writeSerializable(startTime)
        dest.writeSerializable(startDateTime)
        dest.writeSerializable(endTime)
        dest.writeSerializable(endDateTime)
        dest.writeFloat(breakTime)
        dest.writeString(color)
        dest.writeString(notes)
        dest.writeInt(instances)
        dest.writeInt(if (isTrimmed) 1 else 0)
        dest.writeSerializable(originalStartTime)
        dest.writeSerializable(originalEndTime)
        // A flag is needed because writeLong cannot express null, and it keeps null and 0L
        // distinct after the round trip.
        val openShiftApprovalRequestId = this.openShiftApprovalRequestId
        if (openShiftApprovalRequestId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(openShiftApprovalRequestId)
        }
        dest.writeInt(if (requiresApproval) 1 else 0)
        dest.writeInt(if (shareShift) 1 else 0)
        dest.writeInt(if (published) 1 else 0)
        dest.writeSerializable(publishedDate)
        dest.writeString(shiftChainKey)
        dest.writeSerializable(notifiedAt)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeInt(if (acknowledged) 1 else 0)
        dest.writeSerializable(acknowledgedAt)
        dest.writeInt(if (actionable) 1 else 0)
        dest.writeLong(creatorId)
        // Elements are written without a class name, so the reader must create them with
        // TaskListVM.CREATOR.
        val tasks = this.tasks
        if (tasks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tasks.size)
            tasks.forEach { it.writeToParcel(dest, flags) }
        }
        // writeParcelable stores the class name first, which is why the reader uses readParcelable
        // with this class's class loader.
        dest.writeParcelable(shiftchainViewModel, flags)
        val breaks = this.breaks
        if (breaks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(breaks.size)
            breaks.forEach { it.writeToParcel(dest, flags) }
        }
        // This is the last field, so any new field added after it must also be read after
        // createStringArrayList in Creator.
        dest.writeStringList(tagIds)
    }
}
