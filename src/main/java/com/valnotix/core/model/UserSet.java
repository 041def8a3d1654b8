package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to serialize and deserialize lists of users, or a single user.
 */

public class UserSet extends GsonBase implements Parcelable{
    private static final String LOGTAG = UserSet.class.getSimpleName();

    @SerializedName("users")
    private List<User> mUsers;

    /**
     * The payload may carry one user under "user" instead of a "users" list. getUsers() folds that
     * in.
     */
    @SerializedName("user")
    private User mSingleUser;

    public List<User> getUsers() {
        // Never returns null: the list is built and cached on the first call. When "users" is
        // present, a single "user" is ignored. The returned view is read-only.
        if(mUsers == null && mSingleUser != null) {
            mUsers = new ArrayList<>();
            mUsers.add(mSingleUser);
        }
        else if(mUsers == null) {
            //never return null to the outside.
            mUsers = new ArrayList<>();
        }
        return Collections.unmodifiableList(mUsers);
    }

    public Map<Long, User> getUserMap() {
        // Keyed by id; when ids repeat, the later user in the list wins.
        HashMap<Long, User> userMap = new HashMap<>();
        for(User user : getUsers()) {
            userMap.put(user.getId(), user);
        }
        return Collections.unmodifiableMap(userMap);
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
     * Static CREATOR field that generates instances from Parcels
     */
    public static final Creator<UserSet> CREATOR = new Creator<UserSet>() {
        @Override
        public UserSet createFromParcel(Parcel in) {
            return new UserSet(in);
        }

        @Override
        public UserSet[] newArray(int size) {
            return new UserSet[size];
        }
    };

    /**
     * Private constructor that makes an instance from the Parcel's serialized data.
     */
    private UserSet(Parcel in) {
        super(in);
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }
}
