package com.valnotix.wiw.onboarding.fre.workplacesize

import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeVM
import com.cynovio.core.util.ui.ViewState

/** View state to indicate that the parent view should be updated */
data class UpdateParentState(val size: WorkplaceSizeVM) : ViewState()
