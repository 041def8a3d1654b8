package com.valnotix.wiw.ui.listeners;

import com.valnotix.core.model.SwapList;

/**
 * Taken in at {@link SwapList} loading tasks. Implemented by any calling code that wishes to be notified
 * when swaps have finished loading.
 */

public interface SwapsListener {

	/**
	 * Called once swaps have loaded, with the loaded list.
	 */
	void onSwapsLoaded(SwapList aSwapList);
}
