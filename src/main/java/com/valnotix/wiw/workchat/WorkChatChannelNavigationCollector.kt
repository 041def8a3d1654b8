/*
 * Turns channel navigation events into screen changes: on ToChannelDetail it resets the fragment's
 * view model, then opens channel detail with the event's channel ID.
 */
package com.valnotix.wiw.workchat

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

class WorkChatChannelNavigationCollector(
  private val fragment: StreamCreateUpdateChannelFragment
) : FlowCollector<CreateChannelNavigationEvent> {
  override suspend fun emit(value: CreateChannelNavigationEvent) {
    when (value) {
      is CreateChannelNavigationEvent.ToChannelDetail -> {
        // The reset runs before navigate, while this fragment is still the current destination.
        fragment.resetViewModel()
        fragment.findNavController().navigate(
          StreamCreateUpdateChannelFragmentDirections.actionCreateChannelFragmentToChannelDetailFragment(
            value.channelId
          )
        )
      }
    }
  }
}
