/*
 * Data state that carries the loaded annotation, which renderData writes into the views.
 */
package com.valnotix.wiw.annotations

import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.cynovio.core.util.ui.ViewState

data class AnnotationDetailDataState(
	val annotation: AnnotationViewModel
) : ViewState.DataState()
