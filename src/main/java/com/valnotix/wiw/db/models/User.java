/*
 * Maps one row of the "users" table through ORMLite; a User is built from a JSON payload, by id
 * alone, or by hand through createEmpty. The numeric role code is turned into the Role enum, and
 * isAdmin, canManage and canSupervise decide permissions from it. Location and position ids are
 * kept as JSON arrays, read into id lists, and those lists drive IN queries against the location
 * and position DAOs. Static list and searchUsers build filtered user queries, and the header,
 * detail and graphic overrides supply name, email and avatar for display.
 */
package com.valnotix.wiw.db.models;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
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
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "users")
public class User extends Base {
	//--------------------------------------------------------------------
	// user roles
	// acceptable user roles
	public static enum Role {
		EMPLOYEE, SUPERVISOR, MANAGER, ADMIN;
		/**
		 * Only codes 1, 2 and 5 get a special role; every other code, including 3 and 0, falls to
		 * EMPLOYEE, so fromTypeCode(4) gives EMPLOYEE.
		 */
		public static Role fromTypeCode(int typeCode) {
			Role role;
			switch (typeCode) {
			case 1:
				role = ADMIN;
				break;
			case 2:
				role = MANAGER;
				break;
			case 5:
				role = SUPERVISOR;
				break;
			default:
				role = EMPLOYEE;
				break;
			}
			return role;
		}
	}

	private static final String LOGTAG = User.class.getSimpleName();

	/**
	 * Has no DatabaseField annotation, so it is never stored with the row.
	 */
	public int status = 0;

	@DatabaseField(id = true)
	public long id;

	@DatabaseField(columnName = "account_id", foreign = true)
	public Account account;

	@DatabaseField
	public long timezone_id;

	@DatabaseField(canBeNull = false)
	public boolean password; // is password set

	// role: 1 account owner, 2 manager, 5 supervisor, 3 employee
	@DatabaseField
	public int role;

	@DatabaseField(canBeNull = false)
	public String first_name;

	@DatabaseField(canBeNull = false)
	public String last_name;

	@DatabaseField(canBeNull = false)
	public String email;

	@DatabaseField(canBeNull = false)
	public String phone_number;

	@DatabaseField
	public boolean activated;

	@DatabaseField
	public boolean is_deleted;

	@DatabaseField
	public float hours_preferred;

	@DatabaseField
	public float hours_max;

	@DatabaseField
	public float hourly_rate;

	/**
	 * Keyed by setting name; each value is an object with "sms" and "email" flags, read through
	 * getAlertSetting.
	 */
	@DatabaseField
	public JSONObject alert_settings;

	@DatabaseField
	public float reminder_time;

	@DatabaseField
	public String sleep_start;

	@DatabaseField
	public String sleep_end;

	@DatabaseField
	public String notes;

	@DatabaseField
	public String timezone_name;

	@DatabaseField
	public JSONArray locations;

	@DatabaseField
	public JSONArray positions;

	@DatabaseField
	public String token;

	@DatabaseField(canBeNull = false)
	public String avatar;

	public static class AlertSetting {
		/**
		 * These defaults (sms off, email on) survive only when the constructor gets null; a
		 * present object that lacks "email" reads as false.
		 */
		private boolean _sms = false;
		private boolean _email = true;

		public AlertSetting(JSONObject json) {
			if (json != null) {
				_sms = json.optBoolean("sms", false);
				_email = json.optBoolean("email", false);
			}
		}

		public boolean getSms() {
			return _sms;
		}

		public boolean getEmail() {
			return _email;
		}

		public void setSms(boolean s) {
			_sms = s;
		}

		public void setEmail(boolean s) {
			_email = s;
		}

		public JSONObject toJSON() {
			// Both flags are always written; if put fails, the error is logged and the partly
			// filled object is still returned.
			JSONObject json = new JSONObject();
			try {
				json.put("sms", _sms);
				json.put("email", _email);
			} catch (JSONException e) {
				CrashlyticsLog.e(LOGTAG, "Encountered an JSONException while trying parse to alert settings.", e);
			}
			return json;
		}
	}

	// constructor support
	public User() {
	}

	public User(long id) {
		this.id = id;
	}

	/**
	 * Boostrap the user with the JSONObject
	 *
	 * @param json
	 */
	public User(JSONObject json) {
		super(json, true);

		// The opt getters never throw on a missing key: absent longs and ints become 0 and absent
		// strings become empty, so a payload without "id" yields id 0.
		id = json.optLong("id");
		// Only the id is known here; getAccount later replaces this stub through refreshObject.
		account = new Account(json.optLong("account_id"));
		timezone_id = json.optLong("timezone_id");
		password = json.optBoolean("password");
		// A missing role defaults to 3, which fromTypeCode maps to EMPLOYEE.
		role = json.optInt("role", 3);
		first_name = json.optString("first_name");
		last_name = json.optString("last_name");
		email = json.optString("email");
		phone_number = json.optString("phone_number");
		activated = json.optBoolean("activated", true);
		is_deleted = json.optBoolean("is_deleted", false);
		// optDouble returns NaN for a missing key, so absent hour, rate and reminder values become
		// NaN, not 0.
		hours_preferred = (float) json.optDouble("hours_preferred");
		hours_max = (float) json.optDouble("hours_max");
		hourly_rate = (float) json.optDouble("hourly_rate");
		alert_settings = json.optJSONObject("alert_settings");
		reminder_time = (float) json.optDouble("reminder_time");
		sleep_start = json.optString("sleep_start");
		sleep_end = json.optString("sleep_end");
		notes = json.optString("notes");
		timezone_name = json.optString("timezone_name");
		locations = json.optJSONArray("locations");
		positions = json.optJSONArray("positions");

		// isNull is true for both a missing key and a JSON null, so either case leaves token as
		// Java null instead of going through optString.
		if (!json.isNull("token")) {
			token = json.optString("token");
		} else {
			token = null;
		}

		// The avatar arrives either as a plain string or as an object with a "url"; any other type
		// leaves the field unset.
		if (!json.isNull("avatar")) {
			final Object av = json.opt("avatar");
			if (av instanceof String) {
				avatar = (String) av;
			} else if (av instanceof JSONObject) {
				avatar = ((JSONObject) av).optString("url");
			}
		}
	}

	// translation methods
	public static User createEmpty(String first_name, String last_name, String email, String phone_number) {
		// No id is assigned, so the result keeps id 0 and default values for everything but the
		// four names and contacts.
		User u = new User();
		u.first_name = first_name;
		u.last_name = last_name;
		u.email = email;
		u.phone_number = phone_number;
		return u;
	}

	@Override
	public long getId() {
		return id;
	}

	public Role getRoleType() {
		return Role.fromTypeCode(role);
	}

	public String getFirstName() {
		return first_name == null ? "" : first_name;
	}

	public String getLastName() {
		return last_name == null ? "" : last_name;
	}

	public String getFullName() {
		// Reads the fields directly, unlike getFirstName and getLastName, so a null part is
		// concatenated as the text "null".
		return first_name + " " + last_name;
	}

	public String getShortName() {
		// Appends only the last name's initial, e.g. "Ann" and "Lee" give "Ann L"; a null or empty
		// last name gives just the first name.
		final StringBuilder sb = new StringBuilder(first_name == null ? "" : first_name);

		if (last_name != null && last_name.length() > 0) {
			sb.append(" ").append(last_name.substring(0, 1));
		}

		return sb.toString();
	}

	public AlertSetting getAlertSetting(String key) {
		// A missing alert_settings or key yields an AlertSetting built from null, so sms is false
		// and email is true.
		return new AlertSetting(alert_settings == null ? null : alert_settings.optJSONObject(key));
	}

	public String getAvatar(int size) {
		// The stored avatar is a template: every "%s" is replaced by the size, so size 90 puts
		// "90" in each placeholder.
		return avatar == null ? null : avatar.replace("%s", String.valueOf(size));
	}

	public String getFormattedPhone() {
		final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		String s;
		try {
			// Parses with US as the default region and prints the national format; a parse failure
			// falls back to the platform formatter, and a NullPointerException there gives an
			// empty string.
			Phonenumber.PhoneNumber usNumberProto = phoneUtil.parse(phone_number, "US");
			s = phoneUtil.format(usNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
		} catch (NumberParseException e) {
			try {
				s = PhoneNumberUtils.formatNumber(phone_number);
			} catch (NullPointerException ne) {
				s = "";
			}
		}
		return s;
	}

	public String getEmail() {
		return email;
	}

	public long getTimeZoneId() {
		return timezone_id;
	}

	public String getTimeZoneName() {
		return timezone_name;
	}

	/**
	 * Not a column; caches the zone resolved from timezone_name.
	 */
	private TimeZone tz;

	public TimeZone getTimeZone() {
		// The zone is resolved once and cached, so later changes to timezone_name are not picked
		// up. A null name throws inside getTimeZone and the device default is returned uncached,
		// so the lookup is retried next call; an unknown name resolves to GMT as standard Java
		// does.
		try {
			if (tz == null) {
				tz = TimeZone.getTimeZone(timezone_name);
			}
			return tz;
		} catch (NullPointerException e) {
			return TimeZone.getDefault();
		}
	}

	public String getToken() {
		return token;
	}

	public void setToken(String aToken) {
		token = aToken;
	}

	public List<Long> getLocationIds() {
		final List<Long> locs = new ArrayList<Long>();
		if (locations != null) {
			final int len = locations.length();
			// Entries that cannot be read as a long are skipped, so [4, "x", 7] yields [4, 7].
			for (int i = 0; i < len; i++) {
				try {
					locs.add(locations.getLong(i));
				} catch (JSONException e) {
				}
			}
		}
		return locs;
	}

	public List<Long> getPositionIds() {
		final List<Long> poss = new ArrayList<Long>();
		if (positions != null) {
			final int len = positions.length();
			for (int i = 0; i < len; i++) {
				try {
					poss.add(positions.getLong(i));
				} catch (JSONException e) {
				}
			}
		}
		return poss;
	}

	@Override
	public Account getAccount(DatabaseHelper db) {
		// Writes the refreshed account back into the field so later calls start from the loaded
		// object.
		return account = this.refreshObject(account, db.getAccountDao());
	}

	public List<Location> getLocations(DatabaseHelper db) {
		try {
			final QueryBuilder<Location, Long> queryBuilder = db.getLocationDao().queryBuilder();
			// Returns only non-deleted locations whose id is in this user's list, sorted by name
			// ascending; an SQLException yields an empty list.
			queryBuilder.where().eq("is_deleted", false).and().in("id", getLocationIds());
			queryBuilder.orderBy("name", true);
			final PreparedQuery<Location> preparedQuery = queryBuilder.prepare();
			return db.getLocationDao().query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<Location>();
		}
	}

	public List<Position> getPositions(DatabaseHelper db) {
		try {
			final QueryBuilder<Position, Long> queryBuilder = db.getPositionDao().queryBuilder();
			// Same query shape as getLocations, applied to positions.
			queryBuilder.where().eq("is_deleted", false).and().in("id", getPositionIds());
			queryBuilder.orderBy("name", true);
			final PreparedQuery<Position> preparedQuery = queryBuilder.prepare();
			return db.getPositionDao().query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<Position>();
		}
	}

	public boolean isAdmin() {
		return getRoleType() == Role.ADMIN;
	}

	public boolean canManage() {
		final Role r = getRoleType();
		return r == Role.ADMIN || r == Role.MANAGER;
	}

	public boolean canSupervise() {
		// An empty list means no location restriction, so any supervisor passes.
		return canSupervise(new ArrayList<Long>());
	}

	public boolean canSupervise(List<Long> location_ids) {
		// Admins and managers pass regardless of the ids. A supervisor passes for an empty list or
		// when the lists share an id; retainAll trims the caller's list to the shared ids, so a
		// supervisor with [1, 2] asked about [2, 3] leaves the list as [2] and returns true. A
		// supervisor with no locations and a non-empty request, or any employee, gets false; a
		// list that cannot be modified also gives false.
		boolean ok = canManage();
		try {
			if (!ok && getRoleType() == Role.SUPERVISOR) {
				if (location_ids.size() == 0) {
					ok = true;
				} else {
					if (getLocationIds().size() > 0) {
						location_ids.retainAll(getLocationIds());
						ok = location_ids.size() > 0;
					}
				}
			}
		} catch (UnsupportedOperationException e) {
			ok = false;
		}
		return ok;
	}

	@Override
	public String toString() {
		return getFullName();
	}

	//Get All Users
	public static List<User> list(DatabaseHelper db) {
		return list(db, new ArrayList<Long>(), null);
	}

	public static List<User> list(DatabaseHelper db, List<Long> location_ids) {
		return list(db, location_ids, null);
	}

	/**
	 * location_ids must not be null, since its size is read directly.
	 */
	public static List<User> list(DatabaseHelper db, List<Long> location_ids, String filter) {
		try {
			QueryBuilder<User, Long> queryBuilder = db.getUserDao().queryBuilder();
			Where<User, Long> w = queryBuilder.where();
			// Every listing is limited to active, non-deleted users.
			w.eq("is_deleted", false).and().eq("activated", true);

			if (location_ids.size() > 0) {
				final QueryBuilder<LocationUser, Integer> ulq = db.getLocationUserDao().queryBuilder();
				ulq.where().in("location_id", location_ids);
				// Joins the location-user table filtered to the given locations; grouping by id
				// keeps a user who belongs to several of them from appearing more than once.
				queryBuilder.join(ulq);
				queryBuilder.groupBy("id");
			}

			if (!TextUtils.isEmpty(filter)) {
				// The filter is a prefix match, so "jo" becomes "jo%" and is tested against first
				// name, last name and email.
				String lq = new StringBuilder(filter).append("%").toString();
				// Combines the base conditions with the OR of the three LIKE clauses so the filter
				// narrows the active-user query.
				w.and(w, w.or(w.like("first_name", lq), w.like("last_name", lq), w.like("email", lq)));
			}

			queryBuilder.orderBy("first_name", true);
			PreparedQuery<User> preparedQuery = queryBuilder.prepare();
			return db.getUserDao().query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<User>();
		}
	}

	/* User Search :-
	retrieves matching records based on
	first_name, last_name, email or phone_number
	*/

	public static List<User> searchUsers(DatabaseHelper db, String query) {
		List<User> users = new ArrayList<User>();

		try {
			// Unlike list, matches the query anywhere in four columns, including phone_number,
			// goes through the search DAO, and does not require activated; errors are logged and
			// an empty list is returned.
			QueryBuilder<User, String> queryBuilder = db.getUserSearchDao().queryBuilder();
			Where<User, String> where = queryBuilder.where();

			where.like("first_name", "%" + query + "%").or()
					.like("last_name", "%" + query + "%").or()
					.like("email", "%" + query + "%").or()
					.like("phone_number", "%" + query + "%").and()
					.eq("is_deleted", false);

			PreparedQuery<User> preparedQuery = queryBuilder.prepare();
			users = db.getUserSearchDao().query(preparedQuery);

		} catch (SQLException e) {
			Log.e(LOGTAG, "Encountered an SQLException while trying to retrieve user search results from database", e);
		}

		return users;
	}

	@Override
	public Object getObj() {
		return this;
	}

	@Override
	public String getHeader() {
		return getFullName();
	}

	@Override
	public String getDetail() {
		return getEmail();
	}

	@Override
	public Object getGraphic() {
		// Asks for the avatar at size 90 for display graphics.
		return getAvatar(90);
	}

	/*
		equals & hash
	 */

	@Override
	public boolean equals(Object obj) {
		// Equality depends only on id, so two instances loaded separately for the same user are
		// equal.
		boolean eq = true;
		if (obj == null) eq = false;
		else if (this != obj) {
			if (!(obj instanceof User)) eq = false;
			else eq = ((User) obj).id == id;
		}
		return eq;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Folds the 64-bit id into an int by XORing its high and low halves before mixing it with
		// the base hash.
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}
}
