/*
 * A singleton with no data, whose only use is to mark an occurrence.
 */
package com.valnotix.wiw

object LogoutConcludedEvent
