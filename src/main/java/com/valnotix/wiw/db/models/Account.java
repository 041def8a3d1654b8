/*
 * ORMLite model for the accounts table, holding company details, plan, settings and time zone.
 * Instances are filled from JSON by Base's reflective constructor or created from an id alone, and
 * two accounts are equal when their ids match.
 */
package com.valnotix.wiw.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.valnotix.wiw.db.DatabaseHelper;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONObject;

@DatabaseTable(tableName = "accounts")
public class Account extends Base {

	/**
	 * Primary key column.
	 */
	@DatabaseField(id = true)	public long id;
	@DatabaseField				public String company;
	@DatabaseField				public String logo;
	@DatabaseField				public String subdomain;
	@DatabaseField				public JSONObject settings;
	@DatabaseField				public long plan_id;
	@DatabaseField				public Calendar plan_expires;
	@DatabaseField				public long timezone_id;
	@DatabaseField				public String timezone_name;
	/**
	 * Not a column; caches the TimeZone built on the first getTimeZone call.
	 */
	private TimeZone tz;

    /**
     * No-argument constructor for ORMLite, which builds rows through it.
     */
    Account() {
    }

    /**
     * Public so that Base's JSON constructor can find it with getConstructor(long.class) when
     * another model has an Account field. Only id is set.
     */
    public Account(long id) {
        super(id);
        this.id = id;
    }

    public Account(JSONObject json) {

        super(json);

    }

    @Override
	public long getId() { return id; }

	/**
	 * Returns null, so getDate on an Account never shifts the time zone.
	 */
	@Override
	public Account getAccount(DatabaseHelper db) { return null; }

	public JSONObject getSettings() { return settings; }

	public long getPlanId() { return plan_id; }

    public Calendar getPlanExpires() { return plan_expires; }

	public long getTimeZoneId() { return timezone_id; }

	public String getTimeZoneName() { return timezone_name; }

	/**
	 * A null timezone_name makes TimeZone.getTimeZone throw, and the device default is returned
	 * instead. That default is not cached, so each later call tries again. A name the JVM does not
	 * recognise yields GMT.
	 */
	public TimeZone getTimeZone() {

        try {
            if ( this.tz == null ) {
                this.tz = TimeZone.getTimeZone(timezone_name);
            }
            return this.tz;

        } catch (NullPointerException ex) {

            return TimeZone.getDefault();

        }

	}

	@Override public String getHeader() { return null; }
	@Override public String getDetail() { return null; }
	@Override public Object getGraphic() { return null; }
	@Override public Object getObj() { return null; }

    public void setCompany(String aCompany) {

        company = aCompany;

    }

    public void setLogo(String aLogoUrl) {

        logo = aLogoUrl;

    }

    public void setSubdomain(String aSubdomain) {

        subdomain = aSubdomain;

    }

    public void setSettings(JSONObject aSettings) {

        settings = aSettings;

    }

    public void setPlan_id(long aPlanId) {

        plan_id = aPlanId;

    }

    public void setTimeZoneId(long aTimezoneId) {

        timezone_id = aTimezoneId;

    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null)
            return false;

        if ((this == obj) || ((obj instanceof Account) && (((Account)obj).id == this.id)))
            return true;

        return false;

    }

    @Override
    public int hashCode() {

        int result = super.hashCode();
        // Folds the 64-bit id into an int. For example, id 5 has no upper bits set, so 5 is added
        // after multiplying the base hash by 31.
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;

    }

}
