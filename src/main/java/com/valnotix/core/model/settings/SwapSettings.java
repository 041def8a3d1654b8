/*
 * Swap options bound by Gson: whether swaps are enabled and whether a manager must approve them.
 * Both stay false when their key is absent, since Gson leaves unset fields at their Java default.
 */
package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

public class SwapSettings extends GsonBase implements Parcelable
{
    @SerializedName("enabled")
    private boolean mEnabled;
    @SerializedName("manager_approval")
    private boolean mRequiresManagerApproval;

    public boolean isEnabled()
    {
        return mEnabled;
    }

    public boolean requiresManagerApproval()
    {
        return mRequiresManagerApproval;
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
        // Parcelling goes through GsonBase alone, as does the private Parcel constructor below.
        super.writeToParcel(parcel, i);
    }

    private SwapSettings(Parcel in)
    {
        super(in);
    }

    public static final Creator<SwapSettings> CREATOR = new Creator<SwapSettings>()
    {
        @Override
        public SwapSettings createFromParcel(Parcel in)
        {
            return new SwapSettings(in);
        }

        @Override
        public SwapSettings[] newArray(int size)
        {
            return new SwapSettings[size];
        }
    };
}
