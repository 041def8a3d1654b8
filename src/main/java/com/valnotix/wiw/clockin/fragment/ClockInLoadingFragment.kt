package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.R

/**
 * First page of the clock-in screen, shown while the punch state and shifts load.
 */
class ClockInLoadingFragment : BaseClockInBottomSheetLoadingFragment() {
    override val loadingMessage: String
        get() = getString(R.string.preparing_clock_in)
}
