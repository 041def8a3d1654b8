/*
 * Response carrying time entries with the users and positions they refer to. Restoring from a
 * parcel reads one string and parses it as JSON with the shared Gson instance.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

import java.util.List;

public class TimesResponse extends GsonBase {

    private List<UserTime> times;
    private List<User> users;
    private List<Position> positions;

    public List<UserTime> getTimes() {
        return times;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Position> getPositions() {
        return positions;
    }

    /**
     * Expects the next value in the parcel to be this response serialized as a JSON string.
     */
    private static TimesResponse fromParcel(Parcel in) {
        return fromJson(in.readString());
    }

    /**
     * Uses the shared Gson configuration; Gson returns null for a null input string.
     */
    public static TimesResponse fromJson(String json) {
        return CynoVioGsonHelper.getGson().fromJson(json, TimesResponse.class);
    }

    /**
     * Restoring builds a new object from JSON rather than reading the fields one at a time.
     */
    public static final Parcelable.Creator<TimesResponse> CREATOR = new Parcelable.Creator<TimesResponse>() {
        @Override
        public TimesResponse createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public TimesResponse[] newArray(int size) {
            return new TimesResponse[size];
        }
    };
}
