// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.net;

import android.graphics.Bitmap;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Answers from the places given to {@link com.google.android.libraries.places.api.Places#addPlace}. */
public class PlacesClient {
    public static final class FindAutocompletePredictionsResponse {
        private final List<AutocompletePrediction> predictions;

        FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) { this.predictions = predictions; }

        public List<AutocompletePrediction> getAutocompletePredictions() { return predictions; }
    }

    public static final class FetchPlaceResponse {
        private final Place place;

        FetchPlaceResponse(Place place) { this.place = place; }

        public Place getPlace() { return place; }
    }

    public static final class FetchPhotoResponse {
        private final Bitmap bitmap;

        FetchPhotoResponse(Bitmap bitmap) { this.bitmap = bitmap; }

        public Bitmap getBitmap() { return bitmap; }
    }

    private final List<Place> places;

    public PlacesClient(List<Place> places) { this.places = places; }

    /** Places whose name or address contains the query (any case), of a requested type, inside the bias bounds. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (Place place : places) {
            String text = (place.getDisplayName() + " " + place.getFormattedAddress()).toLowerCase(Locale.ROOT);
            boolean typed = request.getTypesFilter().isEmpty() || place.getPlaceTypes().stream().anyMatch(request.getTypesFilter()::contains);
            boolean inside = request.getLocationBias() == null || place.getLocation() == null || request.getLocationBias().contains(place.getLocation());
            // Matching is a plain case-insensitive substring test on name and address, and an
            // empty query finds nothing, while the Places service builds predictions from its own
            // data.
            if (!query.isEmpty() && text.contains(query) && typed && inside) found.add(AutocompletePrediction.of(place));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : places) {
            // The place comes back with every field it holds, whatever fields the request names,
            // while the SDK fills only the requested fields.
            if (place.getId().equals(request.getPlaceId())) return Tasks.forResult(new FetchPlaceResponse(place));
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
    }

    public Task<FetchPhotoResponse> fetchPhoto(FetchPhotoRequest request) {
        Bitmap bitmap = request.getPhotoMetadata().getBitmap();
        Integer w = request.getMaxWidth(), h = request.getMaxHeight();
        if (w != null && h != null && (bitmap.getWidth() > w || bitmap.getHeight() > h)) {
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        return Tasks.forResult(new FetchPhotoResponse(bitmap));
    }
}
