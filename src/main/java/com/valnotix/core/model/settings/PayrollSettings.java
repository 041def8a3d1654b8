package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.Date;

/**
 * Model representing the payroll settings for an account
 *
 */
public class PayrollSettings extends GsonBase implements Parcelable {
    /** Whether or not payroll is enabled for an account */
    @SerializedName("enabled")
    private boolean mEnabled;

    /** Whether or not an account has timesheets */
    @SerializedName("timesheets")
    private boolean mTimesheets;

    /** The date from which an account has had payroll enabled */
    @SerializedName("start_date")
    private Date mStartDate;

    /** The type of payroll an account has **/
    @SerializedName("type")
    private int mType;

    /** The weekly maximum number of hours an employee can work in an account */
    @SerializedName("hours_max")
    private int mWeeklyMaxHours;

    /** The daily maximum number of hours an employee can work in an account */
    @SerializedName("hours_max_daily")
    private int mDailyMaxHours;

    /** The daily maximum number of overtime hours an employee can work in an account */
    @SerializedName("hours_dot_daily")
    private int mDailyMaxOvertimeHours;

    /** Overtime pay multiplier for an account */
    @SerializedName("ot_multiplier")
    private double mOvertimeMultiplier;

    /** Double-time pay multiplier for an account */
    @SerializedName("dbl_multiplier")
    private double mDoubleTimeMultiplier;

    /**
     * @return Whether or not payroll is enabled for an account
     */
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * @return Whether or not an account has timesheets
     */
    public boolean hasTimesheets() {
        // Accepts true/false, 0/1 or strings, and is false when the key is missing.
        return mTimesheets;
    }

    /**
     * @return The date from which an account has had payroll enabled
     */
    public Date getStartDate() {
        // "start_date" is a java.util.Date, so it is parsed with Gson's setDateFormat pattern, not
        // the Joda DateTime adapter. A string that does not match fails the whole parse.
        return mStartDate;
    }

    /**
     * @return The type of payroll an account has
     */
    public int getType() {
        // Raw integer from "type"; no mapping to named values is applied here.
        return mType;
    }

    /**
     * @return The weekly maximum number of hours an employee can work in an account
     */
    public int getWeeklyMaxHours() {
        // Hour limits are whole numbers. A missing key reads as 0, and a fractional value such as
        // 7.5 fails the parse.
        return mWeeklyMaxHours;
    }

    /**
     * @return The daily maximum number of hours an employee can work in an account
     */
    public int getDailyMaxHours() {
        return mDailyMaxHours;
    }

    /**
     * @return The daily maximum number of overtime hours an employee can work in an account
     */
    public int getDailyMaxOvertimeHours() {
        return mDailyMaxOvertimeHours;
    }

    /**
     * @return Overtime pay multiplier for an account
     */
    public double getOvertimeMultiplier() {
        // A missing key reads as 0.0, not 1.0, so callers cannot tell a missing multiplier from
        // zero.
        return mOvertimeMultiplier;
    }

    /**
     * @return Double-time pay multiplier for an account
     */
    public double getDoubleTimeMultiplier() {
        return mDoubleTimeMultiplier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    /**
     * Creates a payroll settings object from a parcel
     * @param in The in parcel
     */
    private PayrollSettings(Parcel in) {
        // Gson never calls this. It runs only via CREATOR and keeps the JSON string from
        // writeToParcel.
        super(in);
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    public static final Parcelable.Creator<PayrollSettings> CREATOR = new Parcelable.Creator<PayrollSettings>() {

        @Override
        public PayrollSettings createFromParcel(Parcel in) {
            return new PayrollSettings(in);
        }

        @Override
        public PayrollSettings[] newArray(int size) {
            return new PayrollSettings[size];
        }
    };
}
