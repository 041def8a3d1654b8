/*
 * Closed set of two singleton view states naming delete-confirmation modals.
 */
package com.valnotix.wiw.employee.management

import com.cynovio.core.util.ui.ViewState

sealed class ModalState : ViewState() {
    object SimpleDeleteModalState : ModalState()
    object FutureShiftsDeleteModalState : ModalState()
}
