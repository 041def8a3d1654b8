/*
 * Wraps a server reply carrying a list of messages and the users they refer to. Each getter
 * replaces a missing list with an empty one stored in the field, then returns a read-only view, so
 * callers never see null and cannot add or remove entries; mutating calls on the view throw
 * UnsupportedOperationException.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageBundle extends GsonBase implements Parcelable {

    @SerializedName("messages")
    private List<Message> mMessages;

    @SerializedName("users")
    private List<User> mUsers;

    /**
     * @return an unmodifiable List of {@link Message} objects
     */
    public List<Message> getMessages() {
        if (mMessages == null) {
            // Stored in the field so later calls wrap the same list.
            mMessages = new ArrayList<Message>();
        }
        return Collections.unmodifiableList(mMessages);
    }

    /**
     * @return an unmodifiable List of {@link User} objects
     */
    public List<User> getUsers() {
        if (mUsers == null) {
            mUsers = new ArrayList<User>();
        }
        return Collections.unmodifiableList(mUsers);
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

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    /**
     * Reading from a parcel is left entirely to GsonBase.
     */
    private MessageBundle(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MessageBundle> CREATOR = new Parcelable.Creator<MessageBundle>() {

        @Override
        public MessageBundle createFromParcel(Parcel in) {
            return new MessageBundle(in);
        }

        @Override
        public MessageBundle[] newArray(int size) {
            return new MessageBundle[size];
        }

    };

}
