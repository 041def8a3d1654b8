/*
 * A sealed set of modal states whose one case holds, in a mutable var, the User awaiting delete
 * confirmation.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

sealed class AddTeamModalState : ViewState() {
    data class ConfirmDeleteModalState(var user: User) : AddTeamModalState()
}
