/*
 * Plain view state, not a data state, carrying the User passed as clockInUser.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class UpdateTitleClockInOtherUser(val clockInUser: User) : ViewState()
