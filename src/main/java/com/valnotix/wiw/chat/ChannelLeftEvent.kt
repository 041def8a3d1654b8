/*
 * Stateless singleton event signalling that a channel was left.
 */
package com.valnotix.wiw.chat

object ChannelLeftEvent
