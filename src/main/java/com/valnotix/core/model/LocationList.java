/*
 * Wraps a server reply that holds either a "locations" array or a single "location" object and
 * exposes either one as a map from id to location. Both getters fill and return the same cached
 * mLocationMap, so whichever runs first fixes its contents and the other then returns that same
 * map.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationList extends GsonBase implements Parcelable {

    @SerializedName("locations")
    private List<Location> mLocations;

    @SerializedName("location")
    private Location mSingleLocation;

    private Map<Long, Location> mLocationMap;

    /**
     * @return A map of id : location
     */
    public Map<Long,Location> getLocations() {
        // Built once; later changes to mLocations are not picked up.
        if (mLocationMap == null) {
            mLocationMap = new HashMap<Long,Location>();
            if (mLocations != null) {
                for (Location l : mLocations) {
                    // Later entries replace earlier ones with the same id: ids 4, 7, 4 give a map
                    // of two entries holding the second location with id 4.
                    mLocationMap.put(l.getId(), l);
                }
            }
        }
        return mLocationMap;
    }

    /**
     * @return A map of id : location
     */
    public Map<Long,Location> getSingleLocation() {
        if (mLocationMap == null) {
            mLocationMap = new HashMap<Long,Location>();
            // With no single location an empty map is cached and returned.
            if (mSingleLocation != null) {
                mLocationMap.put(mSingleLocation.getId(), mSingleLocation);
            }
        }
        return mLocationMap;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<LocationList> CREATOR = new Parcelable.Creator<LocationList>() {
        public LocationList createFromParcel(Parcel in) {
            return new LocationList(in);
        }

        public LocationList[] newArray(int size) {
            return new LocationList[size];
        }
    };

    private LocationList(Parcel in) {
        super(in);
    }

}
