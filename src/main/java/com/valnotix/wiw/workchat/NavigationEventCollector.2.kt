/*
 * Collects navigation events for the select-members fragment and carries them out through its
 * NavController, so a channel-detail event opens the channel detail screen.
 */
package com.valnotix.wiw.workchat

import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for handling navigation events
 */
private class NavigationEventCollector(
    private val fragment: StreamSelectMembersFragment,
) : FlowCollector<UiNavigationEvent> {
    override suspend fun emit(value: UiNavigationEvent) {
        when (value) {
            is UiNavigationEvent.ToChannelDetail -> {
                // The generated directions action passes the event's channel id to the channel
                // detail destination as its argument.
                fragment.findNavController().navigate(
                    StreamSelectMembersFragmentDirections.actionSelectMembersFragmentToChannelDetailFragment(
                        value.channelId,
                    ),
                )
            }
        }
    }
}
