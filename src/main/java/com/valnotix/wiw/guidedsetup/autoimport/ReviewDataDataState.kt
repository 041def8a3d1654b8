/*
 * Carries auto-import review data as a ViewState data state.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.valnotix.wiw.data.autoimport.models.AutoImportViewModel
import com.cynovio.core.util.ui.ViewState

/**
 * Omitted, modalState is null and updateLists true.
 */
data class ReviewDataDataState(
    val autoImportData: AutoImportViewModel,
    val modalState: AutoImportModalState? = null,
    val updateLists: Boolean = true
) : ViewState.DataState() {
}
