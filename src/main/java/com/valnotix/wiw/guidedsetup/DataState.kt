/*
 * View state that bundles a nullable template view model, a nullable position name, a
 * 24-hour-format flag and a nullable modal state.
 */
package com.valnotix.wiw.guidedsetup

import com.valnotix.wiw.itempicker.GuidedScheduleShiftTemplateVM
import com.cynovio.core.util.ui.ViewState

data class DataState(
    val viewModel: GuidedScheduleShiftTemplateVM?,
    val positionName: String?,
    val is24HourFormat: Boolean,
    val modalState: ModalState?
) : ViewState()
