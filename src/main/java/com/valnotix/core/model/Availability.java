/*
 * Models a user's availability: a named date range, an ongoing flag, a repetition option and a
 * list of timed items, each tied to a day of the week. An object parsed from a response may hold
 * its real values in nested response fields, and every getter first calls hydrate, which copies
 * those values into the top-level fields once and then drops the nested copies. Items change only
 * through addAvailabilityItem and updateAvailabilityItem. These remove an equal item, trim or
 * split same-day items that overlap the new one, insert it, and then merge same-type items that
 * touch it. Parcel reading and writing are left to the superclass.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;
import com.valnotix.core.model.gson.DoNotSerialize;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import rx.Observable;

public class Availability extends UniquelyIdentifiablePersistedObject {

    static final String LOGTAG = Availability.class.getSimpleName();

    private static final String DEFAULT_NAME = "Default";
    private static final String DEFAULT_DESCRIPTION = "Default Availability";

    /**
     * Like the other top-level fields, this may only be filled in by hydrate, so read it through
     * its getter rather than directly.
     */
    @SerializedName("id")
    private long mId;

    @SerializedName("account_id")
    private long mAccountId;

    @SerializedName("user_id")
    private long mUserId;

    @SerializedName("name")
    private String mName;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("start_date")
    private DateTime mStartDate;

    @SerializedName("end_date")
    private DateTime mEndDate;

    @SerializedName("ongoing")
    private boolean mOnGoing;

    @SerializedName("repeat")
    private AvailabilityRepetitionOption mRepeat;

    /**
     * Holds a nested availability object from a response; hydrate copies its fields up to this
     * object and then clears it, so it is read at most once.
     */
    @DoNotSerialize
    @SerializedName("availability")
    private Availability mResponseAvailability;

    /**
     * Holds the items delivered with a response; hydrate moves them into mItems, replacing
     * whatever list was there.
     */
    @DoNotSerialize
    @SerializedName("availabilityitems")
    private List<AvailabilityItem> mResponseAvailabilityItems;

    @SerializedName("items")
    private List<AvailabilityItem> mItems;

    @SerializedName("created_at")
    private Date mCreationDate;

    @SerializedName("updated_at")
    private Date mUpdatedDate;

    /**
     * Creates a new {@link Availability} object with default properties.
     */
    public Availability() {
        // Defaults to user id 0, a start of now, an end seven days after now, ongoing, and the
        // EVERY_WEEK repetition.
        this(0L, DEFAULT_NAME, DEFAULT_DESCRIPTION,
                /* start date */ DateTime.now(),
                /* end date */ DateTime.now().plusDays(7),
                /* ongoing */ true,
                /* repeat */ AvailabilityRepetitionOption.EVERY_WEEK);
    }


    public Availability(long aUserId, String aName, String aDescription,
                        DateTime aStartDate, DateTime aEndDate, boolean isOnGoing,
                        AvailabilityRepetitionOption aRepeat) {
        // Passes a null item list; getItems and addAvailabilityItem create an empty list on first
        // use.
        this(aUserId, aName, aDescription, aStartDate, aEndDate, isOnGoing, aRepeat, null);
    }

    public Availability(long aUserId, String aName, String aDescription,
                        DateTime aStartDate, DateTime aEndDate, boolean isOnGoing,
                        AvailabilityRepetitionOption aRepeat, List<AvailabilityItem> aItems) {
        mUserId = aUserId;
        mName = aName;
        mDescription = aDescription;
        mStartDate = aStartDate;
        mEndDate = aEndDate;
        mOnGoing = isOnGoing;
        mRepeat = aRepeat;
        mItems = aItems;
    }

    @Override
    public long getId() {
        hydrate();
        return mId;
    }

    public long getAccountId() {
        hydrate();
        return mAccountId;
    }

    public long getUserId() {
        hydrate();
        return mUserId;
    }

    public String getName() {
        hydrate();
        return mName;
    }

    public String getDescription() {
        hydrate();
        return mDescription;
    }

    public DateTime getStartDate() {
        hydrate();
        return mStartDate;
    }

    public DateTime getEndDate() {
        hydrate();
        return mEndDate;
    }

    public boolean isOnGoing() {
        hydrate();
        return mOnGoing;
    }

    public AvailabilityRepetitionOption getRepetitionPattern() {
        hydrate();
        return mRepeat;
    }

    public List<AvailabilityItem> getItems() {
        hydrate();
        // A null list becomes an empty list here, so callers never receive null.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        // Sorts the backing list in place by the items' natural order, so this getter changes the
        // stored order as a side effect; the returned view cannot be modified by callers.
        Collections.sort(mItems);
        return Collections.unmodifiableList(mItems);
    }

    public Date getCreationDate() {
        hydrate();
        return mCreationDate;
    }

    public Date getUpdatedDate() {
        hydrate();
        return mUpdatedDate;
    }

    public String getHumanReadableDateRange() {
        // Formats a date as abbreviated weekday, abbreviated month and day number; the formatter
        // is built again on every call.
        DateTimeFormatterBuilder bldr = new DateTimeFormatterBuilder();
        bldr.appendPattern("EEE, MMM d");
        DateTimeFormatter formatter = bldr.toFormatter();

        String endDate = formatter.print(getEndDate());
        String startDate = formatter.print(getStartDate());
        // For an ongoing availability the end date is still formatted, then replaced with the
        // localized "ongoing" text, so only the start date shows.
        if (isOnGoing()) {
            endDate = CynoVioBaseApplication.getInstance().getResources().getString(R.string.availability_ongoing);
        }

        return startDate + " - " + endDate;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 17/37 scheme; the long user id is folded to an int by
        // XOR-ing its high and low 32 bits.
        int result = 17;
        result = 37 * result + (int) (getUserId() ^ (getUserId() >>> 32));
        result = 37 * result + (getName() == null ? 0 : getName().hashCode());
        result = 37 * result + (getDescription() == null ? 0 : getDescription().hashCode());
        result = 37 * result + (getStartDate() == null ? 0 : getStartDate().hashCode());
        result = 37 * result + (getEndDate() == null ? 0 : getEndDate().hashCode());
        result = 37 * result + getRepetitionPattern().ordinal();
        // Adds 1 when the availability is not ongoing and 0 when it is.
        result = 37 * result + (!isOnGoing() ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object aOther) {
        boolean result = false;
        if (aOther instanceof Availability) {
            Availability avabOther = (Availability) aOther;
            result = (this.getUserId() == avabOther.getUserId());
            result = result && ((this.getRepetitionPattern() == avabOther.getRepetitionPattern()));
            result = result && ((this.isOnGoing() == avabOther.isOnGoing())) ;
            // A null date on this side is not compared against the other object.
            result = result && (this.getName() == null ? avabOther.getName() == null
                    : this.getName().equals(avabOther.getName()));
            result = result && (this.getDescription() == null ? avabOther.getDescription() == null
                    : this.getDescription().equals(avabOther.getDescription()));

            // Start and end dates are only compared when this object has them, so a null date here
            // matches any date on the other object.
            if (this.getStartDate() != null) {
                result = result && ((this.getStartDate().equals(avabOther.getStartDate())));
            }

            if (this.getEndDate() != null) {
                result = result && ((this.getEndDate().equals(avabOther.getEndDate())));
            }
        }
        return result;
    }

    @Override
    public void hydrate() {
        // Each getter calls this, so the copy happens on first access after parsing; clearing the
        // nested object afterwards means later setter-free edits to the top-level fields are not
        // overwritten by a second call.
        if (mResponseAvailability != null) {
            mId = mResponseAvailability.mId;
            mAccountId = mResponseAvailability.mAccountId;
            mCreationDate = mResponseAvailability.mCreationDate;
            mUpdatedDate = mResponseAvailability.mUpdatedDate;
            mUserId = mResponseAvailability.mUserId;
            mName = mResponseAvailability.mName;
            mDescription = mResponseAvailability.mDescription;
            mStartDate = mResponseAvailability.mStartDate;
            mEndDate = mResponseAvailability.mEndDate;
            mOnGoing = mResponseAvailability.mOnGoing;
            mRepeat = mResponseAvailability.mRepeat;
            mResponseAvailability = null;
        }

        if (mResponseAvailabilityItems != null) {
            // The response list replaces mItems outright rather than being appended to it.
            mItems = mResponseAvailabilityItems;
            mResponseAvailabilityItems = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the superclass state is written here; the fields declared in this class are not
        // added to the parcel.
        super.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<Availability> CREATOR
            = new Parcelable.Creator<Availability>() {
        @Override
        public Availability createFromParcel(Parcel in) {
            return new Availability(in);
        }

        @Override
        public Availability[] newArray(int size) {
            return new Availability[size];
        }
    };

    /**
     * Used only by CREATOR; all state is restored by the superclass constructor.
     */
    private Availability(Parcel in) {
        super(in);
    }

    @Override
    public String getHeader() {
        return this.getName();
    }

    @Override
    public String getDetail() {
        return this.getDescription();
    }

    /**
     * Adds a new item, replacing duplicates and resolving overlaps and adjacent items on the same day.
     */
    public void addAvailabilityItem(DayOfWeek dayOfWeek, int itemType, LocalTime startTime, LocalTime endTime) {
        // Order matters: overlaps are resolved before the new item is added, so it is not trimmed
        // against itself; merging runs afterwards, because it needs the new item to be in the
        // list.
        AvailabilityItem item = new AvailabilityItem(dayOfWeek, itemType, startTime, endTime);
        hydrate();
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        removeDuplicates(item);
        resolveOverlaps(item);
        mItems.add(item);
        resolveAdjacentItems(item);
    }

    public void updateAvailabilityItem(long id, DayOfWeek dayOfWeek, int itemType, LocalTime startTime, LocalTime endTime) {
        // Finds the first item whose id matches; the list is searched as it stands, without
        // calling hydrate first.
        AvailabilityItem target = Observable.from(mItems)
                .filter(item -> item.getId() == id)
                .toBlocking()
                .firstOrDefault(null);

        if (target == null) {
            Log.e(LOGTAG, "Unable to find target AvailabilityItem (with id: " + id + " in list.");
        } else {
            // The old item is removed and a new one is built from the arguments, so the update
            // goes through the same duplicate, overlap and merge handling as an add.
            mItems.remove(target);
            addAvailabilityItem(dayOfWeek, itemType, startTime, endTime);
        }
    }

    private void removeDuplicates(AvailabilityItem item) {
        // Relies on AvailabilityItem equality; only one matching entry is removed.
        if (mItems.contains(item))
            mItems.remove(item);
    }

    // Handles cases where a new AvailabilityItem would overlap with existing AvailabilityItems.
    private void resolveOverlaps(AvailabilityItem changedItem) {
        // If the AvailabilityItem is for all day event then all AvailabilityItems that occur on
        // the same day are removed from the List.
        if (changedItem.isAllDay()) {
            // Rebuilds mItems as a new list holding only the items on other days, so every item on
            // the changed item's day is dropped.
            mItems = Observable.from(mItems)
                    .filter(item -> !item.getDay().equals(changedItem.getDay()))
                    .toList()
                    .toBlocking()
                    .first();
        } else {
            // Collects into a separate list, so the loop below can add to and remove from mItems
            // without disturbing its own iteration.
            List<AvailabilityItem> overlappedItems = Observable.from(mItems)
                    .filter(item -> item.getDay().equals(changedItem.getDay()))    // filter out those not on the correct day
                    .filter(item -> item.toInterval().overlaps(changedItem.toInterval()) || item.isAllDay()) // filter out those which don't overlap
                    .toList()
                    .toBlocking()
                    .first();

            for (AvailabilityItem overlappedItem : overlappedItems) {    // each overlapped item
                // Split overlapped item into two new items.
                if (overlappedItem.isAllDay()) {
                    // Splits an all-day item around the new one. For example, a new item from
                    // 09:00 to 12:00 leaves one piece ending at 09:00 and another starting at
                    // 12:00. A piece is skipped when the new item's start or end hour is 0.
                    if (changedItem.getStartTime().getHourOfDay() != 0) {
                        AvailabilityItem firstHalf = new AvailabilityItem(overlappedItem.getDay(), overlappedItem.getType(),
                                overlappedItem.getStartTime(), changedItem.getStartTime());
                        mItems.add(firstHalf);
                    }
                    if (changedItem.getEndTime().getHourOfDay() != 0) {
                        AvailabilityItem secondHalf = new AvailabilityItem(overlappedItem.getDay(), overlappedItem.getType(),
                                changedItem.getEndTime(), overlappedItem.getEndTime());
                        mItems.add(secondHalf);
                    }
                    mItems.remove(overlappedItem);
                } else {
                    // Handles a new item inside an existing one. For example, with 08:00–17:00 and
                    // a new 10:00–12:00, a piece 08:00–10:00 is added and the existing item
                    // becomes 12:00–17:00. When only one edge is shared, no piece is added:
                    // 08:00–12:00 with a new 10:00–12:00 becomes 08:00–10:00.
                    if (overlappedItem.toInterval().contains(changedItem.toInterval())) {
                        if (!overlappedItem.getStartTime().equals(changedItem.getStartTime()) &&
                                !overlappedItem.getEndTime().equals(changedItem.getEndTime())) {
                            AvailabilityItem firstHalf = new AvailabilityItem(overlappedItem.getDay(), overlappedItem.getType(),
                                    overlappedItem.getStartTime(), changedItem.getStartTime());
                            mItems.add(firstHalf);
                        }

                        if (overlappedItem.getEndTime().equals(changedItem.getEndTime())) {
                            overlappedItem.setEndTime(changedItem.getStartTime());
                        } else {
                            overlappedItem.setStartTime(changedItem.getEndTime());
                        }
                    } else if (overlappedItem.getStartTime().isBefore(changedItem.getStartTime())) {
                        // The existing item starts first and runs into the new one, so its end is
                        // cut back; 08:00–11:00 against a new 10:00–12:00 becomes 08:00–10:00.
                        overlappedItem.setEndTime(changedItem.getStartTime());
                    } else if (overlappedItem.getStartTime().isAfter(changedItem.getStartTime())) {
                        // The existing item starts later. It is removed if the new item covers it
                        // entirely; otherwise it is moved to begin where the new one ends, so
                        // 11:00–14:00 against 10:00–12:00 becomes 12:00–14:00.
                        if (changedItem.toInterval().contains(overlappedItem.toInterval())) {
                            mItems.remove(overlappedItem);
                        } else {
                            overlappedItem.setStartTime(changedItem.getEndTime());
                        }
                    }
                }
            }
        }
    }

    private void resolveAdjacentItems(AvailabilityItem changedItem) {
        // See if there are any AvailabilityItems that can be merged.
        List<AvailabilityItem> adjacentItems = Observable.from(mItems)
                .filter(item -> item.getDay().equals(changedItem.getDay()))
                .filter(item -> item.getType() == changedItem.getType())
                .filter(item -> item.toInterval().abuts(changedItem.toInterval()) || item.equals(changedItem))
                .toList()
                .toBlocking()
                .first();

        // A single match is just the changed item, so there is nothing to merge.
        if (adjacentItems.size() > 1) {
            Collections.sort(adjacentItems);

            // Merge all other AvailabilityItems into the first one (aka mergeResult).
            AvailabilityItem mergeResult = adjacentItems.get(0);
            AvailabilityItem lastItem = adjacentItems.get(adjacentItems.size() - 1);
            // The merge assumes the sorted items form one continuous run. For example,
            // 08:00–10:00, a new 10:00–12:00 and 12:00–14:00 become one item from 08:00 to 14:00.
            mergeResult.setEndTime(lastItem.getEndTime());

            // Remove the merged AvailabilityItems.
            List<AvailabilityItem> itemsToRemove = adjacentItems.subList(1, adjacentItems.size());
            // Removes everything after the first sorted item, so the extended first item stands in
            // for all of them.
            mItems.removeAll(itemsToRemove);
        }
    }
}
