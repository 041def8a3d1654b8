/*
 * Holds one pending coworker invite: a mobile number, an email and a display name, any of which
 * may be null, plus a flag for each channel marking it as rejected. Static factories fill in
 * whichever fields a source supplies. The remove methods clear a channel together with its flag,
 * and isEmpty reports when neither channel is left. Equality and hashing use only the three
 * strings, and the Parcelable members write and read all five fields in one fixed order.
 */
package com.valnotix.wiw.ui.workplaces.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnotix.wiw.util.FormUtils;

public class InvitationViewModel implements Parcelable {
    private String mobile;
    private String email;
    private String name;
    /**
     * These flags are set only through the setters and are not part of equals or hashCode, so two
     * invites with the same values match whatever their flags.
     */
    private boolean isEmailInvalid;
    private boolean isMobileInvalid;

    private InvitationViewModel(String mobile, String email, String name) {
        this.mobile = mobile;
        this.email = email;
        this.name = name;
    }

    public static InvitationViewModel empty() {
        return new InvitationViewModel(null, null, null);
    }

    public static InvitationViewModel fromEmail(String email) {
        return new InvitationViewModel(null, email, null);
    }

    public static InvitationViewModel fromMobile(String number) {
        return new InvitationViewModel(number, null, null);
    }

    public static InvitationViewModel fromContact(String mobile, String email, String name) {
        return new InvitationViewModel(mobile, email, name);
    }

    public boolean isEmailInvalid() {
        return isEmailInvalid;
    }

    public boolean isMobileInvalid() {
        return isMobileInvalid;
    }

    public void setEmailInvalid(boolean emailInvalid) {
        isEmailInvalid = emailInvalid;
    }

    public void setMobileInvalid(boolean mobileInvalid) {
        isMobileInvalid = mobileInvalid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Only null counts as absent here, so an empty string still counts as present, while isEmpty
     * below may treat it as empty.
     */
    public boolean hasEmail() {
        return email != null;
    }

    public boolean hasMobile() {
        return mobile != null;
    }

    /**
     * Clearing the flag along with the value stops a removed email from staying marked invalid.
     */
    public void removeEmail() {
        isEmailInvalid = false;
        email = null;
    }

    public void removeMobile() {
        isMobileInvalid = false;
        mobile = null;
    }

    /**
     * The name is ignored, so an invite with only a name left counts as empty.
     */
    public boolean isEmpty() {
        return FormUtils.isEmpty(mobile) && FormUtils.isEmpty(email);
    }

    /**
     * The fields are mutable, so an invite's equality changes once a channel is removed, and a
     * list lookup by equals matches on the current values only.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvitationViewModel model = (InvitationViewModel) o;

        if (mobile != null ? !mobile.equals(model.mobile) : model.mobile != null) return false;
        if (email != null ? !email.equals(model.email) : model.email != null) return false;
        return name != null ? name.equals(model.name) : model.name == null;

    }

    @Override
    public int hashCode() {
        // This combines the same three fields that equals compares, multiplying by 31 at each
        // step, and a null field contributes 0.
        int result = mobile != null ? mobile.hashCode() : 0;
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below reads values in exactly this order, so reordering either
        // side would swap fields when the object is read back.
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.name);
        // Each boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isEmailInvalid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMobileInvalid ? (byte) 1 : (byte) 0);
    }

    protected InvitationViewModel(Parcel in) {
        this.mobile = in.readString();
        this.email = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads back as true.
        this.isEmailInvalid = in.readByte() != 0;
        this.isMobileInvalid = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InvitationViewModel> CREATOR = new Parcelable.Creator<InvitationViewModel>() {
        @Override
        public InvitationViewModel createFromParcel(Parcel source) {
            return new InvitationViewModel(source);
        }

        @Override
        public InvitationViewModel[] newArray(int size) {
            return new InvitationViewModel[size];
        }
    };

}
