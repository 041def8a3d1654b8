package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * The settings object for Clock in settings of an account
 *
 */
public class ClockInSettings extends GsonBase implements Parcelable {
    /** Whether or not clock in functionality is enabled for an account */
    @SerializedName("enabled")
    private boolean mEnabled;

    /** Controls how many minutes before a shift after the start time you can clock in */
    @SerializedName("window")
    private int mClockInWindowMinutes;

    /** Controls the settings for clocking in via the web */
    @SerializedName("work")
    private WorkClockInSettings mWork;

    /** Controls the settings for clocking in via a mobile device */
    @SerializedName("mobile")
    private MobileClockInSettings mMobile;

    /**
     * @return How many minutes before a shift after the start time you can clock in
     */
    public int getClockInWindowMinutes() {
        // Whole minutes from "window"; a missing key reads as 0, and a fractional value fails the
        // parse.
        return mClockInWindowMinutes;
    }

    /**
     * @return Controls the settings for clocking in via the web
     */
    public WorkClockInSettings getWorkClockInSettings() {
        // Null when the response has no "work" section.
        return mWork;
    }

    /**
     * @return Controls the settings for clocking in via a mobile device
     */
    public MobileClockInSettings getMobileClockInSettings() {
        // Null when the response has no "mobile" section. Both nested objects travel inside this
        // object's parcelled JSON.
        return mMobile;
    }

    /**
     * @return Whether or not clock in functionality is enabled for an account
     */
    public boolean isEnabled() {
        // Accepts true/false, 0/1 or strings, and is false when the key is missing.
        return mEnabled;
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
     * Creates a ClockInSettings from a parcel
     * @param in The in parcel
     */
    private ClockInSettings(Parcel in) {
        // Only GsonBase(Parcel) runs here, keeping the JSON string from writeToParcel. Gson never
        // calls this.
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
     * Android finds CREATOR by name when unparcelling.
     */
    public static final Parcelable.Creator<ClockInSettings> CREATOR = new Parcelable.Creator<ClockInSettings>() {

        @Override
        public ClockInSettings createFromParcel(Parcel in) {
            return new ClockInSettings(in);
        }

        @Override
        public ClockInSettings[] newArray(int size) {
            return new ClockInSettings[size];
        }
    };
}
