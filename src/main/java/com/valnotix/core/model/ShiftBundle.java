/*
 * Gson fills the shift from the key shift and the swap from swap; hasSwap is true exactly when
 * swap is non-null.
 */
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a shift and its swap, if any.
 */
public class ShiftBundle {

    @SerializedName("shift")
    private Shift mShift;

    @SerializedName("swap")
    private Swap mSwap;

    public Shift getShift() {
        return mShift;
    }

    public Swap getSwap() {
        return mSwap;
    }

    public boolean hasSwap() {
        return mSwap != null;
    }
}
