package com.valnotix.wiw.workchat.newchannel.picker.filter

import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFilters
import com.cynovio.core.util.ui.ViewState

/**
 * UI state is ready to be displayed
 */
data class FilterDataState(
  val filters: ParticipantFilters,
  val locationsFilterCount: Int = 0,
  val locationsText: String? = null,
  val positionsFilterCount: Int = 0,
  val positionsText: String? = null,
  val resetFiltersVisible: Boolean = false,
) : ViewState.DataState()
