/*
 * Suspends until the owner's state flow accepts an error event for the failure.
 */
package com.valnotix.wiw.chat

import com.twilio.util.ErrorInfo

internal suspend fun emitOpenConversationError(owner: WorkChatLifecycleOwner, errorInfo: ErrorInfo) {
  owner.stateFlow.emit(TwilioEvent.Error(errorInfo))
}
