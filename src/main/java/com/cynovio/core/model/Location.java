/*
 * Models a place with a name, address, coordinates, radius and optional Google place data, mapped
 * from JSON by Gson and passed between components as a Parcelable. Coordinates are stored twice,
 * as separate latitude and longitude fields and as a two-element array; the constructors and
 * setCoordinates always set both together. getName and getAddress may answer from the place data
 * instead of the own fields. hydrate flattens a nested location from the payload into this object.
 * Equality and hashing depend on the id alone.
 */
package com.cynovio.core.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cynovio.core.model.gson.DoNotSerialize;
import com.cynovio.core.util.Hydratable;

@Deprecated
public class Location implements Hydratable, Parcelable {

	@SerializedName("id")
	private long mId;

	@SerializedName("account")
	private Account mAccount;

	@SerializedName("name")
	private String mName;

	/**
	 * Zero means no color has been set; getColorInt then substitutes the default color.
	 */
	private int mColor;

	@SerializedName("address")
	private String mAddress;

	@SerializedName("longitude")
	private float mLongitude;

	@SerializedName("latitude")
	private float mLatitude;

	/**
	 * Index 0 holds latitude and index 1 holds longitude, matching mLatitude and mLongitude; it
	 * stays null when no coordinates were given.
	 */
	@SerializedName("coordinates")
	private float[] mCoordinates;

	@SerializedName("max_hours")
	private float mMaxHours;

	@SerializedName("sort")
	private int mSort;

	@SerializedName("is_deleted")
	private boolean mDeleted;

	/**
	 * Nested location from the payload, read only by hydrate, which copies its values into this
	 * object and then clears it.
	 */
	@DoNotSerialize
	@SerializedName("location")
	private Location mLocation;

	@SerializedName("radius")
	private double mRadius;

	@SerializedName("place")
	private GooglePlaceDataModel mPlace;

	public void setRadius(double mRadius) {
		this.mRadius = mRadius;
	}

	public Location() {
	}

	/**
	 * Leaves radius at 0 and id at 0.
	 */
	public Location(String name, String address, float latitude, float longitude) {
		this.mName = name;
		this.mAddress = address;
		this.mLongitude = longitude;
		this.mLatitude = latitude;
		this.mCoordinates = new float[2];
		this.mCoordinates[0] = latitude;
		this.mCoordinates[1] = longitude;
	}

	/**
	 * Leaves the address null, so getAddress returns null unless a place is attached later.
	 */
	public Location(String name, float latitude, float longitude, double radius) {
		this.mName = name;
		this.mLongitude = longitude;
		this.mLatitude = latitude;
		this.mCoordinates = new float[2];
		this.mCoordinates[0] = latitude;
		this.mCoordinates[1] = longitude;
		this.mRadius = radius;
	}

	/**
	 * Coordinates are applied only when both latitude and longitude are non-null; otherwise they
	 * stay 0 and the array stays null. A null radius becomes 0, but isDeleted is unboxed directly
	 * and must be non-null.
	 */
	public Location(long id, String name, Account account, int color, String address, Float latitude, Float longitude, Boolean isDeleted, int sort, Double radius, GooglePlaceDataModel place) {
		this.mId = id;
		this.mAccount = account;
		this.mName = name;
		this.mColor = color;
		this.mAddress = address;

        if (latitude != null && longitude != null) {
            this.mLongitude = longitude;
            this.mLatitude = latitude;
            this.mCoordinates = new float[2];
            this.mCoordinates[0] = latitude;
            this.mCoordinates[1] = longitude;
        }

		this.mDeleted = isDeleted;
		this.mSort = sort;
		this.mRadius = radius != null ? radius : 0;
		this.mPlace = place;
	}

	public long getId() {
		return mId;
	}

	public Account getAccount() {
		return mAccount;
	}

	/**
	 * TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the place's
	 * business name when a place is attached.
	 */
	public String getName() {
		if (TextUtils.isEmpty(mName) && mPlace != null) {
			return mPlace.getBusinessName();
		} else {
			return mName;
		}
	}

	public void setName(String name)
	{
		this.mName = name;
	}

	/**
	 * Whenever a place is attached, its address wins, even over an address set through setAddress.
	 */
	public String getAddress() {
		if (mPlace != null) {
			return mPlace.getAddress();
		} else {
			return mAddress;
		}
	}

	public void setAddress(String address)
	{
		this.mAddress = address;
	}

	/**
	 * Returns the stored array itself, so changes made by a caller also change this object; it may
	 * be null.
	 */
	public float[] getCoordinates() {
		return mCoordinates;
	}

	public void setCoordinates(float latitude, float longitude) {
		this.mCoordinates = new float[2];
		this.mCoordinates[0] = latitude;
		this.mCoordinates[1] = longitude;
		this.mLatitude = latitude;
		this.mLongitude = longitude;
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

    public void setId(long id) {
        this.mId = id;
    }

	public double getRadius() {
		return mRadius;
	}

	public GooglePlaceDataModel getPlace() {
		if (mPlace != null) {
			return mPlace;
		} else {
			return null;
		}
	}

  public void setGooglePlace(GooglePlaceDataModel mPlace) {
    this.mPlace = mPlace;
  }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Location)) return false;
		// Only ids are compared, so two unsaved locations that both have id 0 count as equal.
		return ((Location) o).getId() == getId();
	}

	@Override
	public int hashCode() {
		// The cast keeps only the low 32 bits of the id. Equal ids still give equal hashes, so
		// this agrees with equals; for example, id 3 gives 21.
		return (int) getId() * 7;
	}

    public int getDefaultLocationColor() {
        // Writes the default into mColor as a side effect, so after the first call getColorInt no
        // longer treats the color as unset.
        mColor = Color.parseColor("#666666");
        return mColor;
    }

    /**
	 * Copies the values of the nested location object into this one
	 * and then drops the nested object.
	 */
	@Override
    public void hydrate() {
		// Radius, color and place are not copied. Name and address come through the nested
		// object's getters, so they may come from its place data rather than its own fields.
		if (mLocation != null) {
			mAccount = mLocation.getAccount();
			mName = mLocation.getName();
			mId = mLocation.getId();
			mAddress = mLocation.getAddress();
			mSort = mLocation.getSort();
			mLatitude = mLocation.getLatitude();
			mLongitude = mLocation.getLongitude();
			mCoordinates = mLocation.getCoordinates();
			mMaxHours = mLocation.getMaxHours();
			mDeleted = mLocation.isDeleted();

			mLocation = null;
		}
	}

	public String getHeader() {
		return getName();
	}

	public String getDetail() {
		return getAddress();
	}

	public int getColorInt() {
		// A stored color int of 0 cannot be kept as a real color; it is always replaced by the
		// default.
		return mColor != 0 ? mColor : getDefaultLocationColor();
	}

	@Override
	public String toString() {
		// Returns the raw name without the place fallback that getName applies, so it can be null.
		return mName;
	}

	public android.location.Location toSystemLocation() {
		// Only latitude and longitude are transferred; the provider name is left empty.
		android.location.Location location = new android.location.Location("");
		location.setLatitude(getLatitude());
		location.setLongitude(getLongitude());
		return location;
	}

	public void setColorInt(int colorInt) {
		this.mColor = colorInt;
	}

	public int getColor() {
		return mColor;
	}

	protected Location(Parcel in) {
		// Fields must be read in exactly the order writeToParcel writes them; a mismatch would
		// shift every value after it.
		mId = in.readLong();
		mAccount = in.readParcelable(Account.class.getClassLoader());
		mName = in.readString();
		mAddress = in.readString();
		mLatitude = in.readFloat();
		mLongitude = in.readFloat();
		mCoordinates = in.createFloatArray();
		mMaxHours = in.readFloat();
		mSort = in.readInt();
		mDeleted = in.readByte() != 0;
		mColor = in.readInt();
		mRadius = in.readDouble();
    mPlace = in.readParcelable(GooglePlaceDataModel.class.getClassLoader());
		mLocation = in.readParcelable(Location.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order here defines the parcel layout that the Parcel constructor reads back.
		dest.writeLong(mId);
		dest.writeParcelable(mAccount, flags);
		dest.writeString(mName);
		dest.writeString(mAddress);
		dest.writeFloat(mLatitude);
		dest.writeFloat(mLongitude);
		dest.writeFloatArray(mCoordinates);
		dest.writeFloat(mMaxHours);
		dest.writeInt(mSort);
		dest.writeByte((byte) (mDeleted ? 1 : 0));
		dest.writeInt(mColor);
		dest.writeDouble(mRadius);
    // A null place is written as a null parcelable and is read back as null.
    dest.writeParcelable(mPlace == null ? null : mPlace, flags);
		dest.writeParcelable(mLocation, flags);
	}

	public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
		@Override
		public Location createFromParcel(Parcel in) {
			return new Location(in);
		}

		@Override
		public Location[] newArray(int size) {
			return new Location[size];
		}
	};
}
