/*
 * Maps a request row in the "requests" table, adding a creator and start and end times to the
 * fields shared through RequestSwapItem. The JSON constructor lets the parent fill id, account,
 * user, status and type, then turns the time strings into Calendars with parseDateString. Equality
 * checks the class and the id, while hashCode comes from the parent.
 */
package com.valnotix.wiw.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.valnotix.wiw.db.DatabaseHelper;

import java.util.Calendar;

import org.json.JSONObject;

@DatabaseTable(tableName = "requests")
public class Request extends RequestSwapItem {

    /**
     * isOpen treats only 3, 4 and 5 as closed. Of these constants, only STATUS_EXPIRED makes a
     * request closed, while pending, canceled and accepted all count as open.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_CANCELED = 1;
    public static final int STATUS_ACCEPTED = 2;
    public static final int STATUS_EXPIRED = 3;

    public static final int TYPE_TIMEOFF = 0;
    public static final int TYPE_PAID_TIMEOFF = 1;
    public static final int TYPE_SICK = 2;
    public static final int TYPE_HOLIDAY = 3;

    @DatabaseField(columnName = "creator_id", foreign = true)
    public User creator;

    @DatabaseField
    public Calendar start_time;

    @DatabaseField
    public Calendar end_time;

    public Request() {
    }

    public Request(long id) {
        this.id = id;
    }

    public Request(JSONObject json) {
        super(json);
        // creator gets id 0 when creator_id is missing.
        creator = new User(json.optLong("creator_id"));
        start_time = parseDateString(json.optString("start_time"));
        end_time = parseDateString(json.optString("end_time"));
    }

    @Override
    public long getId() {
        return id;
    }

    public User getCreator(DatabaseHelper db) {
        // Assigns and returns in one step, so the field keeps the refreshed user.
        return creator = refreshObject(creator, db.getUserDao());
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            result = false;
        } else if (this != obj && (!(obj instanceof Request) || ((Request) obj).id != this.id)) {
            result = false;
        }
        return result;
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    @Override
    public Object getGraphic() {
        return null;
    }

    @Override
    public Object getObj() {
        return null;
    }
}
