/*
 * Registration result holding onboarding and active flags with the Login and User, made Parcelable
 * so it can travel in Android Parcels. writeToParcel and the Parcel constructor must handle fields
 * in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.cynovio.core.model.signup;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynovio.core.model.Login;
import com.cynovio.core.model.User;

public class RegistrationResponse implements Parcelable {

    private boolean isOnboarded;
    private boolean isActive;
    private Login login;
    private User user;

    public String getFirstName() {
        // Prefers the user's first name and falls back to the login's only when user is null.
        if (user != null)
            return user.getFirstName();
        else
            return login.getFirstName();
    }

    public boolean isOnboarded() {
        return isOnboarded;
    }

    public boolean isActive() {
        return isActive;
    }

    public Login getLogin() {
        return login;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 or 0, and are read back as true for any nonzero
        // byte; this order is the read order in RegistrationResponse(Parcel).
        dest.writeByte(this.isOnboarded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.login, flags);
        dest.writeParcelable(this.user, flags);
    }

    public RegistrationResponse() {
    }

    protected RegistrationResponse(Parcel in) {
        this.isOnboarded = in.readByte() != 0;
        this.isActive = in.readByte() != 0;
        this.login = in.readParcelable(Login.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<RegistrationResponse> CREATOR = new Parcelable.Creator<RegistrationResponse>() {
        @Override
        public RegistrationResponse createFromParcel(Parcel source) {
            return new RegistrationResponse(source);
        }

        @Override
        public RegistrationResponse[] newArray(int size) {
            return new RegistrationResponse[size];
        }
    };
}
