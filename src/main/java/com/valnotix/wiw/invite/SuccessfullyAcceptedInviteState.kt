/*
 * Stateless singleton view state marking that the invite was accepted.
 */
package com.valnotix.wiw.invite

import com.cynovio.core.util.ui.ViewState

object SuccessfullyAcceptedInviteState : ViewState()
