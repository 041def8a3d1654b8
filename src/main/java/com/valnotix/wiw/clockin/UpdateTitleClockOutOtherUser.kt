/*
 * Plain view state, not a data state, carrying the User passed as clockOutUser.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class UpdateTitleClockOutOtherUser(val clockOutUser: User) : ViewState()
