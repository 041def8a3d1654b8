/*
 * Holds the key under which the bottom sheet presenter is retained.
 */
package com.valnotix.wiw.clockin

object ClockInBottomSheetKeys {

  private const val PREFIX = "com.valnotix.wiw.clockin.bottomsheet"

  const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
