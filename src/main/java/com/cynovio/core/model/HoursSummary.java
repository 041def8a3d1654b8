/*
 * Holds five hour totals that a subclass fills in calculateTotals from its item list; the getters
 * only read them.
 */
package com.cynovio.core.model;

import java.util.List;

/**
 * Hours summed per kind from a list of items; subclasses say how each item counts.
 */
public abstract class HoursSummary<T> {
    protected float regularHours;
    protected float overtimeHours;
    protected float ptoHours;
    protected float holidayHours;
    protected float sickHours;

    /**
     * Leaves every total at 0.
     */
    protected HoursSummary() {
    }

    /**
     * calculateTotals runs before the subclass's own field initializers, so it may rely only on
     * its argument and these fields.
     */
    protected HoursSummary(List<T> items) {
        calculateTotals(items);
    }

    protected abstract void calculateTotals(List<T> items);

    public float getRegularHours() {
        return regularHours;
    }

    public float getOvertimeHours() {
        return overtimeHours;
    }

    public float getPtoHours() {
        return ptoHours;
    }

    public float getHolidayHours() {
        return holidayHours;
    }

    public float getSickHours() {
        return sickHours;
    }
}
