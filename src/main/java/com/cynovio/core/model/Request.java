/*
 * Models a user's request with a type, start and end, status, message and hours, using integer
 * codes that both JSON and parcels use through each enum's value. Hours are recomputed from the
 * start and end whenever the span is shorter than a full day, while full-day requests keep
 * whatever hours were set. Status is mapped to string and color resource ids for display, and
 * hydrate folds a nested copy into the top-level fields. writeToParcel and the parcel constructor
 * must keep the same field order.
 */
package com.cynovio.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cynovio.core.R;
import com.cynovio.core.model.gson.DoNotSerialize;
import com.cynovio.core.util.Hydratable;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.Period;

@Deprecated
public class Request extends ApprovableDesire implements Hydratable {

    private static final String LOGTAG = Request.class.getSimpleName();
    /**
     * Each constant serializes as its numeric code in quotes, so JSON "2" becomes TYPE_SICK. The
     * code also indexes the display string array in toString(Context), so that array's order must
     * follow these values.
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

        RequestType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        };


        /**
         * Searches the constants one by one and returns null when no code matches, which the
         * parcel constructor then stores as a null type.
         */
        public static RequestType fromValue(int value) {
            for (RequestType status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }

            return null;
        }

        /**
         * Falls back to the constant name when there is no context or resources, so a label is
         * returned even without one.
         */
        public String toString(Context context) {
            if (context == null || context.getResources() == null) {
                return name();
            } else {
                return context.getResources().getStringArray(R.array.request_type_options)[getValue()];
            }
        }
    }

    public enum RequestStatus {
        @SerializedName("0")
        PENDING(0),
        @SerializedName("1")
        CANCELED(1),
        @SerializedName("2")
        ACCEPTED(2),
        @SerializedName("3")
        EXPIRED(3),
        @SerializedName("4")
        DENIED(4);

        private final int value;

        RequestStatus(int value) {
            this.value = value;
        }


        /**
         * Returns null for unknown codes, including the -1 that writeToParcel writes for a null
         * status.
         */
        public static RequestStatus fromValue(int value) {
            for (RequestStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }

            return null;
        }
    }

    private long id;
    private long userId;
    private long accountId;
    private DateTime startTime;
    private DateTime endTime;
    private RequestType type;
    private RequestStatus status;
    /**
     * Kept apart from status: the setAccepted-style helpers set both to the same value, while
     * setStatus and setUserStatus each change only one.
     */
    private RequestStatus userStatus;
    public String message;
    private List<RequestStatus> allowedStatuses;
    /**
     * Constructors that take no hours pass -1. That value stays for a full-day span unless
     * setHours is called, since only shorter spans are recomputed.
     */
    private double hours;
    /**
     * Read by getCanceledById; this class has no setter for it, and the parcel constructor reads
     * it.
     */
    private long canceledBy;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Nested copy marked DoNotSerialize; hydrate copies its fields into this object and then drops
     * the reference.
     */
    @DoNotSerialize
    private Request request;

    public Request() {}

    public Request(User user) {
        // Start and end are both taken as now, so the computed hours come out at or near 0.
        this(user.getId(), RequestType.TYPE_TIMEOFF, new DateTime(), new DateTime());
    }

    public Request(long userId, RequestType type, DateTime startTime, DateTime endTime) {
        this(userId, type, startTime, endTime, null);
    }

    public Request(long userId, RequestType type, DateTime startTime, DateTime endTime, String message) {
        this(userId, type, startTime, endTime, -1, message);
    }

    /**
     * Any hours passed in are overwritten when the span is under a full day: 09:00 to 17:00 stores
     * 8.0 whatever the argument was.
     */
    public Request(long userId, RequestType type, DateTime startTime, DateTime endTime, double hours, String message) {
        super(userId);
        this.userId = userId;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.message = message;
        this.hours = hours;
        computeHoursFromStartEndTime();
    }

    public void setHours(double hours) {
        this.hours = hours;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(DateTime startTime) {
        this.startTime = startTime;
    }

    public void setType(RequestType type) {
        this.type = type;
    }

    // returns the number of hours in this request
   public double getRequestHours() {
       // Recomputed on every call for partial days, so changes made through setStartTime or
       // setEndTime are reflected; full-day requests return the stored value unchanged.
       if(!isFullDay()){
           computeHoursFromStartEndTime();
       }
       return hours;
    }


    public double getHours() {
        return hours;
    }

    public boolean isAccepted() {
        return status == RequestStatus.ACCEPTED;
    }

    public void setAccepted() {
        this.userStatus = this.status = RequestStatus.ACCEPTED;
    }

    public boolean isPending() {
        // A missing status counts as pending, matching the pending label that
        // getStatusDescriptionStringId gives a null status.
        return status == RequestStatus.PENDING || status == null;
    }

    public void setPending() {
        this.userStatus = this.status = RequestStatus.PENDING;
    }

    @Override
    public boolean isCanceled() {
        return status == RequestStatus.CANCELED;
    }

    public void setCanceled() {
        this.userStatus = this.status = RequestStatus.CANCELED;
    }

    public boolean isExpired() {
        return status == RequestStatus.EXPIRED;
    }

    public void setExpired() {
        this.userStatus = this.status = RequestStatus.EXPIRED;
    }

    public boolean isDenied() {
        return status == RequestStatus.DENIED;
    }

    public void setDenied() {
        this.userStatus = this.status = RequestStatus.DENIED;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public void setStatus(RequestStatus status) {
        this.status = status;
    }

    public RequestStatus getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(RequestStatus userStatus) {
        this.userStatus = userStatus;
    }

    public RequestType getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public List<RequestStatus> getAllowedStatuses() {
        return allowedStatuses;
    }

    public void setAllowedStatuses(List<RequestStatus> allowedStatuses) {
        this.allowedStatuses = allowedStatuses;
    }

    public boolean isFullDay() {
        // 86,399,000 ms is one second short of 24 hours, so 00:00:00 to 23:59:59 counts as a full
        // day. A missing start or end, or an end before the start, does not.
        return endTime != null && startTime != null && endTime.getMillis() - startTime.getMillis() >= 86399000;
    }

    @Override
    public void hydrate() {
        // Copies status, ids, times, type and user from the nested copy, leaving message, hours,
        // canceledBy and allowedStatuses as they are. Clearing the reference afterwards makes a
        // second call do nothing.
        if (request != null) {
            status = request.status;
            userStatus = request.userStatus;
            id = request.id;
            endTime = request.endTime;
            accountId = request.accountId;
            startTime = request.startTime;
            type = request.type;
            userId = request.userId;

            request = null;
        }
    }

    public String getHeader() {
        return null;
    }

    public String getDetail() {
        return null;
    }

    @Override
    public int getStatusDescriptionStringId() {
        if (status == null) {
            return R.string.request_pending;
        }

        switch (this.getStatus()) {
            case PENDING:
                return R.string.request_pending;
            case ACCEPTED:
                return R.string.request_accepted;
            case CANCELED:
                // A cancellation is shown with the denied label when the inherited
                // wasCanceledBySomeoneElse check is true.
                return wasCanceledBySomeoneElse() ? R.string.request_denied : R.string.request_canceled;
            case EXPIRED:
                return R.string.request_expired;
            case DENIED:
                return R.string.request_denied;
            default:
                SentryLogcatAdapter.e(LOGTAG, "Unhandled request state " + this.getStatus().name());
                return R.string.request_pending;
        }
    }

    @Override
    public int getStatusColor() {
        if (status == null) {
            return R.color.status_yellow;
        }

        // DENIED has no case here, so it falls to the default branch, is logged and gets yellow.
        // PENDING is gray, while a null status is yellow.
        switch (this.getStatus()) {
            case PENDING:
                return R.color.status_gray;
            case ACCEPTED:
                return R.color.status_green;
            case CANCELED:
            case EXPIRED:
                return R.color.status_red;
            default:
                SentryLogcatAdapter.e(LOGTAG, "Unhandled request state " + this.getStatus().name());
                return R.color.status_yellow;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Request) {
            Request other = (Request) obj;
            // Equality uses owner, creator, type, and the start and end instants compared by
            // millis, with null equal only to null; id, status and message are ignored.
            return other.getUserId() == getUserId() &&
                    other.getCreatorId() == getCreatorId() &&
                    other.getType() == getType() &&
                    (other.getStartTime() == null ? getStartTime() == null : getStartTime() != null && other.getStartTime().getMillis() == getStartTime().getMillis()) &&
                    (other.getEndTime() == null ? getEndTime() == null : getEndTime() != null && other.getEndTime().getMillis() == getEndTime().getMillis());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XOR-ing its two halves and combines the parts with factor
        // 37. creatorId is left out, but equal requests still hash alike because equals checks a
        // superset of these fields.
        int result = 13;
        result = 37 * result + ((int)(userId ^ (userId >>> 32)));
        result = 37 * result + (type == null ? 0 : type.ordinal());
        result = 37 * result + (startTime == null ? 0 : (int)(startTime.getMillis() ^ (startTime.getMillis() >>> 32)));
        result = 37 * result + (endTime == null ? 0 : (int)(endTime.getMillis() ^ (endTime.getMillis() >>> 32)));
        return result;
    }

    @Override
    public long getCanceledById() {
        return canceledBy;
    }

    private void computeHoursFromStartEndTime() {
        if (!isFullDay()) {
            // Converts the span to fractional hours: 09:00 to 12:30 is 12,600,000 ms, and dividing
            // by 3,600,000 gives 3.5. An end before the start gives a negative value.
            hours = new Period(getStartTime(), getEndTime()).toStandardDuration().getMillis() / (double) (1000 * 60 * 60); // ms / (1000 * 60 * 60)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a code of -1, or any unknown
     * code, becomes null through fromValue.
     */
    private Request(Parcel in) {
        id = in.readLong();
        this.userId = in.readLong();
        accountId = in.readLong();
        type = RequestType.fromValue(in.readInt());
        startTime = (DateTime) in.readSerializable();
        endTime = (DateTime) in.readSerializable();
        status = RequestStatus.fromValue(in.readInt());
        userStatus = RequestStatus.fromValue(in.readInt());
        message = in.readString();
        hours = in.readDouble();
        canceledBy = in.readLong();

        // Allowed statuses travel as integer codes and are mapped back to constants, so an unknown
        // code becomes a null element of the list.
        ArrayList<Integer> statusValues = new ArrayList<>();
        in.readList(statusValues, Integer.class.getClassLoader());
        allowedStatuses=statusValues.stream().map(RequestStatus::fromValue).collect(Collectors.toList());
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(userId);
        parcel.writeLong(accountId);
        parcel.writeInt(type.getValue());
        parcel.writeSerializable(startTime);
        parcel.writeSerializable(endTime);
        // A null status is written as -1 so the reader restores it as null.
        parcel.writeInt(status == null ? -1 : status.value);
        parcel.writeInt(userStatus == null ? -1 : userStatus.value);
        parcel.writeString(message);
        parcel.writeDouble(hours);
        parcel.writeLong(canceledBy);
        // Written as a list of integer codes, or as null when there is no list.
        parcel.writeList(allowedStatuses == null ? null : allowedStatuses.stream().map(value -> value.value).collect(Collectors.toList()));
    }
}
