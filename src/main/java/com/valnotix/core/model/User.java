/*
 * Holds one user's profile, pay, scheduling and alert fields, read from JSON through the Gson
 * names on each field, and answers role-based permission questions. Role.hasPermission ranks the
 * roles, while canManage and canSupervise decide from the role and from location ids. When the
 * JSON nests the user under a "user" key, the fields start empty and hydrate copies every value up
 * from that nested object and then drops it. A parcel is read back as one JSON string through
 * fromJson. equals and hashCode both use id, account id, names, phone, email and role, so they
 * stay consistent.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;

import com.google.gson.annotations.SerializedName;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.valnotix.core.model.gson.DoNotSerialize;
import com.valnotix.core.model.gson.UniquelyIdentifiablePersistedObject;
import com.valnotix.core.model.gson.CynoVioGsonHelper;
import com.valnotix.core.model.settings.UserAlertSettings;
import com.valnotix.core.util.GraphicalListable;
import com.valnotix.core.util.log.CrashlyticsLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Model class that contains all the data related to a user.
 */
public class User extends UniquelyIdentifiablePersistedObject implements GraphicalListable {
    private static final String LOGTAG = User.class.getSimpleName();
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("last_name")
    private String mLastName;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("activated")
    private boolean mActivated = true;
    @SerializedName("role")
    private Role mRole;
    @SerializedName("account_id")
    private long mAccountId;
    @SerializedName("locations")
    private List<Long> mLocationIds;
    @SerializedName("hours_preferred")
    private float mHoursPreferred;
    @SerializedName("hours_max")
    private float mHoursMax;
    @SerializedName("hourly_rate")
    private float mHourlyRate;
    @SerializedName("reminder_time")
    private float mReminderTime;
    @SerializedName("sleep_start")
    private String mSleepStart;
    @SerializedName("sleep_end")
    private String mSleepEnd;
    @SerializedName("alert_settings")
    public UserAlertSettings mAlertSettings;
    @SerializedName("positions")
    public List<Long> mPositionIds;
    @SerializedName("notes")
    private String mNotes;
    @SerializedName("avatar")
    private Avatar mAvatar;
    @SerializedName("is_deleted")
    private boolean mDeleted;
    @SerializedName("token")
    private String mToken;
    @SerializedName("timezone_id")
    private long mTimezoneId;
    @SerializedName("timezone_name")
    private String mTimezoneName;
    /**
     * Not serialized; getTimeZone builds it on first use from mTimezoneName and caches it here.
     */
    @DoNotSerialize
    private TimeZone mTimezone;
    private int mStatus = 0;
    @SerializedName("id")
    private long mId;
    private PunchState punchState;

    /**
     * Gson fills this from a nested "user" object; hydrate copies its values into this instance
     * and sets it back to null.
     */
    @SerializedName("user")
    @DoNotSerialize
    private User mUser = null;

    public void setTimezoneId(long timezoneId) {
        this.mTimezoneId = timezoneId;
    }

    public void setTimezone(TimeZone timezone) {
        this.mTimezone = timezone;
    }

    public void setTimezoneName(String timezoneName) {
        this.mTimezoneName = timezoneName;
    }

    /**
     * Each role is written to and read from JSON as the quoted digits "0" to "6", which here match
     * the ordinals that hashCode uses.
     */
    public enum Role {
        @SerializedName("0") INVALID,
        @SerializedName("1") ADMIN,
        @SerializedName("2") MANAGER,
        @SerializedName("3") EMPLOYEE,
        @SerializedName("4") LEAD,
        @SerializedName("5") SUPERVISOR,
        @SerializedName("6") VIEW_ONLY;

        /**
         * Tells whether this role ranks at least as high as aOther, in the order VIEW_ONLY <
         * EMPLOYEE < LEAD < SUPERVISOR < MANAGER < ADMIN, which differs from the declaration
         * order. For example SUPERVISOR.hasPermission(LEAD) is true and
         * EMPLOYEE.hasPermission(LEAD) is false. INVALID never passes any check, and an aOther of
         * INVALID matches no case, so the result is false. A null aOther throws in the switch.
         */
        public boolean hasPermission(Role aOther) {
            boolean result = false;
            switch (aOther) {
                case VIEW_ONLY:
                    if (this != INVALID) {
                        result = true;
                    }
                    break;
                case EMPLOYEE:
                    if (this != INVALID && this != VIEW_ONLY) {
                        result = true;
                    }
                    break;
                case LEAD:
                    if (this != INVALID && this != VIEW_ONLY && this != EMPLOYEE) {
                        result = true;
                    }
                    break;
                case SUPERVISOR:
                    result = (this == SUPERVISOR || this == MANAGER || this == ADMIN);
                    break;
                case MANAGER:
                    result = (this == MANAGER || this == ADMIN);
                    break;
                case ADMIN:
                    result = this == ADMIN;
                    break;
            }
            return result;
        }
    }

    /**
     * Empty-string defaults keep getFullName and the name checks free of null. The role defaults
     * to EMPLOYEE. The phone stays null, which getPhoneNumber turns into "", and the position list
     * stays null.
     */
    public User() {
        mFirstName = "";
        mLastName = "";
        mEmail = "";
        mPassword = "";
        mRole = Role.EMPLOYEE;
        mLocationIds = new ArrayList<>();
    }

    /**
     * aLocation must not be null, because its id becomes the only entry in the location list. The
     * position list is left null.
     */
    public User(String aFirstName, String aLastName, String aEmail, String aPassword, Role aRole, Location aLocation) {
        mFirstName = aFirstName;
        mLastName = aLastName;
        mEmail = aEmail;
        mPassword = aPassword;
        mRole = aRole;
        mLocationIds = new ArrayList<>();
        mLocationIds.add(aLocation.getId());
    }

    @Override
    public long getId() {
        return mId;
    }

    public long getAccountId() {
        return mAccountId;
    }

    public long getTimezoneId() {
        return mTimezoneId;
    }

    public String getTimezoneName() {
        return mTimezoneName;
    }

    /**
     * Only the exact string "true" counts as having a password. A null mPassword throws here.
     */
    public boolean hasPassword() {
        return mPassword.equals("true");
    }

    public Role getRole() {
        return mRole;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String aFirstName) {
        mFirstName = aFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String aLastName) {
        mLastName = aLastName;
    }

    /**
     * A null name part comes out as the text "null", so first name "Ann" with a null last name
     * gives "Ann null".
     */
    public String getFullName() {
        return mFirstName + " " + mLastName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    /**
     * Never returns null, so callers such as equals and hashCode treat a missing phone the same as
     * "".
     */
    public String getPhoneNumber() {
        return mPhoneNumber == null ? "" : mPhoneNumber;
    }

    public void setPhoneNumber(String aPhoneNumber) {
        mPhoneNumber = aPhoneNumber;
    }

    /**
     * Parses the number as a US number and formats it in national style, so "4155550123" becomes
     * "(415) 555-0123". If parsing fails, it logs the number and falls back to Android's
     * PhoneNumberUtils.formatNumber.
     */
    public String getFormattedPhoneNumber() {
        String result;
        String phone = getPhoneNumber();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            //TODO: locale
            Phonenumber.PhoneNumber usNumberProto = phoneUtil.parse(phone, "US");
            result = phoneUtil.format(usNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            CrashlyticsLog.d(LOGTAG, "Unable to format phone number with US variant: " + phone);
            result = PhoneNumberUtils.formatNumber(phone);
        }
        return result;
    }

    public Avatar getAvatar() {
        return mAvatar;
    }

    public boolean isActivated() { return mActivated; }

    /**
     * Sets the activation flag; isPending reports the opposite.
     */
    public void Activate(boolean activate) { mActivated = activate; }

    public boolean isDeleted() { return mDeleted; }

    public float getHoursPreferred() {return mHoursPreferred;}

    public float getHoursMax() {return mHoursMax;}

    public float getHourlyRate() {return mHourlyRate;}

    public float getReminderTime() {return mReminderTime;}
    
    public void setReminderTime(float reminderTime) { mReminderTime = reminderTime; }

    public String getSleepStart() {return mSleepStart;}

    public String getSleepEnd() {return mSleepEnd;}

    public String getNotes() {return mNotes;}

    public void setNotes(String aNotes) {mNotes = aNotes;}

    public String getToken() {return mToken;}

    /**
     * Built lazily and cached. A null name falls back to "GMT", and TimeZone.getTimeZone also
     * returns GMT for an id it does not recognize. Once cached, a later setTimezoneName has no
     * effect here; only setTimezone replaces the cached value.
     */
    public TimeZone getTimeZone() {
        if (mTimezone == null ) {
            mTimezone = TimeZone.getTimeZone(getTimezoneName() == null ? "GMT" : getTimezoneName());
        }
        return mTimezone;
    }

    public int getStatus() {return mStatus;}

    public UserAlertSettings getAlertSettings() {
        return mAlertSettings;
    }

    public void setAlertSettings(UserAlertSettings userAlertSettings) {
        mAlertSettings = userAlertSettings;
    }

    /**
     * Can return null, since no constructor creates a position list.
     */
    public List<Long> getPositions() {
        return mPositionIds;
    }

    public void setPositionIds(List<Long> aPositionIds) {
        mPositionIds = aPositionIds;
    }

    /**
     * Returns the stored list itself, so changes made by a caller change this user.
     */
    public List<Long> getLocations() {
        return mLocationIds;
    }

    public void setLocationIds(List<Long> aLocationIds) {
        mLocationIds = aLocationIds;
    }

    public void setId(long aId) {
        mId = aId;
    }

    public void setAccountId(long aAccountId) {
        mAccountId = aAccountId;
    }

    public void setToken(String aToken) {
        mToken = aToken;
    }

    public PunchState getPunchState() {
        return punchState;
    }

    //admins and managers can manage
    public boolean canManage() {
        // Only ADMIN and MANAGER pass, which matches getRole().hasPermission(Role.MANAGER).
        Role role = getRole();
        return role == Role.ADMIN || role == Role.MANAGER;
    }

    public boolean canSupervise() {
        // With an empty list, any supervisor passes, as do managers and admins.
        return canSupervise(new ArrayList<Long>());
    }

    //managers always can; supervisors can when the list is empty or shares a location with this user
    public boolean canSupervise(List<Long> aLocations) {
        boolean result = true;
        if (!canManage()) {
            result = false;
            if (getRole() == Role.SUPERVISOR) {
                if (aLocations.size() == 0) {
                    result = true;
                } else if (getLocations().size() > 0) {
                    // The caller's list is narrowed in place to the ids it shares with this user.
                    // A supervisor at [1,2] given [2,5] leaves the list as [2] and gets true;
                    // given [5], the list is left empty and the result is false. A supervisor with
                    // no locations fails for any non-empty list, and roles below SUPERVISOR always
                    // fail.
                    aLocations.retainAll(getLocations());
                    if (aLocations.size() > 0)
                        result = true; //this means that its intersection is larger than 0
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 13;
        // Folds each 64-bit id into an int by XOR-ing its high and low halves, which is the same
        // approach Long.hashCode uses.
        result = 37 * result + (int) (getId() ^ getId() >>> 32);
        result = 37 * result + (int) (getAccountId() ^ getAccountId() >>> 32);
        result = 37 * result + ((getFirstName() == null) ? 0 : getFirstName().hashCode());
        result = 37 * result + ((getLastName() == null) ? 0 : getLastName().hashCode());
        result = 37 * result + ((getPhoneNumber() == null) ? 0 : getPhoneNumber().hashCode());
        result = 37 * result + ((getEmail() == null) ? 0 : getEmail().hashCode());
        // A null role throws here.
        result = 37 * result + getRole().ordinal();
        return result;
    }

    @Override
    public boolean equals(Object aOther) {
        boolean result = false;
        if(aOther instanceof User) {
            User otherUser = (User) aOther;
            //the email, phone, etc have a possibility of being null so need to write this extra code like this:
            boolean emailEquals = otherUser.getEmail() == null ?
                    getEmail() == null :
                    otherUser.getEmail().equals(getEmail()); //if this is null, but email is not, then that is not equal...
            boolean firstNameEquals = otherUser.getFirstName() == null ?
                    getFirstName() == null :
                    otherUser.getFirstName().equals(getFirstName());
            boolean lastNameEquals = otherUser.getLastName() == null ?
                    getLastName() == null :
                    otherUser.getLastName().equals(getLastName());
            boolean phoneNumEquals = otherUser.getPhoneNumber() == null ?
                    getPhoneNumber() == null :
                    otherUser.getPhoneNumber().equals(getPhoneNumber());

            if (otherUser.getId() == getId() &&
                otherUser.getAccountId() == getAccountId() &&
                emailEquals && firstNameEquals && lastNameEquals && phoneNumEquals &&
                otherUser.getRole() == getRole()) {
                result = true;
            }
        }
        return result;
    }

    public UserProfile getProfile() {
        // Passes the raw phone field, so the profile can get null where getPhoneNumber would give
        // "".
        return new UserProfile(mFirstName, mLastName, mEmail, mPhoneNumber);
    }

    public void setProfile(UserProfile profile) {
        if (profile == null) {
            // A null profile leaves every field unchanged and only logs a warning.
            CrashlyticsLog.w(LOGTAG, "Attempted to set a null profile for user with id: " + getId());
        } else {
            setFirstName(profile.getFirstName());
            setLastName(profile.getLastName());
            setEmail(profile.getEmail());
            setPhoneNumber(profile.getPhoneNumber());
        }
    }

    @Override
    public void hydrate() {
        // Only acts while a nested user is present. Clearing it at the end turns any second call
        // into a no-op. The password, token and punch state are not copied, so they keep this
        // object's own values. The location and position lists are shared with the nested object,
        // not duplicated. The time zone comes through getTimeZone, so it is already resolved, to
        // GMT if no name was given.
        if(mUser != null) {
            mPhoneNumber = mUser.getPhoneNumber();
            mLocationIds = mUser.getLocations();
            mAccountId = mUser.getAccountId();
            mActivated = mUser.isActivated();
            mAlertSettings = mUser.getAlertSettings();
            mAvatar = mUser.getAvatar();
            mDeleted = mUser.isDeleted();
            mEmail = mUser.getEmail();
            mFirstName = mUser.getFirstName();
            mLastName = mUser.getLastName();
            mHourlyRate = mUser.getHourlyRate();
            mHoursMax = mUser.getHoursMax();
            mHoursPreferred = mUser.getHoursPreferred();
            mId = mUser.getId();
            mNotes = mUser.getNotes();
            mReminderTime = mUser.getReminderTime();
            mRole = mUser.getRole();
            mPositionIds = mUser.getPositions();
            mSleepEnd = mUser.getSleepEnd();
            mSleepStart = mUser.getSleepStart();
            mStatus = mUser.getStatus();
            mTimezone = mUser.getTimeZone();
            mTimezoneId = mUser.getTimezoneId();
            mTimezoneName = mUser.getTimezoneName();
            mUser = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // All writing is left to the superclass; CREATOR expects the parcel to hold a single JSON
        // string.
        super.writeToParcel(out, flags);
    }

    /**
     * Static CREATOR field that generates instances from Parcels
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return User.fromParcel(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Makes an instance of User from the JSON serialized in the Parcel.
     */
    private static User fromParcel(Parcel in) {
        return fromJson(in.readString());
    }

    /**
     * Uses the app-wide Gson configuration, so the field names and the role codes above apply.
     * hydrate is not called here.
     */
    public static User fromJson(String json) {
        return CynoVioGsonHelper.getGson().fromJson(json, User.class);
    }

    @Override
    public String getHeader() {
        return getFullName();
    }

    @Override
    public String getDetail() {
        return getFormattedPhoneNumber();
    }

    @Override
    public Avatar getGraphic() {
        return getAvatar();
    }

    /**
     * Produces the first name plus the last initial, so "Ann" and "Lee" give "Ann L". An empty
     * last name gives just "Ann", and a null first name with "Lee" gives " L".
     */
    public String getShortName() {
        StringBuilder sb = new StringBuilder((getFirstName() == null) ? "" : getFirstName());
        if (getLastName() != null && getLastName().length() > 0)
            sb.append(" ").append(getLastName().substring(0,1));

        return sb.toString();
    }

    /**
     * Because mActivated defaults to true, a user whose JSON lacks "activated" is not pending.
     */
    public boolean isPending() {
        return !mActivated;
    }
}
