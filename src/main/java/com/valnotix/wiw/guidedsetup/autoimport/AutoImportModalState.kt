/*
 * Tells which auto-import modal is open: a delete confirmation for one proposed item, or an editor
 * for a data type.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.valnotix.wiw.data.autoimport.models.ProposedViewModel

sealed class AutoImportModalState {
    data class ConfirmDeleteModalState(val data: ProposedViewModel) : AutoImportModalState()
    data class EditDataObjectModalState(val dataType: GuidedSetupAutoImportEditObjectDialogFragment.DataType) : AutoImportModalState()
}
