/*
 * Redraws the presenter's current shift with the given tertiary information through displayData,
 * and throws NullPointerException if no shift is set.
 */
package com.valnotix.wiw.shift.read

internal class ShiftDetailPresenterRefreshDisplay(
    private val presenter: ShiftDetailPresenter,
    private val tertiaryShiftInformation: TertiaryShiftInformation,
) {
    suspend fun run() {
        with(presenter) {

            val shiftVM = shift!!

            displayData(shiftVM, this@ShiftDetailPresenterRefreshDisplay.tertiaryShiftInformation)
        }
    }

}
