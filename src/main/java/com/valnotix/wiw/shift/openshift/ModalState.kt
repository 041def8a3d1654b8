/*
 * Lists the modal states a screen can render as ViewState subtypes: two carry a conflict view
 * model, one carries nothing, one carries a string resource id.
 */
package com.valnotix.wiw.shift.openshift

import androidx.annotation.StringRes
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.cynovio.core.util.ui.ViewState

sealed class ModalState : ViewState() {
    data class ProjectedImpactModalState(val conflictViewModel: ConflictViewModel) : ModalState()
    data class ConcernsDialogModalState(val conflict: ConflictViewModel) : ModalState()
    object ChangesNotSavedModal : ModalState()
    data class NoEligibleEmployeeSelectedModalState(
        @StringRes val errorMessage: Int
    ) : ModalState()
}
