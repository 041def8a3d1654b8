/*
 * Event payload carrying the sid of a newly created channel.
 */
package com.valnotix.wiw.chat

data class ChannelCreatedEvent(val sid: String)
