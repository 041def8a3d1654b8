/*
 * Suspends while collecting shared events, setting showBottomSheet to true for each
 * new-conversation click and ignoring all other events.
 */
package com.valnotix.wiw.workchat

import androidx.compose.runtime.MutableState
import com.valnotix.wiw.bus.SharedEventFlow

private suspend fun collectNewConversationClicks(showBottomSheet: MutableState<Boolean>) {
    SharedEventFlow.sharedEvents.collect {
        when (it) {
            is StreamNewConversationClickedEvent -> showBottomSheet.value = true
        }
    }
}
