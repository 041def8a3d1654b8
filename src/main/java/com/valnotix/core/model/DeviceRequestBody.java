package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/**
 * Represents a request body carrying this device's registration token and device type.
 */
public class DeviceRequestBody extends GsonBase {

    @SerializedName("token")
    private String mRegistrationId;

    @SerializedName("type")
    private String mType;

    public DeviceRequestBody(String registrationId) {
        mRegistrationId = registrationId;
        // The type is always "android". The token is stored as given, null included.
        mType = "android";
    }

}
