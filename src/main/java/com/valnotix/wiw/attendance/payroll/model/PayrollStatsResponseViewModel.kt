/*
 * Groups a payroll with its stats and the user, location and position lists that go with it; no
 * conversion happens.
 */
package com.valnotix.wiw.attendance.payroll.model

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.cynovio.core.model.User

data class PayrollStatsResponseViewModel(
	val payroll: PayrollVM,
	val stats: PayrollStatsViewModel,
	val users: List<User>,
	val locations: List<LocationViewModel>,
	val positions: List<PositionVM>
)
