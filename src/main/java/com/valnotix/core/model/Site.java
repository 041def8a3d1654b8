/*
 * Models a site with id, account and location ids, name, description, address, coordinates,
 * radius, hex color string and deleted flag, parsed by Gson. When the payload wraps the data in a
 * nested "site" object, hydrate() copies its values up and drops the nested copy. The color is
 * kept as text and turned into an Android color int on each read through parseColor(). Equality
 * and hashing cover identity, position, text and color, but not account, location, radius or
 * deleted state.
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

import java.util.Arrays;

@SuppressWarnings("UnusedDeclaration")
public class Site extends UniquelyIdentifiablePersistedObject implements TintedListable {

    public static final long NO_SITE_ID = 0L;
    private static final String LOGTAG = Site.class.getSimpleName();
    @SerializedName("id")
    private long mId;

    @SerializedName("account_id")
    private long mAccountId;

    @SerializedName("location_id")
    private long mLocationId;

    @SerializedName("name")
    private String mName;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("coordinates")
    private double[] mCoordinates;

    @SerializedName("color")
    private String mColor;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("radius")
    private double mRadius;
    
    @SerializedName("is_deleted")
    private boolean mDeleted;

    @DoNotSerialize
    private boolean mAllLocations = true;

    //A nested site whose values are copied into this one by hydrate()
    @SerializedName("site")
    @DoNotSerialize
    private Site mSite;

    public Site() {
    }

    private Site(Parcel in) {
        super(in);
    }

    /**
     * Keeps the coordinates array as [latitude, longitude] in step with the separate latitude and
     * longitude fields.
     */
    public Site(String aName, String aAddress, double aLatitude, double aLongitude) {
        this.mName = aName;
        this.mAddress = aAddress;
        this.mLatitude = aLatitude;
        this.mLongitude = aLongitude;
        mCoordinates = new double[2];
        mCoordinates[0] = aLatitude;
        mCoordinates[1] = aLongitude;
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

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    /**
     * Replaces the array with a new one rather than writing into the old one, which hydrate() may
     * share with a nested site.
     */
    public void setCoordinates(double aLatitude, double aLongitude) {
        mCoordinates = new double[2];
        mCoordinates[0] = aLatitude;
        mCoordinates[1] = aLongitude;
        mLatitude = aLatitude;
        mLongitude = aLongitude;
    }

    public double[] getCoordinates() {
        return mCoordinates;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getRadius() {
        return mRadius;
    }

    /**
     * Parsed on every call; a missing, empty or unparseable string gives 0.
     */
    public int getColor() {
        int color = parseColor(mColor);

        return color;
    }

    /**
     * Alpha is masked off before formatting, e.g. 0xFF3366CC becomes "#3366CC", and reading it
     * back gives 0xFF3366CC because six-digit colors parse as fully opaque.
     */
    public void setColor(int aColor) {
        mColor = String.format("#%06X", 0xFFFFFF & aColor);
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    public void setAccountId(long mAccountId) {
        this.mAccountId = mAccountId;
    }

    public void setLocationId(long mLocationId) {
        this.mLocationId = mLocationId;
    }

    /**
     * A value without "#" gets one prefixed, so "3366CC" parses like "#3366CC". Color.parseColor
     * throws IllegalArgumentException for text it cannot read, such as "#12"; that is logged and
     * result stays 0.
     */
    public int parseColor(String aColorString) {
        int result = 0;

        if (null != aColorString && !aColorString.isEmpty()) {
            if (!aColorString.contains("#")) {
                aColorString = "#" + aColorString;
            }

            try {
                result = Color.parseColor(aColorString);
            } catch (IllegalArgumentException e) {
                CrashlyticsLog.e(LOGTAG, "Unable to parse color: " + aColorString + ". 0 will be returned for this color.");
            }
        }

        return result;
    }

    /**
     * Derived from mLocationId being 0 rather than from the mAllLocations field.
     */
    public boolean isAllLocations() {
        return (mLocationId == 0);
    }

    /**
     * mColor is copied directly because getColor() returns the parsed int, not the string. Setting
     * mSite to null makes later calls do nothing, and the coordinates array reference is shared
     * with the nested site.
     */
    @Override
    public void hydrate() {
        if (mSite != null) {
            mId = mSite.getId();
            mLocationId = mSite.getLocationId();
            mAccountId = mSite.getAccountId();
            mName = mSite.getName();
            mDescription = mSite.getDescription();
            mColor = mSite.mColor;
            mCoordinates = mSite.getCoordinates();
            mLatitude = mSite.getLatitude();
            mLongitude = mSite.getLongitude();
            mAddress = mSite.getAddress();
            mDeleted = mSite.isDeleted();
            mRadius = mSite.getRadius();
            mSite = null;
        }
    }

    /**
     * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
     * matching the bit-based hashing below.
     */
    @Override
    public boolean equals(Object aOther) {
        boolean result = false;
        if (aOther instanceof Site) {
            Site other = (Site) aOther;
            result = (mId == other.mId) && (Double.compare(other.mLatitude, mLatitude) == 0) && (Double.compare(other.mLongitude, mLongitude) == 0) &&
                    ((mAddress != null) ? mAddress.equals(other.mAddress) : other.mAddress == null) && ((mColor != null) ? mColor.equals(other.mColor) : other.mColor == null) &&
                    Arrays.equals(mCoordinates, other.mCoordinates) && ((mDescription != null) ? mDescription.equals(other.mDescription) : other.mDescription == null) &&
                    (mName.equals(other.mName));
        }

        return result;
    }

    /**
     * Uses the same fields as equals(), each folded in with the usual multiply-by-31 step; longs
     * and double bits are folded into ints by XOR of their high and low halves.
     */
    @Override
    public int hashCode() {
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + mName.hashCode();
        result = 31 * result + ((mAddress != null) ? mAddress.hashCode() : 0);
        result = 31 * result + ((mDescription != null) ? mDescription.hashCode() : 0);
        long temp = Double.doubleToLongBits(mLatitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + ((mColor != null) ? mColor.hashCode() : 0);
        result = 31 * result + ((mCoordinates != null) ? Arrays.hashCode(mCoordinates) : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    /**
     * The name and address supply the header and detail text for list display.
     */
    @Override
    public String getHeader() {
        return getName();
    }

    @Override
    public String getDetail() {
        return getAddress();
    }

    public static final Creator<Site> CREATOR = new Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel in) {
            return new Site(in);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };

    /**
     * Gives the tint the same parsed value as getColor(), including 0 for bad or missing colors.
     */
    @Override
    public int getColorInt() {
        return getColor();
    }
}
