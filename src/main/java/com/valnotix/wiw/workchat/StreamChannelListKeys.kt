/*
 * SAVED_PRESENTER is PREFIX followed by ".presenter".
 */
package com.valnotix.wiw.workchat

object StreamChannelListKeys {
    const val PREFIX = "com.valnotix.wiw.workchat.streamchannellist"
    const val SAVED_PRESENTER = "$PREFIX.presenter"
}
