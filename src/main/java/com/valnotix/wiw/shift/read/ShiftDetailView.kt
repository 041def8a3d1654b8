/*
 * The presenter draws shift detail states through this interface's single render method.
 */
package com.valnotix.wiw.shift.read

interface ShiftDetailView {

    fun render(state: ShiftDetailsViewState)
}
