/*
 * Request body for a login call, sent as JSON with a username, a password and an account id.
 * Equality and hashing use only the username and password, so two bodies that differ only in
 * account id are equal.
 */
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequestBody extends RestRequestBody {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("account_id")
    private long mAccountId;

    public LoginRequestBody(String aName, String aPassword) {
        mUsername = aName;
        mPassword = aPassword;
    }

    /**
     * aLoginId is stored as the account id; the two-argument form leaves it at 0.
     */
    public LoginRequestBody(String aName, String aPassword, long aLoginId) {
        this(aName, aPassword);
        mAccountId = aLoginId;
    }

    public long getAccountId() {
        return mAccountId;
    }

    public String getUsername() {
        return mUsername;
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
    public boolean equals(Object aOther) {
        boolean equals = false;

        if (aOther instanceof LoginRequestBody) {
            LoginRequestBody otherLogin = (LoginRequestBody) aOther;
            // Expects both usernames and both passwords to be non-null.
            equals = getUsername().equals(otherLogin.getUsername()) && otherLogin.mPassword.equals(this.mPassword);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Starts at 7, adds the username hash times 7, then the password hash times the running
        // total: hashes 1 and 2 give 14, then 14 + 28 = 42; int overflow just wraps.
        hash += mUsername.hashCode()*hash;
        hash += mPassword.hashCode()*hash;
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
