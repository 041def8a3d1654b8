/*
 * View state mapping each field key to its message, empty by default.
 */
package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.util.ui.ViewState

data class InputErrorState(val errors: Map<ErrorFieldKey, String> = emptyMap()) : ViewState.DataState()
