package com.cynovio.core.model;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Base of what a user asks for and a manager answers: time off requests, swaps and drops.
 */
@Deprecated
public abstract class ApprovableDesire implements Parcelable {

    @SerializedName("creator_id")
    protected long creatorId;

    protected ApprovableDesire() {
    }

    /**
     * For a new request, made by the user with this id.
     */
    protected ApprovableDesire(long creatorId) {
        this.creatorId = creatorId;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public abstract long getUserId();

    public abstract long getCanceledById();

    public abstract boolean isCanceled();

    public abstract int getStatusDescriptionStringId();

    public abstract int getStatusColor();

    /**
     * Canceled by someone other than the requester, which the app shows as denied.
     */
    public boolean wasCanceledBySomeoneElse() {
        return isCanceled() && getCanceledById() != 0 && getCanceledById() != getUserId();
    }
}
