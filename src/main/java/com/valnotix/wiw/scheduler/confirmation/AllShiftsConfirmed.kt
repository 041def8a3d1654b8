package com.valnotix.wiw.scheduler.confirmation

/**
 * The caller receives message under ShiftConfirmationHints.SNACKBAR_KEY when the screen closes.
 */
class AllShiftsConfirmed(val message: Int) : ConfirmViewState()
