/*
 * Declares place lookups: a place by id, as a Single or as a nullable suspend result; autocomplete
 * predictions limited to bounds and place types; and a place photo as a bitmap of given width and
 * height.
 */
package com.valnotix.wiw.places

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.PhotoMetadata
import com.cynovio.core.model.GooglePlace
import io.reactivex.Single

interface PlaceProvider {
    fun getPlaceByIdSingle(id: String): Single<GooglePlace>
    suspend fun getPlaceById(id: String): GooglePlace?
    fun getPlaceAutocompletePredictions(
        query: String,
        bounds: LatLngBounds,
        placeTypes: List<String>,
    ): Single<List<PlacePrediction>>

    fun getPlacePhoto(metadata: PhotoMetadata, width: Int, height: Int): Single<Bitmap>
}
