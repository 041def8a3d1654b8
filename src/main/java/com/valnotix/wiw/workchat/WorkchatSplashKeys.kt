/*
 * Key under which the splash presenter is retained across recreation.
 */
package com.valnotix.wiw.workchat

object WorkchatSplashKeys {
    const val PREFIX = "com.valnotix.wiw.workchat.workchatsplash"

    const val SAVED_PRESENTER = "$PREFIX.presenter"
}
