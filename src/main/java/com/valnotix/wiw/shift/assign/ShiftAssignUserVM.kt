/*
 * Pairs a user with eligibility, optional conflicts and a mutable selection flag.
 */
package com.valnotix.wiw.shift.assign

import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.cynovio.core.model.User

class ShiftAssignUserVM(val user: User, val isEligible: Boolean, val conflicts: ConflictViewModel? = null, var isSelected: Boolean = false)
