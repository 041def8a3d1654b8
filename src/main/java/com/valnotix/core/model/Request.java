/*
 * Models a user's request with type, status, message and start and end times, mapped to JSON keys
 * through Gson. A response wrapping the record under "request" is folded in by hydrate, which most
 * getters and hashCode call first. Both enums travel as the text codes "0" to "3", and RequestType
 * shows itself through a localized string array.
 */
package com.valnotix.core.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.gson.DoNotSerialize;

import org.joda.time.DateTime;

public class Request extends ApprovableDesire {

    @SerializedName("account_id")
    private long mAccountId;

    @SerializedName("user_id")
    private long mUserId;

    @SerializedName("creator_id")
    private long mCreatorId;

    @SerializedName("id")
    private long mId;

    @SerializedName("type")
    private RequestType mType;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("status")
    private RequestStatus mStatus;

    @SerializedName("start_time")
    private DateTime mStartTime;

    @SerializedName("end_time")
    private DateTime mEndTime;

    @DoNotSerialize
    @SerializedName("request")
    private Request mCreateResponse;

    public Request(@NonNull User aUser) {
        // Defaults to TYPE_TIMEOFF and takes start and end from two separate reads of the current
        // time.
        this(aUser.getId(), RequestType.TYPE_TIMEOFF, new DateTime(), new DateTime());
    }

    /**
     * Status, message, id, account id and creator id stay unset, as null or 0.
     */
    public Request(long aUserId, RequestType aType, DateTime aStart, DateTime aEnd) {
        mUserId = aUserId;
        mType = aType;
        mStartTime = aStart;
        mEndTime = aEnd;
    }

    public Request(long aUserId, RequestType aType, DateTime aStart, DateTime aEnd, RequestStatus aStatus, String aMessage) {
        mUserId = aUserId;
        mType = aType;
        mStartTime = aStart;
        mEndTime = aEnd;
        mStatus = aStatus;
        mMessage = aMessage;
    }

    /**
     * Getters that call hydrate() fold in the wrapped response first. getCreatorId reads its field
     * directly.
     */
    public RequestStatus getStatus() {
        hydrate();
        return mStatus;
    }

    public RequestType getType() {
        hydrate();
        return mType;
    }

    @Override
    public long getId() {
        hydrate();
        return mId;
    }

    @Override
    public long getUserId() {
        hydrate();
        return mUserId;
    }

    public long getCreatorId() {
        return mCreatorId;
    }

    public DateTime getEndTime() {
        hydrate();
        return mEndTime;
    }

    public DateTime getStartTime() {
        hydrate();
        return mStartTime;
    }

    /**
     * Does not hydrate, so a wrapped response still pending is applied by the next hydrating
     * getter and replaces this status.
     */
    public void setStatus(RequestStatus aStatus) {
        mStatus = aStatus;
    }

    @Deprecated
    public void setCanceled() {
        setStatus(RequestStatus.CANCELED);
    }

    /**
     * True when the span is one second short of a multiple of 86,400,000 ms. 00:00:00 to 23:59:59
     * of the same or a later day gives true, and a zero-length span also gives true.
     */
    public boolean isFullDay() {
        // Reads the fields directly without hydrating and needs both times set. Example:
        // 00:00:00.000 to 23:59:59.000 is 86,399,000 ms, plus 1000 gives 86,400,000, so true;
        // ending at 23:59:59.500 gives 86,399,500, plus 1000 leaves remainder 500, so false.
        long span = mEndTime.getMillis() - mStartTime.getMillis();
        return span == 0 || (span + 1000) % 86400000 == 0;
    }

    @Override
    public void hydrate() {
        // Copies every serialized field except message and creator id, which keep this object's
        // values. Clearing the wrapper makes later calls do nothing.
        if (mCreateResponse != null) {
            mStatus = mCreateResponse.mStatus;
            mId = mCreateResponse.mId;
            mEndTime = mCreateResponse.mEndTime;
            mAccountId = mCreateResponse.mAccountId;
            mStartTime = mCreateResponse.mStartTime;
            mType = mCreateResponse.mType;
            mUserId = mCreateResponse.mUserId;
            mCreateResponse = null;
        }
    }

    @Override
    public boolean equals(Object aOther) {
        // Accepts subclasses through instanceof. Compares user, creator, type and both times by
        // epoch millis, so the same instant in different time zones matches; id, status, message
        // and account id are ignored.
        if (aOther instanceof Request) {
            Request other = (Request) aOther;
            return other.getUserId() == getUserId()
                    && other.getCreatorId() == getCreatorId()
                    && other.getType() == getType()
                    && (other.getStartTime() == null ? getStartTime() == null : other.getStartTime().getMillis() == getStartTime().getMillis())
                    && (other.getEndTime() == null ? getEndTime() == null : other.getEndTime().getMillis() == getEndTime().getMillis());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hydrates first. 13 is the seed and 37 the multiplier.
        hydrate();
        int hashCode = 13;
        // Uses the fields equals compares except creator id, folding longs by XOR of their halves
        // and the type by its ordinal, so equal requests hash alike.
        hashCode = hashCode * 37 + (int) (mUserId ^ (mUserId >>> 32));
        hashCode = hashCode * 37 + (mType == null ? 0 : mType.ordinal());
        hashCode = hashCode * 37 + (mStartTime == null ? 0 : (int) (mStartTime.getMillis() ^ (mStartTime.getMillis() >>> 32)));
        return hashCode * 37 + (mEndTime == null ? 0 : (int) (mEndTime.getMillis() ^ (mEndTime.getMillis() >>> 32)));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    private Request(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };


    /**
     * Sent and read in JSON as the text codes "0" to "3"; mValue matches the declaration index.
     */
    public enum RequestType {
        @SerializedName("0")
        TYPE_TIMEOFF(0),

        @SerializedName("1")
        TYPE_PAID_TIMEOFF(1),

        @SerializedName("2")
        TYPE_SICK(2),

        @SerializedName("3")
        TYPE_HOLIDAY(3);

        private int mValue;

        RequestType(int aValue) {
            this.mValue = aValue;
        }

        public int getValue() {
            return mValue;
        }

        @Override
        public String toString() {
            // Needs the application instance to exist. Indexes the request_type_options array by
            // value, so TYPE_SICK shows entry 2 and the array needs at least four entries in this
            // order.
            Resources res = CynoVioBaseApplication.getInstance().getResources();
            String[] optionStrings = res.getStringArray(R.array.request_type_options);
            return optionStrings[getValue()];
        }
    }

    /**
     * JSON uses the text codes "0" to "3" in declaration order; for example "2" reads as ACCEPTED.
     */
    public enum RequestStatus {
        @SerializedName("0")
        PENDING,

        @SerializedName("1")
        CANCELED,

        @SerializedName("2")
        ACCEPTED,

        @SerializedName("3")
        EXPIRED
    }

    @Override
    public String getHeader() {
        // TODO: Populate this
        return null;
    }

    @Override
    public String getDetail() {
        // TODO: Populate this
        return null;
    }
}
