package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.R

/**
 * First page of the clock-out screen, shown while the punch state loads.
 */
class ClockOutLoadingFragment : BaseClockInBottomSheetLoadingFragment() {
    override val loadingMessage: String
        get() = getString(R.string.preparing_clock_out)
}
