/*
 * A singleton with no state or members, so its identity alone serves as the signal value.
 */
package com.valnotix.wiw.workchat

object StreamNewConversationClickedEvent
