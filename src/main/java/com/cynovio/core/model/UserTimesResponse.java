/*
 * Groups a user with their times, shifts, locations, positions and sites, and carries them across
 * Android Parcels. Every list starts out empty from its field initializer, and positions are
 * handed out with deleted entries filtered away.
 */
package com.cynovio.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Deprecated
public class UserTimesResponse implements Parcelable {
    private static final long NOT_ASSIGNED = 0;

    private User user;
    private List<UserTime> times = new ArrayList<>();
    private List<ShiftDataModel> shifts = new ArrayList<>();
    private List<Location> locations = new ArrayList<>();
    private List<PositionDataModel> positions = new ArrayList<>();

    private List<Site> sites = new ArrayList<>();

    public UserTimesResponse() {
    }

    /**
     * readList appends into the lists made by the field initializers, so the read order here must
     * match writeToParcel exactly: user, times, shifts, locations, positions, sites.
     */
    private UserTimesResponse(Parcel in) {
        user = in.readParcelable(User.class.getClassLoader());
        in.readList(times, UserTime.class.getClassLoader());
        in.readList(shifts, ShiftDataModel.class.getClassLoader());
        in.readList(locations, Location.class.getClassLoader());
        in.readList(positions, PositionDataModel.class.getClassLoader());
        in.readList(sites, Site.class.getClassLoader());
    }

    public User getUser() {
        return user;
    }

    public List<UserTime> getTimes() {
        return times;
    }

    public List<ShiftDataModel> getShifts() {
        return shifts;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public List<PositionDataModel> getPositions() {
        // Builds a new list through RxJava, blocking until the stream over the in-memory list
        // completes, and drops deleted positions; for example, positions [A, B(deleted)] give [A].
        // Changes to the result leave the stored list untouched, and writeToParcel still writes
        // deleted entries.
        return Observable.from(positions).filter(position-> !position.isDeleted()).toList().toBlocking().first();
    }

    /**
     * A null sites list yields a fresh empty list on each call.
     */
    public List<Site> getSites() {
        if (sites != null) {
            return sites;
        }
        return new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeList(times);
        dest.writeList(shifts);
        dest.writeList(locations);
        dest.writeList(positions);
        dest.writeList(sites);
    }

    public static final Creator<UserTimesResponse> CREATOR = new Creator<UserTimesResponse>() {
        @Override
        public UserTimesResponse createFromParcel(Parcel in) {
            return new UserTimesResponse(in);
        }

        @Override
        public UserTimesResponse[] newArray(int size) {
            return new UserTimesResponse[size];
        }
    };
}
