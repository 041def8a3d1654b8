/*
 * Rendering callbacks the presenter invokes with view states, hour totals and unconfirmed counts.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts

interface MyShiftsView {
    fun render(state: MyShiftsViewState)
    fun setTotalHoursText(hours: String)
    fun showConfirmShiftsText(count: Int)
}
