/*
 * Maps a scheduled block row in the "blocks" table and converts it between JSON and database form.
 * The JSON constructor fills the scalar columns and builds account and location references that
 * carry only an id. getAccount later replaces the account reference with the result of
 * refreshObject on the account DAO. Colors are six-digit hex strings in JSON and ints with the top
 * byte set in memory. The static list query reads blocks through the helper's block DAO and can
 * narrow them to a set of locations.
 */
package com.valnotix.wiw.db.models;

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

@DatabaseTable(tableName = "blocks")
public class Block extends Base {

    /**
     * Primary key is the id read from the JSON rather than one generated locally, so stored rows
     * keep that id.
     */
    @DatabaseField(id = true)
    protected long id;

    @DatabaseField(columnName = "account_id", foreign = true)
    public Account account;

    @DatabaseField(columnName = "location_id", foreign = true)
    public Location location;

    @DatabaseField(columnName = "position_id", foreign = true)
    public Location position;

    @DatabaseField(canBeNull = false)
    public String start_time;

    @DatabaseField(canBeNull = false)
    public String end_time;

    @DatabaseField
    public float break_time;

    @DatabaseField
    public String notes;

    @DatabaseField
    public int color;

    public Block() {
    }

    public Block(long id) {
        this.id = id;
    }

    /**
     * optLong gives 0 for a missing link id, so every reference object exists after this
     * constructor even when the JSON has no link.
     */
    public Block(JSONObject json) {
        super(json, true);
        id = json.optLong("id");
        account = new Account(json.optLong("account_id"));
        location = new Location(json.optLong("location_id"));
        position = new Location(json.optLong("position_id"));
        start_time = json.optString("start_time");
        end_time = json.optString("end_time");
        // optDouble yields NaN for a missing or non-numeric key, so break_time is NaN rather than
        // 0 in that case.
        break_time = (float) json.optDouble("break_time");
        notes = json.optString("notes");
        try {
            // Parsing "CCCCCC" gives 0xCCCCCC, and subtracting 0x1000000 wraps to the int whose
            // bits are 0xFFCCCCCC, which puts FF in the top byte. A string that isn't hex or is
            // too long for an int falls to the catch.
            color = Integer.parseInt(json.optString("color", "CCCCCC"), 16) - 0x1000000;
        } catch (NumberFormatException e) {
            color = 0xFFcccccc;
        }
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

    @Override
    public JSONObject toJSON() {
        JSONObject json = super.toJSON();
        try {
            // Reverses the constructor: 0xFFCCCCCC prints as "ffcccccc", and dropping the first
            // two characters leaves "cccccc". This needs the eight-digit hex form that the
            // constructor's top byte gives.
            json.put("color", Integer.toHexString(color).substring(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * When location_ids is null or empty, the query returns every block. Otherwise it keeps blocks
     * whose location_id is in the list or is 0. On SQLException it prints the trace and returns an
     * empty list.
     */
    public static List<Block> list(DatabaseHelper db, List<Long> location_ids) {
        List<Block> list;
        try {
            QueryBuilder<Block, Long> queryBuilder = db.getBlockDao().queryBuilder();
            Where<Block, Long> w = queryBuilder.where();
            if (location_ids != null && location_ids.size() > 0) {
                w.and(w, w.or(w.in("location_id", location_ids), w.eq("location_id", 0)));
            }
            // start_time is a string column, so blocks sort by text order, ascending.
            queryBuilder.orderBy("start_time", true);
            PreparedQuery<Block> preparedQuery = queryBuilder.prepare();
            list = db.getBlockDao().query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<Block>();
        }
        return list;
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

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            result = false;
        } else if (this != obj && (!(obj instanceof Block) || ((Block) obj).id != this.id)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, then mixes that into
        // the base hash.
        result = prime * result + (int) (this.id ^ (this.id >>> 32));
        return result;
    }
}
