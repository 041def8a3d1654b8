// Stand-in for com.valnotix.core.model.Device, missing from the tree (this old core library's own class, in no registry): a device registered for push notifications.
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;

/** The server's id for the device (needed to unregister it), its push token and its type. */
public class Device {

    @SerializedName("id")
    private long mId;

    @SerializedName("token")
    private String mToken;

    @SerializedName("type")
    private String mType;

    public long getId() {
        return mId;
    }

    public String getToken() {
        return mToken;
    }

    public String getType() {
        return mType;
    }
}
