/*
 * Supplies the clock-out text as the loading message of the shared bottom-sheet loading screen.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.R

class ClockOutBottomSheetLoadingFragment : BaseClockInBottomSheetLoadingFragment() {

    override val loadingMessage: String get() {
        return getString(R.string.preparing_clock_out)
    }
}
