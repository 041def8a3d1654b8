/*
 * Key strings for this screen: an error prefix and the retained-presenter key.
 */
package com.valnotix.wiw.guidedsetup

object GuidedScheduleAddYourTeamKeys {
    const val PREFIX = "com.valnotix.wiw.guidedSchedule.addTeam"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
