package com.valnotix.wiw.onboarding.fre.workplacesize

import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeVM
import com.cynovio.core.util.ui.ViewState

/** ViewState for loaded workplace sizes data */
data class WorkplaceSizeDataState(val sizes: List<WorkplaceSizeVM>) : ViewState.DataState()
