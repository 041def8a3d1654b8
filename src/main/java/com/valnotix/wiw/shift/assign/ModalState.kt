/*
 * Sealed modal states; the one subtype carries the conflict shown in the concerns dialog.
 */
package com.valnotix.wiw.shift.assign

import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.cynovio.core.util.ui.ViewState

sealed class ModalState : ViewState() {
    data class ConcernsDialogModalState(val conflict: ConflictViewModel) : ModalState()
}
