/*
 * Holds key strings for retained state, all built on one prefix.
 */
package com.valnotix.wiw.clockin

object WorkingTodayListKeys {

    const val prefix = "com.valnotix.wiw.clockin.workingtoday"

    const val savedPresenter = "$prefix.presenter"
}
