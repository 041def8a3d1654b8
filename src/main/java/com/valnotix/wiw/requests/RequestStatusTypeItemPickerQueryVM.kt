/*
 * An item-picker query made of five boolean flags, all false by default, so callers set only those
 * they need.
 */
package com.valnotix.wiw.requests

import com.valnotix.wiw.itempicker.ItemPickerQueryVM

data class RequestStatusTypeItemPickerQueryVM(
    val fetchTimeOffRequestTypes: Boolean = false,
    val fetchShiftRequestTypes: Boolean = false,
    val fetchTimeOffRequestStatuses: Boolean = false,
    val fetchShiftRequestStatuses: Boolean = false,
    val fetchOpenShiftRequestStatuses: Boolean = false
) : ItemPickerQueryVM
