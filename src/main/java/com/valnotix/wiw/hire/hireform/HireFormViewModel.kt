/*
 * Form fields the presenter edits in place. The invite flag defaults to on and base-rate logging
 * to off.
 */
package com.valnotix.wiw.hire.hireform

import com.valnotix.wiw.onboarding.positions.PositionVM

import org.joda.time.LocalDate

data class HireFormViewModel(
        var startDate: LocalDate?,
        var baseRate: Double?,
        var positions: List<PositionVM>?,
        var email: String,
        var sendInvite: Boolean = true,
        var isBaseRateClickLogged: Boolean = false
)
