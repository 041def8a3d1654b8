package com.cynovio.core.model;

/**
 * A swap or drop candidate (a shift or a user) together with its answer to the request.
 */
public interface CandidateStatusWrapper<T> {
    T getCandidate();

    SwapUserShiftStatus getStatus();
}
