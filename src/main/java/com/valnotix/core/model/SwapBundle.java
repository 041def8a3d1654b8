/*
 * Holds one swap together with the shifts, users, locations and positions sent alongside it, and
 * exposes each related list as an id-keyed map through four provider interfaces. Each map is built
 * lazily on its first request by a transient helper, then the same helper's map is returned on
 * every later call.
 */
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.api.helper.UniquelyIdentifiableObjectMapHelper;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SwapBundle extends GsonBase
        implements UserMapProvider, ShiftMapProvider, LocationMapProvider, PositionMapProvider {

    @SerializedName("swap")
    private Swap mSwap;
    @SerializedName("shifts")
    private List<Shift> mShifts;
    @SerializedName("users")
    private List<User> mUsers;
    @SerializedName("locations")
    private List<Location> mLocations;
    @SerializedName("positions")
    private List<Position> mPositions;

    /**
     * Transient keeps these helpers out of Gson reading and writing, so after deserialization they
     * are null until the matching map getter first runs.
     */
    private transient UniquelyIdentifiableObjectMapHelper<User> mUserMapHelper;
    private transient UniquelyIdentifiableObjectMapHelper<Shift> mShiftMapHelper;
    private transient UniquelyIdentifiableObjectMapHelper<Location> mLocationMapHelper;
    private transient UniquelyIdentifiableObjectMapHelper<Position> mPositionMapHelper;

    public Swap getSwap() {
        return mSwap;
    }

    public List<Shift> getShifts() {
        return Collections.unmodifiableList(mShifts);
    }

    /**
     * A null list becomes an empty list, so getUserMap works when the response carries no users.
     */
    public List<User> getUsers() {
        if (mUsers == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(mUsers);
    }

    public List<Location> getLocations() {
        return Collections.unmodifiableList(mLocations);
    }

    /**
     * A null list becomes a new empty read-only list, so getPositionMap works when no positions
     * were sent.
     */
    public List<Position> getPositions() {
        return mPositions == null ? Collections.unmodifiableList(new ArrayList<Position>()) : Collections.unmodifiableList(mPositions);
    }

    /**
     * The map is built once from the user list on the first call and cached in the helper; later
     * calls skip the rebuild.
     */
    @Override
    public Map<Long, User> getUserMap() {
        if (mUserMapHelper == null) {
            mUserMapHelper = new UniquelyIdentifiableObjectMapHelper<>();
            mUserMapHelper.setObjectMapFromList(getUsers());
        }
        return mUserMapHelper.getObjectMap();
    }

    @Override
    public Map<Long, Shift> getShiftMap() {
        if (mShiftMapHelper == null) {
            mShiftMapHelper = new UniquelyIdentifiableObjectMapHelper<>();
            mShiftMapHelper.setObjectMapFromList(getShifts());
        }
        return mShiftMapHelper.getObjectMap();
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
}
