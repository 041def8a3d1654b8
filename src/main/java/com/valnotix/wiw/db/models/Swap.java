/*
 * Maps a swap, drop or alert request to the local "swaps" table, extending RequestSwapItem, whose
 * constructor takes the same JSON. The shift and location are stored as id-only objects until
 * getShift or getLocation replaces them with refreshObject's result. The swap also keeps a JSON
 * array of per-participant statuses. getUsers and getShifts read user ids or shift ids out of that
 * array, load the matching rows, and copy each entry's status code onto the loaded objects' status
 * field.
 */
package com.valnotix.wiw.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.valnotix.wiw.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@DatabaseTable(tableName = "swaps")
public class Swap extends RequestSwapItem {

	//Type
	public static final int TYPE_SWAP = 1;
	public static final int TYPE_DROP = 2;
	public static final int TYPE_ALERT = 3;
	
	//Status
	public static final int STATUS_PENDING = 0;
	public static final int STATUS_APPROVED = 1;
	public static final int STATUS_DECLINED = 2;
	public static final int STATUS_COMPLETED = 3;
	public static final int STATUS_CANCELED = 4;
	public static final int STATUS_EXPIRED = 5;
	
	//Item status
	public static final int ITEM_PENDING = 0;
	public static final int ITEM_ACCEPTED = 1;
	public static final int ITEM_DECLINED = 2;
	
    @DatabaseField(columnName = "shift_id", foreign = true)
	public Shift shift;

    @DatabaseField(columnName = "location_id", foreign = true)
	public Location location;

	@DatabaseField
	public boolean actionable;

    /**
     * Each element is read as an object with user_id or shift_id and a status code. getUsers and
     * getShifts both iterate it, so it must be set before either is called.
     */
    @DatabaseField
	public JSONArray statuses;

	public Swap() {

	}

	public Swap(long id) {
		this.id = id;
	}

	public Swap(JSONObject json) {
		super(json);

        shift = new Shift(json.optLong("shift_id"));
        location = new Location(json.optLong("location_id"));
		actionable = json.optBoolean("actionable");
		statuses = json.optJSONArray("statuses");
	}
	
    @Override
	public long getId() {
		return this.id;
	}

	public Shift getShift(DatabaseHelper db){
		this.shift = refreshObject(this.shift, db.getShiftDao());
		return this.shift;
	}

	public Location getLocation(DatabaseHelper db){
		this.location = refreshObject(this.location, db.getLocationDao());
		return this.location;
	}

	/**
	 * Builds an id list and an id-to-status map from statuses; when an id appears twice, the later
	 * status wins. Users are loaded with an IN query, then each one takes its status from the map.
	 * For example, entries {user_id 5, status 1} and {user_id 9, status 2} yield users 5 and 9
	 * with status 1 and 2. On SQLException the trace is printed and null is returned.
	 */
	public List<User> getUsers(DatabaseHelper db){

		List<User> users = null;
		
		List<Long> ids = new ArrayList<Long>();
		HashMap<Long, Integer> sids = new HashMap<Long, Integer>();

		for (int i = 0; i < statuses.length(); i++){
		
			JSONObject hsh = statuses.optJSONObject(i);
			sids.put(hsh.optLong("user_id"), hsh.optInt("status"));
			ids.add(hsh.optLong("user_id"));
		}
		
		try {
			QueryBuilder<User, Long> qb = db.getUserDao().queryBuilder();
			qb.where().in("id", ids);
			users = db.getUserDao().query(qb.prepare());
			
			Iterator<User> itr = users.iterator();
			while(itr.hasNext()){
				User u = itr.next();
				// Every queried id is a key in sids, so each returned user finds a value here.
				u.status = sids.get(u.id);
			}
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		
		return users;
	}
	
	/**
	 * Works like getUsers but is keyed by shift_id and sorted by start_time ascending. The codes
	 * land in Shift.status, which is not persisted.
	 */
	public List<Shift> getShifts(DatabaseHelper db){

		List<Shift> shifts = null;
		
		List<Long> ids = new ArrayList<Long>();
		HashMap<Long, Integer> sids = new HashMap<Long, Integer>();

		for (int i = 0; i < statuses.length(); i++){
		
			JSONObject hsh = statuses.optJSONObject(i);
			sids.put(hsh.optLong("shift_id"), hsh.optInt("status"));
			ids.add(hsh.optLong("shift_id"));
		}
		
		try {
			QueryBuilder<Shift, Long> qb = db.getShiftDao().queryBuilder();
			qb.where().in("id", ids);
			qb.orderBy("start_time", true);
			shifts = db.getShiftDao().query(qb.prepare());
			
			Iterator<Shift> itr = shifts.iterator();
			while(itr.hasNext()){
				Shift u = itr.next();
				u.status = sids.get(u.id);
			}
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		
		return shifts;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Swap)) {
			return false;
		}
		Swap other = (Swap)obj;
		// Swaps are equal when their ids match.
		return other.id == this.id;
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
