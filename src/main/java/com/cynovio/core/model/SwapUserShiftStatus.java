/*
 * Carries one candidate's user id, answer status and shift id as Gson reads them, and passes them
 * between screens as a Parcelable whose write and read sides use one fixed field order.
 */
package com.cynovio.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One candidate's answer to a swap or drop: status 0 pending, 1 accepted, any other declined.
 */
@Deprecated
public class SwapUserShiftStatus implements Parcelable {

    @SerializedName("user_id")
    private long mUserId;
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
        // This order must match the Parcel constructor, which reads user id, status, then shift
        // id; swapping either side mixes up the three longs.
        dest.writeLong(mUserId);
        dest.writeLong(mStatus);
        dest.writeLong(mShiftId);
    }

    private SwapUserShiftStatus(Parcel in) {
        mUserId = in.readLong();
        mStatus = in.readLong();
        mShiftId = in.readLong();
    }

    /**
     * Android finds this creator by the CREATOR field name when it rebuilds instances from a
     * parcel.
     */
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
