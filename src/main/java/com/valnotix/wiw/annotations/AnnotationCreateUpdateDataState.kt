/*
 * View-state payload for the create/update screen; the annotation defaults to null.
 */
package com.valnotix.wiw.annotations

import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.cynovio.core.util.ui.ViewState

data class AnnotationCreateUpdateDataState(val annotation: AnnotationViewModel? = null)
    : ViewState.DataState()
