/*
 * Modal states a data state can carry; only a delete confirmation exists.
 */
package com.valnotix.wiw.schedules.detail

import com.cynovio.core.util.ui.ViewState

sealed class ModalState : ViewState() {
    object DeleteModalState : ModalState()
}
