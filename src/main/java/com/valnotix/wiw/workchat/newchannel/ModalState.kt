/*
 * Sealed set of modal states; ChangesMadeModalState, a singleton, is its only case.
 */
package com.valnotix.wiw.workchat.newchannel

import com.cynovio.core.util.ui.ViewState

sealed class ModalState : ViewState() {
    object ChangesMadeModalState : ModalState()
}
