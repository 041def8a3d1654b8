/*
 * Holds the people list being entered as the screen's data state.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import com.cynovio.core.util.ui.ViewState

data class InviteOthersDataState(val people: List<PersonVM>) : ViewState.DataState()
