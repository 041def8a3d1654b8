/*
 * Gathers one assigned shift's id together with candidate shifts and their users, positions and
 * locations, and derives per-shift lookups plus SwapCandidate entries from them. hydrate() builds
 * the transient maps and candidate list from the serialized lists and fills missing start/end
 * dates from the assigned shift. Most getters call it first. It runs under a lock on this object,
 * in an order where the shift map is built before dates and candidates read it. Parcelling writes
 * through GsonBase and reads back by parsing JSON.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class ShiftSwapCandidatesList extends UniquelyIdentifiablePersistedObject implements Parcelable {

    @SerializedName("shifts")
    private List<Shift> mShifts = new ArrayList<Shift>();

    @SerializedName("positions")
    private List<Position> mPositions = new ArrayList<Position>();

    @SerializedName("locations")
    private List<Location> mLocations = new ArrayList<Location>();

    @SerializedName("users")
    private List<User> mUsers = new ArrayList<User>();

    @SerializedName("id")
    private long mShiftId;

    // top level start date, taken from the shift with mShiftId, if available
    @SerializedName("start")
    private DateTime mStartDate;

    // top level end date, taken from the shift with mShiftId, if available
    @SerializedName("end")
    private DateTime mEndDate;

    /**
     * Gson skips transient fields, so after parsing these may be null;
     * initializeTransientMembers() recreates them and hydrate() fills them.
     */
    private transient Map<Long, Location> mShiftIdToLocationMap = new HashMap<Long, Location>();
    private transient Map<Long, Position> mShiftIdToPositionMap = new HashMap<Long, Position>();
    private transient Map<Long, User> mShiftIdToAssignedUserMap = new HashMap<Long, User>();
    private transient Map<Long, Shift> mShiftIdToShiftMap = new HashMap<Long, Shift>();
    private transient List<SwapCandidate> mSwapCandidates = new ArrayList<SwapCandidate>();

    /**
     * The given lists are stored as references, not copied, and hydrate() runs immediately so maps
     * and candidates are ready on return.
     */
    public ShiftSwapCandidatesList(long aAssignedShiftId, @NonNull List<User> aUsers, @NonNull List<Shift> aShifts,
                                   @NonNull List<Position> aPositions, @NonNull List<Location> aLocations) {

        mShiftId = aAssignedShiftId;
        mUsers = aUsers;
        mShifts = aShifts;
        mPositions = aPositions;
        mLocations = aLocations;
        hydrate();
    }

    public DateTime getStartDate() {
        return mStartDate;
    }

    public DateTime getEndDate() {
        return mEndDate;
    }

    /**
     * Uses the bundle swap's shift id as the assigned shift, so that shift is excluded from the
     * candidates.
     */
    public static ShiftSwapCandidatesList buildFromSwapBundle(@NonNull SwapBundle aSwapBundle) {
        return new ShiftSwapCandidatesList(aSwapBundle.getSwap().getShiftId(), aSwapBundle.getUsers(), aSwapBundle.getShifts(),
                aSwapBundle.getPositions(), aSwapBundle.getLocations());
    }

    public long getAssignedShiftId() {
        return mShiftId;
    }

    /**
     * Returns null when no shift in mShifts has the assigned id.
     */
    public Shift getAssignedShift() {
        hydrate();
        return mShiftIdToShiftMap.get(mShiftId);
    }

    /**
     * The null check guards lists absent from parsed JSON; getShifts() has no such check and
     * relies on mShifts being set.
     */
    public List<Location> getLocations() {
        hydrate();
        if (mLocations == null) {
            mLocations = new ArrayList<Location>();
        }

        return Collections.unmodifiableList(mLocations);
    }

    public List<User> getUsers() {
        hydrate();
        if (mUsers == null) {
            mUsers = new ArrayList<User>();
        }

        return Collections.unmodifiableList(mUsers);
    }

    public List<Shift> getShifts() {
        hydrate();
        return Collections.unmodifiableList(mShifts);
    }

    public List<Position> getPositions() {
        hydrate();
        if (mPositions == null) {
            mPositions = new ArrayList<Position>();
        }

        return Collections.unmodifiableList(mPositions);
    }

    public List<SwapCandidate> getSwapCandidates() {
        hydrate();
        if (mSwapCandidates == null) {
            mSwapCandidates = new ArrayList<SwapCandidate>();
        }

        return Collections.unmodifiableList(mSwapCandidates);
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

    public static final Creator<ShiftSwapCandidatesList> CREATOR = new Creator<ShiftSwapCandidatesList>() {
        @Override
        public ShiftSwapCandidatesList createFromParcel(Parcel in) {
            // Read by Gson, as the list field initializers would run after super(in) and empty
            // the lists GsonBase restored.
            return CynoVioGsonHelper.getGson().fromJson(in.readString(), ShiftSwapCandidatesList.class);
        }

        @Override
        public ShiftSwapCandidatesList[] newArray(int size) {
            return new ShiftSwapCandidatesList[size];
        }
    };

    /**
     * Identity of this object is the assigned shift's id, the same value serialized under "id".
     */
    @Override
    public long getId() {
        return mShiftId;
    }

    /**
     * hydrate() runs here only when the map itself is null; otherwise the existing map is read as
     * is, even if it has not been filled.
     */
    public User getAssignedUserForShift(long aShiftId) {
        if (mShiftIdToAssignedUserMap == null) {
            hydrate();
        }

        return mShiftIdToAssignedUserMap.get(aShiftId);
    }

    public Position getPositionForShift(long aShiftId) {
        if (mShiftIdToPositionMap == null) {
            hydrate();
        }

        return mShiftIdToPositionMap.get(aShiftId);
    }

    public Location getLocationForShift(long aShiftId) {
        if (mShiftIdToLocationMap == null) {
            hydrate();
        }

        return mShiftIdToLocationMap.get(aShiftId);
    }

    private void initializeTransientMembers() {
        if (mShiftIdToShiftMap == null) {
            mShiftIdToShiftMap = new HashMap<Long, Shift>();
        }
        if (mShiftIdToAssignedUserMap == null) {
            mShiftIdToAssignedUserMap = new HashMap<Long, User>();
        }
        if (mShiftIdToPositionMap == null) {
            mShiftIdToPositionMap = new HashMap<Long, Position>();
        }
        if (mShiftIdToLocationMap == null) {
            mShiftIdToLocationMap = new HashMap<Long, Location>();
        }
        if (mSwapCandidates == null) {
            mSwapCandidates = new ArrayList<SwapCandidate>();
        }
    }

    private void ensureShiftMapPopulated() {
        // Cleared and rebuilt on every hydrate(), unlike the other maps, so it always reflects the
        // current mShifts.
        mShiftIdToShiftMap.clear();
        for (Shift nextShift : mShifts) {
            mShiftIdToShiftMap.put(nextShift.getId(), nextShift);
        }
    }

    private void ensurePositionMapPopulated() {
        // Rebuilt only when the number of mapped shifts differs from the number of positions; when
        // they are equal, existing entries are kept untouched.
        if (mShiftIdToPositionMap.size() != mPositions.size()) {
            mShiftIdToPositionMap.clear();
            // populate the position map
            for (Shift nextShift : mShifts) {
                long shiftPositionId = nextShift.getPositionId();
                for (Position nextPosition : mPositions) {
                    if (nextPosition.getId() == shiftPositionId) {
                        mShiftIdToPositionMap.put(nextShift.getId(), nextPosition);
                        break;
                    }
                }
            }
        }
    }

    private void ensureAssignedUserMapPopulated() {
        if (mShiftIdToAssignedUserMap.size() != mUsers.size()) {
            mShiftIdToAssignedUserMap.clear();
            // populate the user map
            for (Shift nextShift : mShifts) {
                long shiftUserId = nextShift.getUserId();
                for (User nextUser : mUsers) {
                    if (nextUser.getId() == shiftUserId) {
                        mShiftIdToAssignedUserMap.put(nextShift.getId(), nextUser);
                        break;
                    }
                }
            }
        }
    }

    private void ensureLocationMapPopulated() {
        if (mShiftIdToLocationMap.size() != mLocations.size()) {
            mShiftIdToLocationMap.clear();
            // populate the location map
            for (Shift nextShift : mShifts) {
                long shiftLocationId = nextShift.getLocationId();
                // No break follows a match, so if two locations share an id the later one in
                // mLocations is the one stored.
                for (Location nextLocation : mLocations) {
                    if (nextLocation.getId() == shiftLocationId) {
                        mShiftIdToLocationMap.put(nextShift.getId(), nextLocation);
                    }
                }
            }
        }
    }

    /**
     * Start and end come from the assigned shift only when the JSON had none and that shift is
     * present in mShifts.
     */
    private void ensureDatesPopulated() {
        Shift assignedShift = mShiftIdToShiftMap.get(mShiftId);
        if (assignedShift == null) {
            return;
        }
        if (mStartDate == null) {
            mStartDate = assignedShift.getStartDate();
        }
        if (mEndDate == null) {
            mEndDate = assignedShift.getEndDate();
        }
    }

    private void populateSwapCandidates() {
        // Filled only while empty, so once candidates exist later calls keep them; with no shifts
        // nothing is added.
        if (mSwapCandidates.isEmpty() && !mShifts.isEmpty()) {
            for (Shift nextShift : mShifts) {
                // skip the shift that is being requested
                if (nextShift.getId() == mShiftId) {
                    continue;
                }
                // Each candidate holds a reference to this list, so it can look up the shift's
                // user, position and location through the maps here.
                SwapCandidate nextCandidate = new SwapCandidate(this, nextShift);
                mSwapCandidates.add(nextCandidate);
            }
        }
    }

    @Override
    public void hydrate() {
        // Locking on this keeps concurrent getters from clearing and refilling the maps at the
        // same time. Order matters: ensureDatesPopulated() and populateSwapCandidates() read the
        // shift map, which must be built first.
        synchronized (this) {
            initializeTransientMembers();
            ensureShiftMapPopulated();
            ensurePositionMapPopulated();
            ensureLocationMapPopulated();
            ensureAssignedUserMapPopulated();
            ensureDatesPopulated();
            populateSwapCandidates();
        }
    }
}
