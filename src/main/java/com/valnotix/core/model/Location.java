/*
 * Holds one workplace location read from server JSON by Gson: name, address, coordinates, radius,
 * max hours, sort order and a deletion flag. Latitude and longitude are kept twice, as separate
 * fields and as a two-element array, and both the four-argument constructor and setCoordinates
 * fill both. When the JSON wraps the data in a nested "location" object, hydrate copies it up into
 * this instance. It feeds list rows through TintedListable, using the name as header, the address
 * as detail and a colour taken from app resources.
 */
package com.valnotix.core.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.gson.DoNotSerialize;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.TintedListable;

public class Location extends UniquelyIdentifiablePersistedObject implements TintedListable {

    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("longitude")
    private float mLongitude;

    @SerializedName("latitude")
    private float mLatitude;

    @SerializedName("account")
    private Account mAccount;

    /**
     * Filled only when the payload nests the data under "location"; hydrate reads it and then
     * clears it.
     */
    @SerializedName("location")
    @DoNotSerialize
    private Location mLocation;

    @SerializedName("coordinates")
    private float[] mCoordinates;

    @SerializedName("sort")
    private int mSort;

    @SerializedName("radius")
    private double mRadius;

    @SerializedName("is_deleted")
    private boolean mDeleted;

    @SerializedName("max_hours")
    private float mMaxHours;

    /**
     * Carries no JSON key; it is set only as a side effect of getDefaultLocationColor.
     */
    private int mColor;

    public Location() {
    }

    /**
     * Argument order is latitude then longitude, and mCoordinates is built as [latitude,
     * longitude] to match; the no-argument constructor leaves mCoordinates null.
     */
    public Location(String aName, String aAddress, float aLatitude, float aLongitude) {
        this.mName = aName;
        this.mAddress = aAddress;
        this.mLongitude = aLongitude;
        this.mLatitude = aLatitude;
        mCoordinates = new float[2];
        mCoordinates[0] = aLatitude;
        mCoordinates[1] = aLongitude;
    }

    @Override
    public long getId() {
        return mId;
    }

    public Account getAccount() {
        return mAccount;
    }

    public String getName() {
        return mName;
    }

    public void setName(String aName) {
        this.mName = aName;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String aAddress) {
        this.mAddress = aAddress;
    }

    /**
     * @return an array with the location in the following indices:
     * [0]: latitude [1]: longitude
     */
    public float[] getCoordinates() {
        // Returns the field itself, not a copy, so writing into the array changes this location's
        // array but not mLatitude or mLongitude.
        return this.mCoordinates;
    }

    public void setCoordinates(float aLatitude, float aLongitude) {
        // A new array is allocated rather than written in place, so arrays handed out earlier by
        // getCoordinates keep their old values.
        mCoordinates = new float[2];
        mCoordinates[0] = aLatitude;
        mCoordinates[1] = aLongitude;
        mLatitude = aLatitude;
        mLongitude = aLongitude;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public float getLongitude() {
        return mLongitude;
    }

    public float getMaxHours() {
        return mMaxHours;
    }

    public int getSort() {
        return mSort;
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public void setId(long aId) {
        this.mId = aId;
    }

    public double getRadius() {
        return mRadius;
    }

    /**
     * Two locations are equal when their ids match, and the hash depends only on the id.
     */
    @Override
    public boolean equals(Object aOther) {
        return aOther instanceof Location && ((Location) aOther).getId() == this.getId();
    }

    @Override
    public int hashCode() {
        int hash = 7; // prime number base
        // The long id is cast to int, keeping its low 32 bits, then multiplied by 7: id 3 gives
        // 21, id 0 gives 0.
        return hash * (int) getId();
    }

    public int getDefaultLocationColor() {
        // Looks the resource up on every call through the application singleton, so the
        // application instance must exist before this runs.
        Resources res = CynoVioBaseApplication.getInstance().getResources();
        mColor = res.getColor(R.color.location_default_color);
        return mColor;
    }

    @Override
    public void hydrate() {
        // Does nothing unless a nested location was read. Clearing it at the end makes later calls
        // no-ops. Colour is not copied.
        if (mLocation != null) {
            mAccount = mLocation.getAccount();
            mName = mLocation.getName();
            mId = mLocation.getId();
            mAddress = mLocation.getAddress();
            mSort = mLocation.getSort();
            mLatitude = mLocation.getLatitude();
            mLongitude = mLocation.getLongitude();
            // Takes the nested location's array reference instead of copying it.
            mCoordinates = mLocation.getCoordinates();
            mMaxHours = mLocation.getMaxHours();
            mDeleted = mLocation.isDeleted();
            mRadius = mLocation.getRadius();
            mLocation = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes nothing of its own; the private Parcel constructor likewise leaves all reading to
        // the superclass.
        super.writeToParcel(out, flags);
    }

    @Override
    public String getHeader() {
        return this.getName();
    }

    @Override
    public String getDetail() {
        return getAddress();
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    private Location(Parcel in) {
        super(in);
    }

    @Override
    public int getColorInt() {
        // Every location gets the same default tint.
        return getDefaultLocationColor();
    }

    @Override
    public String toString() {
        return mName;
    }
}
