package com.valnotix.wiw.ui.listeners;

import com.valnotix.core.model.UserSet;

/**
 * Taken in at swap candidate loading tasks. Implemented by any calling code that wishes to be notified
 * when users have finished loading.
 */

public interface SwapUserCandidateLoadListener {

    /**
     * Called once candidate users have loaded, with the new set.
     */
    void onUserCandidatesLoaded(UserSet aNewCandidatesList);
}
