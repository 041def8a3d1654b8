package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * The model object for the Permission settings for an Account
 *
 */
public class PermissionSettings extends GsonBase implements Parcelable {
    /** The number of text message credits available to send */
    @SerializedName("text_credits")
    private int mTextCredits;

    /**
     * @return The number of text message credits available to send
     */
    public int getTextCredits() {
        // A missing "text_credits" key reads as 0, the same as no credits left. A value beyond int
        // range fails the parse.
        return mTextCredits;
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
      * Constructs the object from a parcel
      * @param in Parcel the object was stored in
      */
    private PermissionSettings(Parcel in) {
        // Runs only via CREATOR, since Gson builds instances without calling a constructor. It
        // keeps the JSON string from writeToParcel.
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

    public static final Parcelable.Creator<PermissionSettings> CREATOR = new Parcelable.Creator<PermissionSettings>() {

        @Override
        public PermissionSettings createFromParcel(Parcel in) {
            return new PermissionSettings(in);
        }

        @Override
        public PermissionSettings[] newArray(int size) {
            return new PermissionSettings[size];
        }
    };
}
