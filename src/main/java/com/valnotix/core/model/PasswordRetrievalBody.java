/*
 * Request body for password retrieval that Gson sends as a single "email" field; it has no header
 * or detail text, so both return null.
 */
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

public class PasswordRetrievalBody extends GsonBase {

    @SerializedName("email")
    private String mEmail;

    public PasswordRetrievalBody(String aEmail) {
        this.mEmail = aEmail;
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
    public int describeContents() {
        return 0;
    }

}
