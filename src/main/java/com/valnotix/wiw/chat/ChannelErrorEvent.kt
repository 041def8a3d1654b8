/*
 * Event payload holding a channel error, which may be null.
 */
package com.valnotix.wiw.chat

import com.twilio.util.ErrorInfo

data class ChannelErrorEvent(val error: ErrorInfo?)
