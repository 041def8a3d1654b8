/*
 * String keys for this screen: the key prefix, the loading dialog's fragment tag, and the retainer
 * slot that holds the presenter.
 */
package com.valnotix.wiw.guidedsetup

object GuidedScheduleAddUserKeys {
    const val PREFIX = "com.valnotix.wiw.guidedSchedule.addTeam.addUser"
    const val LOADING_DIALOG = "com.valnotix.wiw.guidedSchedule.addTeam.addUser.loadingDialog"
    const val SAVED_PRESENTER = "com.valnotix.wiw.guidedSchedule.addTeam.addUser.savedPresenter"
}
