/*
 * Dagger component contract for injecting AttendanceNoticesActivity's dependencies.
 */
package com.valnotix.wiw.clockin.attendancenotices

interface AttendanceNoticesComponent {
  fun inject(activity: AttendanceNoticesActivity)
}
