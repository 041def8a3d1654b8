package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * Implements the model object for clock in settings with regards to a mobile device
 *
 */
public class MobileClockInSettings extends GsonBase implements Parcelable {
    /** Controls whether or not a user can clock in via their mobile device */
    @SerializedName("enabled")
    private boolean mEnabled;

    /** Controls whether or not a user needs to be physically at the job site when clocking in using their mobile device */
    @SerializedName("strict")
    private boolean mStrict;

    /** Controls the distance allowable from a maps location to a job site location that determines when a user can clock in */
    @SerializedName("radius")
    private double mClockInRadius;

    /**
     * @return Controls whether or not a user can clock in via their mobile device
     */
    public boolean isEnabled() {
        // Flags accept true/false, 0/1 or strings, and missing keys read as false.
        return mEnabled;
    }

    /**
     * @return Controls whether or not a user needs to be physically at the job site when clocking in using their mobile device
     */
    public boolean isStrict() {
        return mStrict;
    }

    /**
     * @return Controls the distance allowable from a maps location to a job site location that determines when a user can clock in
     */
    public double getClockInRadius() {
        // From "radius"; a missing key reads as 0.0. The unit is whatever the response holds,
        // since nothing here converts it.
        return mClockInRadius;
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
     * Creates a MobileClockIn settings object from a parcel
     * @param in The in parcel
     */
    private MobileClockInSettings(Parcel in) {
        // Gson never calls this. It runs only through CREATOR and keeps the JSON string from
        // writeToParcel.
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
     * Android resolves CREATOR by name when unparcelling, so it must stay public static.
     */
    public static final Parcelable.Creator<MobileClockInSettings> CREATOR = new Parcelable.Creator<MobileClockInSettings>() {

        @Override
        public MobileClockInSettings createFromParcel(Parcel in) {
            return new MobileClockInSettings(in);
        }

        @Override
        public MobileClockInSettings[] newArray(int size) {
            return new MobileClockInSettings[size];
        }
    };
}
