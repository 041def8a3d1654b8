/*
 * Carries a user's current break and the breaks available to them, filled by Gson from the
 * "current" and "available" keys and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: the current
 * break first, then the list of available breaks.
 */
package com.cynovio.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserBreaksResponse implements Parcelable {
    @SerializedName("current")
    private Break currentBreak;
    @SerializedName("available")
    private List<AvailableBreak> availableBreaks;

    public Break getBreak() {
        return currentBreak;
    }

    /**
     * A null list, as when the "available" key is absent, yields a new empty list on each call, so
     * anything added to the result is not kept.
     */
    public List<AvailableBreak> getAvailableBreaks() {
        if (availableBreaks != null) {
            return availableBreaks;
        }
        return new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.currentBreak, flags);
        dest.writeList(this.availableBreaks);
    }

    public UserBreaksResponse() {}

    protected UserBreaksResponse(Parcel in) {
        this.currentBreak = in.readParcelable(Break.class.getClassLoader());
        this.availableBreaks = new ArrayList<AvailableBreak>();
        in.readList(this.availableBreaks, AvailableBreak.class.getClassLoader());
    }

    public static final Creator<UserBreaksResponse> CREATOR = new Creator<UserBreaksResponse>() {
        @Override
        public UserBreaksResponse createFromParcel(Parcel source) {
            return new UserBreaksResponse(source);
        }

        @Override
        public UserBreaksResponse[] newArray(int size) {
            return new UserBreaksResponse[size];
        }
    };
}
