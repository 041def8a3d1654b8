/*
 * Models a user's availability entry, typed as unavailable, preferred or neither, with start and
 * end times and an optional recurrence held as iCalendar RRULE text. The Builder collects values,
 * and the Builder-based constructor turns a chosen Frequency and days into RRULE text through the
 * biweekly library. getRecurrence parses that text back into a Recurrence on each call, and
 * getExDates reads excluded dates out of the same text. Instances are Parcelable, and copy
 * produces one instance per occurrence date that shares the rule.
 */
package com.cynovio.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import biweekly.ICalVersion;
import biweekly.io.ParseContext;
import biweekly.io.TimezoneInfo;
import biweekly.io.WriteContext;
import biweekly.io.scribe.property.RecurrenceRuleScribe;
import biweekly.parameter.ICalParameters;
import biweekly.property.RecurrenceRule;
import biweekly.util.DayOfWeek;
import biweekly.util.Recurrence;

import com.google.gson.annotations.SerializedName;
import com.cynovio.core.model.gson.DoNotSerialize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

@Deprecated
public class AvailabilityEvent implements Parcelable {
    /**
     * Only used to pick the biweekly frequency in createRecurrence, where INVALID falls back to
     * daily.
     */
    public enum Frequency {
        INVALID(0),
        DAILY(1),
        WEEKLY(2),
        BIWEEKLY(3);

        private int id;

        Frequency(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * SerializedName makes Gson map the JSON strings "-1", "1" and "2" to these constants.
     */
    public enum Type {
        @SerializedName("-1")
        NO_TYPE(-1),
        @SerializedName("1")
        UNAVAILABLE(1),
        @SerializedName("2")
        PREFERRED(2);

        private int id;

        Type(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Any id other than 1 or 2 maps to NO_TYPE; for example 0 or 5.
         */
        public static Type fromTypeId(int typeId) {
            if (typeId == Type.PREFERRED.getId()) {
                return Type.PREFERRED;
            } else if (typeId == Type.UNAVAILABLE.getId()) {
                return Type.UNAVAILABLE;
            } else {
                return Type.NO_TYPE;
            }
        }
    }

    private long id;
    private long accountId;
    private long userId;
    private String loginId;
    /**
     * RRULE text, possibly followed by an EXDATE part that getExDates reads; null when the event
     * does not repeat.
     */
    private String recurrence;
    private String notes;
    private boolean allDay = false;
    private DateTime startTime;
    private DateTime endTime;
    private DateTime recurrenceEnd;
    /**
     * Raw Type id; getType maps it back and turns unknown values into NO_TYPE.
     */
    private int type;
    @DoNotSerialize
    private DateTime eventDate;

    private DateTime createdAt;
    private DateTime updatedAt;

    public AvailabilityEvent() {
    }

    /**
     * Reads in the order writeToParcel writes. Each date travels as a nullable ISO string, so null
     * dates survive the round trip. createdAt and updatedAt are not carried.
     */
    protected AvailabilityEvent(Parcel in) {
        id = in.readLong();
        accountId = in.readLong();
        userId = in.readLong();
        loginId = in.readString();
        recurrence = in.readString();
        notes = in.readString();
        allDay = in.readByte() != 0;
        String startTimeString = in.readString();
        String endTimeString = in.readString();
        String recurrenceEndString = in.readString();
        startTime = startTimeString == null ? null : new DateTime(DateTime.parse(startTimeString));
        endTime = endTimeString == null ? null : new DateTime(DateTime.parse(endTimeString));
        recurrenceEnd = recurrenceEndString == null ? null : new DateTime(DateTime.parse(recurrenceEndString));
        type = in.readInt();
        String eventDateString = in.readString();
        eventDate = eventDateString != null ? new DateTime(DateTime.parse(eventDateString)) : null;
    }

    /**
     * recurrenceEnd is assigned before setRecurrence runs, so it becomes the rule's UNTIL. A
     * Frequency takes precedence over a raw recurrence string, and with neither, recurrence stays
     * null. The Builder's default id of -1 leaves id at 0, so isNew returns true.
     */
    public AvailabilityEvent(AvailabilityEvent.Builder builder) {
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.recurrenceEnd = builder.endDate;
        this.notes = builder.note;
        this.allDay = builder.isAllDayPreference;
        this.eventDate = builder.startDate;

        // A missing type is stored as NO_TYPE's id, -1.
        this.type = (builder.type == null ? Type.NO_TYPE : builder.type).getId();

        if (builder.frequency != null) {
            setRecurrence(builder.frequency, builder.days);
        }

        if (builder.recurrence != null && builder.frequency == null) {
            this.recurrence = builder.recurrence;
        }

        if (builder.id != -1) {
            this.id = builder.id;
        }
    }

    public void setEventId(int id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getUserId() {
        return userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(DateTime startTime) {
        this.startTime = startTime;
    }

    public DateTime getEndTime() {
        return this.endTime;
    }

    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public DateTime getRecurrenceEnd() {
        return recurrenceEnd;
    }

    /**
     * Takes the text after "EXDATE=" and splits it on commas with optional surrounding whitespace.
     * Each entry is parsed as a basic ISO date-time without millis (yyyyMMdd'T'HHmmssZ) and
     * truncated to the start of its day. EXDATE must therefore be the last part of the text, and
     * any entry in another format makes the parse throw.
     */
    public List<DateTime> getExDates() {
        List<DateTime> exDates = new ArrayList<>();
        if (recurrence != null && recurrence.contains("EXDATE")) {
            String[] uncategorizedParts = recurrence.split("EXDATE=");
            String exdates[] = uncategorizedParts[1].split("\\s*,\\s*");
            for (String exdate : Arrays.asList(exdates)) {
                exDates.add(ISODateTimeFormat.basicDateTimeNoMillis().parseDateTime(exdate).withTimeAtStartOfDay());
            }
        }
        return exDates;
    }

    public void setRecurrenceEnd(DateTime recurrenceEnd) {
        this.recurrenceEnd = recurrenceEnd;
    }

    public Type getType() {
        if (type == Type.PREFERRED.getId()) {
            return Type.PREFERRED;
        } else if (type == Type.UNAVAILABLE.getId()) {
            return Type.UNAVAILABLE;
        } else {
            return Type.NO_TYPE;
        }
    }

    public void setType(Type type) {
        this.type = type.getId();
    }

    public String getNote() {
        return notes;
    }

    public void setNote(String note) {
        this.notes = note;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public DateTime getEventDate() {
        return eventDate;
    }

    public void setEventDate(DateTime eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * Parses the stored text as an iCalendar 2.0 RRULE on every call and returns a new Recurrence,
     * or null when there is none.
     */
    public Recurrence getRecurrence() {
        if (recurrence != null) {
            RecurrenceRuleScribe scribe = new RecurrenceRuleScribe();
            ParseContext context = new ParseContext();
            context.setVersion(ICalVersion.V2_0);
            return scribe.parseText(recurrence, null, new ICalParameters(), context).getValue();
        }
        return null;

    }


    /**
     * Uses the current recurrenceEnd as UNTIL, so set recurrenceEnd first. Changing it later
     * leaves the stored text unchanged until this is called again.
     */
    public void setRecurrence(Frequency frequency, List<DayOfWeek> days) {

        Recurrence recurrence = createRecurrence(frequency, days);
        RecurrenceRule rule = new RecurrenceRule(recurrence);
        this.recurrence = new RecurrenceRuleScribe().writeText(rule, new WriteContext(ICalVersion.V2_0, new TimezoneInfo(), null));
    }

    /**
     * Also clears the end, so a later setRecurrence produces a rule without UNTIL.
     */
    public void clearRecurrence() {
        this.recurrence = null;
        this.recurrenceEnd = null;
    }

    /**
     * BIWEEKLY is expressed as WEEKLY with interval 2, while INVALID and any other value build a
     * DAILY rule. The given days become BYDAY.
     */
    private Recurrence createRecurrence(Frequency frequency, List<DayOfWeek> days) {
        Recurrence.Builder builder;

        switch (frequency) {
            case WEEKLY:
                builder = new Recurrence.Builder(biweekly.util.Frequency.WEEKLY);
                break;
            case DAILY:
                builder = new Recurrence.Builder(biweekly.util.Frequency.DAILY);
                break;
            case BIWEEKLY:
                builder = new Recurrence.Builder(biweekly.util.Frequency.WEEKLY).interval(2);
                break;
            default:
                builder = new Recurrence.Builder(biweekly.util.Frequency.DAILY);
                break;
        }

        builder.byDay(days);

        if (recurrenceEnd != null)
            builder.until(recurrenceEnd.toDate());

        return builder.build();
    }


    public String getRawRecurrence() {
        return recurrence;
    }

    public boolean hasRRule() {
        return recurrence != null;
    }

    /**
     * An id of 0 marks an event whose id was never set.
     */
    public boolean isNew() {
        return id == 0;
    }

    /**
     * Write order must match the Parcel constructor; null dates are written as null strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(accountId);
        dest.writeLong(userId);
        dest.writeString(loginId);
        dest.writeString(recurrence);
        dest.writeString(notes);
        dest.writeByte((byte) (allDay ? 1 : 0));
        dest.writeString(startTime == null ? null : startTime.toString());
        dest.writeString(endTime == null ? null : endTime.toString());
        dest.writeString(recurrenceEnd == null ? null : recurrenceEnd.toString());
        dest.writeInt(type);
        dest.writeString(eventDate != null ? eventDate.toString() : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Makes an instance for one occurrence: eventDate becomes the given date, while the rule,
     * times, ids and notes are shared. The type passes through getType, so an unknown stored id
     * comes back as -1.
     */
    public AvailabilityEvent copy(DateTime startDate) {
        AvailabilityEvent copy = new AvailabilityEvent();
        copy.setEventDate(startDate);
        copy.setType(getType());
        copy.setStartTime(startTime);
        copy.setEndTime(endTime);
        copy.id = id;
        copy.accountId = accountId;
        copy.setAllDay(allDay);
        copy.loginId = loginId;
        copy.setNote(notes);
        copy.setRecurrenceEnd(getRecurrenceEnd());
        copy.recurrence = getRawRecurrence();
        copy.createdAt = createdAt;
        copy.updatedAt = updatedAt;
        copy.setUserId(userId);
        return copy;
    }

    /**
     * Parcelable factory that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<AvailabilityEvent> CREATOR = new Creator<AvailabilityEvent>() {
        @Override
        public AvailabilityEvent createFromParcel(Parcel in) {
            return new AvailabilityEvent(in);
        }

        @Override
        public AvailabilityEvent[] newArray(int size) {
            return new AvailabilityEvent[size];
        }
    };

    /**
     * Collects values for the AvailabilityEvent(Builder) constructor, where endDate becomes
     * recurrenceEnd and startDate becomes eventDate. id defaults to -1, meaning unset.
     */
    public static final class Builder {
        private long id = -1;
        private DateTime startTime;
        private DateTime endTime;
        private DateTime endDate;
        private String note;
        private List<DayOfWeek> days;
        private DateTime startDate;
        private String recurrence;
        private Type type;
        private Frequency frequency;
        private boolean isAllDayPreference;

        public Builder() {
        }

        /**
         * Leaves endTime, note, startDate and recurrence unset.
         */
        public Builder(DateTime startTime, DateTime endDate, Type type, List<DayOfWeek> days, Frequency frequency) {
            this.startTime = startTime;
            this.endDate = endDate;
            this.type = type;
            this.days = days;
            this.frequency = frequency;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder startTime(DateTime startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(DateTime endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder startDate(DateTime startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(DateTime recurrenceEnd) {
            this.endDate = recurrenceEnd;
            return this;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }

        public Builder daysOfWeek(List<DayOfWeek> days) {
            this.days = days;
            return this;
        }

        public Builder frequency(Frequency frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder recurrence(String recurrence) {
            this.recurrence = recurrence;
            return this;
        }

        public Builder isAllDayPreference(boolean isAllDayPreference) {
            this.isAllDayPreference = isAllDayPreference;
            return this;
        }

        public List<DayOfWeek> getDays() {
            return this.days;
        }

        public AvailabilityEvent build() {
            return new AvailabilityEvent(this);
        }
    }

}
