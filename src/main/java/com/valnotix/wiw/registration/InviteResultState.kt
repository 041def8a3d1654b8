/*
 * Sealed set of three invitation lookup outcomes, each a ViewState that carries the looked-up
 * email or phone.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

sealed class InviteResultState : ViewState() {

    data class AlreadyRegisteredState(val emailOrPhone: String): InviteResultState()

    data class InviteSentState(val emailOrPhone: String): InviteResultState()

    data class NoInviteFoundState(val emailOrPhone: String): InviteResultState()
}
