/*
 * Combines a DataState with an Optional overtime view model by copying the state and setting
 * overtimeViewModel to the optional's value.
 */
package com.valnotix.wiw.shift.create

import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.rx.Optional
import com.valnotix.wiw.shift.create.ShiftCreateUpdateViewStateLegacy.DataState

import io.reactivex.functions.BiFunction

private object OvertimeStatsZipFunction :
    BiFunction<DataState, Optional<OvertimeViewModel>, DataState> {
    /**
     * All other DataState fields carry over from t1, and copy builds a new instance, so t1 itself
     * is left as it was.
     */
    override fun apply(
        t1: DataState,
        t2: Optional<OvertimeViewModel>
    ): DataState = t1.copy(
        overtimeViewModel = t2.value
    )
}
