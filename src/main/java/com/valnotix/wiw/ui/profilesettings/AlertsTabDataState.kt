package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

// Holds user and account information required for the alerts tab view.
data class AlertsTabDataState(
    val user: User, val account: Account
) : ViewState.DataState()
