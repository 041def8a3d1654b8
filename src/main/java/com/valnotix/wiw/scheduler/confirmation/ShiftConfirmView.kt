/*
 * Contract the presenter drives: render each state and open a shift's details.
 */
package com.valnotix.wiw.scheduler.confirmation

import com.valnotix.wiw.data.shifts.ShiftWithSwapsViewModel

interface ShiftConfirmView {
  fun render(state: ConfirmViewState)
  fun showShiftDetailView(shift: ShiftWithSwapsViewModel)
}
