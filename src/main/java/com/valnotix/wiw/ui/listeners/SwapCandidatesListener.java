package com.valnotix.wiw.ui.listeners;

import com.valnotix.core.model.ShiftSwapCandidatesList;

/**
 * Taken in at {@link com.valnotix.core.model.ShiftSwapCandidatesList} loading tasks.
 * Implemented by any calling code that wishes to be notified
 * when candidates have finished loading.
 */

public interface SwapCandidatesListener {

	/**
	 * Called once swap candidates have loaded, with the loaded candidates.
	 */
	void onSwapCandidatesLoaded(ShiftSwapCandidatesList aCandidates);
}
