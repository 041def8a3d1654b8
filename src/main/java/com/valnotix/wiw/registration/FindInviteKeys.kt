/*
 * Derives the loading-dialog and saved-presenter keys from one shared prefix string.
 */
package com.valnotix.wiw.registration

object FindInviteKeys {
    const val PREFIX = "com.valnotix.wiw.registration.findInvite"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
