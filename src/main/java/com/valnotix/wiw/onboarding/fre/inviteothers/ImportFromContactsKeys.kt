/*
 * String keys under one shared prefix for this screen's argument, retained presenter and loading
 * dialog.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers

object ImportFromContactsKeys {

    const val PREFIX = "com.valnotix.wiw.onboarding.importContacts"

    const val ARG_GUIDED_SCHEDULE = "$PREFIX.args.guidedSchedule"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
}
