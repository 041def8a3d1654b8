/*
 * One user's status for one shift within a swap, read from the JSON keys "user_id", "status" and
 * "shift_id"; a swap holds these in its "statuses" list.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

public class SwapUserShiftStatus extends GsonBase implements Parcelable {

    @SerializedName("user_id")
    private long mUserId;
    /**
     * Kept as a raw number and not mapped to SwapStatusCode here.
     */
    @SerializedName("status")
    private long mStatus;
    @SerializedName("shift_id")
    private long mShiftId;

    public long getUserId() {
        return mUserId;
    }

    public long getStatus() {
        return mStatus;
    }

    public long getShiftId() {
        return mShiftId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Private, so instances come from deserialization or from CREATOR.
     */
    private SwapUserShiftStatus(Parcel in) {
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

    public static final Parcelable.Creator<SwapUserShiftStatus> CREATOR = new Parcelable.Creator<SwapUserShiftStatus>() {
        @Override
        public SwapUserShiftStatus createFromParcel(Parcel in) {
            return new SwapUserShiftStatus(in);
        }

        @Override
        public SwapUserShiftStatus[] newArray(int size) {
            return new SwapUserShiftStatus[size];
        }
    };
}
