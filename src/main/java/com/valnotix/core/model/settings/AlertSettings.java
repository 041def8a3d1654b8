package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * The model object representing the alert settings for an account
 *
 */
public class AlertSettings extends GsonBase implements Parcelable {
    /** Whether or not email alerting is enabled for an account */
    @SerializedName("email")
    private boolean mEmailEnabled;

    /** Whether or not SMS alerting is enable for and account */
    @SerializedName("sms")
    private boolean mSmsEnabled;

    /**
     * @return Whether or not SMS alerting is enable for and account
     */
    public boolean isSmsEnabled() {
        // Read through the shared boolean adapter, so "sms" may be true/false, 0/1 or a string; a
        // missing key leaves false.
        return mSmsEnabled;
    }

    /**
     * Sets the value for SMS alerting
     * @param aSmsEnabled Whether or not SMS alerting is enable for and account
     */
    public void setSmsEnabled(boolean aSmsEnabled) {
        // Changes only this object; it shows up in output only when serialized again, for example
        // by getJSON().
        mSmsEnabled = aSmsEnabled;
    }

    /**
     * @return Whether or not email alerting is enabled for an account
     */
    public boolean isEmailEnabled() {
        return mEmailEnabled;
    }

    /**
     * Sets the value for Email alerting
     * @param aEmailEnabled Whether or not email alerting is enabled for an account
     */
    public void setEmailEnabled(boolean aEmailEnabled) {
        mEmailEnabled = aEmailEnabled;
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
     * Constructs a AlertSettings from a parcel
     * @param in Parcel in which the object is stored
     */
    private AlertSettings(Parcel in) {
        // Gson never calls this. It runs only through CREATOR and reads back the JSON string from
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
     * Required by Parcelable for unparcelling an AlertSettings.
     */
    public static final Parcelable.Creator<AlertSettings> CREATOR = new Parcelable.Creator<AlertSettings>() {
        @Override
        public AlertSettings createFromParcel(Parcel in) {
            return new AlertSettings(in);
        }

        @Override
        public AlertSettings[] newArray(int size) {
            return new AlertSettings[size];
        }
    };
}
