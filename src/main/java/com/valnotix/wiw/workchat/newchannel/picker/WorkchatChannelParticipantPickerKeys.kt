/*
 * Holds the string keys for the participant picker, each built by appending a suffix to a shared
 * prefix.
 */
package com.valnotix.wiw.workchat.newchannel.picker

object WorkchatChannelParticipantPickerKeys {
  const val PREFIX =
      "com.valnotix.wiw.workchat.newchannel.picker"

  const val SAVED_PRESENTER =
      "$PREFIX.savedPresenter"

  const val LOADING_DIALOG =
      "$PREFIX.loadingDialog"
}
