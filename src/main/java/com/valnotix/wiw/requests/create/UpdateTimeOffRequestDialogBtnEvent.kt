/*
 * Events that the update-time-off dialog's buttons publish: save, carrying an approval flag, or
 * cancel.
 */
package com.valnotix.wiw.requests.create

sealed interface UpdateTimeOffRequestDialogBtnEvent {
    data class Save(val isApproved: Boolean) : UpdateTimeOffRequestDialogBtnEvent

    object Cancel : UpdateTimeOffRequestDialogBtnEvent
}
