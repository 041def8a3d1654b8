/*
 * Connects the fragment's presenter navigation flow to one NavigationEventCollector that shares
 * the fragment's snackbar and loading-dialog state.
 */
package com.valnotix.wiw.workchat

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

internal class NavigationEventsCollection(
    private val fragment: StreamChannelDetailFragment,
    private val snackbarHostState: SnackbarHostState,
    private val showLoadingDialog: MutableState<Boolean>,
) {
    /**
     * Collect events from the presenter and execute them
     */
    suspend fun collectNavigationEvents() {
        with(fragment) {
            with(presenter) {
                // collect suspends until the flow completes or the calling coroutine is cancelled,
                // and the single collector instance handles every event in arrival order.
                navigationEvents.collect(
                    NavigationEventCollector(
                        fragment,
                        snackbarHostState,
                        showLoadingDialog
                    )
                )
            }
        }
    }
}
