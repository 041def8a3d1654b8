/*
 * A sealed set of clock-in failure states that a view can render. Cases about a specific shift
 * carry its ShiftViewModel, and singleton objects cover cases with no extra data.
 */
package com.valnotix.wiw.clockin.fragment

import com.google.android.gms.maps.model.LatLng
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.util.ui.ViewState

sealed class ClockInErrorDataState : ViewState.DataState() {
  object NoShiftScheduled: ClockInErrorDataState()

  data class ClockInTooEarly(val shift: ShiftViewModel): ClockInErrorDataState()

  object NotNearPunchLocation: ClockInErrorDataState()

  data class BadShiftLocationReceived(val shift: ShiftViewModel): ClockInErrorDataState()

  /**
   * Holds the shift location and its radius, plus the user's position and that position's
   * accuracy.
   */
  data class OutOfRangeForShiftLocation(
    val shift: ShiftViewModel,
    val shiftLocation: LatLng,
    val radius: Double,
    val currentUserLocation: LatLng,
    val currentUserLocationAccuracy: Float
  ): ClockInErrorDataState()

  data class BadDeviceLocationReceived(val shift: ShiftViewModel): ClockInErrorDataState()

  object Unknown: ClockInErrorDataState()
}
