/*
 * Groups per-topic AlertSettings objects and a reminder time, all bound by Gson from nested JSON.
 * The topics are time off, swaps, schedule, reminders, availability, new employee and attendance.
 * Every field has a setter, so an instance can be edited in memory after deserialization or built
 * up from the public empty constructor.
 */
package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

public class UserAlertSettings extends GsonBase implements Parcelable
{
    /**
     * Each AlertSettings field is null when its JSON key is absent or the no-argument constructor
     * was used, so any getter here can return null.
     */
    @SerializedName("timeoff")
    private AlertSettings mTimeOff;
    
    @SerializedName("swaps")
    private AlertSettings mSwaps;
    
    @SerializedName("schedule")
    private AlertSettings mSchedule;
    
    @SerializedName("reminders")
    private AlertSettings mReminders;
    
    @SerializedName("availability")
    private AlertSettings mAvailability;
    
    @SerializedName("new_employee")
    private AlertSettings mNewEmployee;
    
    @SerializedName("attendance")
    private AlertSettings mAttendance;
    
    /**
     * A float that is 0 when the key is absent; this class sets no unit for it.
     */
    @SerializedName("reminder_time")
    private float mReminderTime;

    /**
     * Starts with every AlertSettings null and mReminderTime 0, to be filled through the setters.
     */
    public UserAlertSettings()
    {
    }
    
    private UserAlertSettings(Parcel in)
    {
        super(in);
    }

    public AlertSettings getTimeOffAlertSettings()
    {
        return mTimeOff;
    }

    /**
     * Each setter stores the given reference itself, so the object is shared with the caller. Null
     * is accepted.
     */
    public void setTimeOffAlertSettings(AlertSettings aTimeOffSettings)
    {
        mTimeOff = aTimeOffSettings;
    }

    public AlertSettings getSwapsAlertSettings()
    {
        return mSwaps;
    }

    public void setSwapsAlertSettings(AlertSettings aSwapsAlertSettings)
    {
        mSwaps = aSwapsAlertSettings;
    }

    public AlertSettings getScheduleAlertSettings()
    {
        return mSchedule;
    }

    public void setScheduleAlertSettings(AlertSettings aScheduleAlertSettings)
    {
        mSchedule = aScheduleAlertSettings;
    }
    
    public AlertSettings getRemindersAlertSettings()
    {
        return mReminders;
    }

    public void setRemindersAlertSettings(AlertSettings aRemindersAlertSettings)
    {
        mReminders = aRemindersAlertSettings;
    }
    public AlertSettings getAvailabilityAlertSettings()
    {
        return mAvailability;
    }

    public void setAvailabilityAlertSettings(AlertSettings aAvailabilityAlertSettings)
    {
        mAvailability = aAvailabilityAlertSettings;
    }

    public AlertSettings getNewEmployeeAlertSettings()
    {
        return mNewEmployee;
    }

    public void setNewEmployeeAlertSettings(AlertSettings aNewEmployeeAlertSettings)
    {
        mNewEmployee = aNewEmployeeAlertSettings;
    }
    
    public AlertSettings getAttendanceAlertSetttings()
    {
        return mAttendance;
    }

    public void setAttendanceAlertSettings(AlertSettings aAttendanceAlertSettings)
    {
        mAttendance = aAttendanceAlertSettings;
    }
    
    public float getReminderTime()
    {
        return mReminderTime;
    }

    public void setReminderTime(float aReminderTime)
    {
        mReminderTime = aReminderTime;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The parcel carries only GsonBase's data; none of the fields above are written here.
        super.writeToParcel(parcel, i);
    }

    public static final Creator<UserAlertSettings> CREATOR = new Creator<UserAlertSettings>()
    {
        @Override
        public UserAlertSettings createFromParcel(Parcel in)
        {
            return new UserAlertSettings(in);
        }

        @Override
        public UserAlertSettings[] newArray(int size)
        {
            return new UserAlertSettings[size];
        }
    };

    /**
     * getDetail and getHeader always return null.
     */
    public String getDetail()
    {
        return null;
    }

    public String getHeader()
    {
        return null;
    }

}
