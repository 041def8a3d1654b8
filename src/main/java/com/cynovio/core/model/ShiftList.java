/*
 * Holds a JSON response that carries either a "shifts" array or a single "shift" object, and hands
 * either back as a read-only list that is empty when nothing arrived.
 */
package com.cynovio.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShiftList {
    @SerializedName("shifts")
    private List<ShiftDataModel> mShifts;

    @SerializedName("shift")
    private ShiftDataModel mSingleShift;

    public List<ShiftDataModel> getShifts() {
        if (mShifts == null) {
            mShifts = new ArrayList<>();
        }
        return Collections.unmodifiableList(mShifts);
    }

    /**
     * Replaces the stored list with a one-element list whenever a single shift is present, so a
     * later getShifts returns that same shift.
     */
    public List<ShiftDataModel> getSingleShift() {
        if (mSingleShift != null) {
            mShifts = new ArrayList<>();
            mShifts.add(mSingleShift);
        }
        if (mShifts == null) {
            mShifts = new ArrayList<>();
        }
        return Collections.unmodifiableList(mShifts);
    }
}
