package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * Model representing the conversation settings for an account
 *
 */
public class ConversationSettings extends GsonBase implements Parcelable {
    /** Whether or not the conversation feature is enabled for an account */
    @SerializedName("enabled")
    private boolean mEnabled;

    /**
     * @return Whether or not the conversation feature is enabled for an account
     */
    public boolean isEnabled() {
        // Accepts true/false, 0/1 or a string; a missing "enabled" key reads as false.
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
     * With only this constructor, Gson builds instances without calling any constructor. This one
     * runs only via CREATOR and reads back the JSON string.
     */
    private ConversationSettings(Parcel in) {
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

    public static final Parcelable.Creator<ConversationSettings> CREATOR = new Parcelable.Creator<ConversationSettings>() {
        @Override
        public ConversationSettings createFromParcel(Parcel in) {
            return new ConversationSettings(in);
        }

        @Override
        public ConversationSettings[] newArray(int size) {
            return new ConversationSettings[size];
        }
    };
}
