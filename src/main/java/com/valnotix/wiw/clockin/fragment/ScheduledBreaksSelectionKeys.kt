package com.valnotix.wiw.clockin.fragment

object ScheduledBreaksSelectionKeys {
  private const val PREFIX = "com.valnotix.wiw.clockin.clockinout.fragment.scheduledBreakSelection"

  /** key name for the retained scheduled break selection screen */
  const val KEY_SCREEN = "$PREFIX.screen.scheduledBreakSelection"

  /**
   * Key under which the module stores and looks up the retained presenter.
   */
  const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
