/*
 * A view-state data value pairing an error message with its field type.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

data class FormErrorState(
    val errorType: ErrorType,
    val errorMessage: String,
) : ViewState.DataState()
