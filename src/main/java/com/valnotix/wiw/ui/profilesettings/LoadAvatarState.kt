/*
 * DataState carrying the User whose avatar the view should load.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class LoadAvatarState(
    val user: User
) : ViewState.DataState()
