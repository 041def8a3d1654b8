/*
 * Moves each availability event's start time into the zone that TemporalUtils chooses for the
 * given user and account.
 */
package com.valnotix.wiw.availability

import com.cynovio.core.model.Account
import com.cynovio.core.model.AvailabilityEvent
import com.cynovio.core.model.User
import com.cynovio.core.util.TemporalUtils

fun List<AvailabilityEvent>.withStartInUsersTimezone(
  user: User,
  account: Account
): List<AvailabilityEvent> {
  val events = mutableListOf<AvailabilityEvent>()
  this.forEach {
    val event = it
    // Mutates the event in place, so the returned list holds the receiver's own instances.
    // withZone changes only the zone, not the instant.
    event.startTime = event.startTime.withZone(TemporalUtils.getAppropriateTimeZone(user, account))
    events.add(event)
  }
  return events
}
