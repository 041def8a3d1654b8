// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;
import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;

    private FetchPlaceRequest(String placeId) { this.placeId = placeId; }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) { return new FetchPlaceRequest(placeId); }

    public String getPlaceId() { return placeId; }
}
