/*
 * Data state carrying a validated place id and nullable address.
 */
package com.valnotix.wiw.ui.base.places

import com.cynovio.core.util.ui.ViewState

data class AddressValidatedState(val placeId: String?, val address: String? = "") : ViewState.DataState() {
}
