/*
 * Models a dated note on a schedule with a title, message, color, start and end date, optional
 * specific locations, and flags for closure, no time off and announcements. Instances pass between
 * Android components through the Parcel constructor and writeToParcel, which must read and write
 * fields in the same order. An instance may carry a nested Annotation that hydrate flattens into
 * its own fields. copy makes per-day clones whose getDay is shifted by copyCount, so one multi-day
 * entry can be listed once per day.
 */
package com.cynovio.core.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.cynovio.core.util.ColorUtils;
import com.cynovio.core.util.Hydratable;
import com.cynovio.core.util.ShiftListable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

import rx.Observable;

public class Annotation implements Parcelable, Hydratable, ShiftListable {


    private long id;
    private long accountId;
    private long creatorId;
    private boolean allLocations;
    private String title;
    private String message;
    private String color;
    private DateTime startDate;
    private DateTime endDate;
    private DateTime createdAt;
    private DateTime updatedAt;
    private List<Location> locations = new ArrayList<>();
    private List<Long> locationId = new ArrayList<>();
    private boolean businessClosed;
    private boolean noTimeOff;
    private boolean announcement;
    private boolean isCopy;
    private int copyCount;

    private Annotation annotation; //Used for hydrate only;

    /**
     * Defaults span the current day, from its start to 23:59:59, with the default color and the
     * all-locations flag off.
     */
    public Annotation() {
        setStartDate(new DateTime().withTimeAtStartOfDay());
        setEndDate(new DateTime().withTime(23, 59, 59, 0));
        setColor(getDefaultAnnotationColor());
        setAllLocations(false);
    }

    /**
     * Reads in exactly the order writeToParcel writes. locationId, createdAt and updatedAt are not
     * carried, so they come back as the field defaults: an empty list, null and null.
     */
    protected Annotation(Parcel in) {
        id = in.readLong();
        accountId = in.readLong();
        creatorId = in.readLong();
        allLocations = in.readByte() != 0;
        title = in.readString();
        message = in.readString();
        color = in.readString();
        businessClosed = in.readByte() != 0;
        noTimeOff = in.readByte() != 0;
        announcement = in.readByte() != 0;
        isCopy = in.readByte() != 0;
        copyCount = in.readInt();
        annotation = in.readParcelable(Annotation.class.getClassLoader());
        locations = in.createTypedArrayList(Location.CREATOR);
        startDate = DateTime.parse(in.readString());
        endDate = DateTime.parse(in.readString());
    }

    /**
     * startDate and endDate must be non-null here, since both are written with toString and read
     * back with DateTime.parse.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(accountId);
        dest.writeLong(creatorId);
        dest.writeByte((byte) (allLocations ? 1 : 0));
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(color);
        dest.writeByte((byte) (businessClosed ? 1 : 0));
        dest.writeByte((byte) (noTimeOff ? 1 : 0));
        dest.writeByte((byte) (announcement ? 1 : 0));
        dest.writeByte((byte) (isCopy ? 1 : 0));
        dest.writeInt(copyCount);
        dest.writeParcelable(annotation, flags);
        dest.writeTypedList(locations);
        dest.writeString(startDate.toString());
        dest.writeString(endDate.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when the metadata has an Allow entry whose text contains PATCH; for example "GET,
     * PATCH" gives true and "GET" gives false.
     */
    public static boolean isEditable(Map metadata) {
        return metadata.containsKey("Allow") && metadata.get("Allow").toString().contains("PATCH");
    }

    /**
     * Counts whole days between the two instants, so a start at 09:00 and an end at 08:00 the next
     * day is 0 days and not multi-day.
     */
    public boolean isMultiDay() {
       return Days.daysBetween(startDate, endDate).getDays() > 0;

    }

    /**
     * Uses the same whole-day count, which is negative when endDate is before startDate.
     */
    public long getElapsedDays() {
        return Days.daysBetween(startDate, endDate).getDays();
    }

    /**
     * The clone keeps the same id and shares the locations and location id lists by reference.
     * isCopy and copyCount make its getDay report startDate plus copyCount days.
     */
    public Annotation copy(int copyCount) {
        Annotation copy = new Annotation();
        copy.setColorString(color);
        copy.setTitle(title);
        copy.setStartDate(startDate);
        copy.setEndDate(endDate);
        copy.setMessage(message);
        copy.setId(id);
        copy.setAccountId(accountId);;
        copy.setAllLocations(allLocations);
        copy.setNoTimeOff(noTimeOff);
        copy.setBusinessClosed(businessClosed);
        copy.setAnnouncement(announcement);
        copy.setLocationIds(locationId);
        copy.setLocations(locations);
        copy.setCreatedAt(createdAt);
        copy.setCreatorId(creatorId);
        copy.setUpdatedAt(updatedAt);
        copy.isCopy = true;
        copy.copyCount = copyCount;

        return copy;
    }

    private void setId(Long id) {
        this.id = id;
    }

    private void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    private void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    private void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    private void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    private void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    private void setColorString(String color) {
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public boolean isAllLocations() {
        return allLocations;
    }

    public void setAllLocations(boolean allLocations) {
        this.allLocations = allLocations;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each CR or LF becomes one space, so a CRLF break yields two spaces; title must be non-null.
     */
    public String getCompressedTitle() {
        return title.replaceAll("[\\n\\r]", " ");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public String getCompressedMessage() {
        return message.replaceAll("[\\n\\r]", " ");
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Color is held as a string and converted through ColorUtils on every read and write.
     */
    public int getColor() {
        return ColorUtils.parseColorString(color);
    }

    public void setColor(int color) {
        this.color = ColorUtils.getColorString(color);
    }

    private String getColorString() {
        return color;
    }

    public boolean isBusinessClosed() {
        return businessClosed;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setBusinessClosed(boolean businessClosed) {
        this.businessClosed = businessClosed;
    }

    public boolean isNoTimeOff() {
        return noTimeOff;
    }

    public void setNoTimeOff(boolean noTimeOff) {
        this.noTimeOff = noTimeOff;
    }

    public boolean isAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(boolean announcement) {
        this.announcement = announcement;
    }

    /**
     * Returns a new empty list when allLocations is set or the list is null. Otherwise it returns
     * the live field, so edits to the result change this annotation.
     */
    public List<Location> getLocations() {
        return !allLocations && locations != null ? locations : new ArrayList<>();
    }

    public void setLocationIds(List<Long> locationId) {
        this.locationId = locationId;
    }

    /**
     * When locations are present, the ids are rebuilt from them and overwrite locationId.
     * Otherwise whatever setLocationIds stored is returned unchanged, which may be null. The Rx
     * pipeline runs synchronously through toBlocking.
     */
    public List<Long> getLocationIds(){
        if(!getLocations().isEmpty()) {
            locationId = Observable.from(getLocations()).map(location -> location.getId()).toList().toBlocking().first();
        }
        return locationId;
    }

    /**
     * Copies the nested annotation's fields onto this one, then clears it so later calls do
     * nothing. locationId, isCopy and copyCount keep their current values.
     */
    @Override
    public void hydrate() {
        if (annotation != null) {
            announcement = annotation.isAnnouncement();
            allLocations = annotation.isAllLocations();
            locations = annotation.getLocations();
            id = annotation.getId();
            accountId = annotation.getAccountId();
            businessClosed = annotation.isBusinessClosed();
            color = annotation.getColorString();
            title = annotation.getTitle();
            message = annotation.getMessage();
            startDate = annotation.getStartDate();
            endDate = annotation.getEndDate();
            creatorId = annotation.getCreatorId();
            createdAt = annotation.getCreatedAt();
            updatedAt = annotation.getUpdatedAt();
            noTimeOff = annotation.isNoTimeOff();
            annotation = null;
        }
    }

    public int getDefaultAnnotationColor() {
        return Color.parseColor("#CCCCCC");
    }


    /**
     * For a copy, the day is startDate moved forward copyCount days, at midnight; a Monday start
     * with copyCount 2 gives Wednesday at 00:00.
     */
    @Override
    public DateTime getDay() {
        return isCopy ? startDate.plusDays(copyCount).withTimeAtStartOfDay() : startDate.withTimeAtStartOfDay();
    }

    /**
     * Parcelable factory that Android uses to rebuild instances through the Parcel constructor.
     */
    public static final Creator<Annotation> CREATOR = new Creator<Annotation>() {
        @Override
        public Annotation createFromParcel(Parcel in) {
            return new Annotation(in);
        }

        @Override
        public Annotation[] newArray(int size) {
            return new Annotation[size];
        }
    };


    public int getScheduleItemColor() {
        return Color.parseColor("#5B3B7E");
    }


}
