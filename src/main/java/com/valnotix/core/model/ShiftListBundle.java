/*
 * Collects shifts with the users, positions, locations, sites and swaps they refer to, plus a list
 * of deleted ids. Calling mapRelatedObjects() after parsing resolves each shift's foreign ids into
 * object references. It also sets the deleted and swap flags on every shift in the list. The list
 * getters return the live lists, so changes made by callers are seen by a later mapping call.
 */
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiftListBundle extends GsonBase {

    private List<Shift> shifts = new ArrayList<Shift>();
    private List<User> users = new ArrayList<User>();
    private List<Position> positions = new ArrayList<Position>();
    private List<Location> locations = new ArrayList<Location>();
    private List<Site> sites = new ArrayList<Site>();
    private List<Swap> swaps = new ArrayList<Swap>();

    /**
     * Ids of shifts marked deleted; may stay null when the payload lacks the key, which the
     * mapping step checks for.
     */
    @SerializedName("deleted_ids")
    private List<Long> deletedIds;

    public List<Shift> getShifts() {
        return shifts;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Position> getPositions() {
        return positions;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public List<Site> getSites() {
        return sites;
    }

    public List<Swap> getSwaps() {
        return swaps;
    }

    public List<Long> getDeletedIds() {
        return deletedIds;
    }

    public void mapRelatedObjects() {
        // map users
        Map<Long, User> userMap = new HashMap<Long, User>();
        // When two users share an id, the later one in the list wins; the same holds for the
        // position, location and site maps below.
        for (User u : users) {
            userMap.put(u.getId(), u);
        }

        // map positions
        Map<Long, Position> positionMap = new HashMap<Long, Position>();
        for (Position p : positions) {
            positionMap.put(p.getId(), p);
        }

        // map locations
        Map<Long, Location> locMap = new HashMap<Long, Location>();
        for (Location l : locations) {
            locMap.put(l.getId(), l);
        }

        // map sites
        Map<Long, Site> siteMap = new HashMap<Long, Site>();
        for (Site s : sites) {
            siteMap.put(s.getId(), s);
        }

        // pairs of swap & shift. if swap exists with shift id, set value as boolean true
        Map<Long, Boolean> swapShiftIdMap = new HashMap<Long, Boolean>();
        // Only pending or approved swaps count; a swap with any other status leaves its shift
        // unflagged, e.g. a declined swap on shift 42 does not mark it.
        for (Swap s : swaps) {
            if (s.getStatus() == Swap.SwapStatusCode.STATUS_PENDING || s.getStatus() == Swap.SwapStatusCode.STATUS_APPROVED)
                swapShiftIdMap.put(s.getShiftId(), true);
        }

        // map objects to shifts, shifts to object if set in maps
        for (Shift s : shifts) {
            // An id with no matching entry yields null, so the shift's reference is cleared rather
            // than left as it was.
            s.setUser(userMap.get(s.getUserId()));
            s.setPosition(positionMap.get(s.getPositionId()));
            s.setLocation(locMap.get(s.getLocationId()));
            s.setSite(siteMap.get(s.getSiteId()));

            s.setIsDeleted(deletedIds != null && deletedIds.contains(s.getId()));
            // The map only ever stores true, but get() returns null for absent keys, so
            // containsKey must come first to avoid unboxing null.
            s.setSwapExists(swapShiftIdMap.containsKey(s.getId()) && swapShiftIdMap.get(s.getId()));
        }
    }
}
