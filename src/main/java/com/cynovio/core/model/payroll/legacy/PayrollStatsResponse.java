/*
 * Deprecated payroll stats payload that turns the stats' per-employee map into a list, attaching
 * each employee's User by matching string id.
 */
package com.cynovio.core.model.payroll.legacy;

import androidx.collection.ArrayMap;

import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Transforms the 'employees' dictionary of the payroll stats into an easier to work
 * with list.
 */
@Deprecated
public class PayrollStatsResponse {

    private Payroll payroll;
    private PayrollStats stats;
    private List<User> users = new ArrayList<>();

    public Payroll getPayroll() {
        return payroll;
    }

    public PayrollStats getStats() {
        return stats;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<EmployeePayrollStats> getEmployeePayrollStats() {
        // Without stats a new empty list is returned instead of calling toList.
        if (stats != null) {
            return stats.toList(getUserMap());
        }
        return new ArrayList<>();
    }

    private Map<String, User> getUserMap() {
        Map<String, User> userMap = new ArrayMap<>();
        for (User user : users) {
            // Keys are String.valueOf(id) because the stats map is keyed by strings; an employee
            // with no matching user gets a null user.
            userMap.put(String.valueOf(user.getId()), user);
        }

        return userMap;
    }
}
