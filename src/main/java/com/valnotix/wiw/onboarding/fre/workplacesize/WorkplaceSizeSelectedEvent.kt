package com.valnotix.wiw.onboarding.fre.workplacesize

import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeVM

/** Event that indicates that a workplace size was selected */
data class WorkplaceSizeSelectedEvent(val size: WorkplaceSizeVM)
