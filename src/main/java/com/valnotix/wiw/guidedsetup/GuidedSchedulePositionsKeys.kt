/*
 * String keys for the positions step, each built under one shared prefix.
 */
package com.valnotix.wiw.guidedsetup

object GuidedSchedulePositionsKeys {
    const val PREFIX = "com.valnotix.wiw.guidedSetup.positions"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
