/*
 * Sums the five hour totals of several position summaries into one combined set of totals, using
 * the same counters that each PositionSummary fills for itself.
 */
package com.cynovio.core.model;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class PositionSummaryTotals
        extends HoursSummary<PositionSummary> {

    public PositionSummaryTotals(List<PositionSummary> positionSummaries) {
        super(positionSummaries);
    }

    @Override
    protected void calculateTotals(List<PositionSummary> summaries) {
        // Runs synchronously during subscribe; each summary's totals are added once, so a summary
        // that appears twice in the list counts twice.
        Observable.from(summaries)
                .doOnNext(new Action1<PositionSummary>() {
                    @Override
                    public void call(PositionSummary summary) {
                        regularHours += summary.getRegularHours();
                        overtimeHours += summary.getOvertimeHours();
                        ptoHours += summary.getPtoHours();
                        holidayHours += summary.getHolidayHours();
                        sickHours += summary.getSickHours();
                    }
                }).subscribe();

    }
}
