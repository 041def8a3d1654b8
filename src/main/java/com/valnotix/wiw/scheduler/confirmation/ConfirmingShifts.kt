/*
 * View state for the period when the acknowledgement request is running.
 */
package com.valnotix.wiw.scheduler.confirmation

class ConfirmingShifts: ConfirmViewState()
