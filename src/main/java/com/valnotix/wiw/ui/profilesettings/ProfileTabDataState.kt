/*
 * Data state for the profile tab that carries the user and account; both flags are false unless
 * set.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class ProfileTabDataState(
    val user: User,
    val account: Account,
    val isRipplingUserMatched: Boolean = false,
    val shouldDisableEmailField: Boolean = false
) : ViewState.DataState()
