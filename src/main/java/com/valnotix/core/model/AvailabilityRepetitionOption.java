/*
 * Lists the repeat intervals an availability can have, each tied to a week count that Gson reads
 * and writes as the strings "1" to "4".
 */
package com.valnotix.core.model;

import android.content.res.Resources;

import com.google.gson.annotations.SerializedName;
import com.valnotix.core.R;
import com.valnotix.core.app.CynoVioBaseApplication;

/**
 * Possible repetition patterns for an availability
 */
public enum AvailabilityRepetitionOption {
    @SerializedName("1") EVERY_WEEK(1, R.string.availability_every_week),
    @SerializedName("2") EVERY_OTHER_WEEK(2, R.string.availability_every_other_week),
    @SerializedName("3") EVERY_THREE_WEEKS(3, R.string.availability_every_three_weeks),
    @SerializedName("4") EVERY_FOUR_WEEKS(4, R.string.availability_every_four_weeks);

    private int mValue;
    private int mDisplayStringResId;

    private AvailabilityRepetitionOption(int aNumWeeks, int aDisplayStringResId) {
        mValue = aNumWeeks;
        mDisplayStringResId = aDisplayStringResId;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        Resources res = CynoVioBaseApplication.getInstance().getResources();
        String[] optionStrings = res.getStringArray(R.array.availability_repeat_options);

        // Chooses the label by position in the availability_repeat_options array, so that array
        // must list the options in week order: EVERY_OTHER_WEEK has value 2 and reads index 1.
        return optionStrings[mValue-1];
    }
}
