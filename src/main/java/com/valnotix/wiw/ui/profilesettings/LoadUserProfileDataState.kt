/*
 * A view-state data value that carries a loaded user and account together, so both arrive as one
 * update.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class LoadUserProfileDataState(val user: User, val account: Account) : ViewState.DataState()
