/*
 * Turns core overtime data models into Parcelable view models and uses them to project how shift
 * edits change a user's overtime and max-hours figures. Each nested class mirrors one data model:
 * a secondary constructor builds it, and it writes and reads its fields to a Parcel in one fixed
 * order. OvertimeUserViewModel keeps each user's day and week totals keyed by DateTime, and getDay
 * and getWeek find the entry that covers a date. getImpactOfHours takes hour changes per week and
 * per day and looks up the user's unedited totals. It recomputes daily and weekly overtime against
 * the account thresholds and sums the new and resulting amounts into ImpactAmounts.
 */
package com.valnotix.wiw.employee.overtime

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.model.overtime.OvertimeAccountSettingsDataModel
import com.cynovio.core.model.overtime.OvertimeDataModel
import com.cynovio.core.model.overtime.OvertimeHoursDataModel
import com.cynovio.core.model.overtime.OvertimeMetaDataModel
import com.cynovio.core.model.overtime.OvertimeTotalsDataModel
import com.cynovio.core.model.overtime.OvertimeUserDataModel
import com.cynovio.core.model.settings.AccountSettings
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import kotlin.math.max
import kotlin.math.min

/**
 * Holds the account's overtime thresholds and one entry per user. Users are looked up by userId
 * with firstOrNull, so if ids repeat, only the first matching entry is ever used.
 */
@OpenForTesting
data class OvertimeViewModel(
    val overtimeAccountSettings: OvertimeAccountSettingsViewModel,
    val users: List<OvertimeUserViewModel>
) : Parcelable {

    // OvertimeTotalsDataModel
    @OpenForTesting
    data class OvertimeTotalsViewModel(
        val doubleOvertimeHours: Double = 0.0,
        val overtimeHours: Double = 0.0,
        val regularHours: Double = 0.0,
        val totalHours: Double = 0.0,
        val weeklyOvertimeHours: Double = 0.0
    ) : Parcelable {

        /**
         * Copies the five totals in the same positional order as the primary constructor.
         */
        constructor(dataModel: OvertimeTotalsDataModel) : this(
            dataModel.doubleOvertimeHours,
            dataModel.overtimeHours,
            dataModel.regularHours,
            dataModel.totalHours,
            dataModel.weeklyOvertimeHours
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Five untagged doubles. createFromParcel reads them back by position, so reordering
         * either side silently swaps values rather than failing.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(this.doubleOvertimeHours)
            dest.writeDouble(this.overtimeHours)
            dest.writeDouble(this.regularHours)
            dest.writeDouble(this.totalHours)
            dest.writeDouble(this.weeklyOvertimeHours)
        }

        companion object CREATOR : Parcelable.Creator<OvertimeTotalsViewModel> {
            override fun createFromParcel(parcel: Parcel): OvertimeTotalsViewModel {
                return OvertimeTotalsViewModel(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<OvertimeTotalsViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // OvertimeHoursDataModel
    @OpenForTesting
    data class OvertimeHoursViewModel(
        val normalized: OvertimeTotalsViewModel,
        val scheduled: OvertimeTotalsViewModel? = null,
        val actual: OvertimeTotalsViewModel? = null
    ) : Parcelable {

        /**
         * normalized is always converted. scheduled and actual stay null when the data model has
         * none.
         */
        constructor(dataModel: OvertimeHoursDataModel) : this(
            OvertimeTotalsViewModel(dataModel.normalized),
            dataModel.scheduled?.let { OvertimeTotalsViewModel(it) },
            dataModel.actual?.let { OvertimeTotalsViewModel(it) }
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeParcelable records a null marker for a missing scheduled or actual value, and
         * readParcelable turns that marker back into null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(this.normalized, flags)
            dest.writeParcelable(this.scheduled, flags)
            dest.writeParcelable(this.actual, flags)
        }

        companion object CREATOR : Parcelable.Creator<OvertimeHoursViewModel> {
            override fun createFromParcel(parcel: Parcel): OvertimeHoursViewModel {
                // Only the first value is asserted non-null, matching normalized being
                // non-nullable, so a Parcel holding null there throws here.
                return OvertimeHoursViewModel(
                    parcel.readParcelable(OvertimeTotalsViewModel::class.java.classLoader)!!,
                    parcel.readParcelable(OvertimeTotalsViewModel::class.java.classLoader),
                    parcel.readParcelable(OvertimeTotalsViewModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<OvertimeHoursViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // OvertimeMetaDataModel
    data class OvertimeMetaViewModel(
        val convertedEndDate: DateTime,
        val convertedStartDate: DateTime,
        val excludeUnpublished: Boolean,
        val hasAttendance: Boolean,
        val includeRaw: Boolean,
        val locationIds: List<Long> = listOf(),
        val originalEndDate: DateTime? = null,
        val originalStartDate: DateTime? = null,
        val positionIds: List<Long> = listOf(),
        val siteIds: List<Long> = listOf(),
        val startOfWeek: DayOfWeek?,
        val userIds: List<Long> = listOf()
    ) : Parcelable {

        /**
         * Converts the comma-separated id strings into lists and parses the original dates
         * leniently, so bad input yields empty lists or null rather than an exception.
         */
        constructor(dataModel: OvertimeMetaDataModel) : this(
            dataModel.convertedEndDate,
            dataModel.convertedStartDate,
            dataModel.excludeUnpublished,
            dataModel.hasAttendance,
            dataModel.includeRaw,
            dataModel.locations.parseIds(),
            parseDate(dataModel.originalEndDate),
            parseDate(dataModel.originalStartDate),
            dataModel.positions.parseIds(),
            dataModel.sites.parseIds(),
            DayOfWeek.fromString(dataModel.startOfWeek),
            dataModel.users.parseIds()
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans are written as 1 or 0, each id list as a count followed by that many longs, and
         * startOfWeek as a presence flag followed by its name. createFromParcel must read in
         * exactly this sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(convertedEndDate)
            dest.writeSerializable(convertedStartDate)
            dest.writeInt(if (excludeUnpublished) 1 else 0)
            dest.writeInt(if (hasAttendance) 1 else 0)
            dest.writeInt(if (includeRaw) 1 else 0)
            dest.writeInt(locationIds.size)
            locationIds.forEach { dest.writeLong(it) }
            dest.writeSerializable(originalEndDate)
            dest.writeSerializable(originalStartDate)
            dest.writeInt(positionIds.size)
            positionIds.forEach { dest.writeLong(it) }
            dest.writeInt(siteIds.size)
            siteIds.forEach { dest.writeLong(it) }
            // A 0 flag tells the reader to skip readString and use null.
            if (startOfWeek == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(startOfWeek.name)
            }
            dest.writeInt(userIds.size)
            userIds.forEach { dest.writeLong(it) }
        }

        companion object CREATOR : Parcelable.Creator<OvertimeMetaViewModel> {

            /**
             * Any nonzero int reads back as true. Each list is read as a count n and then n longs,
             * consumed in order by (0 until n).map.
             */
            override fun createFromParcel(parcel: Parcel): OvertimeMetaViewModel {
                return OvertimeMetaViewModel(
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    (0 until parcel.readInt()).map { parcel.readLong() },
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    (0 until parcel.readInt()).map { parcel.readLong() },
                    (0 until parcel.readInt()).map { parcel.readLong() },
                    if (parcel.readInt() == 0) null else DayOfWeek.valueOf(parcel.readString()!!),
                    (0 until parcel.readInt()).map { parcel.readLong() }
                )
            }

            override fun newArray(size: Int): Array<OvertimeMetaViewModel?> {
                return arrayOfNulls(size)
            }

            /**
             * Splits on commas and drops any piece that is not a plain Long. For example, "4,
             * 7,x,9" gives [4, 9], because " 7" with its leading space and "x" both fail toLong. A
             * null receiver gives an empty list.
             */
            private fun String?.parseIds(): List<Long> {
                return this?.split(",")
                    ?.mapNotNull {
                        try {
                            it.toLong()
                        } catch (e: NumberFormatException) {
                            null
                        }
                    } ?: listOf()
            }

            /**
             * Any exception thrown while parsing, including a malformed string, is turned into
             * null.
             */
            private fun parseDate(date: String?): DateTime? {
                return try {
                    DateTime.parse(date)
                } catch (ex: Exception) {
                    null
                }
            }
        }
    }

    /**
     * Daily double, daily and weekly thresholds, in the same units as the hour totals they are
     * subtracted from in getImpactOfHours. A value of 0.0 means every hour in a day or week counts
     * as above that threshold.
     */
    @OpenForTesting
    data class OvertimeAccountSettingsViewModel(
        val dailyDoubleOvertimeThreshold: Double = 0.0,
        val dailyOvertimeThreshold: Double = 0.0,
        val weeklyOvertimeThreshold: Double = 0.0
    ) : Parcelable {

        constructor(dataModel: OvertimeAccountSettingsDataModel) : this(
            dataModel.dailyDoubleOvertimeThreshold,
            dataModel.dailyOvertimeThreshold,
            dataModel.weeklyOvertimeThreshold
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Three doubles in constructor order. createFromParcel reads them back by position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(this.dailyDoubleOvertimeThreshold)
            dest.writeDouble(this.dailyOvertimeThreshold)
            dest.writeDouble(this.weeklyOvertimeThreshold)
        }

        companion object CREATOR : Parcelable.Creator<OvertimeAccountSettingsViewModel> {
            override fun createFromParcel(parcel: Parcel): OvertimeAccountSettingsViewModel {
                return OvertimeAccountSettingsViewModel(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<OvertimeAccountSettingsViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One user's stored totals. days keys are compared by calendar day, and weeks keys are treated
     * by getWeek as the first day of a seven-day span. A maxHours of 0 or less disables the
     * max-hours checks.
     */
    @OpenForTesting
    data class OvertimeUserViewModel(
        val days: Map<DateTime, OvertimeHoursViewModel>,
        val userId: Long,
        val maxHours: Double,
        val weeks: Map<DateTime, OvertimeHoursViewModel>
    ) : Parcelable {

        constructor(dataModel: OvertimeUserDataModel) : this(
            dataModel.days.mapValues { OvertimeHoursViewModel(it.value) },
            dataModel.id,
            dataModel.maxHours,
            dataModel.weeks.mapValues { OvertimeHoursViewModel(it.value) }
        )

        /**
         * Scans days linearly and matches on calendar day only, by truncating both times to the
         * start of the day in their own zones. The first match wins.
         */
        fun getDay(dateTime: DateTime): OvertimeHoursViewModel? {
            return days.entries.firstOrNull { it.key.withTimeAtStartOfDay() == dateTime.withTimeAtStartOfDay() }?.value
        }

        /**
         * For each week key, builds an interval from the key's date at the payroll workDayStart
         * (midnight without settings) to seven days later less one second. It returns the week
         * whose interval contains dateTime. For example, a Monday key at 06:00 covers Monday
         * 06:00:00 through the next Monday 05:59:59. When several intervals contain the time, the
         * result follows the iteration order of weeks.
         */
        fun getWeek(dateTime: DateTime, accountSettings: AccountSettings?): OvertimeHoursViewModel? {
            val weeksInShift = mutableMapOf<DateTime, OvertimeHoursViewModel>()

            weeks.forEach { (key, value) ->
                val time = accountSettings?.payroll?.workDayStart ?: LocalTime.MIDNIGHT

                // if converting to time results in a ERROR due to the hour not existing
                // we want to add the hour and use that as the week start
                var dstInInterval = false

                val startOfInterval = try {
                    key.withTime(time)
                } catch (error: Exception) {
                    dstInInterval = true
                    key.withTime(time.plusHours(1))
                }

                // Adding seven days can also land on a nonexistent local time, so the fallback
                // moves the end an hour later.
                val endOfInterval = try {
                    startOfInterval.plusDays(7).minusSeconds(1)
                } catch (error: Exception) {
                    startOfInterval.plusDays(7).plusHours(1).minusSeconds(1)
                }

                val weekInterval = if (!dstInInterval) {
                    Interval(startOfInterval, endOfInterval)
                } else {
                    // When the start was pushed an hour forward, one hour is taken back off the
                    // end. The week then still closes one second before the unshifted start time
                    // seven days on: a start moved from 02:00 to 03:00 ends at 01:59:59.
                    Interval(startOfInterval, startOfInterval.plusDays(7).minusHours(1).minusSeconds(1))
                }

                // Interval.contains includes the start instant and excludes the end, which is why
                // the end is set one second early.
                if (weekInterval.contains(dateTime)) {
                    weeksInShift[key] = value
                }
            }
            return weeksInShift.values.firstOrNull()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each map is written as its size followed by key and value pairs, with userId and
         * maxHours between the two maps. The reader consumes them in the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(days.size)
            days.forEach {
                dest.writeSerializable(it.key)
                dest.writeParcelable(it.value, flags)
            }
            dest.writeLong(this.userId)
            dest.writeDouble(this.maxHours)
            dest.writeInt(weeks.size)
            weeks.forEach {
                dest.writeSerializable(it.key)
                dest.writeParcelable(it.value, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<OvertimeUserViewModel> {
            override fun createFromParcel(parcel: Parcel): OvertimeUserViewModel {
                // mutableMapOf preserves insertion order, so the iteration order of days and weeks
                // survives the round trip, which getWeek relies on.
                val days = mutableMapOf<DateTime, OvertimeHoursViewModel>()
                repeat(parcel.readInt()) {
                    days[parcel.readSerializable() as DateTime] =
                        parcel.readParcelable(OvertimeHoursViewModel::class.java.classLoader)!!
                }

                val userId = parcel.readLong()
                val maxHours = parcel.readDouble()

                val weeks = mutableMapOf<DateTime, OvertimeHoursViewModel>()
                repeat(parcel.readInt()) {
                    weeks[parcel.readSerializable() as DateTime] =
                        parcel.readParcelable(OvertimeHoursViewModel::class.java.classLoader)!!
                }
                return OvertimeUserViewModel(days, userId, maxHours, weeks)
            }

            override fun newArray(size: Int): Array<OvertimeUserViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(dataModel: OvertimeDataModel) : this(
        OvertimeAccountSettingsViewModel(dataModel.accountSettings),
        dataModel.users.map { OvertimeUserViewModel(it) }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the settings first, then the user count, then each user. createFromParcel reads them
     * back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.overtimeAccountSettings, flags)
        dest.writeInt(users.size)
        users.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    /**
     * Summarizes a user's stored weeks with no edits applied. If the user has no overtime entry,
     * the overtime and max-hours amounts stay at zero.
     */
    fun getOvertimeHoursForUser(user: UserLiteViewModel): ImpactAmounts {
        val userOT = users.firstOrNull { it.userId == user.id }
        // Uses 0L as the impact shift id and null as the user's shift id.
        val impactAmounts = ImpactAmounts(
            0L,
            null,
            user.id
        )
        val maxHours = MaxHoursAmounts()

        var doubleOvertime = 0.0
        var weeklyOvertime = 0.0

        if (userOT != null) {
            userOT.weeks.forEach {
                doubleOvertime += it.value.normalized.overtimeHours
                weeklyOvertime += it.value.normalized.doubleOvertimeHours

                val maxWeeklyHours = userOT.maxHours
                // Max-hours figures are only accumulated when the user has a positive weekly cap.
                if (maxWeeklyHours > 0) {
                    // Positive when the week is over the cap. With a total of 45 and a cap of 40
                    // this is 5, which is added to totalProjectedHoursOverMax. Under the cap, both
                    // sums add 0.
                    val maxRemaining = it.value.normalized.totalHours - maxWeeklyHours
                    val currentInOverhours = if (maxRemaining < 0) 0.0 + max(maxRemaining + 0.0, 0.0) else 0.0
                    val newHoursOverMax = max(maxRemaining, 0.0) + currentInOverhours

                    maxHours.newProjectedHoursOverMax += currentInOverhours
                    maxHours.totalProjectedHoursOverMax += newHoursOverMax
                }
            }
        }

        impactAmounts.overtime = OvertimeHoursAmounts(
            doubleOvertime, doubleOvertime, weeklyOvertime, weeklyOvertime, 0.0, 0.0, doubleOvertime, doubleOvertime
        )
        impactAmounts.maxHours = maxHours

        return impactAmounts
    }

    /*
     * returns an object that contains all the information necessary for visual OT impact to the user
     *
     * weekHourChanges: overridden/changed hours by week.
     */
    fun getImpactOfHours(
        user: UserLiteViewModel,
        impactShift: ShiftViewModel,
        usersShift: ShiftViewModel? = null,
        weekHourChanges: Map<Interval, Double>,
        dayHourChanges: Map<LocalDate, Double>,
        accountSettings: AccountSettings?,
        otIsVisible: Boolean,
        useSowForOt: Boolean
    ): ImpactAmounts {
        // Starts from empty amounts tagged with the shift and user ids. It is returned unchanged
        // when overtime is hidden or the user has no overtime entry.
        val impactAmounts = ImpactAmounts(impactShift.id, usersShift?.id, user.id)

        // without visible overtime, return the impact without overtime or max hours amounts
        if (!otIsVisible) {
            return impactAmounts
        }

        val userOTOriginal = getViewModelForUser(user.id) ?: return impactAmounts

        val maxHours = MaxHoursAmounts()
        val overtime = OvertimeHoursAmounts()

        // Weeks are processed independently and their results are summed, so overlapping week
        // intervals would count a day change twice.
        weekHourChanges.forEach { week ->
            val weekInterval = week.key
            val weekChange = week.value
            // The stored week is found from the interval's start, which must fall inside a stored
            // week's span, or every stored value below falls back to 0.0.
            val uneditedWeeklyAmount = userOTOriginal.getWeek(week.key.start, accountSettings)

            @Suppress("ComplexCondition")
            if (!user.isExempt && useSowForOt) {
                // Keeps only the day changes whose start of day falls inside this week.
                val daysChangedInWeek = dayHourChanges.filter { weekInterval.contains(it.key.toDateTimeAtStartOfDay()) }

                var uneditedDoubleAccumulator = 0.0
                var uneditedOTAccumulator = 0.0

                // For each changed day, double overtime is the hours above the double threshold,
                // and daily overtime is the remaining hours above the daily threshold. The stored
                // values are subtracted to give the changes. For example, with thresholds of 12
                // and 8, a stored 9-hour day with 1 overtime hour and +4 hours becomes 13 hours: 1
                // double overtime and 4 overtime, so the changes are 1 and 3.
                daysChangedInWeek.forEach { day ->
                    val dayTime = day.key.toDateTimeAtStartOfDay()
                    val dayChangedValue = day.value

                    val uneditedDay = userOTOriginal.getDay(dayTime)

                    val originalDayHours = uneditedDay?.normalized?.totalHours ?: 0.0
                    val modifiedDayTotal = originalDayHours + dayChangedValue

                    val modifiedDDOT = max(modifiedDayTotal - overtimeAccountSettings.dailyDoubleOvertimeThreshold, 0.0)
                    val newDailyDoubleAmount = modifiedDDOT - (uneditedDay?.normalized?.doubleOvertimeHours ?: 0.0)

                    val modifiedDOT = max(
                        modifiedDayTotal -
                            modifiedDDOT -
                            overtimeAccountSettings.dailyOvertimeThreshold,
                        0.0
                    )
                    val newDailyAmount = modifiedDOT - (uneditedDay?.normalized?.overtimeHours ?: 0.0)
                    uneditedDoubleAccumulator += newDailyDoubleAmount
                    uneditedOTAccumulator += newDailyAmount
                }

                // The new week total is the stored total plus the change, and weekDOT and weekDDOT
                // are the stored values plus the daily changes. ddThreshold caps the weekly
                // threshold at the hours not already daily overtime, so modifiedWOT is never
                // negative. For example, 40+6=46 hours with weekDOT 4 and weekDDOT 1 gives min(41,
                // 40)=40 and a weekly overtime of 1.
                val uneditedWeeklyHours = uneditedWeeklyAmount?.normalized?.totalHours ?: 0.0
                val weekModifiedTotal = uneditedWeeklyHours + weekChange
                val weekDOT = (uneditedWeeklyAmount?.normalized?.overtimeHours ?: 0.0) + uneditedOTAccumulator
                val weekDDOT = (uneditedWeeklyAmount?.normalized?.doubleOvertimeHours ?: 0.0) + uneditedDoubleAccumulator
                val ddThreshold = overtimeAccountSettings.let {
                    min(
                        weekModifiedTotal - weekDOT - weekDDOT,
                        it.weeklyOvertimeThreshold
                    )
                }

                val modifiedWOT = max(weekModifiedTotal - ddThreshold - weekDOT - weekDDOT, 0.0)
                val newWeeklyAmount = modifiedWOT - (uneditedWeeklyAmount?.normalized?.weeklyOvertimeHours ?: 0.0)

                // The new fields receive the change the edit causes, and the total fields receive
                // the resulting week values. The regular overtime pair combines daily and weekly
                // overtime, leaving double overtime out.
                overtime.newDDOT += uneditedDoubleAccumulator
                overtime.totalDDOT += weekDDOT

                overtime.newDOT += uneditedOTAccumulator
                overtime.totalDOT += weekDOT

                overtime.newROT += uneditedOTAccumulator + newWeeklyAmount
                overtime.totalROT += modifiedWOT + weekDOT

                overtime.newWOT += newWeeklyAmount
                overtime.totalWOT += modifiedWOT
            }
            // A cap of 0 or less skips the max-hours projection for every week.
            val maxWeeklyHours = userOTOriginal.maxHours
            if (maxWeeklyHours > 0) {
                val uneditedWeekHours = uneditedWeeklyAmount?.normalized?.totalHours ?: 0.0
                val maxRemaining = uneditedWeekHours - maxWeeklyHours
                // If the week was under the cap, only the part of the change beyond the remaining
                // room counts. For example, a stored 36 hours with a cap of 40 and +6 gives 2. If
                // the week was already over, the whole change counts: a stored 42 hours with −1
                // adds −1 to the new figure and 2 to the total.
                val actualSowChanges = if (maxRemaining < 0) max(weekChange + maxRemaining, 0.0) else weekChange
                val newHoursOverMax =
                    max(maxRemaining, 0.0) + max(actualSowChanges, 0.0)

                // Only weeks that end up over the cap contribute, so a reduction that stays over
                // the cap still lowers newProjectedHoursOverMax.
                if (newHoursOverMax > 0) {
                    maxHours.newProjectedHoursOverMax += actualSowChanges
                    maxHours.totalProjectedHoursOverMax += newHoursOverMax
                }
            }
        }

        impactAmounts.maxHours = maxHours
        impactAmounts.overtime = overtime

        return impactAmounts
    }

    /**
     * Returns the first user with a matching id, or null if there is none.
     */
    private fun getViewModelForUser(userId: Long) = users.firstOrNull { it.userId == userId }

    companion object CREATOR : Parcelable.Creator<OvertimeViewModel> {
        override fun createFromParcel(parcel: Parcel): OvertimeViewModel {
            // The settings must be present, since the !! throws otherwise. The users are then read
            // as a count followed by that many non-null entries.
            return OvertimeViewModel(
                parcel.readParcelable(OvertimeAccountSettingsViewModel::class.java.classLoader)!!,
                (0 until parcel.readInt()).map {
                    parcel.readParcelable(OvertimeUserViewModel::class.java.classLoader)!!
                }
            )
        }

        override fun newArray(size: Int): Array<OvertimeViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
