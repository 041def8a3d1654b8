/*
 * Sealed set of dialog requests that the detail activity's renderModal dispatches on by type.
 * Parameterless confirmations are singletons, and the other cases carry the shift or conflict data
 * their dialog shows. The nested overtime hierarchy is matched as one branch and split there into
 * drop and swap.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.cynovio.core.util.ui.ViewState

sealed class SRModalState: ViewState() {
    object CancelConfirmModalState: SRModalState()
    object DenyConfirmModalState: SRModalState()
    data class DropSuccessModalState(val newShift: ShiftViewModel): SRModalState()
    data class ProjectedImpactModalState(val conflictViewModel: ConflictViewModel): SRModalState()
    data class SwapProjetedImpactModalState(
            val originalUserConflict: ConflictViewModel,
            val potentialUserConflict: ConflictViewModel
    ): SRModalState()
    data class SwapSuccessModalState(val newShift: ShiftViewModel): SRModalState()
    /**
     * When secondaryConcerns is null the rules dialog gets one entry and the standard type; when
     * it is set, it gets two entries and the swap type.
     */
    data class ShowConcernDialogModalState(val concerns: ConflictViewModel, val secondaryConcerns: ConflictViewModel? = null): SRModalState()

    sealed class OvertimeApproveConfirmModalState: SRModalState() {
        object Drop: OvertimeApproveConfirmModalState()
        object Swap: OvertimeApproveConfirmModalState()
    }
}
