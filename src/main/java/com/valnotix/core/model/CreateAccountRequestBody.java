package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;
import com.valnotix.core.model.gson.CynoVioGsonHelper;

/**
 * Represents the body to be sent when requesting the creation of a new Account.
 */
public class CreateAccountRequestBody extends GsonBase implements Parcelable {

    /**
     * Always sent as true. No constructor or setter changes it.
     */
    @SerializedName("return_token")
    private boolean mToken = true;
    @SerializedName("company")
    private String mCompany;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("phone_number")
    private String mPhone;
    /**
     * Sent as a string. The int constructors convert it, e.g. 42 becomes "42".
     */
    @SerializedName("timezone_id")
    private String mTimezoneId;

    /**
     * @param aEmail The username to be used for login.
     * @param aPassword The password of the new account.
     * @param aTimezoneId The ID of the timezone assigned to this Account. {@link Timezone}.
     */
    public CreateAccountRequestBody(String aEmail, String aPassword, int aTimezoneId) {
        // Company and phone stay null here.
        mEmail = aEmail;
        mPassword = aPassword;
        mTimezoneId = String.valueOf(aTimezoneId);
    }

    /**
     * @param aCompany The company name associated with this account.
     * @param aPhone The phone number associated with this account
     * @param aTimezoneId The ID of the timezone assigned to this Account. {@link Timezone}.
     */
    public CreateAccountRequestBody(String aCompany, String aPhone, String aTimezoneId) {
        // Email and password stay null here. The timezone id is taken as given, without checks.
        mCompany = aCompany;
        mPhone = aPhone;
        mTimezoneId = aTimezoneId;
    }

    /**
     * Phone stays null here.
     */
    public CreateAccountRequestBody(String aEmail, String aPassword, String aCompany, int aTimezoneId) {
        mEmail = aEmail;
        mPassword = aPassword;
        mCompany = aCompany;
        mTimezoneId = String.valueOf(aTimezoneId);
    }

    public String getCompany() {
        return mCompany;
    }

    // Parcelable Implementation

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    public static final Creator<CreateAccountRequestBody> CREATOR = new Creator<CreateAccountRequestBody>() {

        @Override
        public CreateAccountRequestBody createFromParcel(Parcel in) {
            // Reads one string and parses it as JSON, so the parcel must hold that JSON string
            // first. The read must stay in step with what writeToParcel writes.
            return CreateAccountRequestBody.fromParcel(in);
        }

        @Override
        public CreateAccountRequestBody[] newArray(int size) {
            return new CreateAccountRequestBody[size];
        }
    };

    private static CreateAccountRequestBody fromParcel(Parcel in) {
        return CreateAccountRequestBody.fromJson(in.readString());
    }

    /**
     * Uses the shared Gson instance. Parsing a null string gives null.
     */
    public static CreateAccountRequestBody fromJson(String json) {
        return CynoVioGsonHelper.getGson().fromJson(json, CreateAccountRequestBody.class);
    }
}
