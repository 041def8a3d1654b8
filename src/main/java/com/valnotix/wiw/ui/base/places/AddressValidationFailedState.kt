/*
 * Data state carrying the Throwable from a failed address validation.
 */
package com.valnotix.wiw.ui.base.places

import com.cynovio.core.util.ui.ViewState

data class AddressValidationFailedState(val error: Throwable) : ViewState.DataState() {
}
