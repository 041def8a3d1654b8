/*
 * Holds a list of shifts read by Gson from either a "shifts" array or a single "shift" object, and
 * hands them out as read-only lists. Parcelling is left entirely to GsonBase through the super
 * calls. Call getSingleShift() when the response carried one "shift", and getShifts() when it
 * carried the array.
 */
package com.valnotix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.model.gson.GsonBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class ShiftList extends GsonBase implements Parcelable {

    @SerializedName("shifts")
    private List<Shift> mShifts;

    @SerializedName("shift")
    private Shift mSingleShift;
    /**
     * Creates an empty list on first access when Gson left the field null, so callers never
     * receive null, only an unmodifiable view.
     */
    public List<Shift> getShifts() {
        if (mShifts == null) {
            mShifts = new ArrayList<Shift>();
        }
        return Collections.unmodifiableList(mShifts);
    }

    /**
     * When a single shift was parsed, mShifts is replaced with a one-element list holding it,
     * discarding any "shifts" array content, and the result then goes through getShifts().
     */
    public List<Shift> getSingleShift() {
        if (null != mSingleShift) {
            mShifts = new ArrayList<Shift>();
            mShifts.add(mSingleShift);
        }
        return getShifts();
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getDetail() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    public static final Creator<ShiftList> CREATOR = new Creator<ShiftList>() {
        @Override
        public ShiftList createFromParcel(Parcel in) {
            return new ShiftList(in);
        }

        @Override
        public ShiftList[] newArray(int size) {
            return new ShiftList[size];
        }
    };

    protected ShiftList(Parcel in) {
        super(in);
    }
}
