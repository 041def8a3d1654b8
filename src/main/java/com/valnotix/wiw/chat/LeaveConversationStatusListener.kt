/*
 * Reports the outcome of leaving a conversation on RxBus2: ChannelLeftEvent on success, or a
 * ChannelErrorEvent carrying the possibly null error info after logging.
 */
package com.valnotix.wiw.chat

import com.valnotix.wiw.bus.RxBus2
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import timber.log.Timber

class LeaveConversationStatusListener : StatusListener {
  override fun onSuccess() {
    Timber.d("WorkchatLifecycle: left conversation")
    RxBus2.send(ChannelLeftEvent)
  }

  override fun onError(errorInfo: ErrorInfo?) {
    Timber.d("WorkchatLifecycle: Failed to leave channel. Status: ${errorInfo?.message}")
    RxBus2.send(ChannelErrorEvent(error = errorInfo))
    super.onError(errorInfo)
  }
}
