/*
 * Wraps a server answer that carries either one request under "request" or several under
 * "requests", plus the users they involve. getRequests and getUsers hand out read-only views.
 * getUserMap builds a users-by-id map once from getUsers and caches it in a transient field kept
 * out of serialization. Parcelling is left to the superclass.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.api.helper.UniquelyIdentifiableObjectMapHelper;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RequestBundle extends GsonBase implements UserMapProvider {

    @SerializedName("request")
    private Request mRequest;

    @SerializedName("requests")
    private List<Request> mRequests;

    @SerializedName("users")
    private List<User> mUsers;

    private transient UniquelyIdentifiableObjectMapHelper<User> mUserMapHelper;

    public List<Request> getRequests() {
        // When no list is present, the first call builds one holding the single request, or an
        // empty one. When both keys are present, only the list is used.
        if (mRequests == null) {
            mRequests = new ArrayList<>();
            if (mRequest != null) {
                mRequests.add(mRequest);
            }
        }
        // Callers get an unmodifiable view; the bundle keeps owning the backing list.
        return Collections.unmodifiableList(mRequests);
    }

    public List<User> getUsers() {
        if (mUsers == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(mUsers);
    }

    @Override
    public Map<Long, User> getUserMap() {
        // Built on first use only, so later calls return the same cached map.
        if (mUserMapHelper == null) {
            mUserMapHelper = new UniquelyIdentifiableObjectMapHelper<>();
            mUserMapHelper.setObjectMapFromList(getUsers());
        }
        return mUserMapHelper.getObjectMap();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    private RequestBundle(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RequestBundle> CREATOR = new Parcelable.Creator<RequestBundle>() {
        @Override
        public RequestBundle createFromParcel(Parcel in) {
            return new RequestBundle(in);
        }

        @Override
        public RequestBundle[] newArray(int size) {
            return new RequestBundle[size];
        }
    };

    @Override
    public String getHeader() {
        // TODO: Populate this
        return null;
    }

    @Override
    public String getDetail() {
        // TODO: Populate this
        return null;
    }
}
