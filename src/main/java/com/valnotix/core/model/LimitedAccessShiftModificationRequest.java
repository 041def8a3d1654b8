package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A simple request body that acknowledges a shift modification.
 */
public class LimitedAccessShiftModificationRequest {

    /**
     * Always sent as the integer 1. No constructor or setter changes it.
     */
    @SerializedName("acknowledged")
    private int mAcknowledged = 1;

}
