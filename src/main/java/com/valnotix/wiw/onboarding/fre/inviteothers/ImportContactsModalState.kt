/*
 * Sealed modal states for contact import; its one case asks for the invite modal.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

import com.cynovio.core.util.ui.ViewState

sealed class ImportContactsModalState : ViewState() {
    object ShouldInviteModalState : ImportContactsModalState()
}
