/*
 * Represents one availability event and its time ranges as a Parcelable view model. It can be
 * built from a stored entity, a data model or a parcel, and converted back to the data model or to
 * the older AvailabilityEvent. The recurrence is kept as raw text: getRecurrence parses it as an
 * iCalendar 2.0 rule, and getExDates pulls excluded dates out of it by splitting the string.
 * writeToParcel and the parcel constructor share one field order, with the events written as a
 * count followed by each range.
 */
package com.valnotix.wiw.availability

import android.os.Parcel
import android.os.Parcelable
import biweekly.ICalVersion
import biweekly.io.ParseContext
import biweekly.io.scribe.property.RecurrenceRuleScribe
import biweekly.parameter.ICalParameters
import biweekly.property.RecurrenceRule
import biweekly.util.DayOfWeek
import biweekly.util.Recurrence
import com.valnotix.wiw.availability.data.AvailabilityEventEntity
import com.cynovio.core.model.AvailabilityEvent
import com.cynovio.core.model.availability.AvailabilityEventDataModel
import com.cynovio.core.model.availability.AvailabilityEventType
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.format.ISODateTimeFormat

/**
 * When recurrenceEnd is set, it replaces endTime as the end of interval() and is the end handed to
 * the legacy builder.
 */
data class AvailabilityEventVM(
  val id: Long,
  val accountId: Long,
  val userId: Long,
  val loginId: String,
  val type: AvailabilityEventType,
  val startTime: DateTime,
  val endTime: DateTime,
  val allDay: Boolean,
  val notes: String? = null,
  val recurrenceString: String? = null,
  val recurrenceEnd: DateTime? = null,
  val createdAt: DateTime,
  val updatedAt: DateTime,
  val events: List<AvailabilityEventRangeVM>
) : Parcelable {

  constructor(entity: AvailabilityEventEntity) : this(
    entity.id,
    entity.accountId,
    entity.userId,
    entity.loginId,
    entity.type,
    entity.startTime,
    entity.endTime,
    entity.allDay,
    entity.notes,
    entity.recurrence,
    entity.recurrenceEnd,
    entity.createdAt,
    entity.updatedAt,
    entity.events.map { e -> AvailabilityEventRangeVM(e) }
  )

  /**
   * The type arrives as its raw value and is mapped with fromValue, whereas the parcel path uses
   * the enum name through valueOf.
   */
  constructor(dataModel: AvailabilityEventDataModel) : this(
    dataModel.id,
    dataModel.accountId,
    dataModel.userId,
    dataModel.loginId,
    AvailabilityEventType.fromValue(dataModel.type),
    dataModel.startTime,
    dataModel.endTime,
    dataModel.allDay,
    dataModel.notes,
    dataModel.recurrence,
    dataModel.recurrenceEnd,
    dataModel.createdAt,
    dataModel.updatedAt,
    dataModel.events.map { e -> AvailabilityEventRangeVM(e) }
  )

  /**
   * Fields are read in exactly the order writeToParcel writes them, because one mismatch shifts
   * every later read. The !! assertions fail if loginId or the type name was written as null.
   */
  constructor(parcel: Parcel) : this(
    id = parcel.readLong(),
    accountId = parcel.readLong(),
    userId = parcel.readLong(),
    loginId = parcel.readString()!!,
    type = AvailabilityEventType.valueOf(parcel.readString()!!),
    startTime = parcel.readSerializable() as DateTime,
    endTime = parcel.readSerializable() as DateTime,
    allDay = parcel.readInt() != 0,
    notes = parcel.readString(),
    recurrenceString = parcel.readString(),
    recurrenceEnd = parcel.readSerializable() as DateTime?,
    createdAt = parcel.readSerializable() as DateTime,
    updatedAt = parcel.readSerializable() as DateTime,
    // events are written as a count followed by each range, without per-item markers
    events = List(parcel.readInt()) { AvailabilityEventRangeVM.CREATOR.createFromParcel(parcel) }
  )

  /**
   * Takes all text after the first "EXDATE=" and splits it on commas. Each piece is parsed in
   * basic ISO form without millis (yyyyMMdd'T'HHmmssZ) and truncated to midnight. The result is an
   * empty list when there is no recurrence or no EXDATE in it.
   */
  fun getExDates(): List<DateTime> {
    val dates = mutableListOf<DateTime>()
    if (recurrenceString == null || !recurrenceString.contains("EXDATE", false)) {
      return dates.toList()
    }
    val exdates = recurrenceString.split("EXDATE=")[1].split(",").toTypedArray()
    exdates.forEach { ex ->
      val date = ISODateTimeFormat.basicDateTimeNoMillis().parseDateTime(ex).withTimeAtStartOfDay()
      dates.add(date)
    }
    return dates.toList()
  }

  /**
   * Maps back field by field, storing the type as its value, which is the inverse of the fromValue
   * lookup in the data-model constructor.
   */
  fun toDataModel(): AvailabilityEventDataModel {
    return AvailabilityEventDataModel(
        this.id,
        this.accountId,
        this.userId,
        this.loginId,
        this.type.value,
        this.startTime,
        this.endTime,
        this.allDay,
        this.notes,
        this.recurrenceString,
      this.recurrenceEnd,
      this.createdAt,
      this.updatedAt,
      events.map { it.toDataModel() }
    )
  }

  /**
   * For example, a start at 9:00 with endTime at 17:00 and no recurrenceEnd gives 9:00 to 17:00.
   * Equal or reversed ends return null, so Joda's Interval never receives an end before its start.
   */
  fun interval(): Interval? {
    val start = startTime
    val end = recurrenceEnd ?: endTime

    if (start.isBefore(end)) {
      return Interval(start, end)
    }

    return null
  }

  /**
   * Runs the raw text through biweekly's RRULE scribe under iCalendar 2.0 rules and returns the
   * parsed rule's value.
   */
  fun getRecurrence(): Recurrence? {
    if (recurrenceString == null) return null

    val context = ParseContext()
    context.version = ICalVersion.V2_0
    return (RecurrenceRuleScribe().parseText(recurrenceString, null, ICalParameters(), context) as RecurrenceRule).value
  }

  fun hasRecurrence(): Boolean {
    return recurrenceString != null
  }

  /**
   * The legacy end is recurrenceEnd, which may be null, while the event's own endTime is passed
   * separately through the builder.
   */
  @Deprecated("")
  fun toLegacy(): AvailabilityEvent {
    val start = startTime
    val end = recurrenceEnd

    // Any type other than these three falls back to NO_TYPE.
    val legacyType = when (type) {
      AvailabilityEventType.NO_TYPE -> AvailabilityEvent.Type.NO_TYPE
      AvailabilityEventType.UNAVAILABLE -> AvailabilityEvent.Type.UNAVAILABLE
      AvailabilityEventType.PREFERRED -> AvailabilityEvent.Type.PREFERRED
      else -> AvailabilityEvent.Type.NO_TYPE
    }

    val eventRanges = events
    // Produces one weekday per range, taken from the range's start, so two ranges on the same day
    // list that day twice. Joda numbers days 1 for Monday through 7 for Sunday, so a range
    // starting on a Wednesday yields 3 and maps to WEDNESDAY.
    val weekDays = eventRanges
      .map { it.start.dayOfWeek().get() }
      .map { dayOfWeek ->
        when (dayOfWeek) {
          1 -> DayOfWeek.MONDAY
          2 -> DayOfWeek.TUESDAY
          3 -> DayOfWeek.WEDNESDAY
          4 -> DayOfWeek.THURSDAY
          5 -> DayOfWeek.FRIDAY
          6 -> DayOfWeek.SATURDAY
          7 -> DayOfWeek.SUNDAY
          else -> DayOfWeek.SUNDAY
        }
      }.toMutableList()

    return AvailabilityEvent.Builder(
      start,
      end,
      legacyType,
      weekDays,
      null
    ).recurrence(recurrenceString)
      .endTime(endTime)
      .id(id)
      .isAllDayPreference(allDay)
      .build()
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans are written as 1 or 0 and the type by enum name, matching what the parcel constructor
   * expects.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeLong(accountId)
    dest.writeLong(userId)
    dest.writeString(loginId)
    dest.writeString(type.name)
    dest.writeSerializable(startTime)
    dest.writeSerializable(endTime)
    dest.writeInt(if (allDay) 1 else 0)
    dest.writeString(notes)
    dest.writeString(recurrenceString)
    dest.writeSerializable(recurrenceEnd)
    dest.writeSerializable(createdAt)
    dest.writeSerializable(updatedAt)
    // The count goes first so the reader knows how many ranges to rebuild, and each range then
    // writes itself inline.
    dest.writeInt(events.size)
    events.forEach { it.writeToParcel(dest, flags) }
  }

  /**
   * newArray returns a null-filled array of the requested size.
   */
  companion object CREATOR : Parcelable.Creator<AvailabilityEventVM> {
    override fun createFromParcel(parcel: Parcel) = AvailabilityEventVM(parcel)

    override fun newArray(i: Int): Array<AvailabilityEventVM?> = arrayOfNulls(i)
  }
}
