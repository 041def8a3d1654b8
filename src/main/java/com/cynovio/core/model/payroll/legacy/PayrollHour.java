package com.cynovio.core.model.payroll.legacy;

import com.google.gson.annotations.SerializedName;

/**
 * Hours of one type (1 regular, 2 and 5 overtime, 3 PTO, 4 holiday, 6 sick) that a user worked
 * in a position during a pay period.
 */
@Deprecated
public class PayrollHour {
    @SerializedName("user_id")
    private long userId;
    @SerializedName("position_id")
    private long positionId;
    private int type;
    private float hours;

    public long getUserId() {
        return userId;
    }

    public long getPositionId() {
        return positionId;
    }

    public int getType() {
        return type;
    }

    public float getHours() {
        return hours;
    }
}
