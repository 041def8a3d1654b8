/*
 * Pairs a user with that user's answer to a swap or drop, so both travel as one
 * CandidateStatusWrapper.
 */
package com.cynovio.core.model;

public class UserCandidateStatusWrapper implements CandidateStatusWrapper<User> {

    private User user;
    private SwapUserShiftStatus status;

    public UserCandidateStatusWrapper(User user, SwapUserShiftStatus status) {
        this.user = user;
        this.status = status;
    }

    @Override
    public User getCandidate() {
        return user;
    }

    @Override
    public SwapUserShiftStatus getStatus() {
        return status;
    }
}
