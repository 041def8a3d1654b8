/*
 * Supplies the base fragment's loading message from a string resource, resolved on each read.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.R

class ClockInBottomSheetLoadingFragment : BaseClockInBottomSheetLoadingFragment() {
    override val loadingMessage: String
        get() = getString(R.string.preparing_clock_in)
}
