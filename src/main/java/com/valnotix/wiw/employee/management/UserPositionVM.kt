/*
 * Pairs a user with that user's list of position models.
 */
package com.valnotix.wiw.employee.management

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.model.User

data class UserPositionVM(
    val user: User,
    val positions: List<PositionVM>
)
