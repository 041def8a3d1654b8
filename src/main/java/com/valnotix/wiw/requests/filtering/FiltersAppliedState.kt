/*
 * State signalling that filters were applied, carrying the originating RequestType.
 */
package com.valnotix.wiw.requests.filtering

import com.cynovio.core.util.ui.ViewState

data class FiltersAppliedState(val origin: RequestType) : ViewState()
