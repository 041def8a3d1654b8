/*
 * Builds string keys under one shared prefix; SAVED_PRESENTER is the key under which
 * InviteOthersModule stores and looks up the presenter in its retainer.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

object InviteOthersKeys {
    const val PREFIX = "com.valnotix.wiw.onboarding.inviteOthers"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val CONTACTS_PERMISSION_REQUEST_CODE = 7005
}
