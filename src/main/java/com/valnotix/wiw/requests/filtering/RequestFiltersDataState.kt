/*
 * Holds the chosen request filters and request type, plus a summary text and count for each filter
 * category, as one immutable ViewState data state.
 */
package com.valnotix.wiw.requests.filtering

import com.cynovio.core.util.ui.ViewState

/**
 * Text fields default to null and counts to 0, so a category left unset shows no text; reset
 * visibility defaults to false.
 */
data class RequestFiltersDataState(
    val filters: RequestFilters,
    val requestType: RequestType,
    val resetFiltersVisible: Boolean = false,
    val locationsText: String? = null,
    val locationsCount: Int = 0,
    val timeOffStatusText: String? = null,
    val timeOffStatusCount: Int = 0,
    val timeOffTypesText: String? = null,
    val timeOffTypesCount: Int = 0,
    val usersText: String? = null,
    val usersCount: Int = 0,
    val shiftStatusText: String? = null,
    val shiftStatusCount: Int = 0,
    val shiftTypeText: String? = null,
    val shiftTypeCount: Int = 0,
    val openShiftStatusText: String? = null,
    val openShiftStatusCount: Int = 0,
) : ViewState.DataState()
