/*
 * Supplies device location through the fused location client, preferring a recent cached fix and
 * otherwise asking for a fresh high-accuracy one. getLocation first blocks up to 1 s on
 * getLastKnownLocation and stores the result in lastKnownLocation. It returns that fix if it is at
 * most 20 s old or the caller forces it. Otherwise it starts updates through getUpdatedLocation,
 * blocks up to 10 s for the first fix, and falls back to the cached value on failure. Fixes from
 * the last-location listener and from locationCallback both go into one shared PublishSubject. In
 * the acceptance environment, returned locations carry a fixed accuracy of 50.
 */
package com.valnotix.wiw.places

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.valnotix.wiw.util.CrashlyticsLog
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.AcceptanceEnvironment
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.MaybeSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class LocationProviderImpl(
    private val application: Application,
    private val environment: APIEnvironment,
) : LocationProvider {
    private val logTag = LocationProviderImpl::class.java.simpleName
    private val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)

    /**
     * Milliseconds; bounds the wait for a fresh fix in getLocation.
     */
    private val currentLocationTimeout = 10_000L
    private val lastKnownLocationTimeout = 1_000L
    /**
     * Maximum age in ms for which the cached fix is returned without requesting updates.
     */
    private val lastKnownLocationAgeLimitMillis = 20_000
    /**
     * getLocation takes this many emissions, so blockingLast returns after the first fix.
     */
    private val numberOfUpdates = 1L

    /**
     * Written both by getLocation and by locationCallback on the main looper, and used as the
     * fallback when fresh updates fail.
     */
    private var lastKnownLocation: Location? = null

    override suspend fun getLocation(forceLastLocation: Boolean?): Location? {
        // blockingGet yields null when the Maybe completes empty, and runCatching turns a timeout
        // or error into a failure, so either way the cache below becomes null.
        val lastLocation = runCatching {
            getLastKnownLocation()
                .timeout(lastKnownLocationTimeout, TimeUnit.MILLISECONDS)
                .blockingGet()
        }
        lastKnownLocation = lastLocation.getOrNull()

        val currentTimeMillis = System.currentTimeMillis()
        // A missing fix counts as time 0, giving an age near the current epoch time, so the age
        // test fails. abs also accepts fixes stamped slightly ahead of the clock. For example,
        // now=100000 and time=85000 give an age of 15000, within the 20000 limit.
        val locationAgeMillis = abs(currentTimeMillis - (lastKnownLocation?.time ?: 0L))
        // && binds tighter than ||, so forceLastLocation == true returns the cached value even
        // when it is stale or null.
        if (lastKnownLocation != null && locationAgeMillis <= lastKnownLocationAgeLimitMillis
            || forceLastLocation == true
        ) {
            // assume that we're not travelling, take last known location
            Timber
                .tag(logTag)
                .d("returning last known location, within age limit; age(ms)=$locationAgeMillis")
            return lastKnownLocation.mayBeDefaultToHighConfidence()
        }

        // Wait for X seconds or X number of updates, whatever occurs first.
        val currentLocation = runCatching {
            // timeout errors if no fix arrives within 10 s, and take(1) completes on the first fix
            // so blockingLast can return it.
            getUpdatedLocation(buildLocationRequest())
                .timeout(currentLocationTimeout, TimeUnit.MILLISECONDS)
                .take(numberOfUpdates)
                .blockingLast()
                .mayBeDefaultToHighConfidence()
        }.onSuccess {
            // The request allows up to 10 updates, so updates are stopped explicitly once one fix
            // has been received.
            client.removeLocationUpdates(locationCallback)
        }.onFailure {
            Timber.tag(logTag).d(it, "failed to get updated location")
        }

        // Return last known location, as a fallback
        return when (currentLocation.isFailure) {
            true -> {
                // Updates are stopped on failure as well, and then the cached fix, possibly null,
                // is returned.
                client.removeLocationUpdates(locationCallback)
                lastKnownLocation.mayBeDefaultToHighConfidence()
            }

            false -> currentLocation.getOrNull()
        }
    }

    override suspend fun getLocationSettings(): LocationSettingsResponse? {
        return runCatching {
            // blockingLatest exposes the stream as an Iterable, and firstOrNull waits for its
            // first response; errors are logged and give null.
            checkLocationSettings(buildLocationSettingsRequest())
                .blockingLatest().firstOrNull()
        }.onFailure {
            Timber.tag(logTag).d(it, "failed to get location settings")
        }.getOrNull()
    }

    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): Maybe<Location> {
        // This is a new MaybeSubject for each call. It succeeds with a non-null fix, completes
        // empty when the client has no fix, or errors when the task fails.
        val subject = MaybeSubject.create<Location>()
        try {
            client.lastLocation
                .addOnSuccessListener {
                    if (it != null) {
                        subject.onSuccess(it)
                        // Also pushes the fix into the shared subject, so subscribers of
                        // getUpdatedLocation receive it too.
                        this@LocationProviderImpl.subject.onNext(it)
                    } else {
                        // last known location is null
                        Timber.tag(logTag).d("last known location is null")
                        CrashlyticsLog.d(logTag, "last known location is null")
                        subject.onComplete()
                    }
                }
                .addOnFailureListener { it ->
                    Timber.tag(logTag).d(it, "exception getting last known location")
                    subject.onError(it)
                }

        } catch (e: SecurityException) {
            // With no permission, nothing signals the returned subject, and getLocation's 1 s
            // timeout ends the wait.
            Timber.tag(logTag).d(e, "security exception getting last location")
        }

        return subject
    }

    @SuppressLint("MissingPermission")
    override fun getUpdatedLocation(request: LocationRequest): Observable<Location> {
        try {
            // Results arrive on the main looper through locationCallback. The same shared subject
            // is returned on every call, so all callers observe one stream.
            client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            Timber.tag(logTag).d(e, "security exception getting last location")
        }
        return subject
    }

    override fun checkLocationSettings(request: LocationSettingsRequest): Observable<LocationSettingsResponse> {
        // Each call has its own subject. Success emits a single response without completing, and
        // failure emits the error.
        val subject = PublishSubject.create<LocationSettingsResponse>()
        val task = LocationServices.getSettingsClient(application).checkLocationSettings(request)
        task.addOnSuccessListener {
            subject.onNext(it)
        }.addOnFailureListener { exception ->
            subject.onError(exception)
        }
        return subject
    }

    /**
     * Hot stream fed by getLastKnownLocation and locationCallback. As a PublishSubject, it gives
     * subscribers only the fixes published after they subscribe.
     */
    private val subject = PublishSubject.create<Location>()

    /**
     * A single instance, so removeLocationUpdates in getLocation cancels exactly what
     * getUpdatedLocation registered.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.tag(logTag).d("LocationProviderImpl.locationCallback.onLocationResult: got updated location")
            // Overwrites the cache even when the result holds no location.
            lastKnownLocation = locationResult.lastLocation
            locationResult.lastLocation?.let {
                subject.onNext(it)
            }
        }
    }

    private fun buildLocationSettingsRequest(): LocationSettingsRequest {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(buildLocationRequest())
        return builder.build()
    }

    private fun buildLocationRequest(): LocationRequest {
        // Up to 10 high-accuracy updates, nominally every 500 ms and no faster than every 50 ms.
        // The settings check reuses this request, so both describe the same requirements.
        return LocationRequest.create().apply {
            interval = 500
            fastestInterval = 50
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            numUpdates = 10
        }
    }

    // In the acceptance environment, a copy of the location with a fixed accuracy is returned.
    private fun Location?.mayBeDefaultToHighConfidence() =
        if (environment is AcceptanceEnvironment) {
            // Copying leaves lastKnownLocation and the published instances with their real
            // accuracy; null stays null.
            this?.let { Location(it) }
                ?.apply {
                    accuracy = 50f
                }
        } else {
            this
        }
}
