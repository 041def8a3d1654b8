/*
 * Request body sent as JSON to log in, carrying a username, a password, an optional account id and
 * a show_pending flag.
 */
package com.cynovio.core.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequestBody {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("account_id")
    private long mAccountId;

    /**
     * There is no setter, so every request sends true.
     */
    @SerializedName("show_pending")
    private boolean mShowPending = true;

    public LoginRequestBody(String username, String password) {
        this.mUsername = username;
        this.mPassword = password;
    }

    /**
     * With the two-argument constructor the account id stays 0.
     */
    public LoginRequestBody(String username, String password, long accountId) {
        this(username, password);
        this.mAccountId = accountId;
    }

    public long getAccountId() {
        return mAccountId;
    }
    public String getUsername() { return mUsername; }

    @Override
    public boolean equals(Object o) {

        // Account id is ignored. Username and password must be non-null on both objects, or
        // comparing them throws.
        if (!(o instanceof LoginRequestBody)) {
            return false;
        }
        LoginRequestBody other = (LoginRequestBody) o;
        return this.getUsername().equals(other.getUsername()) &&
                other.mPassword.equals(this.mPassword);
    }

    @Override
    public int hashCode() {
        // Mixes the username hash and then the password hash into a seed of 7. It ignores the
        // account id, as equals does, and requires both strings to be non-null.
        int hash = 7;
        hash += (7 * mUsername.hashCode());
        hash += (hash * mPassword.hashCode());
        return hash;
    }
}
