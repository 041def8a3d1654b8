/*
 * Sealed set of modals the request detail can open, some carrying the data the modal displays.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.cynovio.core.util.ui.ViewState

/**
 * Modal states of the request detail.
 */
sealed class OSRModalState : ViewState() {

    data class SuccessModalState(val newShift: ShiftViewModel) : OSRModalState()

    object OvertimeApproveConfirmModalState : OSRModalState()

    /**
     * This and ProjectedImpactModalState carry the same ConflictViewModel type and differ only in
     * which modal they select.
     */
    data class ScheduleConcernsDialogModalState(val conflictViewModel: ConflictViewModel) : OSRModalState()

    data class ProjectedImpactModalState(val conflictViewModel: ConflictViewModel) : OSRModalState()
}
