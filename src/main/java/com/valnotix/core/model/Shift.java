/*
 * Models one shift: who works it, where, under which position and site, start and end times,
 * break, color, notes and several status flags, mapped to JSON keys through Gson. Transient fields
 * hold linked User, Location, Site and Position objects and two flags that only package code sets.
 * hydrate folds in a response wrapping the shift under "shift". Color is stored as hex text and
 * parsed on each read. acknowledge makes an API call and blocks on a latch until it answers.
 * Parcelling is left to the superclass.
 */
package com.valnotix.core.model;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.R;
import com.valnotix.core.api.CynoVioRestAdapter;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.gson.DoNotSerialize;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.util.TintedListable;
import com.valnotix.core.util.log.CrashlyticsLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Shift extends UniquelyIdentifiablePersistedObject implements TintedListable {

    private static final String LOGTAG = Shift.class.getSimpleName();

    @SerializedName("id")
    private long mId;

    @SerializedName("account_id")
    private long mAccountId;

    @SerializedName("user_id")
    private long mUserId;

    @SerializedName("location_id")
    private long mLocationId;

    @SerializedName("position_id")
    private long mPositionId;

    @SerializedName("site_id")
    private long mSiteId;

    @SerializedName("start_time")
    private DateTime mStartDate;

    @SerializedName("end_time")
    private DateTime mEndDate;

    @SerializedName("break_time")
    private double mBreakTime;

    @SerializedName("color")
    private String mColor;

    @SerializedName("notes")
    private String mNotes;

    @SerializedName("published")
    private boolean mPublished;

    @SerializedName("notified_at")
    private Date mNotifiedAt;

    @SerializedName("actionable")
    private boolean mActionable;

    @SerializedName("is_open")
    private boolean mOpen;

    @SerializedName("alerted")
    private boolean mAlerted;

    /**
     * Read as a flag by isAcknowledged: any nonzero value counts as acknowledged.
     */
    @SerializedName("acknowledged")
    private int mAcknowledged;

    /**
     * Set only when the JSON nests the record under the key shift; hydrate copies it out and
     * clears it.
     */
    @DoNotSerialize
    @SerializedName("shift")
    private Shift mShiftObject;

    /**
     * These transient links and flags are set through package-private setters, so only code in
     * this package fills them, and hydrate never copies them.
     */
    private transient User user;
    private transient Location location;
    private transient Site site;
    private transient Position position;
    private transient boolean isDeleted;
    private transient boolean swapExists;

    /**
     * Leaves every field at its default: ids 0, times, color and notes null, flags false.
     */
    public Shift() {
    }

    /**
     * The int location id is widened to long. The shift is marked open and the user id stays 0.
     */
    public Shift(Date aStartDate, Date aEndDate, int aLocationId) {
        mStartDate = new DateTime(aStartDate);
        mEndDate = new DateTime(aEndDate);
        mLocationId = aLocationId;
        mOpen = true;
    }

    /**
     * Unlike the three-argument form, this leaves mOpen false.
     */
    public Shift(Date aShiftStart, Date aShiftEnd, long aLocationId, long aUserId) {
        mStartDate = new DateTime(aShiftStart);
        mEndDate = new DateTime(aShiftEnd);
        mLocationId = aLocationId;
        mUserId = aUserId;
    }

    public long getAccountId() {
        return mAccountId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long aUserId) {
        mUserId = aUserId;
    }

    public long getLocationId() {
        return mLocationId;
    }

    public void setLocationId(long aLocationId) {
        mLocationId = aLocationId;
    }

    public long getPositionId() {
        return mPositionId;
    }

    public void setPositionId(long aPositionId) {
        mPositionId = aPositionId;
    }

    public long getSiteId() {
        return mSiteId;
    }

    public void setSiteId(long aSiteId) {
        mSiteId = aSiteId;
    }

    public void setId(long aId) {
        mId = aId;
    }

    public DateTime getStartDate() {
        return mStartDate;
    }

    public void setStartDate(DateTime aStartDate) {
        mStartDate = aStartDate;
    }

    public DateTime getEndDate() {
        return mEndDate;
    }

    public void setEndDate(DateTime aEndDate) {
        mEndDate = aEndDate;
    }

    public double getBreakTime() {
        return mBreakTime;
    }

    public void setBreakTime(double aBreakTime) {
        mBreakTime = aBreakTime;
    }

    public int getColor() {
        int parsedColor = parseColor(mColor);
        return parsedColor;
    }

    public void setColor(int aColor) {
        // Drops the alpha byte: 0x80FF0000 is stored as "#FF0000", and getColor then returns the
        // opaque 0xFFFF0000.
        mColor = String.format("#%06X", 0xFFFFFF & aColor);
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String aNotes) {
        mNotes = aNotes;
    }

    public boolean isPublished() {
        return mPublished;
    }

    public void setPublished(boolean aPublished) {
        mPublished = aPublished;
    }

    public Date getNotifiedAt() {
        return mNotifiedAt;
    }

    public boolean isActionable() {
        return mActionable;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setOpen(boolean aOpen) {
        mOpen = aOpen;
    }

    public boolean isAlerted() {
        return mAlerted;
    }

    @Override
    public long getId() {
        return mId;
    }

    public User getUser() {
        return user;
    }

    void setUser(User user) {
        this.user = user;
    }

    public Location getLocation() {
        return location;
    }

    void setLocation(Location location) {
        this.location = location;
    }

    public Site getSite() {
        return site;
    }

    void setSite(Site site) {
        this.site = site;
    }

    public Position getPosition() {
        return position;
    }

    void setPosition(Position position) {
        this.position = position;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean swapExists() {
        return swapExists;
    }

    void setSwapExists(boolean swapExists) {
        this.swapExists = swapExists;
    }

    public boolean isAcknowledged() {
        return mAcknowledged != 0;
    }

    /**
     * Null or empty text gives 0, not getDefaultShiftColor(). "FF0000" gets a leading '#' first.
     * Text that Color.parseColor rejects is logged and also gives 0.
     */
    public int parseColor(String color) {
        int colorInt = 0;
        if (color == null || color.isEmpty())
            return colorInt;

        if (!color.contains("#"))
            color = "#" + color;
        try {
            colorInt = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            CrashlyticsLog.e(LOGTAG, "Unable to parse color: " + color + ". 0 will be returned for this color.");
        }
        return colorInt;
    }

    /**
     * @return the default color for shifts.
     */
    public int getDefaultShiftColor() {
        // Needs the application instance to exist and reads the color from the app resources on
        // each call.
        Resources res = CynoVioBaseApplication.getInstance().getResources();
        return res.getColor(R.color.shift_default_color);
    }

    /**
     * Acknowledges this shift, blocking until the call returns or 30 seconds have passed.
     *
     * @param aLoggedInUser the logged in user acknowledging the shift.
     * @throws InterruptedException when the thread is interrupted while waiting for the asynchronous api call to
     *                              return.
     */
    @Deprecated
    public void acknowledge(User aLoggedInUser) throws InterruptedException {

        // The latch of count 1 is released by whichever of success or failure runs, so the
        // callback must be able to run while this thread waits. Called from the thread that
        // delivers callbacks, this ends in the timeout.
        final ArrayList<ShiftList> responseList = new ArrayList<ShiftList>();
        final CountDownLatch lock = new CountDownLatch(1);
        // Writes made on the callback thread are visible here once await returns, because
        // countDown happens-before a successful await.
        final List<String> errorList = new ArrayList<String>();

        LimitedAccessShiftModificationRequest acknowledgeRequest = new LimitedAccessShiftModificationRequest();

        // Sends the user's token, the user's id and this shift's id with an empty modification
        // body.
        CynoVioRestAdapter.getApi().acknowledgeShift(aLoggedInUser.getToken(), aLoggedInUser.getId(), getId(), acknowledgeRequest, new Callback<ShiftList>() {
            @Override
            public void success(ShiftList shifts, Response response) {
                responseList.add(shifts);
                lock.countDown();
            }

            @Override
            public void failure(RetrofitError error) {
                errorList.add(error.getMessage());
                lock.countDown();
            }
        });

        // Throws when the call fails or does not return within the wait.
        boolean completed = lock.await(30, TimeUnit.SECONDS);
        // Nothing cancels the call on timeout, so it may still complete after this exception.
        if (!completed) {
            throw new IllegalStateException("Shift acknowledgement timed out");
        }
        // Only the first failure message is reported.
        if (!errorList.isEmpty()) {
            throw new IllegalStateException("Shift acknowledgement failed: " + errorList.get(0));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    private Shift(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Shift> CREATOR = new Parcelable.Creator<Shift>() {
        @Override
        public Shift createFromParcel(Parcel in) {
            return new Shift(in);
        }

        @Override
        public Shift[] newArray(int size) {
            return new Shift[size];
        }
    };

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

    @Override
    public int getColorInt() {
        return getColor();
    }

    /**
     * Needs a start date. True only when the start is strictly before now, so a shift starting at
     * this exact millisecond has not started.
     */
    public boolean hasStarted() {
        DateTime currentDateTime = new DateTime();
        return (this.getStartDate().getMillis() < currentDateTime.getMillis());
    }

    @Override
    public void hydrate() {
        // Copies every serialized field and leaves the transient links and flags untouched. Unlike
        // those in Request, the getters here do not call this, so it must run before the fields of
        // a wrapped response are read. Clearing the wrapper makes repeated calls do nothing.
        if (mShiftObject != null) {
            mId = mShiftObject.mId;
            mAccountId = mShiftObject.mAccountId;
            mUserId = mShiftObject.mUserId;
            mLocationId = mShiftObject.mLocationId;
            mPositionId = mShiftObject.mPositionId;
            mSiteId = mShiftObject.mSiteId;
            mStartDate = mShiftObject.mStartDate;
            mEndDate = mShiftObject.mEndDate;
            mBreakTime = mShiftObject.mBreakTime;
            mColor = mShiftObject.mColor;
            mNotes = mShiftObject.mNotes;
            mPublished = mShiftObject.mPublished;
            mNotifiedAt = mShiftObject.mNotifiedAt;
            mActionable = mShiftObject.mActionable;
            mOpen = mShiftObject.mOpen;
            mAlerted = mShiftObject.mAlerted;
            mAcknowledged = mShiftObject.mAcknowledged;
            mShiftObject = null;
        }
    }
}
