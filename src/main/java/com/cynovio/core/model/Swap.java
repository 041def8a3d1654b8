/*
 * Models a swap or drop offer for a shift: the owner, the shift, offered shift ids, suggested user
 * ids, per-user statuses and an overall status code. Its Builder returns either a plain Swap or
 * the Drop subtype, depending on the requested type. A missing overall status reads as pending,
 * and the status drives the label and color resource ids, from which isWaiting and isDenied are
 * derived. The enum codes serve both as JSON values and as the ints written to parcels, and
 * writeToParcel and the parcel constructor must keep the same field order.
 */
package com.cynovio.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cynovio.core.R;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.List;

@Deprecated
public class Swap extends ApprovableDesire {
    private static final String LOGTAG = Swap.class.getSimpleName();

    /**
     * Each constant serializes as its numeric code in quotes; entries in statuses carry the same
     * codes as plain numbers, which are compared through getValue.
     */
    public enum SwapStatusCode {
        @SerializedName("0")
        STATUS_PENDING(0),
        @SerializedName("1")
        STATUS_APPROVED(1),
        @SerializedName("2")
        STATUS_DECLINED(2),
        @SerializedName("3")
        STATUS_COMPLETED(3),
        @SerializedName("4")
        STATUS_CANCELED(4),
        @SerializedName("5")
        STATUS_EXPIRED(5),
        @SerializedName("6")
        STATUS_DENIED(6);

        private final int mValue;
        SwapStatusCode(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Returns null for unknown codes, including the -1 written for a null status.
         */
        public static SwapStatusCode fromValue(int value) {
            for (SwapStatusCode code : values()) {
                if (code.getValue() == value) {
                    return code;
                }
            }

            return null;
        }
    }

    /**
     * Codes start at 1, so a zero code has no constant and fromValue gives null.
     */
    public enum SwapType {
        @SerializedName("1")
        TYPE_SWAP(1),
        @SerializedName("2")
        TYPE_DROP(2),
        @SerializedName("3")
        TYPE_ALERT(3);

        private final int mValue;

        SwapType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public static SwapType fromValue(int value) {
            for (SwapType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }

            return null;
        }
    }

    public static class Builder {
        private final SwapType type;
        private long[] potentialTakers;
        private ShiftDataModel shift;
        private long[] swappableShifts;
        private User user;

        public Builder(SwapType type) {
            this.type = type;
        }

        public Builder setShift(ShiftDataModel shift) {
            this.shift = shift;
            return this;
        }

        public Builder setPotentialTakers(long[] potentialTakers) {
            this.potentialTakers = potentialTakers;
            return this;
        }

        public Builder setSwappableShifts(long[] shifts) {
            this.swappableShifts = shifts;
            return this;
        }

        public Builder setOwner(User user) {
            this.user = user;
            return this;
        }

        /**
         * TYPE_SWAP builds a plain Swap offering swappableShifts, and the owner and shift must be
         * set first because that constructor reads both ids. Any other type builds a Drop with
         * potentialTakers.
         */
        public Swap build() {
            if (type == SwapType.TYPE_SWAP) {
                return new Swap(user, shift, swappableShifts);
            } else {
                return new Drop(user, shift, potentialTakers, type);
            }
        }
    }

    private long id;
    private long userId;
    private long locationId;
    private long accountId;
    private long shiftId;
    /**
     * Only read here; isEditable uses it to allow edits after approval.
     */
    private boolean actionable;
    /**
     * Per-user entries that hasUserDeclined and canTrade iterate directly, so those methods need
     * the list to be present.
     */
    private List<SwapUserShiftStatus> statuses;
    private SwapStatusCode status;
    private SwapType type;

    /**
     * Ids of the shifts offered in exchange; users holds the suggested user ids.
     */
    private long [] shifts;
    private long [] users;
    private long acceptedId;
    private long canceledId;
    private long updaterId;
    private SwapStatusCode userStatus;

    public Swap(User user, ShiftDataModel shift, long[] shifts) {
        this(user, shift, SwapType.TYPE_SWAP, shifts, null);
    }

    public Swap(User user, ShiftDataModel shift, SwapType type, long [] shifts, long [] users) {
        super(user.getId());
        this.userId = user.getId();
        this.shiftId = shift.getId();

        this.type = type;

        // A null shifts or users array is replaced by an empty one, so the length reads below do
        // not fail.
        if (shifts == null) shifts = new long[]{};
        if (users == null) users = new long[]{};

        this.shifts = new long[shifts.length];
        for (int i = 0; i < shifts.length; i++) {
            this.shifts[i] = shifts[i];
        }

        this.users = new long[users.length];
        for (int i = 0; i < users.length; i++) {
            this.users[i] = users[i];
        }

        this.users = users;
    }

    public boolean isActionable() {
        return actionable;
    }

    public long getLocationId() {
        return locationId;
    }

    public long getShiftId() {
        return shiftId;
    }

    public long getId() {
        return id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setStatusCode(SwapStatusCode code) {
        status = code;
    }

    public SwapType getType() {
        return type;
    }

    /**
     * Only an approved swap is checked; the user has declined when their entry's status equals the
     * declined code, 2.
     */
    public boolean hasUserDeclined(User user) {
        if (getStatus() == SwapStatusCode.STATUS_APPROVED) {
            for (SwapUserShiftStatus status : getStatuses()) {
                if (status.getUserId() == user.getId()) {
                    if( status.getStatus() == SwapStatusCode.STATUS_DECLINED.getValue()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public SwapStatusCode getStatus() {
        // A missing status reads as pending, which isPending, isEditable and the label all rely
        // on.
        if (status != null) {
            return status;
        } else {
            return SwapStatusCode.STATUS_PENDING;
        }
    }

    public SwapStatusCode getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(SwapStatusCode userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public long getCanceledById() {
        return canceledId;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    /**
     * Editable while pending, or after approval only when the actionable flag is set.
     */
    public boolean isEditable() {
        return isPending() || (isApproved() && isActionable());
    }

    public boolean isPending() {
        return getStatus() == SwapStatusCode.STATUS_PENDING;
    }

    public boolean isApproved() {
        return getStatus() == SwapStatusCode.STATUS_APPROVED;
    }

    public long[] getSuggestedUsers() {
        return users;
    }

    public void setSuggestedUsers(long[] users) {
        this.users = users;
    }

    public void setSelectedShifts(long[] shifts) {
        this.shifts = shifts;
    }

    /**
     * Stores only the shift's id.
     */
    public void setAcceptingShift(ShiftDataModel shift) {
        setAcceptingId(shift.getId());
    }

    protected void setAcceptingId(long id) {
        acceptedId = id;
    }

    public long getAcceptingId() {
        return acceptedId;
    }

    public List<SwapUserShiftStatus> getStatuses() {
        return statuses;
    }

    public long [] getShifts() {
        return shifts;
    }

    public long [] getUsers() {
        return users;
    }

    @Override
    public int getStatusDescriptionStringId() {
        switch (getStatus()) {
            // Approved swaps show the waiting label, and isWaiting depends on this mapping.
            case STATUS_APPROVED:
                return R.string.request_waiting;
            case STATUS_EXPIRED:
                return R.string.request_expired;
            case STATUS_CANCELED:
                return wasCanceledBySomeoneElse() ? R.string.request_denied : R.string.request_canceled;
            case STATUS_DECLINED:
                return R.string.swap_drop_declined;
            case STATUS_PENDING:
                return R.string.request_pending;
            case STATUS_COMPLETED:
                return R.string.swap_drop_completed;
            case STATUS_DENIED:
                return R.string.request_denied;
            default:
                SentryLogcatAdapter.e(LOGTAG, "Unhandled swap state " + this.getStatus().name());
                return R.string.request_pending;
        }
    }

    @Override
    public int getStatusColor() {
        // Checks the raw field, so a missing status is yellow here even though getStatus treats it
        // as pending. STATUS_DENIED has no case and takes the logged default.
        if (status == null) {
            return R.color.status_yellow;
        }
        switch (this.getStatus()) {
            case STATUS_APPROVED:
            case STATUS_PENDING:
                return R.color.status_gray;
            case STATUS_CANCELED:
            case STATUS_EXPIRED:
            case STATUS_DECLINED:
                return R.color.status_red;
            case STATUS_COMPLETED:
                return R.color.status_green;
            default:
                SentryLogcatAdapter.e(LOGTAG, "Unhandled swap state " + this.getStatus().name());
                return R.color.status_yellow;
        }
    }

    @Override
    public boolean isCanceled() {
        return getStatus() == SwapStatusCode.STATUS_CANCELED;
    }

    // indicates a swap that is in a waiting state
    public boolean isWaiting() {
        return getStatusDescriptionStringId() == R.string.request_waiting;
    }

    public boolean isDenied() {
        // True for denied swaps and for cancellations where wasCanceledBySomeoneElse is true,
        // because both map to the denied label.
        return getStatusDescriptionStringId() == R.string.request_denied;
    }

    public boolean canTrade(User currentUser) {
        for (SwapUserShiftStatus status : this.getStatuses()) {
            if (status.getUserId() == currentUser.getId()) {
                // A per-user status of 0, the pending code, means the current user's entry is
                // still pending.
                if( status.getStatus() == 0L) {
                    return true;
                }
            }
        }
        return false;
    }

    public long getUpdaterId() {
        return updaterId;
    }

    public void setUpdaterId(long updaterId) {
        this.updaterId = updaterId;
    }

    /**
     * Reads fields in the order writeToParcel writes them; actionable travels as 1 or 0, and
     * status codes of -1 become null.
     */
    private Swap(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        locationId = in.readLong();
        accountId = in.readLong();
        shiftId = in.readLong();
        actionable = in.readInt() == 1;

        // Per-user statuses are restored with SwapUserShiftStatus.CREATOR, matching the
        // writeTypedList call on the writing side.
        statuses = in.createTypedArrayList(SwapUserShiftStatus.CREATOR);

        status = SwapStatusCode.fromValue(in.readInt());
        type = SwapType.fromValue(in.readInt());
        shifts = in.createLongArray();
        users = in.createLongArray();
        acceptedId = in.readLong();
        canceledId = in.readLong();
        updaterId = in.readLong();
        userStatus = SwapStatusCode.fromValue(in.readInt());
    }

    public static final Parcelable.Creator<Swap> CREATOR = new Parcelable.Creator<Swap>() {
        @Override
        public Swap createFromParcel(Parcel in) {
            return new Swap(in);
        }

        @Override
        public Swap[] newArray(int size) {
            return new Swap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(userId);
        parcel.writeLong(locationId);
        parcel.writeLong(accountId);
        parcel.writeLong(shiftId);
        parcel.writeInt(actionable ? 1 : 0);
        parcel.writeTypedList(statuses);
        // A null status is written as -1 so it reads back as null, after which getStatus reports
        // pending.
        parcel.writeInt(status != null ? status.getValue() : -1);
        parcel.writeInt(type.getValue());
        parcel.writeLongArray(shifts);
        parcel.writeLongArray(users);
        parcel.writeLong(acceptedId);
        parcel.writeLong(canceledId);
        parcel.writeLong(updaterId);
        parcel.writeInt(userStatus != null ? userStatus.getValue() : -1);
    }
}
