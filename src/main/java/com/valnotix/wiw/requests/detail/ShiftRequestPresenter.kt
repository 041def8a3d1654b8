/*
 * Declares how a presenter reports a user's overtime impact amounts for a shift, which may be
 * null.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.employee.overtime.ImpactAmounts

interface ShiftRequestPresenter {
    fun getImpactFor(userId: Long, impactShiftId: Long, usersShiftId: Long? = null): ImpactAmounts?
}
