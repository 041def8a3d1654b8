/*
 * Wraps one API reply about a user's time records: the user, the time entries, and the shifts,
 * locations, positions and sites the entries point to by id. Instances come from JSON through the
 * shared Gson instance, either through fromJson directly or when unparceled, where the parcel has
 * to hold one JSON string. The getters return the parsed objects as they are, and a list is null
 * when the JSON lacks its key.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

import java.util.List;

/**
 * The data structure used to wrap a list of times from the API.
 */

public class UserTimesResponse extends GsonBase {
    /**
     * Deserialized as a plain User; nothing here calls its hydrate.
     */
    private User user;
    private List<UserTime> times;
    private List<Shift> shifts;
    private List<Location> locations;
    private List<Position> positions;
    private List<Site> sites;

    public User getUser() {
        return user;
    }

    public List<UserTime> getTimes() {
        return times;
    }
    
    public List<Shift> getShifts() {
        return shifts;
    }
    
    public List<Location> getLocations() {
        return locations;
    }

    public List<Position> getPositions() {
        return positions;
    }

    public List<Site> getSites() {
        return sites;
    }

    /**
     * Static CREATOR field that generates instances from Parcels
     */
    public static final Parcelable.Creator<UserTimesResponse> CREATOR = new Parcelable.Creator<UserTimesResponse>() {
        @Override
        public UserTimesResponse createFromParcel(Parcel in) {
            return UserTimesResponse.fromParcel(in);
        }

        @Override
        public UserTimesResponse[] newArray(int size) {
            return new UserTimesResponse[size];
        }
    };

    /**
     * Makes an instance from the JSON serialized in the Parcel.
     */
    private static UserTimesResponse fromParcel(Parcel in) {
        // Reads one string from the parcel and parses it as the whole response.
        return fromJson(in.readString());
    }

    /**
     * Uses the same app-wide Gson configuration as User.fromJson, so nested users and times parse
     * under the same rules.
     */
    public static UserTimesResponse fromJson(String json) {
        return CynoVioGsonHelper.getGson().fromJson(json, UserTimesResponse.class);
    }
}
