package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * Model representing the availability settings for an account
 *
 */
public class AvailabilitySettings extends GsonBase implements Parcelable {
    /** Whether or not the availability feature is available to all positions and employees in an account */
    @SerializedName("enabled")
    private boolean mEnabled;

    /** Whether or not availability can be seen by all employees in an account */
    @SerializedName("is_public")
    private boolean mPublic;

    /**
     * @return Whether or not the availability feature is available to all positions and employees in an account
     */
    public boolean isEnabled() {
        // Both flags default to false when their keys are missing. Values of 0/1 and strings are
        // accepted via the shared boolean adapter.
        return mEnabled;
    }

    /**
     * @return Whether or not availability can be seen by all employees in an account
     */
    public boolean isPublic() {
        // Mapped from "is_public", not derived from the field name.
        return mPublic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    /**
     * Constructs a AvailabilitySettings from a parcel
     * @param in The parcel in which the object is stored
     */
    private AvailabilitySettings(Parcel in) {
        // Reads back the JSON string written by GsonBase.writeToParcel; Gson builds instances
        // without calling it.
        super(in);
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    /**
     * Android looks this up by name when unparcelling, so it must stay public static.
     */
    public static final Parcelable.Creator<AvailabilitySettings> CREATOR = new Parcelable.Creator<AvailabilitySettings>() {
        @Override
        public AvailabilitySettings createFromParcel(Parcel in) {
            return new AvailabilitySettings(in);
        }

        @Override
        public AvailabilitySettings[] newArray(int size) {
            return new AvailabilitySettings[size];
        }
    };
}
