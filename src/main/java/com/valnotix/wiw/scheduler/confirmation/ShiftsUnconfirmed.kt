/*
 * View state carrying the adapter's mixed item list and the later-confirm flag.
 */
package com.valnotix.wiw.scheduler.confirmation

class ShiftsUnconfirmed(
        val shifts: List<Any>,
        val isLaterConfirmEnabled: Boolean)
    : ConfirmViewState()
