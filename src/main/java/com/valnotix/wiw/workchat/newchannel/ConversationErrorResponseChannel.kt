/*
 * Holds only the sid found in a ConversationErrorResponse's channel field.
 */
package com.valnotix.wiw.workchat.newchannel

data class ConversationErrorResponseChannel(val sid: String)
