/*
 * Top-level helpers for the clock-in/out flow, with no shared state between them. A logging lambda
 * records one punch interaction event, turning its nullable inputs into string or JSON fields. A
 * predicate sorts punch error codes into location-related or not. The map helpers build shift and
 * accuracy circles and a current-location marker, and getBounds takes the two circles and returns
 * bounds spanning both, so a camera can show the shift area and the user together.
 */
package com.valnotix.wiw.clockin

import android.content.Context
import android.location.Location

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.valnotix.wiw.R
import com.valnotix.wiw.data.punchstate.PunchStateVM
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.cynovio.core.model.punchstate.PunchStateErrorCode
import com.cynovio.core.util.ColorUtils

import kotlinx.serialization.json.Json

/**
 * Every key is put on every call, so a null argument becomes a null value rather than a missing
 * key.
 */
val punchInteractionLogger: (
    logger: MercuryLogger,
    action: PunchInteractionAction,
    punchErrorCode: PunchStateErrorCode?,
    punchId: Long?,
    punchStateVM: PunchStateVM?,
    userId: Long?,
    shiftVM: LocationViewModel?,
    siteVM: SiteVM?,
    userLocation: Location?
) -> Unit = { logger, action,
              punchErrorCode, punchId,
              punchStateVM, userId, shiftVM,
              siteVM, userLocation ->
    logger.logEvent(
        EventType.PunchInteraction
    ) {

        put("action", action.action)

        // Starts with both parts null and fills each only when its view model is present, so the
        // encoded JSON may carry a schedule, a site, both or neither.
        put("destinationCoordinates", Json.encodeToString(
            DestinationCoordinates(null, null).apply {
                shiftVM?.let { schedule = DestinationLatLon(it.latitude, it.longitude) }
                siteVM?.let { site = DestinationLatLon(it.latitude, it.longitude) }
            }))

        put("deviceType", "mobile")
        // A null error code, or a code with no value, yields a null field through the safe calls.
        put("errorCode", punchErrorCode?.code?.toString())
        put("punchId", punchId?.toString())
        put(
            "punchState", punchStateVM?.toDataModel()
                ?.let { Json.encodeToString(it) }
        )
        put("punchUserId", userId?.toString())
        put(
            "userCoordinates", userLocation
                ?.let { Json.encodeToString(UserLatLon(it)) }
        )
    }
}

/**
 * A null code is never in the list, so it returns false.
 */
fun isLocationRelatedError(punchStateErrorCode: PunchStateErrorCode?): Boolean {
    return listOf(
        PunchStateErrorCode.BAD_DEVICE_LOCATION_RECEIVED,
        PunchStateErrorCode.BAD_SHIFT_LOCATION_RECEIVED,
        PunchStateErrorCode.OUT_OF_RANGE_FOR_SHIFT_LOCATION,
        PunchStateErrorCode.NOT_NEAR_PUNCH_LOCATION
    ).contains(punchStateErrorCode)
}

/**
 * Stroke width 0 leaves only the fill drawn. CircleOptions radius is in meters.
 */
fun getShiftLocationCircle(shiftLocation: LatLng, radius: Double): CircleOptions {
    val color = ColorUtils.parseColorString("#1AD0021B")
    return CircleOptions()
        .center(shiftLocation)
        .radius(radius)
        .fillColor(color)
        .strokeWidth(0f)
}

fun getAccuracyCircle(currentUserLocation: LatLng, accuracyRadius: Double): CircleOptions {
    val color = ColorUtils.parseColorString("#4D4285F4")
    return CircleOptions()
        .center(currentUserLocation)
        .radius(accuracyRadius)
        .fillColor(color)
        .strokeWidth(0f)
}

/**
 * The 0.5/0.5 anchor centres the dot bitmap on the position. If the drawable can't be loaded, the
 * icon argument is null.
 */
fun getCurrentLocationMarker(it: Context, currentUserLocation: LatLng) = MarkerOptions()
    .icon(
        ContextCompat.getDrawable(
            it,
            R.drawable.ic_location_dot
        )?.toBitmap()?.let { bitmap -> BitmapDescriptorFactory.fromBitmap(bitmap) }
    )
    .position(currentUserLocation)
    .anchor(0.5f, 0.5f)

/**
 * computeOffset takes headings in degrees clockwise from north, so 45 and 225 give the northeast
 * and southwest points on each circle's edge. With four points the bounds roughly enclose both
 * circles, though the circles' north, south, east and west edges can fall slightly outside.
 */
fun getBounds(
    accuracyCircle: CircleOptions,
    shiftLocationCircle: CircleOptions
): LatLngBounds = LatLngBounds.builder()
    .include(
        SphericalUtil.computeOffset(
            accuracyCircle.center,
            accuracyCircle.radius,
            45.0
        )
    )
    .include(
        SphericalUtil.computeOffset(
            accuracyCircle.center,
            accuracyCircle.radius,
            225.0
        )
    )
    .include(
        SphericalUtil.computeOffset(
            shiftLocationCircle.center,
            shiftLocationCircle.radius,
            45.0
        )
    )
    .include(
        SphericalUtil.computeOffset(
            shiftLocationCircle.center,
            shiftLocationCircle.radius,
            225.0
        )
    )
    .build()
