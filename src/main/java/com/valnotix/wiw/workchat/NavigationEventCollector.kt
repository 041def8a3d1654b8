/*
 * Handles each navigation event from the channel-detail presenter on the given fragment: it opens
 * a document, launches an intent, or pops back to the channel list. The loading dialog state is
 * cleared first for every event, before any branch runs.
 */
package com.valnotix.wiw.workchat

import android.content.ActivityNotFoundException
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import com.valnotix.wiw.R
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NavigationEventCollector(
    private val fragment: StreamChannelDetailFragment,
    private val snackbarHostState: SnackbarHostState,
    private val showLoadingDialog: MutableState<Boolean>,
) : FlowCollector<ChannelDetailNavigationEvents> {
    override suspend fun emit(events: ChannelDetailNavigationEvents) {
        // Cleared before the when, so the dialog closes whatever the event type and even if the
        // branch below throws.
        showLoadingDialog.value = false
        when (events) {
            is ChannelDetailNavigationEvents.DisplayDocument -> {
                displayDocument(fragment.requireActivity(), events.document, snackbarHostState)
            }

            is ChannelDetailNavigationEvents.LaunchIntent -> {
                try {
                    fragment.requireActivity().startActivity(events.intent)
                } catch (e: ActivityNotFoundException) {
                    // A missing handler is only logged, and the user sees no message, unlike the
                    // document branch, which shows a snackbar.
                    Timber.w("No app found to handle intent: ${events.intent.data}")
                }
            }

            is ChannelDetailNavigationEvents.ToChannelList -> {
                // With inclusive set to false, the channel list stays on the back stack as the new
                // top destination.
                fragment.findNavController().popBackStack(R.id.channelListFragment, false)
            }
        }
    }
}
