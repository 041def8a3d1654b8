/*
 * Result of a time clock call, holding the user, that user's time entries and the related
 * locations. Restoring from a parcel reads one string and parses it as JSON with the shared Gson
 * instance.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

import java.util.List;

public class TimeClockResponse extends GsonBase {

    private User user;
    private List<UserTime> times;
    private List<Location> locations;

    public User getUser() {
        return user;
    }

    public List<UserTime> getTimes() {
        return times;
    }

    public List<Location> getLocations() {
        return locations;
    }

    /**
     * Expects the next value in the parcel to be this response serialized as a JSON string.
     */
    private static TimeClockResponse fromParcel(Parcel in) {
        return fromJson(in.readString());
    }

    /**
     * Uses the shared Gson configuration; Gson returns null for a null input string.
     */
    public static TimeClockResponse fromJson(String json) {
        return CynoVioGsonHelper.getGson().fromJson(json, TimeClockResponse.class);
    }

    /**
     * Restoring builds a new object from JSON rather than reading the fields one at a time.
     */
    public static final Parcelable.Creator<TimeClockResponse> CREATOR = new Parcelable.Creator<TimeClockResponse>() {
        @Override
        public TimeClockResponse createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public TimeClockResponse[] newArray(int size) {
            return new TimeClockResponse[size];
        }
    };
}
