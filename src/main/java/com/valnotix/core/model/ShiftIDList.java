/*
 * Sends shift ids under the key ids. The array form boxes each value into a new list; the list
 * form keeps the caller's list by reference.
 */
package com.valnotix.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShiftIDList {

    @SerializedName("ids")
    private List<Long> mShiftIds;

    public ShiftIDList(long[] aIds) {
        mShiftIds = new ArrayList<>();
        for (int i = 0; i < aIds.length; i++) {
            mShiftIds.add(aIds[i]);
        }
    }

    public ShiftIDList(List<Long> aIds) {
        mShiftIds = aIds;
    }
}
