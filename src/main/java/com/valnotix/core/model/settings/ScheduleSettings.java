/*
 * Schedule options bound by Gson from JSON, read through getters, with week boundaries derived
 * from the configured start-of-week day. Only mStartOfWeek has a setter. getEndOfWeek builds on
 * getStartOfWeek, so both follow the same start day.
 */
package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ScheduleSettings extends GsonBase implements Parcelable
{
    @SerializedName("enabled")
    private boolean mEnabled;
    @SerializedName("split_shifts")
    private double mSplitShifts;
    @SerializedName("preferred_hours")
    private boolean mPreferredHours;
    /**
     * Compared against Joda day numbers from Monday 1 to Sunday 7. Both 0 and 7 select Sunday
     * because the calculation reduces modulo 7.
     */
    @SerializedName("start_of_week")
    private int mStartOfWeek;
    @SerializedName("24hour")
    private boolean m24HourClock;
    @SerializedName("sort_employees")
    private int mSortEmployees;
    @SerializedName("is_visible")
    private boolean mIsVisible;
    @SerializedName("positions_only")
    private boolean mPositionsOnly;
    @SerializedName("currency")
    private String mCurrency;

    public boolean isEnabled()
    {
        return mEnabled;
    }

    public double getSplitShifts()
    {
        return mSplitShifts;
    }

    public boolean hasPreferredHours()
    {
        return mPreferredHours;
    }

    /**
     * Joda weeks run Monday to Sunday. This steps back from the date to the nearest day on or
     * before it whose weekday is mStartOfWeek, so 0 gives Sunday and 1 gives Monday. The result is
     * midnight in the default zone.
     */
    public DateTime getStartOfWeek(DateTime dateTime)
    {
        LocalDate date = dateTime.toLocalDate();
        // Java's % keeps the dividend's sign, so adding 7 and reducing again keeps the step back
        // within 0..6. For example, a Wednesday (3) with start 5 gives ((3 - 5) % 7 + 7) % 7 = 5,
        // stepping back to the previous Friday.
        return date.minusDays(((date.getDayOfWeek() - mStartOfWeek) % 7 + 7) % 7).toDateTimeAtStartOfDay();
    }

    public void setStartOfWeek(int startOfWeek) {
        mStartOfWeek = startOfWeek;
    }

    public DateTime getEndOfWeek(DateTime dateTime)
    {
        // The week ends one millisecond before the next start, so a week starting Monday 00:00
        // ends Sunday 23:59:59.999.
        return getStartOfWeek(dateTime).plusWeeks(1).minusMillis(1);
    }

    public boolean uses24HourClock()
    {
        return m24HourClock;
    }

    public int getSortEmployees()
    {
        return mSortEmployees;
    }
    
    public boolean isVisible()
    {
        return mIsVisible;
    }
    
    public boolean canSeePositionsOnly()
    {
        return mPositionsOnly;
    }
    
    public String getCurrency()
    {
        return mCurrency;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Writes only what GsonBase writes, and the private constructor reads back the same way.
        super.writeToParcel(parcel, i);
    }
    
    private ScheduleSettings(Parcel in)
    {
        super(in);
    }

    public ScheduleSettings()
    {
    }
    
    public static final Creator<ScheduleSettings> CREATOR = new Creator<ScheduleSettings>()
    {
        @Override
        public ScheduleSettings createFromParcel(Parcel in)
        {
            return new ScheduleSettings(in);
        }

        @Override
        public ScheduleSettings[] newArray(int size)
        {
            return new ScheduleSettings[size];
        }
    };

}
