/*
 * Defines constant keys, each formed by appending a suffix to one shared prefix.
 */
package com.valnotix.wiw.workchat

object ChannelListKeys {
  const val PREFIX = "com.valnotix.wiw.workchat.channels.list"

  const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
}
