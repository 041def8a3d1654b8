/*
 * A closed set of three singleton banner kinds, so a when over them can be exhaustive.
 */
package com.valnotix.wiw.requests.detail

import com.cynovio.core.util.ui.ViewState

sealed class BannerState: ViewState() {

    object ShiftResponsibility: BannerState()

    object InvalidRequest: BannerState()

    object AlreadyDeclined: BannerState()
}
