package com.valnotix.wiw.workchat

/**
 * Navigation requested by the create/update channel view model.
 */
interface CreateChannelNavigationEvent {
    data class ToChannelDetail(val channelId: String) : CreateChannelNavigationEvent
    object NavigateToChat : CreateChannelNavigationEvent
    object NavigateToMembers : CreateChannelNavigationEvent
    object NavigateBack : CreateChannelNavigationEvent
}
