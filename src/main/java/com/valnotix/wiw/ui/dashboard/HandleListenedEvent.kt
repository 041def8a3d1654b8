/*
 * Handles a listened event; only CardHasNoContentEvent acts, and other events are ignored.
 */
package com.valnotix.wiw.ui.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardPresenter.handleListenedEvent(event: Any) {
    if (event is DashboardContract.CardHasNoContentEvent) {
        // Suspends until removeNoContentCard completes on the main dispatcher.
        withContext(Dispatchers.Main) {
            removeNoContentCard(event)
        }
    }
}
