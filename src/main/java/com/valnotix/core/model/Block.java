/*
 * Holds one block as the server sends it: its ids, start and end times kept as raw strings, notes,
 * break time and a hex color string. Gson fills the fields by their SerializedName keys, while the
 * public constructor sets only the times and break. getColor and getColorInt turn the stored color
 * text into an Android color int, falling back to 0 when it is missing or cannot be parsed.
 * Hydration is not supported and throws.
 */
package com.valnotix.core.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.TintedListable;
import com.valnotix.core.util.log.CrashlyticsLog;

/**
 * Represents a block object.
 */
public class Block extends UniquelyIdentifiablePersistedObject implements TintedListable {

    private static final String LOGTAG = Position.class.getSimpleName();

    @SerializedName("id")
    private long mId;

    @SerializedName("account_id")
    private long mAccountId;

    @SerializedName("location_id")
    private long mLocationId;

    @SerializedName("position_id")
    private long mPositionId;

    /**
     * Times stay as the server's strings; this class neither parses nor checks their format.
     */
    @SerializedName("start_time")
    private String mStartTime;

    @SerializedName("end_time")
    private String mEndTime;

    @SerializedName("notes")
    private String mNotes;

    @SerializedName("break_time")
    private double mBreakTime;

    /**
     * Color arrives as text, with or without a leading "#"; see parseColor.
     */
    @SerializedName("color")
    private String mColor;

    public Block(String aStartTime, String aEndTime, double aBreakTime) {
        mStartTime = aStartTime;
        mEndTime = aEndTime;
        mBreakTime = aBreakTime;
    }

    @Override
    public long getId() {
        return mId;
    }

    public long getAccountId() {
        return mAccountId;
    }

    public long getLocationId() {
        return mLocationId;
    }

    public long getPositionId() {
        return mPositionId;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public String getNotes() {
        return mNotes;
    }

    public double getBreakTime() {
        return mBreakTime;
    }

    /**
     * Parses on every call instead of caching, so the result always follows the current string.
     */
    public int getColor() {
        return parseColor(mColor);
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public void setmAccountId(long mAccountId) {
        this.mAccountId = mAccountId;
    }

    public void setmLocationId(long mLocationId) {
        this.mLocationId = mLocationId;
    }

    public void setmPositionId(long mPositionId) {
        this.mPositionId = mPositionId;
    }

    /**
     * Returns 0 for null or empty input and for any string Color.parseColor rejects, logging the
     * rejected case; 0 is also the int for fully transparent black, so the result alone does not
     * show a failure.
     */
    public int parseColor(String mColor) {
        if (mColor == null || mColor.isEmpty()) {
            return 0;
        }
        // Adds the "#" that Color.parseColor needs, so "FF0000" becomes "#FF0000" and parses as
        // opaque red; a string holding "#" anywhere is left as it is.
        if (!mColor.contains("#")) {
            mColor = "#" + mColor;
        }
        int result = 0;
        try {
            result = Color.parseColor(mColor);
        } catch (IllegalArgumentException e) {
            CrashlyticsLog.e(LOGTAG, "Unable to parse color: " + mColor + ". 0 will be returned for this color.");
        }
        return result;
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

    public static final Parcelable.Creator<Block> CREATOR = new Parcelable.Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel in) {
            return new Block(in);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };

    private Block(Parcel in) {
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

    @Override
    public int getColorInt() {
        // The tint used through TintedListable is the same parsed color as getColor.
        return getColor();
    }

    @Override
    public void hydrate() {
        throw new UnsupportedOperationException("Block objects do not currently support hydration");
    }

}
