/*
 * Holds the string keys for the participant filter screen, each built by appending a suffix to a
 * shared prefix.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter

object WorkchatParticipantFilterKeys {
  const val PREFIX =
      "com.valnotix.wiw.workchat.newchannel.picker.filter"

  const val SAVED_PRESENTER =
      "$PREFIX.savedPresenter"

  const val LOADING_DIALOG =
      "$PREFIX.loadingDialog"
}
