/*
 * Holds the data sent to create a place, which can be both serialized and passed between Android
 * components as a Parcelable. The two companion factories fill it from either a
 * GooglePlaceDataModel or a Place, so both kinds of source end up with the same serialized keys:
 * business_name, place_id and place_type.
 */
package com.cynovio.core.model.v3

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.GooglePlaceDataModel
import com.cynovio.core.model.Place
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The WIWPlaceCreateRequest class is a data class representing the data needed to create
 * a new place.
 */
@Serializable
@Parcelize
data class WIWPlaceCreateRequest(
    @SerialName("business_name")
    val businessName: String?,
    val address: String,
    @SerialName("place_id")
    val placeId: String,
    @SerialName("place_type")
    val placeTypes: List<String>?,
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {

    companion object {
        /**
         * Copies all six fields unchanged from the Google result, with no checks, trimming or
         * defaults.
         */
        fun fromGooglePlace(place: GooglePlaceDataModel): WIWPlaceCreateRequest {
            return WIWPlaceCreateRequest(
                businessName = place.businessName,
                address = place.address,
                placeId = place.placeId,
                placeTypes = place.placeTypes,
                latitude = place.latitude,
                longitude = place.longitude
            )
        }

        /**
         * Same mapping as fromGooglePlace, except the type list comes from the Place's placeType
         * property.
         */
        fun fromPlace(place: Place): WIWPlaceCreateRequest {
            return WIWPlaceCreateRequest(
                businessName = place.businessName,
                address = place.address,
                placeId = place.placeId,
                placeTypes = place.placeType,
                latitude = place.latitude,
                longitude = place.longitude
            )
        }
    }
}
