/*
 * Declares a single injection point that fills an AvailabilityActivity's fields.
 */
package com.valnotix.wiw.availability;

public interface AvailabilityCalendarComponent {
  void inject(AvailabilityActivity availabilityActivity);
}
