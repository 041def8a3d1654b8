/*
 * A deserialized page of swaps with the shifts, users, locations and positions they refer to. Each
 * list is exposed as a read-only view, and through five provider interfaces each is also exposed
 * as an id-keyed map that is built lazily and cached on first use. Parceling goes through the
 * superclass.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.api.helper.UniquelyIdentifiableObjectMapHelper;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SwapList extends GsonBase
        implements Parcelable, ShiftMapProvider, UserMapProvider, SwapMapProvider, PositionMapProvider,
                   LocationMapProvider
{

    @SerializedName("swaps")
    private List<Swap> mSwaps;
    @SerializedName("shifts")
    private List<Shift> mShifts;
    @SerializedName("users")
    private List<User> mUsers;
    @SerializedName("locations")
    private List<Location> mLocations;
    @SerializedName("positions")
    private List<Position> mPositions;

    /**
     * Transient, so Gson neither writes nor reads these helpers; each stays null until its map
     * getter first runs.
     */
    private transient UniquelyIdentifiableObjectMapHelper<Shift> mShiftMapHelper;
    private transient UniquelyIdentifiableObjectMapHelper<User> mUserMapHelper;
    private transient UniquelyIdentifiableObjectMapHelper<Swap> mSwapMapHelper;
    private transient UniquelyIdentifiableObjectMapHelper<Location> mLocationMapHelper;
    private transient UniquelyIdentifiableObjectMapHelper<Position> mPositionMapHelper;

    /**
     * A null list is replaced by a new empty list stored in the field, so later calls and
     * getSwapMap reuse it.
     */
    public List<Swap> getSwaps() {
        if (mSwaps == null) {
            mSwaps = new ArrayList<>();
        }
        return Collections.unmodifiableList(mSwaps);
    }

    public List<Shift> getShifts() {
        if (mShifts == null) {
            mShifts = new ArrayList<>();
        }
        return Collections.unmodifiableList(mShifts);
    }

    public List<User> getUsers() {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        return Collections.unmodifiableList(mUsers);
    }

    /**
     * Unlike swaps, shifts and users, a null list here is not stored back; a fresh empty list is
     * returned on each call.
     */
    public List<Location> getLocations() {
        return mLocations == null ? Collections.unmodifiableList(new ArrayList<Location>()) : Collections.unmodifiableList(mLocations);
    }

    public List<Position> getPositions() {
        return mPositions == null ? Collections.unmodifiableList(new ArrayList<Position>()) : Collections.unmodifiableList(mPositions);
    }

    /**
     * Built once from getShifts on the first call; the cached map is returned afterwards.
     */
    @Override
    public Map<Long, Shift> getShiftMap() {
        if (mShiftMapHelper == null) {
            mShiftMapHelper = new UniquelyIdentifiableObjectMapHelper<>();
            mShiftMapHelper.setObjectMapFromList(getShifts());
        }
        return mShiftMapHelper.getObjectMap();
    }

    /**
     * Swaps are keyed through their getId, which returns the value read from the JSON "id" key.
     */
    @Override
    public Map<Long, Swap> getSwapMap() {
        if (mSwapMapHelper == null) {
            mSwapMapHelper = new UniquelyIdentifiableObjectMapHelper<>();
            mSwapMapHelper.setObjectMapFromList(getSwaps());
        }
        return mSwapMapHelper.getObjectMap();
    }

    @Override
    public Map<Long, User> getUserMap() {
        if (mUserMapHelper == null) {
            mUserMapHelper = new UniquelyIdentifiableObjectMapHelper<>();
            mUserMapHelper.setObjectMapFromList(getUsers());
        }
        return mUserMapHelper.getObjectMap();
    }

    @Override
    public Map<Long, Location> getLocationMap() {
        if (mLocationMapHelper == null) {
            mLocationMapHelper = new UniquelyIdentifiableObjectMapHelper<>();
            mLocationMapHelper.setObjectMapFromList(getLocations());
        }
        return mLocationMapHelper.getObjectMap();
    }

    @Override
    public Map<Long, Position> getPositionMap() {
        if (mPositionMapHelper == null) {
            mPositionMapHelper = new UniquelyIdentifiableObjectMapHelper<>();
            mPositionMapHelper.setObjectMapFromList(getPositions());
        }
        return mPositionMapHelper.getObjectMap();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing goes through the superclass; the private constructor reads it back through
     * super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private SwapList(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SwapList> CREATOR = new Parcelable.Creator<SwapList>() {
        @Override
        public SwapList createFromParcel(Parcel in) {
            return new SwapList(in);
        }

        @Override
        public SwapList[] newArray(int size) {
            return new SwapList[size];
        }
    };

    /**
     * Both header and detail return null.
     */
    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }
}
