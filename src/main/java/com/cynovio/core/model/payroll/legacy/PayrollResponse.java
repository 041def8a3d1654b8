/*
 * Deprecated payroll payload bundling a payroll with its hour entries, users and positions, and
 * building per-position summaries of one user's hours from a position map rebuilt on each call.
 */
package com.cynovio.core.model.payroll.legacy;

import androidx.collection.ArrayMap;

import com.cynovio.core.model.PositionDataModel;
import com.cynovio.core.model.PositionSummary;
import com.cynovio.core.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Payroll response holding the payroll, its hours, users and positions.
 */
@Deprecated
public class PayrollResponse {

    private Payroll payroll;
    /**
     * These lists start empty rather than null, so the getters return an empty list when nothing
     * was set.
     */
    private List<PayrollHour> payrollhours = new ArrayList<>();
    private List<User> users = new ArrayList<>();
    private List<PositionDataModel> positions = new ArrayList<>();

    public Payroll getPayroll() {
        return payroll;
    }

    public List<PayrollHour> getPayrollhours() {
        return payrollhours;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<PositionDataModel> getPositions() {
        return positions;
    }

    public List<PositionSummary> getPayrollPositionSummaryList(long userId) {
        final Map<Long, PositionDataModel> positionsMap = getPositionsMap();
        // Filters to the user's hours, groups them by position id and turns each group into one
        // PositionSummary; e.g. user 5's hours on positions 10, 10, 12 give two summaries.
        return Observable.from(getPayrollhours())
                .filter(payrollHour -> payrollHour.getUserId() == userId)
                .groupBy(PayrollHour::getPositionId)
                .flatMap(payrollHourGroup -> {
                    // A position id absent from positions yields a null PositionDataModel here.
                    PositionDataModel positionDataModel = positionsMap.get(payrollHourGroup.getKey());
                    return payrollHourGroup.toList().map(list -> new PositionSummary(positionDataModel, list));
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    private Map<Long, PositionDataModel> getPositionsMap() {
        Map<Long, PositionDataModel> postionsMap = new ArrayMap<>();
        for (PositionDataModel position : getPositions()) {
            // A repeated id keeps the last position.
            postionsMap.put(position.getId(), position);
        }
        return postionsMap;
    }
}
