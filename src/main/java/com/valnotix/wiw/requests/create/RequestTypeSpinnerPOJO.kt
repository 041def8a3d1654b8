/*
 * Pairs a time-off request type with whether that type is paid.
 */
package com.valnotix.wiw.requests.create

import com.valnotix.wiw.requests.TimeOffRequestTypeViewModel

data class RequestTypeSpinnerPOJO(val type: TimeOffRequestTypeViewModel, val isPaid: Boolean)
