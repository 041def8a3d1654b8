/*
 * View state for modals; its single case stands for the leave-channel modal.
 */
package com.valnotix.wiw.workchat

import com.cynovio.core.util.ui.ViewState

sealed class ModalState : ViewState() {
    object LeaveChannelModalState : ModalState()
}
