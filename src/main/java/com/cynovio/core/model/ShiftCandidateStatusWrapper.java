/*
 * Pairs a shift with its swap status so the two can be passed as one CandidateStatusWrapper; both
 * values are fixed at construction and returned as given.
 */
package com.cynovio.core.model;

public class ShiftCandidateStatusWrapper implements CandidateStatusWrapper<ShiftDataModel> {

    private ShiftDataModel shift;
    private SwapUserShiftStatus status;

    public ShiftCandidateStatusWrapper(ShiftDataModel shift, SwapUserShiftStatus status) {
        this.shift = shift;
        this.status = status;
    }

    @Override
    public ShiftDataModel getCandidate() {
        return shift;
    }

    @Override
    public SwapUserShiftStatus getStatus() {
        return status;
    }
}
