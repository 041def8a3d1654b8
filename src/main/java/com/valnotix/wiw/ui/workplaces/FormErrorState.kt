/*
 * View state flagging which form fields failed: name, address, employee count.
 */
package com.valnotix.wiw.ui.workplaces

import com.cynovio.core.util.ui.ViewState

data class FormErrorState(
    val hasNameError: Boolean = false,
    val hasAddressError: Boolean = false,
    val hasNumEmployeesError: Boolean = false
): ViewState()
