package com.cynovio.core.model.payroll.legacy;

import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Transforms the received per-employee payroll stats into a list.
 * <p/>
 * All direct access of it outside of serialization/deserialization is deprecated.
 */
@Deprecated
public class PayrollStats {

    private Map<String, EmployeePayrollStats> employees;

    /**
     * Attaches to each employee's stats the user whose id string equals its key. This changes the
     * stored stats objects, and keys with no matching user get null. employees must be non-null.
     */
    List<EmployeePayrollStats> toList(final Map<String, User> users) {
        return Observable.from(employees.keySet()).map(key -> {
            EmployeePayrollStats stats = employees.get(key);
            stats.setUser(users.get(key));
            return stats;
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }
}
