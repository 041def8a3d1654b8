/*
 * Holds the shared bundle keys, request codes and constants for the channel detail screen. The
 * string keys share one package-style prefix so they do not clash with other extras.
 */
package com.valnotix.wiw.workchat

object ChannelDetailKeys {
  const val PREFIX = "com.valnotix.wiw.workchat.channels.detail"

  const val CHANNEL_SID = "$PREFIX.channel_sid"
  const val SAVED_PRESENTER = "$PREFIX.saved_presenter"
  const val REACTORS_BOTTOM_SHEET = "$PREFIX.reactorsBottomSheet"

  const val REQUEST_CODE_SELECT_IMAGE = 5454
  const val REQUEST_CODE_CAMERA = 5455
  const val REQUEST_CODE_ADD_COWORKERS = 2

  // Timespan (in minutes) used to group messages.
  const val MINUTE_RANGE_FOR_MESSAGE_GROUPING = 15

  const val JSON_KEY_THUMBNAIL = "thumbnail"
  const val JSON_KEY_FULLSIZE = "fullsize"
}
