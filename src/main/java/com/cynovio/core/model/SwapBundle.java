package com.cynovio.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Encapsulates a {@link Swap} together with its related shifts, users, locations, positions
 * and messages.
 */
@Deprecated
public class SwapBundle implements Parcelable {

    /*********************************************
     * Fields
     *******************************************/
    @SerializedName("swap")
    private Swap mSwap;

    @SerializedName("shifts")
    private List<ShiftDataModel> mShifts;

    @SerializedName("users")
    private List<User> mUsers;

    @SerializedName("locations")
    private List<Location> mLocations;

    @SerializedName("positions")
    private List<PositionDataModel> mPositions;

    /**
     * With no SerializedName, Gson matches this field by its own name, "messages".
     */
    private List<Message> messages;

    /**
     * Constructor used when converting to/from the objects defined by the web service.
     */
    public SwapBundle() {
        // Lists start empty so a JSON body that omits a key leaves an empty list rather than null.
        // An explicit JSON null still gives null, which the getters handle.
        mSwap = null;
        mShifts = new ArrayList<>();
        mUsers = new ArrayList<>();
        mLocations = new ArrayList<>();
        mPositions = new ArrayList<>();
        messages = new ArrayList<>();
    }

    /**
     * Constructor used by {@link Builder}.
     */
    protected SwapBundle(Swap swap, List<ShiftDataModel> shifts, List<User> users,
                         List<Location> locations, List<PositionDataModel> positions) {
        // The caller's lists are stored as given, including null. Messages are never set here, so
        // getMessages falls back to an empty list.
        mSwap = swap;
        mShifts = shifts;
        mUsers = users;
        mLocations = locations;
        mPositions = positions;
    }

    /**
     * @return <code>null</code> if none is found.
     */
    public Swap getSwap() {
        return mSwap;
    }

    /**
     * @return a list holding the single swap of this bundle
     */
    public List<Swap> getSwaps() {
        // This always holds exactly one element, which is null when the bundle has no swap.
        List<Swap> swaps = new ArrayList<>();
        swaps.add(getSwap());
        return swaps;
    }

    /**
     * @return empty list if none is found
     */
    public List<ShiftDataModel> getShifts() {
        // A null list is replaced once, and the result is a read-only view, so callers cannot add
        // to or remove from the bundle's list.
        if (mShifts == null) {
            mShifts = new ArrayList<>();
        }
        return Collections.unmodifiableList(mShifts);
    }

    /**
     * @return empty list if none is found
     */
    public List<User> getUsers() {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        return Collections.unmodifiableList(mUsers);
    }

    /**
     * @return A list of {@link ShiftCandidateStatusWrapper} objects for every shift other than
     * the swap's own shift. If no candidates are found, an empty list is returned.
     */
    public List<ShiftCandidateStatusWrapper> getShiftCandidatesAndStatuses() {
        List<ShiftCandidateStatusWrapper> candidates = new ArrayList<>();

        List<SwapUserShiftStatus> statuses;
        if (mSwap != null) {
            statuses = mSwap.getStatuses();
        } else {
            statuses = new ArrayList<>();
        }
        // The loop below drops the swap's own shift; for example, with shifts 10, 11 and 12 and
        // the swap on shift 10, candidates are 11 and 12.
        long originalShiftId = mSwap != null ? mSwap.getShiftId() : 0;

        for (ShiftDataModel shift : getShifts()) {
            if (mSwap != null && shift.getId() == originalShiftId) {
                continue;
            }
            // When several statuses share a shift ID, the first one wins; a shift with no status
            // is still listed, with a null status.
            SwapUserShiftStatus statusForShift = null;
            if (statuses != null) {
                for (SwapUserShiftStatus status : statuses) {
                    if (status.getShiftId() == shift.getId()) {
                        statusForShift = status;
                        break;
                    }
                }
            }

            ShiftCandidateStatusWrapper wrapper =
                    new ShiftCandidateStatusWrapper(shift, statusForShift);
            candidates.add(wrapper);
        }

        return candidates;
    }

    /**
     * Unlike shift candidates, a user is listed only when a status carries their user ID, and only
     * the first such status is used. Null statuses give an empty list.
     */
    public List<UserCandidateStatusWrapper> getUserCandidatesAndStatuses() {
        List<UserCandidateStatusWrapper> candidates = new ArrayList<>();

        List<SwapUserShiftStatus> statuses;
        if (mSwap != null) {
            statuses = mSwap.getStatuses();
        } else {
            statuses = new ArrayList<>();
        }

        if (statuses != null) {
            for (User user : getUsers()) {
                SwapUserShiftStatus statusForShift = null;
                for (SwapUserShiftStatus status : statuses) {
                    if (status.getUserId() == user.getId()) {
                        statusForShift = status;
                        break;
                    }
                }

                if (statusForShift != null) {
                    UserCandidateStatusWrapper wrapper =
                            new UserCandidateStatusWrapper(user, statusForShift);
                    candidates.add(wrapper);

                }
            }
        }

        return candidates;
    }

    /**
     * @return empty list if none is found
     */
    public List<Location> getLocations() {
        if (mLocations == null) {
            mLocations = new ArrayList<>();
        }
        return Collections.unmodifiableList(mLocations);
    }

    /**
     * @return empty list if none is found
     */
    public List<PositionDataModel> getPositions() {
        // Unlike the other getters, a null list is not replaced, so each call builds a new empty
        // view.
        if (mPositions == null) {
            return Collections.unmodifiableList(new ArrayList<>());
        } else {
            return Collections.unmodifiableList(mPositions);
        }
    }

    /**
     * Entries are keyed by ID; when two users share an ID, the later one in the list replaces the
     * earlier.
     */
    public Map<Long, User> getUserMap() {
        Map<Long, User> map = new HashMap<>();
        for (User user : getUsers()) {
            map.put(user.getId(), user);
        }
        return map;
    }

    public Map<Long, ShiftDataModel> getShiftMap() {
        Map<Long, ShiftDataModel> map = new HashMap<>();
        for (ShiftDataModel shift : getShifts()) {
            map.put(shift.getId(), shift);
        }
        return map;
    }

    public Map<Long, Location> getLocationMap() {
        Map<Long, Location> map = new HashMap<>();
        for (Location location : getLocations()) {
            map.put(location.getId(), location);
        }
        return map;
    }

    public Map<Long, PositionDataModel> getPositionMap() {
        Map<Long, PositionDataModel> map = new HashMap<>();
        for (PositionDataModel position : getPositions()) {
            map.put(position.getId(), position);
        }
        return map;
    }

    /**
     * For constructing quick-reference maps of foreign objects
     */
    public void mapSwapRelatedObjects() {
        Map<Long, User> users = getUserMap();
        Map<Long, PositionDataModel> positions = getPositionMap();
        Map<Long, Location> locations = getLocationMap();

        Map<Long, SwapUserShiftStatus> statusMap = new HashMap<>();
        List<SwapUserShiftStatus> candidateStatuses;
        if (getSwap() != null) {
            candidateStatuses = getSwap().getStatuses();
        } else {
            candidateStatuses = new ArrayList<>();
        }
        if (candidateStatuses != null) {
            for (SwapUserShiftStatus status : candidateStatuses) {
                statusMap.put(status.getShiftId(), status);
            }
        }
    }

    /**
     * Convenience method.
     *
     * @param shift The original shift of the swap in question.
     * @return <code>null</code> if none is found.
     */
    public Swap getSwapForShift(ShiftDataModel shift) {
        // The shift must be non-null.
        return getSwapForShiftWithId(shift.getId());
    }

    /**
     * Convenience method.
     *
     * @param shiftId The original shift ID for the swap in question.
     * @return <code>null</code> if none is found.
     */
    public Swap getSwapForShiftWithId(long shiftId) {
        List<Swap> swaps = getSwaps();
        for (Swap swap : swaps) {
            // Canceled swaps never match, so a canceled bundle swap yields null even when its
            // shift ID matches.
            if (swap != null && swap.getShiftId() == shiftId && swap.getStatus() != Swap.SwapStatusCode.STATUS_CANCELED) {
                return swap;
            }
        }
        return null;
    }

    /**
     * Converts the list of messages to a map of swap ids to messages
     *
     * @return a map of swap ids to messages, will be an empty map in the case
     * where a bundle return no swap related messages
     */
    public Map<Long, List<Message>> getMessagesForSwaps() {
        //Organize the messages by swap id
        HashMap<Long, List<Message>> swapMessages = new HashMap<>();
        for (Message message : getMessages()) {
            long swapId = message.getSwapId();
            //skip this message if its not an assigned swap
            if (swapId == 0) continue;

            List<Message> messages;

            //check if we have a new swap we need to track messages for
            if (!swapMessages.containsKey(swapId)) {
                messages = new ArrayList<>();
            } else {
                //retrieve the list of messages that we are already tracking
                messages = swapMessages.get(swapId);
            }

            //add the new message and place it back into the map
            messages.add(message);
            swapMessages.put(swapId, messages);
        }

        return swapMessages;
    }

    /**
     * @return empty list if none is found
     */
    public List<Message> getMessages() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return Collections.unmodifiableList(messages);
    }

    /*********************************************
     * Parcelable
     *******************************************/

    private SwapBundle(Parcel in) {
        // Fields must be read in the same order writeToParcel writes them, or each value lands in
        // the wrong field.
        mSwap = in.readParcelable(Swap.class.getClassLoader());

        mShifts = in.createTypedArrayList(ShiftDataModel.CREATOR);
        mUsers = in.createTypedArrayList(User.CREATOR);
        mLocations = in.createTypedArrayList(Location.CREATOR);
        mPositions = in.createTypedArrayList(PositionDataModel.CREATOR);
        messages = in.createTypedArrayList(Message.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeParcelable(mSwap, flags);

        dest.writeTypedList(mShifts);
        dest.writeTypedList(mUsers);
        dest.writeTypedList(mLocations);
        dest.writeTypedList(mPositions);
        dest.writeTypedList(messages);
    }

    public static final Creator<SwapBundle> CREATOR = new Creator<SwapBundle>() {
        @Override
        public SwapBundle createFromParcel(Parcel in) {
            return new SwapBundle(in);
        }

        @Override
        public SwapBundle[] newArray(int size) {
            return new SwapBundle[size];
        }
    };

    /**
     * This stays in step with getSwaps, which always returns one element.
     */
    public int getNumSwaps() {
        return 1;
    }

    /*********************************************
     * Inner classes
     *******************************************/

    /**
     * Helps build Swap response objects.
     */
    public static class Builder {
        /**
         * Fields default to empty lists; setters store whatever they are given, including null,
         * and the getters turn null into an empty list.
         */
        private Swap swap;
        private List<ShiftDataModel> shifts;
        private List<User> users;
        private List<Location> locations;
        private List<PositionDataModel> positions;

        public Builder(Swap swap) {
            this.swap = swap;
            this.shifts = new LinkedList<>();
            this.locations = new LinkedList<>();
            this.positions = new LinkedList<>();
            this.users = new LinkedList<>();
        }

        public Builder setShifts(List<ShiftDataModel> shifts) {
            this.shifts = shifts;
            return this;
        }

        public Builder setLocations(List<Location> locations) {
            this.locations = locations;
            return this;
        }

        public Builder setPositions(List<PositionDataModel> positions) {
            this.positions = positions;
            return this;
        }

        public Builder setUsers(List<User> users) {
            this.users = users;
            return this;
        }

        public SwapBundle build() {
            return new SwapBundle(swap, shifts, users, locations, positions);
        }
    }
}
