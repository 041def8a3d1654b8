package com.valnotix.wiw.onboarding.fre.inviteothers

import com.cynovio.core.util.ui.ViewState

/**
 * The contacts picked from the phone book were added to the workplace.
 */
object SuccessfullyInvitedUsersState : ViewState()
