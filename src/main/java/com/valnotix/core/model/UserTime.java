/*
 * Holds one read-only time record: the worker, its creator, the position, shift, location and site
 * ids, the start and end times, the length and the hourly rate. With no setters or constructor,
 * its fields are filled only by reflection, as Gson does for the times list in UserTimesResponse.
 */
package com.valnotix.core.model;

import org.joda.time.DateTime;

/**
 * Represents an individual time record.
 */
public class UserTime {
    private long id;
    private long userId;
    private long creatorId;
    private long positionId;
    private long shiftId;
    private long locationId;
    private long siteId;
    private DateTime startTime;
    private DateTime endTime;
    /**
     * Stored as received; nothing here derives it from startTime and endTime.
     */
    private float length;
    private float hourlyRate;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public long getCreatorId() {
        return creatorId;
    }
    
    public long getPositionId() {
        return positionId;
    }

    public long getLocationId() {
        return locationId;
    }

    public long getSiteId() {
        return siteId;
    }

    public long getShiftId() {
        return shiftId;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public float getLength() {
        return length;
    }

    public float getHourlyRate() {
        return hourlyRate;
    }

}
