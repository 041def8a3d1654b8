/*
 * Declares device location access in two styles: deprecated RxJava streams for the last known fix,
 * live updates and settings checks, and suspend functions that return a single location or
 * settings response, or null.
 */
package com.valnotix.wiw.places

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import io.reactivex.Maybe
import io.reactivex.Observable

interface LocationProvider {
    @Deprecated("")
    fun getLastKnownLocation(): Maybe<Location>

    @Deprecated("")
    fun getUpdatedLocation(request: LocationRequest): Observable<Location>

    @Deprecated("")
    fun checkLocationSettings(request: LocationSettingsRequest): Observable<LocationSettingsResponse>

    /**
     * In the implementation shown, only an explicit true forces the cached fix; false and null
     * behave the same.
     */
    suspend fun getLocation(forceLastLocation: Boolean? = false): Location?

    suspend fun getLocationSettings(): LocationSettingsResponse?
}
