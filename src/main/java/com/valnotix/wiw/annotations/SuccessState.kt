/*
 * Wraps one AnnotationViewModel in a ViewState, and data class equality compares that annotation.
 */
package com.valnotix.wiw.annotations

import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.cynovio.core.util.ui.ViewState

data class SuccessState(val annotation: AnnotationViewModel) : ViewState()
