/*
 * Immutable screen state; unset fields mean no error and every flag off.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts

data class MyShiftsViewState(
    val error: String? = null,
    val showConfirmShiftsUi: Boolean = false,
    val isConfirmingShifts: Boolean = false,
    val showConfirmSuccess: Boolean = false
)
