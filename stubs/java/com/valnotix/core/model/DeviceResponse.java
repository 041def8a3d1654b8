// Stand-in for com.valnotix.core.model.DeviceResponse, missing from the tree (this old core library's own class, in no registry): the reply to a device registration.
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

/** Wraps the registered device under the key "device". */
public class DeviceResponse extends GsonBase {

    @SerializedName("device")
    private Device mDevice;

    public Device getDevice() {
        return mDevice;
    }
}
