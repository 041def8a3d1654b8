/*
 * Carries the server's reply to an account creation: a success flag, the new User and Account, and
 * a token, all filled by Gson from their JSON keys. The class has no public constructor or
 * setters, so instances come from Gson or from a Parcel through GsonBase.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * Represents the body of the response that is returned when creating a new Account.
 */
public class CreateAccountResponse extends GsonBase implements Parcelable {

    /**
     * Stays false when the "success" key is absent, since a missing boolean keeps Java's default.
     */
    @SerializedName("success")
    private boolean mSuccess;
    @SerializedName("user")
    private User mUser;
    @SerializedName("account")
    private Account mAccount;
    /**
     * Null when the reply has no "token" key; the getters return each field as it is, without
     * checks.
     */
    @SerializedName("token")
    private String mToken;

    public Account getAccount() {
        return mAccount;
    }

    public User getUser() {
        return mUser;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getToken() {
        return mToken;
    }

    // Parcelable Implementation

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    private CreateAccountResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CreateAccountResponse> CREATOR = new Parcelable.Creator<CreateAccountResponse>() {

        @Override
        public CreateAccountResponse createFromParcel(Parcel in) {
            // Rebuilds the response from a Parcel via the private constructor, which passes the
            // Parcel to GsonBase.
            return new CreateAccountResponse(in);
        }

        @Override
        public CreateAccountResponse[] newArray(int size) {
            return new CreateAccountResponse[size];
        }
    };
}
