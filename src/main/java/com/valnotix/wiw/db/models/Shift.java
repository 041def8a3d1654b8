/*
 * Maps a shift record between the server's JSON form and the local "shifts" table through ORMLite
 * field annotations. The JSON constructor fills each column and stores the related account, user,
 * location, position and site as objects holding only an id. Each get...(DatabaseHelper) method
 * later swaps such a stub for what refreshObject returns from the matching DAO, and keeps it in
 * the field. Linked users are kept as a raw JSON array of ids and are loaded through the user DAO
 * only when asked for. Two values, status and the swap flag, live only in memory and are set from
 * outside, for example by Swap.getShifts.
 */
package com.valnotix.wiw.db.models;

import android.graphics.Color;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "shifts")
public class Shift extends Base {

	// For checking whether or not this shift is involved in a swap request
	private transient boolean mSwapExistsForShift = false;
	
	public static final String LOGTAG = Shift.class.getSimpleName();
    @DatabaseField(id = true)
    public long id;

    @DatabaseField(columnName = "account_id", foreign = true)
    public Account account;

    @DatabaseField(columnName = "user_id", foreign = true)
    public User user;

    @DatabaseField(columnName = "location_id", foreign = true)
    public Location location = new Location();

    @DatabaseField(columnName = "position_id", foreign = true)
    public Position position;

    @DatabaseField(columnName = "site_id", foreign = true)
    public Site site;

    @DatabaseField(index = true)
    public Calendar start_time;

    @DatabaseField(index = true)
    public Calendar end_time;

    @DatabaseField
    public float break_time;

    @DatabaseField
    public int color;

	@DatabaseField
	public String notes;

	@DatabaseField
	public boolean published;

	@DatabaseField
	public Calendar notified_at;

	@DatabaseField
	public boolean is_deleted;

	@DatabaseField
	public boolean actionable;

	@DatabaseField
	public boolean is_open;

	@DatabaseField
	public boolean alerted;

	/**
	 * Raw array of user ids as received from the server; getLinkedUserIds turns it into a list of
	 * longs.
	 */
	@DatabaseField
	public JSONArray linked_users;

	@DatabaseField
	public int acknowledged;

	@DatabaseField
	public Calendar downloaded_at;

    
    /**
     * Has no DatabaseField annotation, so it is never stored; Swap.getShifts writes each shift's
     * swap status code here.
     */
    public int status = 0;
    
    public Shift() {}

    public Shift(long id) {
        this.id = id;
    }

    /**
     * Missing keys fall back to org.json defaults: ids become 0, booleans false, strings empty,
     * and break_time NaN from optDouble.
     */
    public Shift(JSONObject json) {
        super(json, true);

        id = json.optLong("id");
        account = new Account(json.optLong("account_id"));
        user = new User(json.optLong("user_id"));
        location = new Location(json.optLong("location_id"));
        position = new Position(json.optLong("position_id"));
        site = new Site(json.optLong("site_id"));

        start_time = parseDateString(json.optString("start_time"));
        end_time = parseDateString(json.optString("end_time"));

        break_time = (float) json.optDouble("break_time");
        
		// Parse the RGB hex string and add a fully opaque alpha channel
		try{
			// For "CCCCCC", 0xCCCCCC minus 0x1000000 is -3355444, the int 0xFFCCCCCC, which is the
			// same RGB with alpha 0xFF. A missing key uses that default, while a value with a
			// leading '#' or any non-hex text throws and lands in the catch.
			color = Integer.parseInt(json.optString("color", "CCCCCC"), 16) - (16*16*16*16*16*16); 
		}
		catch(NumberFormatException nfe){
			// Color.LTGRAY is 0xFFCCCCCC, so an unreadable string gives the same colour as a
			// missing one.
			color = Color.LTGRAY;
		}
        
        notes = json.optString("notes");
        
        published = json.optBoolean("published");
        
        notified_at = parseDateString(json.optString("notified_at"));
        
        is_deleted = json.optBoolean("is_deleted");
        
        actionable = json.optBoolean("actionable");
        
        is_open = json.optBoolean("is_open");
        
        alerted = json.optBoolean("alerted");
        
        linked_users = json.optJSONArray("linked_users");
        
        acknowledged = json.optInt("acknowledged");

		// Stamped with the device clock at parse time; it is not read from the JSON.
		downloaded_at = Calendar.getInstance();
    }
    
    @Override
	public long getId() {
		return this.id;
	}
    
    public long getLocationId() {
    	// Returns 0 when no location object is set.
    	return this.location == null ? 0 : this.location.getId();
    }

    /**
     * Entries that cannot be read as a long are skipped without notice, and a null array gives an
     * empty list, so the result can be shorter than linked_users.
     */
    public List<Long> getLinkedUserIds(){

    	List<Long> ids = new ArrayList<Long>();

    	if (linked_users != null){

    		int len = linked_users.length();
    		for (int i = 0; i < len; i++){

    			try {
					ids.add(linked_users.getLong(i));
				} catch (JSONException e) {
				}
    		}
    	}

    	return ids;
    }

    /**
     * Keeps only non-deleted users whose id is in the linked list, sorted by first name ascending.
     * An SQLException is printed and turned into an empty list rather than null.
     */
    public List<User> getLinkedUsers(DatabaseHelper db){

    	List<User> users = null;
    	
    	try {
			QueryBuilder<User, Long> qb = db.getUserDao().queryBuilder();
			qb.where().eq("is_deleted", false).and().in("id", this.getLinkedUserIds());
			qb.orderBy("first_name", true);		
			PreparedQuery<User> query = qb.prepare();
			users = db.getUserDao().query(query); 		
		} catch (SQLException e) {
			e.printStackTrace();
			users = new ArrayList<User>();
		}

    	return users;
    }
    
    @Override
    public Account getAccount(DatabaseHelper db) {
        // The refreshed object replaces the stored stub, so later direct reads of the field see it
        // as well. The four getters below follow the same pattern.
        account = refreshObject(account, db.getAccountDao());
        return account;
    }

    public Position getPosition(DatabaseHelper db) {
        position = refreshObject(position, db.getPositionDao());
        return position;
    }

    public User getUser(DatabaseHelper db) {
        user = refreshObject(user, db.getUserDao());
        return user;
    }

    public Location getLocation(DatabaseHelper db) {
        location = refreshObject(location, db.getLocationDao());
        return location;
    }

    public Site getSite(DatabaseHelper db) {
        site = refreshObject(site, db.getSiteDao());
        return site;
    }
    
    @Override
	public JSONObject toJSON(boolean all_fields) {
		JSONObject hsh = super.toJSON(all_fields);
		try {
			// Masking with 0xFFFFFF drops the alpha byte added at parse, so 0xFFCCCCCC is written
			// as "#CCCCCC".
			String hex = String.format("#%06X", (0xFFFFFF & this.color));
			hsh.put("color", hex);
		} catch (JSONException e) {
			CrashlyticsLog.e(LOGTAG, "Unable to parse color: " + this.color, e);
		}
		return hsh;
	}
    
    public void setSwapExistsForShift(boolean aExists) {
    	this.mSwapExistsForShift = aExists;
    }
    
    public boolean doesSwapExistForShift() {
    	return mSwapExistsForShift;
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
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Shift)) {
			return false;
		}
		Shift other = (Shift)obj;
		// Two shifts are equal when their ids match, whatever their other fields hold.
		return other.id == this.id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Folds the 64-bit id into 32 bits by XORing its high and low halves, then mixes the
		// result with the base class hash.
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

}
