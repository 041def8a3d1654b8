/*
 * Time-off rules bound by Gson from JSON, each exposed through a plain getter. They cover the
 * enabled and public flags, days of notice, manager approval, supervisor auto-approval and a daily
 * hour cap. Missing keys leave the Java defaults: false for flags and 0 for numbers.
 */
package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

public class TimeOffSettings extends GsonBase implements Parcelable
{
    @SerializedName("is_public")
    private boolean mPublic;
    @SerializedName("enabled")
    private boolean mIsEnabled;
    /**
     * A whole number of days, 0 when the key is absent.
     */
    @SerializedName("days_notice")
    private int mDaysNotice;
    @SerializedName("manager_approval")
    private boolean mManagerApproval;
    @SerializedName("supervisor_autoapprove")
    private boolean mSupervisorAutoApprove;
    /**
     * Fractional hours such as 7.5 are kept as a double, 0 when absent.
     */
    @SerializedName("max_hours_per_day")
    private double mMaxHoursPerDay;

    public boolean isEnabled()
    {
        return mIsEnabled;
    }

    public boolean hasManagerApprovalStatus()
    {
        return mManagerApproval;
    }

    public boolean hasSupervisorAutoApproveStatus()
    {
        return mSupervisorAutoApprove;
    }

    public int getDaysNotice()
    {
        return mDaysNotice;   
    }
    
    public boolean isPublic()
    {
        return mPublic;
    }
    
    public double getMaxHoursPerDay()
    {
        return mMaxHoursPerDay;
    }

    /**
     * getHeader and getDetail always return null.
     */
    public String getHeader()
    {
        return null;
    }

    public String getDetail()
    {
        return null;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Only GsonBase's parcel data is written, and the private constructor reads it back the
        // same way.
        super.writeToParcel(parcel, i);
    }
    
    private TimeOffSettings(Parcel in)
    {
        super(in);
    }

    public static final Creator<TimeOffSettings> CREATOR = new Creator<TimeOffSettings>()
    {
        @Override
        public TimeOffSettings createFromParcel(Parcel in)
        {
            return new TimeOffSettings(in);
        }

        @Override
        public TimeOffSettings[] newArray(int size)
        {
            return new TimeOffSettings[size];
        }
    };
}
