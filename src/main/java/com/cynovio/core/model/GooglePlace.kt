/*
 * Builds one flat place record from three sources: a Google Places SDK place, a Place model and a
 * GooglePlaceDataModel. The SDK path fills the address fields by scanning the place's address
 * components for a matching type. The other two paths leave the address fields empty and photo
 * metadata null. Missing strings become empty and a missing location becomes 0.0, 0.0, so a real
 * coordinate at 0, 0 looks the same as an absent one.
 */
package com.cynovio.core.model

import com.google.android.libraries.places.api.model.PhotoMetadata
import java.util.Locale

/**
 * Being a data class, equality and copy cover every field; businessName is the only field that can
 * be changed after construction.
 */
data class GooglePlace(
    val placeId: String,
    val address: String,
    var businessName: String,
    val country: String,
    val postalCode: String,
    val streetName: String,
    val streetNumber: String,
    val subpremise: String,
    val city: String,
    val state: String,
    val latitude: Double,
    val longitude: Double,
    val photoMetadata: List<PhotoMetadata>?,
    val types: List<String>?
) {
    companion object {
        /**
         * Place types are lowercased with the device's default locale, and a null type list
         * becomes an empty list, while null photo metadata stays null.
         */
        fun fromGooglePlacesPlace(place: com.google.android.libraries.places.api.model.Place): GooglePlace {
            return GooglePlace(
                placeId = place.id ?: "",
                address = place.formattedAddress ?: "",
                businessName = place.displayName ?: "",
                country = place.getCountry(),
                postalCode = place.getPostalCode(),
                streetName = place.getStreetName(),
                streetNumber = place.getStreetNumber(),
                subpremise = place.getSubpremise(),
                city = place.getCity(),
                state = place.getState(),
                latitude = place.location?.latitude ?: 0.0,
                longitude = place.location?.longitude ?: 0.0,
                photoMetadata = place.photoMetadatas?.toList(),
                types = place.placeTypes?.map { it.lowercase(Locale.getDefault()) } ?: emptyList()
            )
        }

        /**
         * Types are passed through as given, and the address parts are left empty because this
         * source has none.
         */
        fun fromWiwPlace(place: Place): GooglePlace {
            return GooglePlace(
                placeId = place.placeId ?: "",
                address = place.address ?: "",
                businessName = place.businessName ?: "",
                country = "",
                postalCode = "",
                streetName = "",
                streetNumber = "",
                subpremise = "",
                city = "",
                state = "",
                latitude = place.latitude,
                longitude = place.longitude,
                photoMetadata = null,
                types = place.placeType
            )
        }

        fun fromGooglePlaceDataModel(place: GooglePlaceDataModel): GooglePlace {
            return GooglePlace(
                placeId = place.placeId,
                address = place.address,
                businessName = place.businessName,
                country = "",
                postalCode = "",
                streetName = "",
                streetNumber = "",
                subpremise = "",
                city = "",
                state = "",
                latitude = place.latitude,
                longitude = place.longitude,
                photoMetadata = null,
                types = place.placeTypes
            )
        }

        /**
         * Each component getter returns the name of the first component whose type list contains
         * the key, or an empty string if the place has no components or none matches.
         */
        private fun com.google.android.libraries.places.api.model.Place.getCountry(): String {
            return this.addressComponents?.asList()?.firstOrNull { it.types.contains("country") }?.name ?: ""
        }

        private fun com.google.android.libraries.places.api.model.Place.getPostalCode(): String {
            return this.addressComponents?.asList()?.firstOrNull { it.types.contains("postal_code") }?.name ?: ""
        }

        private fun com.google.android.libraries.places.api.model.Place.getStreetNumber(): String {
            return this.addressComponents?.asList()?.firstOrNull { it.types.contains("street_number") }?.name ?: ""
        }

        private fun com.google.android.libraries.places.api.model.Place.getStreetName(): String {
            return this.addressComponents?.asList()?.firstOrNull { it.types.contains("route") }?.name ?: ""
        }

        // Locality wins; postal_town and then neighborhood are only used while no city has been found.
        private fun com.google.android.libraries.places.api.model.Place.getCity(): String {
            // Null marks "nothing found yet", so the fallbacks below can check whether a locality
            // or an earlier fallback has already been taken.
            var city: String? = null

            // A locality always overwrites, so the last locality wins. The two fallbacks go by
            // list order, not rank: [neighborhood "Soho", postal_town "London"] gives "Soho".
            this.addressComponents?.asList()?.forEach { ac ->
                if (ac.types.contains("locality")) {
                    city = ac.name
                } else if (ac.types.contains("postal_town") && city == null) {
                    city = ac.name
                } else if (ac.types.contains("neighborhood") && city == null) {
                    city = ac.name
                }
            }

            return city ?: ""
        }

        private fun com.google.android.libraries.places.api.model.Place.getState(): String {
            // Unlike the other getters, this one takes shortName, so a state comes out in its
            // short form rather than its full name.
            return this.addressComponents?.asList()?.firstOrNull { it.types.contains("administrative_area_level_1") }?.shortName ?: ""
        }

        private fun com.google.android.libraries.places.api.model.Place.getSubpremise(): String {
            return this.addressComponents?.asList()?.firstOrNull { it.types.contains("subpremise") }?.name ?: ""
        }
    }
}
