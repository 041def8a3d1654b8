package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * Represents an availability object
 */
public class AvailabilityItem extends UniquelyIdentifiablePersistedObject implements Comparable<AvailabilityItem> {

    /**
     * Values stored in mType. Neither constructor nor setType checks that a type is one of these.
     */
    public static final int TYPE_UNAVAILABLE = 1;
    public static final int TYPE_PREFERRED = 2;

    @SerializedName("id")
    private long mId;                   // Id for this availability item's row in db.
    @SerializedName("availability_id")
    private long mAvailabilityId;       // Id of the availability to which this item belongs
    @SerializedName("user_id")
    private long mUserId;               // Id of the user to whom this item belongs
    @SerializedName("day")
    private DayOfWeek mDay;             // The day in the week to which this availability item applies
    @SerializedName("type")
    private int mType;                  // Type of availability item (preferred or unavailable).
    @SerializedName("start_time")
    private LocalTime mStartTime;       // The time for start of the availability
    @SerializedName("end_time")
    private LocalTime mEndTime;         // The time for end of the availability
    @SerializedName("created_at")
    private Date mCreationDate;         // Date this availability item was created
    @SerializedName("updated_at")
    private Date mUpdatedDate;          // Date this availability item was updated
    /**
     * Transient, so Gson neither writes nor reads it. Every setter sets it, and the constructors
     * go through the setters, so a newly built item starts out dirty.
     */
    private transient boolean mDirty = false;

    /**
     * Used only by CREATOR. It restores only what the superclass reads from the parcel.
     */
    private AvailabilityItem(Parcel in) {
        super(in);
    }

    /**
     * Goes through the setters on purpose so the item is marked dirty. Nothing here is checked for
     * null.
     */
    public AvailabilityItem(DayOfWeek aDay, int aType, LocalTime aStartTime, LocalTime aEndTime) {
        setDay(aDay);
        setType(aType);
        setStartTime(aStartTime);
        setEndTime(aEndTime);
    }

    /**
     * This is the only constructor that sets mId. It delegates first, so the item is also marked
     * dirty.
     */
    public AvailabilityItem(long id, DayOfWeek day, int type, LocalTime startTime, LocalTime endTime) {
        this(day, type, startTime, endTime);
        mId = id;
    }

    @Override
    public long getId() {
        return mId;
    }

    public long getAvailabilityId() {
        return mAvailabilityId;
    }

    public long getUserId() {
        return mUserId;
    }

    public DayOfWeek getDay() {
        return mDay;
    }

    public void setDay(DayOfWeek aDay) {
        mDay = aDay;
        markDirty();
    }

    public int getType() {
        return mType;
    }

    public void setType(int aType) {
        mType = aType;
        markDirty();
    }

    public LocalTime getStartTime() {
        return mStartTime;
    }

    /**
     * Zero-padded 24-hour "HH:mm:ss", e.g. 9:05 AM gives "09:05:00". A new formatter is built on
     * every call.
     */
    public String getStartTimeAsString() {
        DateTimeFormatterBuilder bldr = new DateTimeFormatterBuilder();
        bldr.appendHourOfDay(2);
        bldr.appendLiteral(":");
        bldr.appendMinuteOfHour(2);
        bldr.appendLiteral(":");
        bldr.appendSecondOfMinute(2);
        DateTimeFormatter mFormatter = bldr.toFormatter();        //GSON LocalTime expects 22:31:54
        return mFormatter.print(getStartTime());
    }

    public void setStartTime(LocalTime aStartTime) {
        mStartTime = aStartTime;
        markDirty();
    }

    public LocalTime getEndTime() {
        return mEndTime;
    }

    /**
     * Same format as getStartTimeAsString, e.g. 17:30 gives "17:30:00".
     */
    public String getEndTimeAsString() {
        DateTimeFormatterBuilder bldr = new DateTimeFormatterBuilder();
        bldr.appendHourOfDay(2);
        bldr.appendLiteral(":");
        bldr.appendMinuteOfHour(2);
        bldr.appendLiteral(":");
        bldr.appendSecondOfMinute(2);
        DateTimeFormatter mFormatter = bldr.toFormatter();        //GSON LocalTime expects 22:31:54
        return mFormatter.print(getEndTime());
    }

    public void setEndTime(LocalTime aEndTime) {
        mEndTime = aEndTime;
        markDirty();
    }

    public Date getCreationDate() {
        return mCreationDate;
    }

    public Date getUpdatedDate() {
        return mUpdatedDate;
    }

    /**
     * Equal start and end means the whole day and shows the localized all_day text. Otherwise,
     * e.g. 9:00 to 17:30 gives "9:00a - 5:30p".
     */
    public String getHumanReadableTimeRange() {
        return getStartTime().equals(getEndTime())
               ? CynoVioBaseApplication.getInstance().getResources().getString(R.string.all_day)
               : (getHumanReadableTime(getStartTime()) + " - " + getHumanReadableTime(getEndTime()));
    }

    /**
     * The hour is 1-12 with no padding, the minutes are two digits, and there is no space before
     * the half-day text, e.g. 13:05 gives "1:05PM" and then "1:05p". Half-day text that is not
     * "AM" or "PM" is left as printed.
     */
    public String getHumanReadableTime(LocalTime aTime) {
        DateTimeFormatter outputFormatter = new DateTimeFormatterBuilder()
                .appendClockhourOfHalfday(1)
                .appendLiteral(":")
                .appendMinuteOfHour(2)
                .appendHalfdayOfDayText()
                .toFormatter();
        // Shortens the AM/PM indicators to a single letter
        return outputFormatter.print(aTime).replace("AM", "a").replace("PM", "p");
    }

    private void markDirty() {
        mDirty = true;
    }

    /**
     * checks to see if the start time and end time are equal for the day.  If they are
     * the entire day is unavailable.  If they are not, then there is a partial day unavailable.
     */
    public boolean isAllDay() {
        // Midnight to midnight counts as all day. A null start time throws NullPointerException.
        return mStartTime.equals(mEndTime);
    }

    @Override
    public int hashCode() {
        // Only day, start and end feed the hash, matching the fields equals compares. Ids, type
        // and dates are ignored, and a null field adds 0.
        int hash = 13;
        hash = 37 * hash + (getDay() == null ? 0 : getDay().hashCode());
        hash = 37 * hash + (getStartTime() == null ? 0 : getStartTime().hashCode());
        hash = 37 * hash + (getEndTime() == null ? 0 : getEndTime().hashCode());
        return hash;
    }

    @Override
    public boolean equals(Object aOther) {
        // A null day on this item leaves the result false. A null start or end on this item skips
        // that field's check. Ids, type and dates never take part.
        boolean result = false;
        if (aOther instanceof AvailabilityItem) {
            AvailabilityItem otherItem = (AvailabilityItem) aOther;
            result = getDay() == null ? result : getDay().equals(otherItem.getDay());
            if (getStartTime() != null) {
                result = result && getStartTime().equals(otherItem.getStartTime()) ? true : false;
            }
            if (getEndTime() != null) {
                result = result && getEndTime().equals(otherItem.getEndTime()) ? true : false;
            }
        }
        return result;
    }

    // Parcelable Implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<AvailabilityItem> CREATOR = new Parcelable.Creator<AvailabilityItem>() {
        public AvailabilityItem createFromParcel(Parcel in) {
            return new AvailabilityItem(in);
        }

        public AvailabilityItem[] newArray(int size) {
            return new AvailabilityItem[size];
        }
    };

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    @Override
    public void hydrate() {
        // Always throws, so callers must not hydrate these items.
        throw new UnsupportedOperationException("AvailabilityItem objects do not currently support hydration");

    }

    /**
     * Both ends are placed on today's date in the default zone. An end of midnight becomes
     * 23:59:59.999, so 22:00-00:00 gives 22:00 to 23:59:59.999 today. Any other end before the
     * start makes Interval throw IllegalArgumentException.
     */
    public Interval toInterval() {
        DateTime startDateTime = DateTime.now().withTime(getStartTime());
        DateTime time;
        if (getEndTime().equals(LocalTime.MIDNIGHT)) {
            time = DateTime.now().withTime(23, 59, 59, 999);
        } else {
            time = DateTime.now().withTime(getEndTime());
        }

        return new Interval(startDateTime, time);
    }

    @Override
    public int compareTo(AvailabilityItem another) {
        // Orders by day, then start, then end, where an end of midnight is the end of the day.
        // The same day and times give 0, as in equals.
        int result = getDay().compareTo(another.getDay());
        if (result == 0) {
            result = getStartTime().compareTo(another.getStartTime());
        }
        return result != 0
               ? result
               : this.toInterval().getEnd().toLocalTime().compareTo(another.toInterval().getEnd().toLocalTime());
    }
}
