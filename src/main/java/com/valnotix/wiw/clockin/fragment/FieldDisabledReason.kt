/*
 * Closed set of reasons for a disabled field; only ScheduleRequired exists.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

sealed class FieldDisabledReason : ViewState() {
    object ScheduleRequired : FieldDisabledReason()
}
