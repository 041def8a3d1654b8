/*
 * Data view state that pairs a failed form field with its message.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

data class ProfileFormErrorState(
    val errorType: ProfileErrorType,
    val errorMessage: String,
) : ViewState.DataState()
