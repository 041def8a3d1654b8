package com.valnotix.core.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * Model to represent the settings object for an account
 *
 */
public class AccountSettings extends GsonBase implements Parcelable {
    /** Settings containing information for the schedule functionality of an account */
    @SerializedName("schedule")
    private ScheduleSettings mSchedule;

    /** Settings containing information for the time off functionality of an account */
    @SerializedName("timeoff")
    private TimeOffSettings mTimeOff;

    /** Settings containing information for the availability functionality of an account */
    @SerializedName("availability")
    private AvailabilitySettings mAvailability;

    /** Settings containing information for the swap functionality of an account */
    @SerializedName("swaps")
    private SwapSettings mSwaps;

    /** Settings containing information for the conversations functionality of an account */
    @SerializedName("conversations")
    private ConversationSettings mConversations;

    /** Settings containing information for the permissions functionality of an account */
    @SerializedName("permissions")
    private PermissionSettings mPermissions;

    /** Settings containing information for the social functionality of an account */
    @SerializedName("social")
    private SocialSettings mSocial;

    /** Settings containing information for the Payroll functionality of an account */
    @SerializedName("payroll")
    private PayrollSettings mPayroll;

    /** Settings containing information for the Clock In functionality of an account */
    @SerializedName("clockin")
    private ClockInSettings mClockInSettings;

    /**
     * @return Settings containing information for the schedule functionality of an account
     */
    public ScheduleSettings getScheduleSettings() {
        // Each section getter returns null when its key is missing from the response, so callers
        // must check before use.
        return mSchedule;
    }

    /**
     * @return Settings containing information for the time off functionality of an account
     */
    public TimeOffSettings getTimeOffSettings() {
        // @SerializedName overrides the global underscore policy, so this field reads "timeoff"
        // rather than "m_time_off".
        return mTimeOff;
    }

    /**
     * @return Settings containing information for the availability functionality of an account
     */
    public AvailabilitySettings getAvailabilitySettings() {
        return mAvailability;
    }

    /**
     * @return Settings containing information for the swap functionality of an account
     */
    public SwapSettings getSwapSettings() {
        return mSwaps;
    }

    /**
     * @return Settings containing information for the conversations functionality of an account
     */
    public ConversationSettings getConversationSettings() {
        return mConversations;
    }

    /**
     * @return Settings containing information for the permissions functionality of an account
     */
    public PermissionSettings getPermissionSettings() {
        return mPermissions;
    }

    /**
     * @return Settings containing information for the social functionality of an account
     */
    public SocialSettings getSocialSettings() {
        return mSocial;
    }

    /**
     * @return Settings containing information for the Payroll functionality of an account
     */
    public PayrollSettings getPayrollSettings() {
        return mPayroll;
    }

    /**
     * @return The settings object containing information for the clock in functionality of an account
     */
    public ClockInSettings getClockInSettings() {
        // Mapped from the "clockin" key. Like the other sections it is a full GsonBase, so it may
        // carry its own "error" and "code".
        return mClockInSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nested sections are written inside this object's single JSON string and are not
        // parcelled separately.
        super.writeToParcel(out, flags);
    }

    /**
     * Constructs a AccountSettings from a parcel
     * @param in Parcel in which the object is stored
     */
    private AccountSettings(Parcel in) {
        // Gson never calls this, so it builds instances without running a constructor. This runs
        // only via CREATOR and keeps the string that writeToParcel produced.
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

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so renaming it
     * or making it non-static breaks that.
     */
    public static final Parcelable.Creator<AccountSettings> CREATOR = new Parcelable.Creator<AccountSettings>() {

        @Override
        public AccountSettings createFromParcel(Parcel in) {
            return new AccountSettings(in);
        }

        @Override
        public AccountSettings[] newArray(int size) {
            // Must return an array of the requested size with null entries.
            return new AccountSettings[size];
        }
    };
}
