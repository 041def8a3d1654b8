/*
 * A view state that names the shift template whose deletion failed.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.itempicker.ShiftTemplateVM
import com.cynovio.core.util.ui.ViewState

data class FailedToDeleteTemplateViewState(
    val template: ShiftTemplateVM
) : ViewState()
