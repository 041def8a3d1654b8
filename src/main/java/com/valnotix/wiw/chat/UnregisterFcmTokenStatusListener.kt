/*
 * Logs at verbose level when the FCM token unregistration with Twilio succeeds; errors go to the
 * StatusListener default onError.
 */
package com.valnotix.wiw.chat

import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import timber.log.Timber

class UnregisterFcmTokenStatusListener : StatusListener {
  override fun onSuccess() {
    Timber.v("WorkchatLifecycle: unregistered twilio for FCM")
  }

  override fun onError(errorInfo: ErrorInfo?) {
    super.onError(errorInfo)
  }
}
