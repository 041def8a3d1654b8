/*
 * Immutable bundle of one user with the positions, tags and locations shown for them. The Rippling
 * match flag defaults to false.
 */
package com.valnotix.wiw.employee.management

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.tags.TagVM
import com.cynovio.core.model.User

data class EmployeeDetailVM(
    val user: User,
    val positions: List<PositionVM>,
    val tags: List<TagVM>,
    val locations: List<LocationViewModel>,
    val isRipplingUserMatched: Boolean = false
)
