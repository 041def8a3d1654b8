/*
 * Defines a view data state whose only content is a set of participant filters.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter

import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFilters
import com.cynovio.core.util.ui.ViewState

data class StreamFiltersAppliedDataState(
  val filters: ParticipantFilters
) : ViewState.DataState()
