/*
 * Sealed set of modal view states; a delete modal is declared.
 */
package com.valnotix.wiw.positions

import com.cynovio.core.util.ui.ViewState

sealed class ModalState : ViewState() {
    object DeleteModalState : ModalState()
}
