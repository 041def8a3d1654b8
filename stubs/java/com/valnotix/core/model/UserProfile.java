// Stand-in for com.valnotix.core.model.UserProfile, missing from the tree (this old core library's own class, in no registry): the editable part of a user, the body of a profile update.
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;

/** Name, email and phone number, under the keys the users endpoint takes. */
public class UserProfile {

    @SerializedName("first_name")
    private String mFirstName;

    @SerializedName("last_name")
    private String mLastName;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    public UserProfile(String aFirstName, String aLastName, String aEmail, String aPhoneNumber) {
        mFirstName = aFirstName;
        mLastName = aLastName;
        mEmail = aEmail;
        mPhoneNumber = aPhoneNumber;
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

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String aEmail) {
        mEmail = aEmail;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String aPhoneNumber) {
        mPhoneNumber = aPhoneNumber;
    }
}
