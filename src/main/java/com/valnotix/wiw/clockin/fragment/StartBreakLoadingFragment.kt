/*
 * Loading page of the start-break flow, showing the generic loading string.
 */
package com.valnotix.wiw.clockin.fragment

import com.valnotix.wiw.R

class StartBreakLoadingFragment : BaseClockInBottomSheetLoadingFragment() {

    override val loadingMessage get() = getString(R.string.loading)
}
