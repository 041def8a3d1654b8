/*
 * Immutable screen data for accepting an invite: the user and invite type, plus submit,
 * edited-email and email-confirmation-error flags that all default to false.
 */
package com.valnotix.wiw.invite

import com.cynovio.core.model.InviteType
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState

data class AcceptInviteDataState(
        val user: User,
        val inviteType: InviteType,
        val submitEnabled: Boolean = false,
        val hasModifiedEmail: Boolean = false,
        val confirmEmailError: Boolean = false) : ViewState.DataState()
