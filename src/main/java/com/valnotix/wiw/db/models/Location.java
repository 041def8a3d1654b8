/*
 * Maps a location row in the "locations" table and converts it between JSON and database form.
 * Coordinates are stored as separate latitude and longitude columns, while JSON carries them as a
 * two-element "coordinates" array. getAccount reaches the account through refreshObject, and
 * getUsers reaches users through the locationusers join table. Static helpers list or search
 * locations. For list display, the header is the name, the detail is the address and the graphic
 * is a fixed default color.
 */
package com.valnotix.wiw.db.models;

import android.util.Log;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "locations")
public class Location extends Base {

    private static final String LOGTAG = Location.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    @DatabaseField(columnName = "account_id", foreign = true)
    public Account account;

    @DatabaseField(canBeNull = false)
    public String name;

    @DatabaseField(canBeNull = false)
    public String address;

    @DatabaseField
    public float latitude;

    @DatabaseField
    public float longitude;

    @DatabaseField
    public float max_hours;

    @DatabaseField
    public int sort;

    @DatabaseField
    public boolean is_deleted;

    /**
     * Not a DatabaseField, so it isn't stored. Only getDefaultLocationColor sets it.
     */
    public int color;

    public Location() {
    }

    public Location(long id) {
        this.id = id;
    }

    public Location(JSONObject json) {
        super(json, true);
        id = json.optLong("id");
        account = new Account(json.optLong("account_id"));
        name = json.optString("name");
        address = json.optString("address");
        // Reads the array as [latitude, longitude], the same order toJSON writes.
        JSONArray coords = json.optJSONArray("coordinates");
        if (coords != null) {
            latitude = (float)coords.optDouble(0);
            longitude = (float)coords.optDouble(1);
        }
        // optDouble returns NaN for a missing or non-numeric element, so a short or malformed
        // array leaves 0 instead of NaN. Without the array, both fields keep their default of 0.
        if (Float.isNaN(latitude)) latitude = 0;
        if (Float.isNaN(longitude)) longitude = 0;
        // max_hours gets no such check, so it is NaN when the key is missing.
        max_hours = (float)json.optDouble("max_hours");
        sort = json.optInt("sort", 0);
        is_deleted = json.optBoolean("is_deleted");
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Account getAccount(DatabaseHelper db) {
        account = refreshObject(account, db.getAccountDao());
        return account;
    }

    /**
     * Joins users to the locationusers rows whose location_id equals this location's id. It keeps
     * users not flagged as deleted and sorts them by first_name ascending. On SQLException it
     * prints the trace and returns an empty list.
     */
    public List<User> getUsers(DatabaseHelper db) {
        List<User> list;
        try {
            QueryBuilder<LocationUser, Integer> lQueryBuilder = db.getLocationUserDao().queryBuilder();
            // LOCATION_ID_FIELD_NAME is the same constant LocationUser uses as its column name, so
            // this filter follows any rename there.
            lQueryBuilder.where().eq(LocationUser.LOCATION_ID_FIELD_NAME, getId());
            QueryBuilder<User, Long> queryBuilder = db.getUserDao().queryBuilder();
            queryBuilder.where().eq("is_deleted", false);
            queryBuilder.join(lQueryBuilder);
            queryBuilder.orderBy("first_name", true);
            PreparedQuery<User> preparedQuery = queryBuilder.prepare();
            list = db.getUserDao().query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<User>();
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = super.toJSON();
        // Writes coordinates in the same [latitude, longitude] order the JSON constructor reads.
        // It then removes any flat latitude and longitude keys that super.toJSON put in, so only
        // the array form is sent.
        JSONArray coords = new JSONArray();
        try {
            coords.put((double)latitude);
            coords.put((double)longitude);
            json.put("coordinates", coords);
            json.remove("latitude");
            json.remove("longitude");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * queryForAll applies no is_deleted filter, unlike searchLocations, so deleted locations are
     * included. On SQLException the error is logged and the initial empty list is returned.
     */
    public static List<Location> list(DatabaseHelper db) {
        List<Location> returnList = new ArrayList<Location>();
        try {
            returnList = db.getLocationDao().queryForAll();
        } catch (SQLException e) {
            CrashlyticsLog.e(LOGTAG, "Unable to get locations due to SQLException", e);
        }
        return returnList;
    }

    /**
     * Wrapping the query in % makes it match anywhere in the name or address text. A % or _ inside
     * the query acts as a LIKE wildcard, and a null query becomes the text "null". Results sort by
     * name, and on failure the empty list is returned after logging.
     */
    public static List<Location> searchLocations(DatabaseHelper db, String query) {
        List<Location> locations = new ArrayList<Location>();
        try {
            QueryBuilder<Location, String> queryBuilder = db.getLocationSearchDao().queryBuilder();
            Where<Location, String> where = queryBuilder.where();
            where.like("name", "%" + query + "%").or().like("address", "%" + query + "%").and().eq("is_deleted", false);
            queryBuilder.orderBy("name", true);
            PreparedQuery<Location> preparedQuery = queryBuilder.prepare();
            locations = db.getLocationSearchDao().query(preparedQuery);
        } catch (SQLException e) {
            Log.e(LOGTAG, "Encountered an SQLException while trying to retrieve location search results from database", e);
        }
        return locations;
    }

    /**
     * Sets the color of the location to the default location color.
     */
    public int getDefaultLocationColor() {
        // Overwrites any earlier color value, so getGraphic always reports this same value.
        color = 0xff666666;
        return color;
    }

    @Override
    public Object getObj() {
        return this;
    }

    @Override
    public String getHeader() {
        return getName();
    }

    @Override
    public String getDetail() {
        return getAddress();
    }

    @Override
    public Object getGraphic() {
        // Returns the int autoboxed as an Integer.
        return getDefaultLocationColor();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            result = false;
        } else if (this != obj && (!(obj instanceof Location) || ((Location) obj).id != this.id)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (int) (this.id ^ (this.id >>> 32));
        return result;
    }
}
