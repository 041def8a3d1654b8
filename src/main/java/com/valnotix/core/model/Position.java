/*
 * Holds one position record of an account, mapped to and from JSON keys through Gson, with its
 * color kept as hex text and converted to an Android color int on each read. A response that nests
 * the record under "position" is folded onto the top-level fields by hydrate. equals and hashCode
 * cover the same six persisted fields. The TintedListable methods show it in lists by name and
 * color.
 */
package com.valnotix.core.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.DoNotSerialize;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.TintedListable;
import com.valnotix.core.util.log.CrashlyticsLog;

public class Position extends UniquelyIdentifiablePersistedObject implements TintedListable {

    private static final String LOGTAG = Position.class.getSimpleName();

    @SerializedName("id")
    private long mId;

    @SerializedName("account_id")
    private long mAccountId;

    @SerializedName("name")
    private String mName;

    @SerializedName("color")
    private String mColor;

    @SerializedName("sort")
    private int mSort;

    @SerializedName("is_deleted")
    private boolean mDeleted;

    /**
     * Set only when the JSON nests the record under the key position; hydrate copies it out and
     * clears it.
     */
    @DoNotSerialize
    @SerializedName("position")
    private Position mPosition;

    public Position(String aName) {
        mName = aName;
    }

    public Position(long aId, String aName) {
        this.mId = aId;
        this.mName = aName;
    }

    @Override
    public void hydrate() {
        // Nested values overwrite any top-level ones. Clearing the nested object afterwards makes
        // repeated calls do nothing.
        if (mPosition != null) {
            mColor = mPosition.mColor;
            mAccountId = mPosition.getAccountId();
            mName = mPosition.getName();
            mId = mPosition.getId();
            mSort = mPosition.getSort();
            mDeleted = mPosition.isDeleted();
            mPosition = null;
        }
    }

    @Override
    public long getId() {
        return mId;
    }

    public long getAccountId() {
        return mAccountId;
    }

    public String getName() {
        return mName;
    }

    public int getColor() {
        int parsedColor = parseColor(mColor);
        return parsedColor;
    }

    public void setColor(int aColor) {
        // The mask drops the alpha byte, so 0x80336699 is stored as "#336699" and getColor then
        // returns the opaque 0xFF336699.
        mColor = String.format("#%06X", 0xFFFFFF & aColor);
    }

    public int getSort() {
        return mSort;
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public void setId(long aId) {
        mId = aId;
    }

    public void setAccountId(long aAccountId) {
        mAccountId = aAccountId;
    }

    /**
     * Returns 0 for null or empty input, and for text Color.parseColor rejects after logging it.
     * "336699" gets a leading '#' first, while text already holding a '#' anywhere is passed on
     * unchanged.
     */
    public int parseColor(String aColorString) {
        int color = 0;
        if (aColorString == null || aColorString.isEmpty())
            return color;

        if (!aColorString.contains("#"))
            aColorString = "#" + aColorString;
        try {
            color = Color.parseColor(aColorString);
        } catch (IllegalArgumentException e) {
            CrashlyticsLog.e(LOGTAG, "Unable to parse color: " + aColorString + ". 0 will be returned for this color.");
        }
        return color;
    }

    @Override
    public boolean equals(Object aOther) {
        // Needs an exact class match, so an instance of a subclass never equals a plain Position.
        if (aOther == null || getClass() != aOther.getClass())
            return false;

        Position that = (Position) aOther;
        return mAccountId == that.getAccountId() && mDeleted == that.isDeleted() && mId == that.getId() && mSort == that.getSort()
                && (mColor == null ? that.mColor == null : mColor.equals(that.mColor))
                && (mName == null ? that.mName == null : mName.equals(that.mName));
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XOR of its two halves and mixes the same fields equals
        // compares, so equal positions hash alike; the nested mPosition is left out of both.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (int) (mAccountId ^ (mAccountId >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mColor != null ? mColor.hashCode() : 0);
        result = 31 * result + mSort;
        result = 31 * result + (mDeleted ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // All parcelling is left to the superclass; CREATOR rebuilds through the private Parcel
        // constructor.
        super.writeToParcel(out, flags);
    }

    private Position(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel in) {
            return new Position(in);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };

    @Override
    public String getHeader() {
        return getName();
    }

    @Override
    public String getDetail() {
        return "";
    }

    @Override
    public int getColorInt() {
        return getColor();
    }
}
