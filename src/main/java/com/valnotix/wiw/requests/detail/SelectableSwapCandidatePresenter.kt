/*
 * Swap-candidate selection callback, plus a tap carrying both users' conflicts; selection tracking
 * defaults to doing nothing.
 */
package com.valnotix.wiw.requests.detail

import com.valnotix.wiw.employee.conflict.ConflictViewModel

interface SelectableSwapCandidatePresenter {
    fun onSwapCandidateSelectionChanged()

    fun onSwapConflictContainerClicked(
            originalUserConflict: ConflictViewModel,
            potentialUserConflict: ConflictViewModel
    )

    fun trackSwapRequestUserSelected(isSelected: Boolean) {}
}
