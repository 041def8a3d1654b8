package com.valnotix.wiw.workchat

/**
 * Navigation requested by the select members view model.
 */
interface UiNavigationEvent {
    data class ToChannelDetail(val channelId: String) : UiNavigationEvent
}
