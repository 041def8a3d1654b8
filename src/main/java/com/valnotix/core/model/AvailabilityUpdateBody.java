/*
 * Copies an Availability's items and settings into flat fields that Gson serializes under the
 * server's key names for an update request. The public constructor is what fills the fields; the
 * Parcel constructor hands off to GsonBase, and header and detail are null.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Represents the body that is sent when updating an existing Availability on the server.
 */
public class AvailabilityUpdateBody extends GsonBase implements Parcelable {

    /**
     * Each item goes out with all of its own serialized fields, under the key "items".
     */
    @SerializedName("items")
    private List<AvailabilityItem> mAvailabilityItems;
    @SerializedName("user_id")
    private long mUserId;
    @SerializedName("account_id")
    private long mAccountId;
    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("start_date")
    private DateTime mStartDate;
    @SerializedName("end_date")
    private DateTime mEndDate;
    @SerializedName("ongoing")
    private boolean mOnGoing;
    @SerializedName("repeat")
    private AvailabilityRepetitionOption mRepeat;

    /**
     * Takes a snapshot of the Availability's values; the list is new, but it holds the same
     * AvailabilityItem objects, so later edits to those items still show here.
     */
    public AvailabilityUpdateBody(Availability aAvailability) {
        if (mAvailabilityItems == null) {
            mAvailabilityItems = new ArrayList<>();
        }

        // A null item list leaves this body with an empty list, so "items" is sent as an empty
        // array rather than null.
        if (aAvailability.getItems() != null) {
            mAvailabilityItems.addAll(aAvailability.getItems());
        }

        mUserId = aAvailability.getUserId();
        mAccountId = aAvailability.getAccountId();
        mName = aAvailability.getName();
        mDescription = aAvailability.getDescription();
        mStartDate = aAvailability.getStartDate();
        mEndDate = aAvailability.getEndDate();
        mOnGoing = aAvailability.isOnGoing();
        // The repeat option is written by its SerializedName, so EVERY_THREE_WEEKS goes out as
        // "3".
        mRepeat = aAvailability.getRepetitionPattern();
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

    public static final Creator<AvailabilityUpdateBody> CREATOR = new Creator<AvailabilityUpdateBody>() {
        public AvailabilityUpdateBody createFromParcel(Parcel in) {
            return new AvailabilityUpdateBody(in);
        }

        public AvailabilityUpdateBody[] newArray(int size) {
            return new AvailabilityUpdateBody[size];
        }
    };

    private AvailabilityUpdateBody(Parcel in) {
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
