/*
 * Wraps the server's "availabilityitems" JSON array of AvailabilityItem objects and hands it to
 * callers read-only. Gson fills the list field by its key, Parcel reading and writing pass through
 * to GsonBase, and the header and detail texts are null.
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
 * Represents a list of Availability item objects
 */
public class AvailabilityItemList extends GsonBase implements Parcelable {

    @SerializedName("availabilityitems")
    private List<AvailabilityItem> mAvailabilityItems;

    public List<AvailabilityItem> getAvailabilityItems() {
        // A missing "availabilityitems" key leaves the field null, so it is replaced once with an
        // empty list and callers get an empty list instead of null.
        if (mAvailabilityItems == null) {
            mAvailabilityItems = new ArrayList<AvailabilityItem>();
        }

        // Callers cannot add or remove items through this view, but it still reflects the backing
        // field's list.
        return Collections.unmodifiableList(mAvailabilityItems);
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

    public static final Creator<AvailabilityItemList> CREATOR = new Creator<AvailabilityItemList>() {
        public AvailabilityItemList createFromParcel(Parcel in) {
            // Rebuilds the list from a Parcel through the private constructor, which passes the
            // Parcel to GsonBase.
            return new AvailabilityItemList(in);
        }

        public AvailabilityItemList[] newArray(int size) {
            return new AvailabilityItemList[size];
        }
    };

    private AvailabilityItemList(Parcel in) {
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
