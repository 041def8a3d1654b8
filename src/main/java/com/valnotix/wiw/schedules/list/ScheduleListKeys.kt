/*
 * Holds the key for saving the presenter and two request codes.
 */
package com.valnotix.wiw.schedules.list

object ScheduleListKeys {
  const val PREFIX = "com.valnotix.wiw" + "schedules.list"

  const val SAVED_PRESENTER = "$PREFIX.presenter"

  const val REQUEST_CREATE = 0
  const val REQUEST_VIEW_DETAILS = 1
}
