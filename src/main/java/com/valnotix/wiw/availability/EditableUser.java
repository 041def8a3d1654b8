/*
 * Parcelable holder for a user's id and full name, written to and read from a Parcel in that
 * order.
 */
package com.valnotix.wiw.availability;

import android.os.Parcel;
import android.os.Parcelable;

public class EditableUser implements Parcelable {

    public static final Creator<EditableUser> CREATOR = new Creator<EditableUser>() {
        @Override
        public EditableUser createFromParcel(Parcel in) {
            return new EditableUser(in);
        }

        @Override
        public EditableUser[] newArray(int size) {
            return new EditableUser[size];
        }
    };

    private long id;
    private String fullName;

    public EditableUser() {
    }

    public EditableUser(long id, String fullName) {
        this.id = id;
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.fullName);
    }

    protected EditableUser(Parcel in) {
        this.id = in.readLong();
        this.fullName = in.readString();
    }
}
