/*
 * Defines the namespaced key the module uses to retain the presenter.
 */
package com.valnotix.wiw.workchat.newchannel

object WorkchatChannelCreateUpdateKeys {
    const val PREFIX = "com.valnotix.wiw.workchat.channels.createUpdate"

    const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
}
