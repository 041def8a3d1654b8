/*
 * Holds a single authorization code, set once by the constructor, that Gson writes and reads under
 * the JSON key "code".
 */
package com.valnotix.core.model.auth.google;

import com.google.gson.annotations.SerializedName;

public class GoogleAuthorizationCode {
    @SerializedName("code")
    private String mAuthCode;

    public GoogleAuthorizationCode(String aCode) {
        mAuthCode = aCode;
    }

    public String getAuthCode() {
        return mAuthCode;
    }
}
