/*
 * Closed set of shift template modal states; its one case asks to confirm deleting a given
 * template.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.itempicker.ShiftTemplateVM
import com.cynovio.core.util.ui.ViewState

sealed class ShiftTemplateModalState(): ViewState() {
    data class ConfirmDeleteModalState(val template: ShiftTemplateVM): ShiftTemplateModalState()
}
