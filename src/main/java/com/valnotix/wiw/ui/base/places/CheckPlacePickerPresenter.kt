/*
 * Validates a chosen place as a payroll home address. validateAddress shows loading, looks up the
 * place by ID in the background, turns it into a PayrollHomeAddress for the paystub repository,
 * and reports success or failure on the main context. The selected ID and validation flag are
 * plain fields the view sets through their setters.
 */
package com.valnotix.wiw.ui.base.places

import com.valnotix.wiw.attendance.paystubs.PaystubRepository
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.GooglePlace
import com.cynovio.core.model.paystubs.PayrollHomeAddress
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckPlacePickerPresenter(
        internal val apiEnvironment: APIEnvironment,
        internal val placeProvider: PlaceProvider,
        internal var locationProvider: LocationProvider,
        private val paystubsRepository: PaystubRepository,
        private val contextProvider: CoroutineContextProvider,
): RenderableViewPresenter(contextProvider) {

    internal var isValidationComplete = false

    internal var placeId: String = ""

    fun setValidationComplete(isComplete: Boolean) {
        this.isValidationComplete = isComplete
    }

    fun setSelectedPlaceId(id: String) {
        this.placeId = id
    }

    fun validateAddress(placeSearchResponse: PlaceSearchResponse?) {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {

            runCatching<GooglePlace?> {
                // A null response or null ID leaves result null, so no lookup or validation
                // happens and the call still succeeds with a null address.
                var result = placeSearchResponse?.getID()?.let {
                    placeProvider.getPlaceById(it)
                }

                createRequestObject(result)?.let {
                    paystubsRepository.validateAddress(it)
                }
                result
            }.onSuccess {

                withContext(contextProvider.main) {
                    updateState(AddressValidatedState(placeSearchResponse?.getID(), it?.address))
                }
            }.exceptionOrNull()?.let {
                withContext(contextProvider.main) {
                    updateState(AddressValidationFailedState(it))
                }
            }
        }
    }

    private fun createRequestObject(place: GooglePlace?): PayrollHomeAddress? {
        return if (place != null) {
            val streetNumber = place.streetNumber
            // A street number "12" with street name "Main St" gives "12 Main St"; a blank number
            // leaves just "Main St".
            PayrollHomeAddress(place.city, place.country,
                    if (!streetNumber.isBlank()) "$streetNumber ${place.streetName}"
                    else place.streetName, place.subpremise, place.postalCode, place.state)
        } else {
            null
        }
    }
}
