/*
 * Holds one place's address, business name, coordinates and place types as a value that serializes
 * with snake_case JSON keys and passes between Android components as a Parcelable.
 */
package com.cynovio.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only placeTypes has a default, so JSON decoding fails if any other key is missing, while a
 * missing "place_type" yields null.
 */
@Serializable
@Parcelize
data class GooglePlaceDataModel(
    @SerialName(value = "place_id")
    val placeId: String,
    val address: String,
    @SerialName(value = "business_name")
    val businessName: String,
    val country: String,
    @SerialName(value = "postal_code")
    val postalCode: String,
    @SerialName(value = "street_name")
    val streetName: String,
    @SerialName(value = "street_number")
    val streetNumber: String,
    val latitude: Double,
    val longitude: Double,
    @SerialName(value = "place_type")
    val placeTypes: List<String>? = null
) : Parcelable {

    companion object {
        /**
         * Copies GooglePlace fields by name, taking types into placeTypes.
         */
        fun fromGooglePlace(place: GooglePlace): GooglePlaceDataModel =
            GooglePlaceDataModel(
                placeId = place.placeId,
                address = place.address,
                businessName = place.businessName,
                country = place.country,
                postalCode = place.postalCode,
                streetName = place.streetName,
                streetNumber = place.streetNumber,
                longitude = place.longitude,
                latitude = place.latitude,
                placeTypes = place.types
            )

    }
}
