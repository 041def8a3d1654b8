/*
 * Adapts the Google Places client to the app's RxJava and coroutine interfaces for autocomplete,
 * place lookup and photo loading. Each method builds a request, starts a task on the shared
 * client, and forwards the task's success or failure to a SingleSubject or a suspended
 * continuation. No state is kept between calls apart from the client.
 */
package com.valnotix.wiw.places

import android.app.Application
import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.PhotoMetadata
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPhotoRequest
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.cynovio.core.model.GooglePlace
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PlaceProviderImpl(private val application: Application) : PlaceProvider {

    /**
     * Created once per provider from the application context and reused by every request method.
     */
    private val client: PlacesClient = Places.createClient(application)

    override fun getPlaceAutocompletePredictions(
        query: String,
        bounds: LatLngBounds,
        placeTypes: List<String>,
    ): Single<List<PlacePrediction>> {
        // Returned before the task finishes; it emits exactly once from a task listener, and late
        // subscribers still receive that cached result or error.
        val subject = SingleSubject.create<List<PlacePrediction>>()
        // A fresh token is made on every call, so each query starts a new autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        // Used as a location bias, so results inside the bounds are favoured but results outside
        // are not excluded.
        val rectBound = RectangularBounds.newInstance(bounds)
        val request: FindAutocompletePredictionsRequest =
            FindAutocompletePredictionsRequest.builder()
                .setLocationBias(rectBound)
                .setSessionToken(token)
                .setQuery(query)
                .setTypesFilter(placeTypes)
                .build()


        val task = client.findAutocompletePredictions(request)
        task.addOnSuccessListener {
            // Each SDK prediction is converted to the app's PlacePrediction, keeping the response
            // order.
            subject.onSuccess(it.autocompletePredictions.map { response ->
                PlacePrediction.fromAutocompletePrediction(
                    response
                )
            })
        }.addOnFailureListener {
            subject.onError(it)
        }
        return subject
    }

    override fun getPlaceByIdSingle(id: String): Single<GooglePlace> {
        val subject = SingleSubject.create<GooglePlace>()
        // Only these fields are requested, so other fields on the returned Place are left unset.
        val placeFields = listOf(
            Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS,
            Place.Field.ADDRESS_COMPONENTS, Place.Field.LOCATION
        )

        // Construct a request object, passing the place ID and field list.
        val request = FetchPlaceRequest.newInstance(id, placeFields)

        val task = client.fetchPlace(request)
        task.addOnSuccessListener { fetchPlaceResponse ->
            subject.onSuccess(GooglePlace.fromGooglePlacesPlace(fetchPlaceResponse.place))
        }.addOnFailureListener {
            subject.onError(it)
        }
        return subject
    }

    /**
     * Coroutine form of getPlaceByIdSingle with the same field list; the caller stays suspended
     * until one of the task listeners resumes it.
     */
    override suspend fun getPlaceById(id: String): GooglePlace =
        suspendCoroutine { continuation ->
            val placeFields = listOf(
                Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS,
                Place.Field.ADDRESS_COMPONENTS, Place.Field.LOCATION
            )

            // Construct a request object, passing the place ID and field list.
            val request = FetchPlaceRequest.newInstance(id, placeFields)

            val task = client.fetchPlace(request)
            task.addOnSuccessListener { fetchPlaceResponse ->
                continuation.resume(GooglePlace.fromGooglePlacesPlace(fetchPlaceResponse.place))
            }.addOnFailureListener {
                // The task's exception is rethrown at the suspension point in the caller.
                continuation.resumeWithException(it)
            }
        }

    /**
     * The returned bitmap is scaled by the SDK to fit within the given maximum width and height.
     */
    override fun getPlacePhoto(
        metadata: PhotoMetadata,
        width: Int,
        height: Int,
    ): Single<Bitmap> {
        val subject = SingleSubject.create<Bitmap>()

        // Create a FetchPhotoRequest.
        val photoRequest = FetchPhotoRequest.builder(metadata)
            .setMaxWidth(width).setMaxHeight(height)
            .build()

        client.fetchPhoto(photoRequest)
            .addOnSuccessListener {
                // Emits the fetched bitmap to the subject's subscribers.
                subject.onSuccess(it.bitmap)
            }
            .addOnFailureListener {
                subject.onError(it)
            }
        return subject
    }
}
