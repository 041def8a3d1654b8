/*
 * One payroll line linking a payroll, user and position by id, with hours, an int type, a rate and
 * a total. With no setters or constructor arguments its fields are filled only reflectively, as by
 * Gson, and total is read as given, not computed from hours and rate.
 */
package com.valnotix.core.model;

public class PayrollHour {

    private long id;
    private long payrollId;
    private long userId;
    private long positionId;
    private float hours;
    private int type;
    private float rate;
    private float total;


    public long getId() {
        return id;
    }

    public long getPayrollId() {
        return payrollId;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public long getPositionId() {
        return positionId;
    }

    public float getHours() {
        return hours;
    }

    public float getRate() {
        return rate;
    }

    public float getTotal() {
        return total;
    }
}
