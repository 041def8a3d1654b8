/*
 * Holds the template list, a scroll-down flag and an optional modal state.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.util.ui.ViewState

data class ShiftTemplateDataState(val shiftTemplates: List<Any>, val scrollDown: Boolean, val modalState: ShiftTemplateModalState? = null): ViewState.DataState()
