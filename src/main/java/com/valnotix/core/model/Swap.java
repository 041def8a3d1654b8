/*
 * Models a shift swap request, either filled by Gson from the server's JSON keys or built locally
 * from a user, that user's shift, the shifts offered in exchange and the users who may take it.
 * Two nested enums map the numeric swap type and status codes to constants, both through Gson
 * serialized names and through fromValue lookups. isEditable combines the inherited isNewlyCreated
 * check with the status and the server-supplied actionable flag. Parceling goes entirely through
 * the superclass.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Swap extends ApprovableDesire {

    /**
     * Set only by deserialization, since no setter is shown; isEditable reads it only when the
     * swap is approved.
     */
    @SerializedName("actionable")
    private boolean mActionable;
    @SerializedName("id")
    private long mId;
    /**
     * Written through setAcceptingShift or setAcceptingId; the class itself never reads it back.
     */
    @SerializedName("accepted_id")
    private long mAcceptedId;
    @SerializedName("location_id")
    private long mLocationId;
    @SerializedName("shift_id")
    private long mShiftId;
    @SerializedName("account_id")
    private long mAccountId;
    @SerializedName("type")
    private SwapType mType;
    @SerializedName("status")
    private SwapStatusCode mStatusCode;
    @SerializedName("user_id")
    private long mOwnerId;
    @SerializedName("shifts")
    private long[] mShifts;
    /**
     * Comes from the JSON key "users" and is exposed as getSuggestedUsers.
     */
    @SerializedName("users")
    private long[] mPotentialTakers;
    @SerializedName("statuses")
    private List<SwapUserShiftStatus> mStatuses;

    /**
     * Both arrays are copied element by element, so later changes to the caller's arrays do not
     * reach this swap. Id, account, location and status keep their defaults (0 and null) until
     * set. With a null status both isPending and isApproved return false.
     */
    public Swap(@NonNull User aUser,
                @NonNull Shift aShift,
                SwapType aType,
                @NonNull long [] aSwappableShifts,
                @NonNull long[] aPotentialTakers
                ) {
        this.mOwnerId = aUser.getId();
        this.mShiftId = aShift.getId();
        this.mType = aType;

        this.mShifts = new long[aSwappableShifts.length];
        for (int i = 0; i < aSwappableShifts.length; i++){
            this.mShifts[i] = aSwappableShifts[i];
        }

        this.mPotentialTakers = new long[aPotentialTakers.length];
        for (int i = 0; i < aPotentialTakers.length; i++){
            this.mPotentialTakers[i] = aPotentialTakers[i];
        }
    }

    public boolean isActionable() {
        return mActionable;
    }

    public long getLocationId() {
        return mLocationId;
    }

    public long getShiftId() {
        return mShiftId;
    }

    @Override
    public long getId() {
        return mId;
    }

    public long getAccountId() {
        return mAccountId;
    }

    public void setId(long aId) {
        this.mId = aId;
    }

    public void setAccountId(long aAccountId) {
        this.mAccountId = aAccountId;
    }

    public void setStatusCode(SwapStatusCode aStatus) {
        mStatusCode = aStatus;
    }

    public SwapType getType(){
        return mType;
    }

    public SwapStatusCode getStatus(){
        return  mStatusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Restores only what the superclass constructor reads from the parcel; reached only through
     * CREATOR.
     */
    private Swap(Parcel in) {
        super(in);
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
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    public enum SwapType {
        @SerializedName("1")
        TYPE_SWAP(1),
        @SerializedName("2")
        TYPE_DROP(2),
        @SerializedName("3")
        TYPE_ALERT(3);

        private final int mValue;

        SwapType(int aValue) {
            mValue = aValue;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Linear scan over the constants; an unknown code yields null, e.g. fromValue(4) returns
         * null because only 1 to 3 are defined.
         */
        public static SwapType fromValue(int aValue) {
            for (SwapType val : SwapType.values()) {
                if (val.getValue() == aValue) {
                    return val;
                }
            }
            return null;
        }
    }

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
        STATUS_EXPIRED(5);

        private final int mValue;

        SwapStatusCode(int aValue) {
            mValue = aValue;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Same lookup as SwapType.fromValue; fromValue(6) or any negative code returns null.
         */
        public static SwapStatusCode fromValue(int aValue) {
            for (SwapStatusCode val : SwapStatusCode.values()) {
                if (val.getValue() == aValue) {
                    return val;
                }
            }
            return null;
        }
    }

    @Override
    public long getUserId() {
        return mOwnerId;
    }

    /**
     * For example, an approved swap with actionable false is editable only if isNewlyCreated is
     * true, while a pending one is always editable.
     */
    public boolean isEditable() {
        return isNewlyCreated() || isPending() || (isApproved() && isActionable());
    }

    public boolean isPending() {
        return (getStatus() == SwapStatusCode.STATUS_PENDING);
    }

    public boolean isApproved() {
        return (getStatus() == SwapStatusCode.STATUS_APPROVED);
    }

    /**
     * Returns the stored array itself, unlike the copying constructor, so changes by the caller
     * show up in this swap.
     */
    public long[] getSuggestedUsers() {
        return mPotentialTakers;
    }

    /**
     * Stores the given array reference without copying; null is accepted and later returned as is.
     */
    public void setSuggestedUsers(long[] aPotentialUsers){
        mPotentialTakers = aPotentialUsers;
    }

    public void setSelectedShifts(long[] aSelectedShifts){
        mShifts = aSelectedShifts;
    }

    /**
     * The shift must be non-null because its id is read directly.
     */
    public void setAcceptingShift(@NonNull Shift aAcceptingShift) {
        setAcceptingId(aAcceptingShift.getId());
    }

    protected void setAcceptingId(long aId) {
        mAcceptedId = aId;
    }

    public List<SwapUserShiftStatus> getStatuses() {
        return mStatuses;
    }

    /**
     * Any caller that hydrates model objects generically gets an UnsupportedOperationException for
     * a swap.
     */
    @Override
    public void hydrate() {
        throw new UnsupportedOperationException("Swap objects do not currently support hydration");
    }
}
