/*
 * Drives place autocomplete for a picker view by pairing each query text with a search area around
 * a location and asking the place provider for predictions. The two setup methods differ only in
 * where the location comes from: the device's last known location or a fixed one. Both then share
 * one reactive pipeline that shows progress, fetches predictions filtered by the current place
 * types and hands them, or any error, to the view. The caller keeps the returned Disposable and
 * disposes it to stop updates.
 */
package com.valnotix.wiw.ui.base.places

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.places.PlaceProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class PlacePickerPresenter(
    private val placePickerView: PlacePickerContract.View,
    private val placeProvider: PlaceProvider,
    private val locationProvider: LocationProvider,
    private val textChangeObservable: Observable<String>
) : PlacePickerContract.UserActionsListener {

    override fun setupLocationBasedAutocomplete(): Disposable {
        val locationLatLngObservable = locationProvider
                .getLastKnownLocation()
                .toObservable()

        return setupPlacesAutocomplete(locationLatLngObservable)
    }

    override fun setupDefaultLocationAutocomplete(defaultLocation: Location): Disposable {
        val locationLatLngObservable = Observable.just(defaultLocation)

        return setupPlacesAutocomplete(locationLatLngObservable)
    }

    /**
     * Holds the query text and user's latest location.
     *
     * @param queryText The autocomplete query
     * @param latLngBounds The latest location of the user
     */
    private data class AutocompleteQuery(val queryText: String,
                                         val latLngBounds: LatLngBounds?) {

        /**
         * A null location gives null bounds, which the pipeline treats as having no search area
         * and skips; otherwise the bounds span 0.05 degrees each way around the location.
         */
        constructor(queryText: String, location: Location?) : this(queryText, location?.let { buildDefaultLatLngBounds(it.latitude, it.longitude) })
    }

    // Place type filters
    private var placeTypes: List<String> = emptyList()

    /**
     * The list is read on every query, so a filter set after setup applies from the next text
     * change on.
     */
    override fun setFilter(places: List<String>) {
        placeTypes = places
    }

    /**
     * combineLatest waits until both the text and the location have emitted, then re-queries with
     * the latest location on every text change; flatMap keeps earlier requests running, so
     * predictions reach the view in the order the requests finish.
     */
    private fun setupPlacesAutocomplete(locationLatLngObservable: Observable<Location>): Disposable {
        return Observable.combineLatest(
                textChangeObservable,
                locationLatLngObservable,
                BiFunction<String, Location, AutocompleteQuery> { queryText, location -> AutocompleteQuery(queryText, location) })
                .doOnNext { if (it.latLngBounds != null) placePickerView.toggleProgressVisibility(true) }
                .flatMap {
                    // Check if user location cannot be retrieved or null location lat lng
                    when {
                        it.latLngBounds == null -> Observable.empty()
                        else -> placeProvider
                                .getPlaceAutocompletePredictions(it.queryText, it.latLngBounds, placeTypes)
                                .toObservable()
                                .doOnError { error ->
                                    placePickerView.toggleProgressVisibility(false)
                                    // An error from a single request is shown here and then
                                    // replaced by an empty stream, so the outer subscription stays
                                    // alive and later text still queries; the subscribe error
                                    // handler sees only failures from before this flatMap.
                                    placePickerView.showAutocompleteError(error)
                                }
                                .onErrorResumeNext(Observable.empty())
                    }
                }
                .doOnNext { placePickerView.toggleProgressVisibility(false) }
                .doOnError { placePickerView.toggleProgressVisibility(false) }
                .subscribe(
                        { placePickerView.setPredictions(it.iterator()) },
                        { placePickerView.showAutocompleteError(it) }
                )
    }

    companion object {

        /*
         * Builds a LatLngBounds from a latitude and longitude center point.
         */
        @JvmStatic
        fun buildDefaultLatLngBounds(latitude: Double, longitude: Double): LatLngBounds {
            // For latitude 10.0 and longitude 20.0 this gives a south-west corner of (9.95, 19.95)
            // and a north-east corner of (10.05, 20.05).
            val southWestBounds = LatLng(latitude - .05, longitude - .05)
            val northEastBounds = LatLng(latitude + .05, longitude + .05)
            return LatLngBounds(southWestBounds, northEastBounds)
        }
    }
}
