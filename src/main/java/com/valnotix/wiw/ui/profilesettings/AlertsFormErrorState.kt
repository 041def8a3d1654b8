package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

/**
 * Carries which alert field failed and the message to show.
 */
data class AlertsFormErrorState(
    val errorType: AlertsErrorType, val errorMessage: String
) : ViewState.DataState()
