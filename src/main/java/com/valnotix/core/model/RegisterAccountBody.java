/*
 * Carries an account id and a phone number under the JSON keys account_id and phone_number; both
 * are set only in the constructor and only the account id can be read back.
 */
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

public class RegisterAccountBody extends GsonBase {

    @SerializedName("account_id")
    private long mAccountId;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    public RegisterAccountBody(long aAccountId, String aPhone) {
        mAccountId = aAccountId;
        mPhoneNumber = aPhone;
    }

    public long getAccountId() {
        return mAccountId;
    }
}
