/*
 * A list of pay periods; the list starts empty, not null.
 */
package com.cynovio.core.model.payroll.legacy;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PayrollsResponse {
    private List<Payroll> payrolls = new ArrayList<>();

    public List<Payroll> getPayrolls() {
        return payrolls;
    }
}
