package com.cynovio.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A time off request answer: one request or a list of them, with the users they name.
 */
@Deprecated
public class RequestBundle {
    @SerializedName("request")
    private Request mRequest;
    @SerializedName("requests")
    private List<Request> mRequests;
    @SerializedName("users")
    private List<User> mUsers;

    /**
     * The listed requests, or the single request as a one-item list.
     */
    public List<Request> getRequests() {
        if (mRequests != null) {
            return mRequests;
        }
        List<Request> requests = new ArrayList<>();
        if (mRequest != null) {
            requests.add(mRequest);
        }
        return requests;
    }

    public List<User> getUsers() {
        return mUsers != null ? mUsers : Collections.<User>emptyList();
    }
}
