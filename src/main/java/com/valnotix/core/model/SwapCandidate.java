/*
 * Wraps one replacement shift from a swap candidates list and fills in its location, position and
 * assigned user by looking them up in that parent list under the shift's id.
 */
package com.valnotix.core.model;

import android.support.annotation.NonNull;

import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;

public class SwapCandidate extends UniquelyIdentifiablePersistedObject {

    private User mAssignedUser;
    private Location mLocation;
    private Position mPosition;
    private Shift mShift;
    private ShiftSwapCandidatesList mParentList;

    /**
     * Calling hydrate here means the location, position and user getters are populated as soon as
     * the candidate exists.
     */
    public SwapCandidate(@NonNull ShiftSwapCandidatesList aParentList, @NonNull Shift aShift) {
        mParentList = aParentList;
        mShift = aShift;
        hydrate();
    }

    /**
     * The candidate's id is its replacement shift's id, so candidates built from the same shift
     * share an id.
     */
    @Override
    public long getId() {
        return mShift.getId();
    }

    @Override
    public void hydrate() {
        mLocation = mParentList.getLocationForShift(mShift.getId());
        mPosition = mParentList.getPositionForShift(mShift.getId());
        mAssignedUser = mParentList.getAssignedUserForShift(mShift.getId());
    }

    public Position getPosition() {
        return mPosition;
    }

    public Location getLocation() {
        return mLocation;
    }

    /**
     * Comes from the parent list, so every candidate in one list returns the same assigned shift.
     */
    public Shift getAssignedShift() {
        return mParentList.getAssignedShift();
    }

    public Shift getReplacementShift() {
        return mShift;
    }

    public User getAssignedUser() {
        return mAssignedUser;
    }
}
