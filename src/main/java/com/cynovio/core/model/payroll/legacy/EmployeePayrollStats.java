package com.cynovio.core.model.payroll.legacy;

import com.cynovio.core.model.User;

/**
 * One employee's hours and wages in a pay period; the user is joined in from the response.
 */
@Deprecated
public class EmployeePayrollStats {
    private float hours;
    private float wages;
    private transient User user;

    public float getHours() {
        return hours;
    }

    public float getWages() {
        return wages;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
