/*
 * Sealed singleton view states for three MFA modals, so a when can match each one exhaustively.
 */
package com.valnotix.wiw.mfa

import com.cynovio.core.util.ui.ViewState

sealed class ModalState : ViewState() {
    object ChangeVerificationMethodModalState : ModalState()
    object DisableMfaModalState : ModalState()
    object ResetRecoveryCodesModalState : ModalState()
}
