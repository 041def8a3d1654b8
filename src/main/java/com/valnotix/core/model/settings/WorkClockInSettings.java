/*
 * Holds one enabled flag bound by Gson from the "enabled" key, false when that key is absent.
 */
package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

public class WorkClockInSettings extends GsonBase implements Parcelable
{
    @SerializedName("enabled")
    private boolean mEnabled;
    
    public boolean isEnabled()
    {
        return mEnabled;
    }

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

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Writes only GsonBase's data. mEnabled is not written here, and the private constructor
        // below reads back through GsonBase.
        super.writeToParcel(parcel, i);
    }

    /**
     * Private, so instances come from CREATOR or from Gson; there is no public constructor.
     */
    private WorkClockInSettings(Parcel in)
    {
        super(in);
    }

    public static final Creator<WorkClockInSettings> CREATOR = new Creator<WorkClockInSettings>()
    {
        @Override
        public WorkClockInSettings createFromParcel(Parcel in)
        {
            return new WorkClockInSettings(in);
        }

        @Override
        public WorkClockInSettings[] newArray(int size)
        {
            return new WorkClockInSettings[size];
        }
    };


}
