/*
 * Wraps the server's "availabilities" JSON array of Availability objects and exposes it only as a
 * read-only list. Gson fills the field by its key, the Parcelable code hands off to GsonBase, and
 * header and detail are null.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a list of availability objects
 */
public class AvailabilityList extends GsonBase implements Parcelable {

    @SerializedName("availabilities")
    private List<Availability> mAvailabilities;

    public List<Availability> getAvailabilities() {
        // With no "availabilities" key in the JSON the field stays null, so an empty list is
        // created here once and kept.
        if (mAvailabilities == null) {
            mAvailabilities = new ArrayList<Availability>();
        }

        // The returned view rejects changes, so the list can only be altered where the field
        // itself is set.
        return Collections.unmodifiableList(mAvailabilities);
    }

    // Parcelable Implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    public static final Creator<AvailabilityList> CREATOR = new Creator<AvailabilityList>() {
        public AvailabilityList createFromParcel(Parcel in) {
            // Parcel data is handed to GsonBase through the private constructor.
            return new AvailabilityList(in);
        }

        public AvailabilityList[] newArray(int size) {
            return new AvailabilityList[size];
        }
    };

    private AvailabilityList(Parcel in) {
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
}
