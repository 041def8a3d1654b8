/*
 * Maps a position row in the "positions" table with a name, color, sort order and deleted flag,
 * converting between JSON and database form. Color is parsed from a six-digit hex string into an
 * int with FF in the top byte, and toJSON writes it back as hex. Users are reached through the
 * positionusers join table. Static helpers list or search positions that are not deleted. For list
 * display, the header is the name, the detail is empty and the graphic is the color.
 */
package com.valnotix.wiw.db.models;

import android.util.Log;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.valnotix.wiw.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "positions")
public class Position extends Base {

    private static final String LOGTAG = Position.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    @DatabaseField(columnName = "account_id", foreign = true)
    public Account account;

    @DatabaseField(canBeNull = false)
    public String name;

    @DatabaseField
    public int color;

    @DatabaseField
    public int sort;

    @DatabaseField
    public boolean is_deleted;

    public Position() {

    }

    public Position(long id) {
        this.id = id;
    }

    public Position(JSONObject json) {
        super(json, true);
        id = json.optLong("id");
        account = new Account(json.optLong("account_id"));
        name = json.optString("name");
        try {
            // Uses the same conversion as Block: "CCCCCC" becomes 0xCCCCCC minus 0x1000000, the
            // int with bits 0xFFCCCCCC. A string that isn't hex or is too long falls back to that
            // same value.
            color = Integer.parseInt(json.optString("color", "CCCCCC"), 16) - 0x1000000;
        } catch (NumberFormatException e) {
            color = 0xFFcccccc;
        }
        // sort defaults to 0 and is_deleted to false when the key is absent.
        sort = json.optInt("sort", 0);
        is_deleted = json.optBoolean("is_deleted");
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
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
     * Joins users to the positionusers rows for this position's id, drops users marked deleted and
     * sorts by first_name ascending. On SQLException it returns an empty list.
     */
    public List<User> getUsers(DatabaseHelper db) {
        List<User> list;
        try {
            QueryBuilder<PositionUser, Integer> pQueryBuilder = db.getPositionUserDao().queryBuilder();
            pQueryBuilder.where().eq(PositionUser.POSITION_ID_FIELD_NAME, getId());
            QueryBuilder<User, Long> queryBuilder = db.getUserDao().queryBuilder();
            queryBuilder.where().eq("is_deleted", false);
            queryBuilder.join(pQueryBuilder);
            queryBuilder.orderBy("first_name", true);
            PreparedQuery<User> preparedQuery = queryBuilder.prepare();
            list = db.getUserDao().query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<User>();
        }
        return list;
    }

    @Override
    public JSONObject toJSON(boolean all_fields) {
        JSONObject json = super.toJSON(all_fields);
        try {
            json.put("color", Integer.toHexString(color).substring(2));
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
     * Returns non-deleted positions sorted by name ascending. On SQLException it prints the trace
     * and returns an empty list.
     */
    public static List<Position> list(DatabaseHelper db) {
        List<Position> list;
        try {
            QueryBuilder<Position, Long> queryBuilder = db.getPositionDao().queryBuilder();
            Where<Position, Long> w = queryBuilder.where();
            w.eq("is_deleted", false);
            queryBuilder.orderBy("name", true);
            PreparedQuery<Position> preparedQuery = queryBuilder.prepare();
            list = db.getPositionDao().query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<Position>();
        }
        return list;
    }

    /**
     * Matches the query anywhere in the name, and a % or _ inside the query acts as a LIKE
     * wildcard. Only non-deleted rows match. There is no ORDER BY, so order is whatever the
     * database returns. Errors are logged and give back the initial empty list.
     */
    public static List<Position> searchPositions(DatabaseHelper db, String query) {
        List<Position> positions = new ArrayList<Position>();
        try {
            QueryBuilder<Position, String> queryBuilder = db.getPositionSearchDao().queryBuilder();
            Where<Position, String> where = queryBuilder.where();
            where.like("name", "%" + query + "%").and().eq("is_deleted", false);
            PreparedQuery<Position> preparedQuery = queryBuilder.prepare();
            positions = db.getPositionSearchDao().query(preparedQuery);
        } catch (SQLException e) {
            Log.e(LOGTAG, "Encountered an SQLException while trying to retrieve position search results from database", e);
        }
        return positions;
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
        // Returns an empty string, not null as Block and Message do.
        return "";
    }

    @Override
    public Object getGraphic() {
        // Returns the int color autoboxed as an Integer.
        return getColor();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            result = false;
        } else if (this != obj && (!(obj instanceof Position) || ((Position) obj).id != this.id)) {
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
