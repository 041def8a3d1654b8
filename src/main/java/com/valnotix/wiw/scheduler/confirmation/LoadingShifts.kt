/*
 * View state while unconfirmed shifts load; it also blocks repeat loads.
 */
package com.valnotix.wiw.scheduler.confirmation

class LoadingShifts: ConfirmViewState()
