/*
 * Maps a work site between server JSON and the local "sites" table, and offers static query
 * helpers that read sites back through the helper's DAOs. The JSON constructor turns the colour
 * string into an opaque ARGB int and the coordinates array into latitude and longitude; toJSON
 * turns both back. Account and location are held as id-only objects until getAccount or
 * getLocation replaces them with refreshObject's result. The list-item methods expose the name as
 * header, the address as detail, the colour as graphic, and the site itself as the object.
 */
package com.valnotix.wiw.db.models;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.valnotix.core.util.log.CrashlyticsLog;
import com.valnotix.wiw.db.DatabaseHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "sites")
public class Site extends Base {

	private static final String LOGTAG = Site.class.getSimpleName();

	@DatabaseField(id = true)
	protected long id;

	@DatabaseField(columnName = "account_id", foreign = true)
	public Account account;

	@DatabaseField(columnName = "location_id", foreign = true)
	public Location location;

	/**
	 * The JSON constructor reads these with optString, which gives an empty string rather than
	 * null for a missing key, so these non-null columns are filled even when the server leaves
	 * them out.
	 */
	@DatabaseField(canBeNull = false)
	public String name;

	@DatabaseField(canBeNull = false)
	public String address;

	@DatabaseField(canBeNull = false)
	public String description;

	@DatabaseField
	public float latitude;

	@DatabaseField
	public float longitude;

	@DatabaseField
	public int color;

	@DatabaseField
	public boolean is_deleted;

	public Site() {
	}

	public Site(long id) {
		this.id = id;
	}

	public Site(JSONObject json) {
		super(json, true);

		this.id = json.optLong("id");
		account = new Account(json.optLong("account_id"));
		location = new Location(json.optLong("location_id"));
		name = json.optString("name");
		address = json.optString("address");

		description = json.optString("description");

		// The coordinates array is read as [latitude, longitude]. When the array is absent both
		// stay 0; a missing element inside a present array gives NaN from optDouble.
		JSONArray coords = json.optJSONArray("coordinates");
		if (coords != null) {
			latitude = (float) coords.optDouble(0);
			longitude = (float) coords.optDouble(1);
		}
		
		// Parse the RGB hex string and add a fully opaque alpha channel
		try{
			// Uses the same conversion as shifts: "3366FF" becomes 0xFF3366FF. A missing key uses
			// CCCCCC, and unreadable text falls back to LTGRAY.
			color = Integer.parseInt(json.optString("color", "CCCCCC"), 16) - (16*16*16*16*16*16); 
		}
		catch(NumberFormatException nfe){
			color = Color.LTGRAY;
		}

		is_deleted = json.optBoolean("is_deleted");
	}
	
	public String getName() {
		return this.name;
	}

	public String getAddress() {
		return this.address;
	}
	
	public int getColor() {
		return this.color;
	}

	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public Account getAccount(DatabaseHelper db) {
		account = refreshObject(account, db.getAccountDao());
		return this.account;
	}
	
	public Location getLocation(DatabaseHelper db) {
		location = refreshObject(location, db.getLocationDao());
		return this.location;
	}

	/**
	 * Returns null when the address is null or empty. Otherwise the URL-encoded address becomes
	 * the map centre and size is used for both width and height, so size 200 with "1 Main St"
	 * gives center=1+Main+St and size=200x200.
	 */
	public String getMapUrl(int size) {

		String map_url = "http://maps.googleapis.com/maps/api/staticmap?center=%s&zoom=13&size=%dx%d&sensor=true";

		if (StringUtils.isNotEmpty(address)) {

			try {
				return String.format(map_url,
						URLEncoder.encode(this.address, "utf-8"), size, size);
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only printed, and the method then falls through to return
				// null.
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	public JSONObject toJSON() {

		JSONObject hsh = super.toJSON();

		JSONArray coords = new JSONArray();

		try {
			coords.put(this.latitude);
			coords.put(this.longitude);
			hsh.put("coordinates", coords);
			
			// toHexString of an opaque colour such as 0xFF3366FF is "ff3366ff"; dropping the first
			// two characters removes the alpha and writes "3366ff", with no '#' prefix, unlike
			// Shift.toJSON.
			hsh.put("color", Integer.toHexString(color).substring(2));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return hsh;
	}

	/**
	 * Returns non-deleted sites ordered by name. With a non-empty location_ids list, it keeps
	 * sites in those locations plus those with location_id 0. A non-empty filter keeps sites whose
	 * name or address starts with it, so "Ma" matches "Main St". On SQLException an empty list is
	 * returned.
	 */
	public static List<Site> list(DatabaseHelper db, List<Long> location_ids, String filter) {
		List<Site> sites = null;

		try {
			QueryBuilder<Site, Long> qb = db.getSiteDao().queryBuilder();

			Where<Site, Long> w = qb.where().eq("is_deleted", false);
			
			if(location_ids != null && location_ids.size() > 0)
				w.and(w, w.or(w.in("location_id", location_ids), w.eq("location_id", 0)));
			
			if(!TextUtils.isEmpty(filter))
				w.and(w, w.or(w.like("name", filter+"%"), w.like("address", filter+"%")));

			qb.orderBy("name", true);

			PreparedQuery<Site> query = qb.prepare();
			sites = db.getSiteDao().query(query);
		} catch (SQLException e) {
			e.printStackTrace();
			sites = new ArrayList<Site>();
		}

		return sites;
	}
	
	public static List<Site> searchSites(DatabaseHelper db, String query){
		
		List<Site> sites = new ArrayList<Site>();
		
		try{
			QueryBuilder<Site, String> qb = db.getSiteSearchDao().queryBuilder();
			Where<Site, String> w = qb.where();
			// The conditions combine left to right, so a row matches when its name, description or
			// address contains the query anywhere and the row is not deleted; "park" matches
			// "North Park Ave".
			w.like("name", "%" + query + "%").or().like("description", "%" + query + "%").or().like("address", "%" + query + "%").and().eq("is_deleted", false);
			qb.orderBy("name", true);
			PreparedQuery<Site> pquery = qb.prepare();
			sites = db.getSiteSearchDao().query(pquery);
		}
		catch(SQLException e){
			// On failure the error is logged and the empty list created above is returned.
			Log.e(LOGTAG, "Encountered an SQLException while trying to retrieve site search results from database", e);
		}
		
		return sites;
	}
	
	public static List<Site> listAllSites(DatabaseHelper db){
		List<Site> sites = new ArrayList<Site>();
		
		try {
			QueryBuilder<Site, Long> qb = db.getSiteDao().queryBuilder();

			// Lists every non-deleted site by name, and returns an empty list if the query fails.
			qb.where().eq("is_deleted", false);

			qb.orderBy("name", true);

			PreparedQuery<Site> query = qb.prepare();
			sites = db.getSiteDao().query(query);
		} catch (SQLException e) {
			CrashlyticsLog.e(LOGTAG, "An SQLException has occurred while retrieving sites from the database", e);
		}
		
		return sites;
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
		// The ARGB int is returned boxed as an Integer.
		return getColor();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Site)) {
			return false;
		}
		Site other = (Site)obj;
		// Sites are equal when their ids match, whatever their other fields hold.
		return other.id == this.id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

}
