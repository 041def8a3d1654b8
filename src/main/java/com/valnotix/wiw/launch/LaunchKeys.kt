/*
 * Holds string keys for the launch screen; SAVED_PRESENTER is built from PREFIX.
 */
package com.valnotix.wiw.launch

import kotlin.jvm.JvmField

object LaunchKeys {
    const val PREFIX = "com.valnotix.wiw.launch.launchActivity"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    @JvmField
    var NEEDS_BACK_STACK = "activity is not top level"
}
