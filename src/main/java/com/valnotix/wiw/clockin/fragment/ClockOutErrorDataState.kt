/*
 * Defines the closed set of clock-out error states. Each subclass carries only the data its case
 * needs, so a `when` over ClockOutErrorDataState can cover every case without an else branch.
 */
package com.valnotix.wiw.clockin.fragment

import com.google.android.gms.maps.model.LatLng
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime

sealed class ClockOutErrorDataState : ViewState.DataState()  {
  /**
   * A singleton with no payload, so every use refers to the same instance.
   */
  object Unknown : ClockOutErrorDataState()
  data class BadShiftLocationReceived(val shift: ShiftViewModel) : ClockOutErrorDataState()
  data class BadDeviceLocationReceived(val startTime: DateTime) : ClockOutErrorDataState()

  /**
   * Carries the shift's position with its radius alongside the user's position and its accuracy.
   */
  data class OutOfRangeForShiftLocation(
      val shift: ShiftViewModel,
      val shiftLocation: LatLng,
      val radius: Double,
      val currentUserLocation: LatLng,
      val currentUserLocationAccuracy: Float
  ) : ClockOutErrorDataState()

  data class NotNearPunchLocation(
      val startTime: DateTime
  ) : ClockOutErrorDataState()

}
