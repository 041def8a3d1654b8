package com.valnotix.wiw.onboarding.fre.inviteothers

import com.cynovio.core.util.ui.ViewState

/**
 * The people typed into the invite form were added to the workplace.
 */
object SuccessfullyInvitedPeopleState : ViewState()
