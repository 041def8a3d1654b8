/*
 * Holds one scheduled shift as parsed by Gson from JSON keys such as "start_time" and
 * "location_id", together with side lists of users, locations, sites, positions and swaps sent
 * alongside it. When the payload wraps the shift in a nested "shift" object, hydrate() copies that
 * object's fields up into this instance. mapRelatedObjects() then resolves the stored ids against
 * the side lists into the transient user, position, location, site and swap-flag fields. Color is
 * kept as a hex string and parsed to an Android color int on each read. Parcelling relies on
 * writeToParcel and the Parcel constructor reading and writing fields in exactly the same order.
 */
package com.cynovio.core.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cynovio.core.model.gson.DoNotSerialize;
import com.cynovio.core.util.Hydratable;
import com.cynovio.core.util.ShiftListable;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

@Deprecated
public class Shift implements Hydratable, ShiftListable, Parcelable {
    /**
     * Tag for the error logged when parseColor cannot read a color string.
     */
    private static final String LOGTAG = "Shift";

    /**
     * Side lists start empty so mapRelatedObjects and hasSwaps can iterate them even when the JSON
     * omits these keys.
     */
    private List<User> users = new ArrayList<>();
    private List<Location> locations = new ArrayList<>();
    private List<Site> sites = new ArrayList<>();
    private List<PositionDataModel> positions = new ArrayList<>();
    private List<Swap> swaps = new ArrayList<>();

    @SerializedName("id") private long mId;
    @SerializedName("account_id") private long mAccountId;
    @SerializedName("user_id") private long mUserId;
    @SerializedName("location_id") private long mLocationId;
    @SerializedName("position_id") private long mPositionId;
    @SerializedName("site_id") private long mSiteId;
    @SerializedName("instances") private int instances;
    @SerializedName("start_time") private DateTime mStartDate;
    @SerializedName("end_time") private DateTime mEndDate;
    @SerializedName("break_time") private float mBreakTime;
    @SerializedName("creator_id") private long mCreatorId;
    /**
     * Hex color string such as "#336699" or "336699"; getColor parses it and setColor writes it.
     */
    @SerializedName("color") private String mColor;
    @SerializedName("notes") private String mNotes;
    @SerializedName("published") private boolean mPublished;
    @SerializedName("published_date") private DateTime mPublishedAt;
    @SerializedName("shiftchain_key") private String mShiftchainKey;
    /**
     * Unlike the other timestamps this is a java.util.Date, so it is parcelled as epoch millis
     * with -1 marking null.
     */
    @SerializedName("notified_at") private Date mNotifiedAt;
    @SerializedName("created_at") private DateTime mCreatedAt;
    @SerializedName("updated_at") private DateTime mUpdatedAt;
    @SerializedName("actionable") private boolean mActionable;
    @SerializedName("is_open") private boolean mOpen;
    /**
     * Only read by isShared, and only for open shifts, where exactly 1 means shared.
     */
    @SerializedName("is_shared") private int isShared;
    @SerializedName("alerted") private boolean mAlerted;
    /**
     * Any nonzero value counts as acknowledged; setAsConfirmed stores 1.
     */
    @SerializedName("acknowledged") private int mAcknowledged;
    @SerializedName("acknowledged_at") private DateTime mAcknowledgedAt;
    /**
     * May be null; the parcel format keeps null apart from an empty list with a leading flag byte.
     */
    @SerializedName("linked_users") private List<Long> mLinkedUsers;
    @SerializedName("requires_openshift_approval") private boolean mRequiresOpenShiftApproval;

    /**
     * Nested copy of the shift from the "shift" key; hydrate() copies its fields into this object
     * and then clears it.
     */
    @SerializedName("shift") @DoNotSerialize private Shift mShiftObject;

    /**
     * Not transient, so Gson fills it; it may stay null until getBreaks creates an empty list.
     */
    private List<Break> breaks;
    /**
     * Transient fields are skipped by Gson and are filled only by mapRelatedObjects or
     * setRelatedObjects, although they are still parcelled.
     */
    private transient PositionDataModel position;
    private transient Location location;
    private transient User user;
    private transient Site site;
    private transient boolean isDeleted;
    private transient boolean swapExists;
    private transient List<ShiftchainDataModel> shiftchains;
    /**
     * Not written to or read from the parcel.
     */
    @DoNotSerialize private List<String> tagIds;


    /**
     * Lazily replaces null with an empty list and returns a read-only view, so callers must use
     * setBreaks to change the contents.
     */
    public List<Break> getBreaks() {
        if (breaks == null)
            breaks = new ArrayList<>();
        return Collections.unmodifiableList(breaks);
    }

    /**
     * Stores the caller's list reference directly; getBreaks wraps it read-only.
     */
    public void setBreaks(List<Break> breaksParam) {
        breaks = breaksParam;
    }

    public Shift() {
    }

    /**
     * Converts the Dates to Joda DateTimes; mOpen stays false, so this builds an assigned shift.
     */
    public Shift(Date start, Date end, long location_id, long user_id) {
        this.mStartDate = new DateTime(start);
        this.mEndDate = new DateTime(end);
        this.mLocationId = location_id;
        this.mUserId = user_id;
    }

    /**
     * Builds an open shift with no user; the int location id is widened to long.
     */
    public Shift(DateTime start, DateTime end, int location_id) {
        this.mStartDate = start;
        this.mEndDate = end;
        this.mLocationId = location_id;
        this.mOpen = true;
    }

    public long getAccountId() {
        return mAccountId;
    }

    public void setAccountId(long accountId) {
        this.mAccountId = accountId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public List<Long> getLinkedUsers() {
        return mLinkedUsers;
    }

    public void setLinkedUsers(List<Long> linkedUsers) {
        this.mLinkedUsers = linkedUsers;
    }

    public boolean getRequiresOpenshiftApproval() {
        return mRequiresOpenShiftApproval;
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public void setRequiresOpenshiftApproval(Boolean requiresOpenShiftApproval) {
        this.mRequiresOpenShiftApproval = requiresOpenShiftApproval;
    }

    public long getCreatorId() {
        return mCreatorId;
    }

    public void setCreatorId(long creatorId) {
        this.mCreatorId = creatorId;
    }

    public long getLocationId() {
        return mLocationId;
    }

    public void setLocationId(long locationId) {
        this.mLocationId = locationId;
    }

    public long getPositionId() {
        return mPositionId;
    }

    public void setPositionId(long positionId) {
        this.mPositionId = positionId;
    }

    public long getSiteId() {
        return mSiteId;
    }

    public void setSiteId(long siteId) {
        this.mSiteId = siteId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public DateTime getStartDate() {
        return mStartDate;
    }

    public void setStartDate(DateTime startDate) {
        this.mStartDate = startDate;
    }

    public DateTime getEndDate() {
        return mEndDate;
    }

    public void setEndDate(DateTime endDate) {
        this.mEndDate = endDate;
    }

    public float getBreakTime() {
        return mBreakTime;
    }

    public void setBreakTime(float breakTime) {
        this.mBreakTime = breakTime;
    }

    /**
     * Parses mColor on every call, returning 0 when it is missing or cannot be parsed.
     */
    public int getColor() {
        return parseColor(mColor);
    }

    public String getColorString() {
        return mColor;
    }

    public void setColorString(String strColor) {
        this.mColor = strColor;
    }

    /**
     * Keeps only the low 24 bits, so alpha is dropped: 0x80112233 is stored as "#112233", and
     * getColor then returns the opaque 0xFF112233.
     */
    public void setColor(int color) {
        this.mColor = String.format("#%06X", (0xFFFFFF & color));
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String notes) {
        this.mNotes = notes;
    }

    public boolean isPublished() {
        return mPublished;
    }

    public DateTime getPublishedAt() {
        return mPublishedAt;
    }

    public void setPublishedAt(DateTime publishedAt) {
        this.mPublishedAt = publishedAt;
    }

    public void setPublished(boolean published) {
        this.mPublished = published;
    }

    public String getShiftchainKey() {
        return mShiftchainKey;
    }

    public void setShiftchainKey(String shiftchainKey) {
        mShiftchainKey = shiftchainKey;
    }

    public Date getNotifiedAt() {
        return mNotifiedAt;
    }

    public void setNotifiedAt(Date notifiedAt) {
        this.mNotifiedAt = notifiedAt;
    }

    /**
     * Converts the notified Date to a DateTime, passing null through as null.
     */
    public DateTime getNotifiedAtDateTime() {
        return (mNotifiedAt != null) ? new DateTime(mNotifiedAt) : null;
    }

    public DateTime getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.mCreatedAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.mUpdatedAt = updatedAt;
    }

    public boolean isActionable() {
        return mActionable;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setOpen(boolean isOpen) {
        this.mOpen = isOpen;
    }

    /**
     * Open shifts use the isShared flag from JSON; other shifts count as shared when the assigned
     * user's locations do not contain this location id. The user field is dereferenced, so for a
     * non-open shift it must already be resolved by mapRelatedObjects or setRelatedObjects.
     */
    public boolean isShared() {
        if (isOpen()) {
            return (isShared == 1);
        }
        return !user.getLocations().contains(getLocationId());
    }

    public void setShared(int isShared) {
        this.isShared = isShared;
    }

    public boolean isAlerted() {
        return mAlerted;
    }

    /**
     * Reads in the exact order writeToParcel writes, so any field added must go into both methods
     * at the same position. Fields outside this sequence, such as creator id, published date,
     * shiftchain key, created, updated and acknowledged timestamps, the shared flag, shiftchains
     * and tag ids, come back with default values.
     */
    protected Shift(Parcel in) {
        mId = in.readLong();
        mAccountId = in.readLong();
        mUserId = in.readLong();
        mLocationId = in.readLong();
        mPositionId = in.readLong();
        mSiteId = in.readLong();
        instances = in.readInt();
        // Joda DateTime is Serializable, so start and end travel through Java serialization rather
        // than as millis.
        mStartDate = (DateTime) in.readSerializable();
        mEndDate = (DateTime) in.readSerializable();
        mBreakTime = in.readFloat();
        mColor = in.readString();
        mNotes = in.readString();
        mPublished = in.readByte() != 0;
        // -1 is the sentinel writeToParcel uses for a null notified date.
        long timeMs = in.readLong();
        mNotifiedAt = timeMs == -1 ? null : new Date(timeMs);
        mActionable = in.readByte() != 0;
        mOpen = in.readByte() != 0;
        mAlerted = in.readByte() != 0;
        mAcknowledged = in.readInt();
        users = in.createTypedArrayList(User.CREATOR);
        // A flag byte of 1 means a linked-user list follows; otherwise the field stays null.
        if (in.readByte() == 1) {
            mLinkedUsers = new ArrayList<>();
            in.readList(mLinkedUsers, Long.class.getClassLoader());
        }
        mRequiresOpenShiftApproval = in.readByte() != 0;
        locations = in.createTypedArrayList(Location.CREATOR);
        sites = in.createTypedArrayList(Site.CREATOR);
        positions = in.createTypedArrayList(PositionDataModel.CREATOR);
        swaps = in.createTypedArrayList(Swap.CREATOR);
        // The nested shift, if any, is read recursively through this same constructor via CREATOR.
        mShiftObject = in.readParcelable(Shift.class.getClassLoader());
        breaks = in.createTypedArrayList(Break.CREATOR);
        position = in.readParcelable(PositionDataModel.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        site = in.readParcelable(Site.class.getClassLoader());
        isDeleted = in.readByte() != 0;
        swapExists = in.readByte() != 0;
    }

    public long getId() {
        return mId;
    }

    /**
     * Same value as getStartDate.
     */
    public DateTime getStartTime() {
        return mStartDate;
    }

    public User getUser() {
        return user;
    }

    /**
     * Package-private, like setIsDeleted and setSwapExists, so related objects are set from this
     * package, as mapRelatedObjects does.
     */
    void setUser(User user) {
        this.user = user;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPosition(PositionDataModel position) {
        this.position = position;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public PositionDataModel getPosition() {
        return position;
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

    public List<ShiftchainDataModel> getShiftchains() {
        return shiftchains;
    }

    public void setShiftchains(List<ShiftchainDataModel> shiftchains) {
        this.shiftchains = shiftchains;
    }

    public void addSwap(Swap swap) {
        swaps.add(swap);
    }

    /**
     * Throws IndexOutOfBoundsException when there are no swaps; check hasSwaps first.
     */
    public Swap getFirstSwap() {
        return swaps.get(0);
    }

    public boolean isAcknowledged() {
        return mAcknowledged != 0;
    }

    public void setAcknowledged(int acknowledged) {
        this.mAcknowledged = acknowledged;
    }

    public DateTime getAcknowledgedAt() {
        return mAcknowledgedAt;
    }

    public void setAcknowledgedAt(DateTime acknowledgedAt) {
        this.mAcknowledgedAt = acknowledgedAt;
    }

    public void setAsConfirmed() {
        mAcknowledged = 1;
    }

    /**
     * Returns 0 for null or empty input, prepends "#" when it is missing, then parses: "FF0000"
     * becomes "#FF0000" and yields 0xFFFF0000. An unparsable string is logged and also yields 0,
     * so 0 serves as the fallback for both missing and invalid colors.
     */
    public int parseColor(String strColor) {
        if (strColor == null || (strColor != null && strColor.isEmpty())) {
            return 0;
        }

        // Colors without a pound sign get one prepended
        if (!strColor.contains("#")) {
            strColor = "#" + strColor;
        }

        try {
            return Color.parseColor(strColor);
        } catch (IllegalArgumentException e) {
            SentryLogcatAdapter.e(LOGTAG, "Unable to parse color: " + strColor + ". 0 will be returned for this color.");
            return 0;
        }
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * Both list-display accessors return null for shifts.
     */
    public String getHeader() {
        return null;
    }

    public String getDetail() {
        return null;
    }

    public int getColorInt() {
        return getColor();
    }

    /**
     * True only when the start lies strictly before the current instant; a null start date throws
     * NullPointerException.
     */
    public boolean hasStarted() {
        DateTime current = new DateTime();
        return getStartDate().getMillis() < current.getMillis();
    }

    public void setActionable(boolean actionable) {
        this.mActionable = actionable;
    }

    /**
     * Copies ids, times, color, notes and flags from the nested shift; creator id, published date,
     * shiftchain key, created and updated times, shared flag, acknowledged time and linked users
     * are not copied. Breaks arrive through getBreaks, so the copied list is the read-only view.
     * Clearing mShiftObject makes repeat calls no-ops. Call this before mapRelatedObjects when the
     * payload is nested, because that method looks up the ids copied here.
     */
    @Override
    public void hydrate() {
        // Copies the fields of a nested shift object into this one, then drops it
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
            mRequiresOpenShiftApproval = mShiftObject.mRequiresOpenShiftApproval;
            mNotifiedAt = mShiftObject.mNotifiedAt;
            mActionable = mShiftObject.mActionable;
            mOpen = mShiftObject.mOpen;
            mAlerted = mShiftObject.mAlerted;
            mAcknowledged = mShiftObject.mAcknowledged;
            breaks = mShiftObject.getBreaks();
            instances = mShiftObject.instances;


            mShiftObject = null;
        }
    }

    /**
     * Midnight at the start of the shift's start day, in the start DateTime's own time zone.
     */
    @Override
    public DateTime getDay() {
        return mStartDate.withTimeAtStartOfDay();
    }

    public int getScheduleItemColor() {
        return getColor();
    }

    /**
     * Boxes the int count; it is never null.
     */
    public Integer getInstances() {
        return instances;
    }

    public void setInstances(int instances) {
        this.instances = instances;
    }

    public boolean hasSwaps() {
        return !swaps.isEmpty();
    }

    /**
     * Indexes each side list by id, so with duplicate ids the last one wins, then looks up this
     * shift's user, position, location and site ids; any id absent from its list resolves to null.
     * A swap marks the shift only if its status is pending or approved and its shift id equals
     * this shift's id, so a declined swap or a swap for another shift leaves swapExists false.
     */
    public void mapRelatedObjects() {
        Map<Long, User> userMap = new HashMap<>();
        Map<Long, PositionDataModel> positionMap = new HashMap<>();
        Map<Long, Location> locationMap = new HashMap<>();
        Map<Long, Site> siteMap = new HashMap<>();
        Map<Long, Boolean> swapMap = new HashMap<>();

        for (User u : users)
            userMap.put(u.getId(), u);

        for (PositionDataModel p : positions)
            positionMap.put(p.getId(), p);

        for (Location l : locations)
            locationMap.put(l.getId(), l);

        for (Site s : sites)
            siteMap.put(s.getId(), s);

        for (Swap swap : swaps)
            if (swap.getStatus() == Swap.SwapStatusCode.STATUS_PENDING || swap.getStatus() == Swap.SwapStatusCode.STATUS_APPROVED)
                swapMap.put(swap.getShiftId(), Boolean.TRUE);

        setUser(userMap.get(getUserId()));
        setPosition(positionMap.get(getPositionId()));
        setLocation(locationMap.get(getLocationId()));
        setSite(siteMap.get(getSiteId()));
        // containsKey runs first so a missing id gives false rather than unboxing a null Boolean.
        setSwapExists(swapMap.containsKey(getId()) && swapMap.get(getId()));
    }

    /**
     * Sets the related objects directly instead of resolving them from the side lists; a null
     * swapExists throws when it is unboxed for setSwapExists.
     */
    public void setRelatedObjects(User user, PositionDataModel position, Location location, Site site, Boolean swapExists, List<ShiftchainDataModel> shiftchains) {
        setUser(user);
        setPosition(position);
        setLocation(location);
        setSite(site);
        setSwapExists(swapExists);
        setShiftchains(shiftchains);
    }

    /**
     * Write order must match the Parcel constructor one-for-one; booleans go out as single bytes,
     * 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeLong(mAccountId);
        dest.writeLong(mUserId);
        dest.writeLong(mLocationId);
        dest.writeLong(mPositionId);
        dest.writeLong(mSiteId);
        dest.writeInt(instances);
        dest.writeSerializable(mStartDate);
        dest.writeSerializable(mEndDate);
        dest.writeFloat(mBreakTime);
        dest.writeString(mColor);
        dest.writeString(mNotes);
        dest.writeByte(mPublished ? (byte) 1 : (byte) 0);
        // A null notified date is written as -1.
        dest.writeLong(mNotifiedAt != null ? mNotifiedAt.getTime() : -1);
        dest.writeByte(mActionable ? (byte) 1 : (byte) 0);
        dest.writeByte(mOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(mAlerted ? (byte) 1 : (byte) 0);
        dest.writeInt(mAcknowledged);
        dest.writeTypedList(users);
        // Flag byte lets the reader tell a null linked-user list from an empty one.
        dest.writeByte((mLinkedUsers != null) ? (byte) 1 : (byte) 0);
        if (mLinkedUsers != null) {
            dest.writeList(mLinkedUsers);
        }
        dest.writeByte(mRequiresOpenShiftApproval ? (byte) 1 : (byte) 0);
        dest.writeTypedList(locations);
        dest.writeTypedList(sites);
        dest.writeTypedList(positions);
        dest.writeTypedList(swaps);
        dest.writeParcelable(mShiftObject, flags);
        dest.writeTypedList(breaks);
        dest.writeParcelable(position, flags);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(site, flags);
        dest.writeByte(isDeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(swapExists ? (byte) 1 : (byte) 0);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild Shift instances and arrays from parcels.
     */
    public static final Creator<Shift> CREATOR = new Creator<Shift>() {
        @Override
        public Shift createFromParcel(Parcel in) {
            return new Shift(in);
        }

        @Override
        public Shift[] newArray(int size) {
            return new Shift[size];
        }
    };
}
