/*
 * Screen data pairing the detail model with an optional modal, which is null by default, and two
 * display flags.
 */
package com.valnotix.wiw.employee.management

import com.cynovio.core.util.ui.ViewState

data class EmployeeDetailDataState(
    val model: EmployeeDetailVM,
    val modalState: ModalState? = null,
    val tagsEnabled: Boolean,
    val showGuidedScheduleTooltip: Boolean
) : ViewState.DataState()
