package com.valnotix.wiw.workchat.newchannel

/** Any error with the following class structure */
data class ConversationErrorResponse(val channel: ConversationErrorResponseChannel)
