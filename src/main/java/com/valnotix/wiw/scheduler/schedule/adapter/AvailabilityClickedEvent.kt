/*
 * Carries the availability event a user tapped as a plain value.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import com.valnotix.wiw.availability.SingularAvailabilityEventVM

data class AvailabilityClickedEvent(val availabilityEvent: SingularAvailabilityEventVM)
