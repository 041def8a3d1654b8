// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The places a client searches are the ones given here with {@link #addPlace} (by a test or a
 * setting); no place service is asked.
 */
public final class Places {
    private static final List<Place> places = new CopyOnWriteArrayList<>();
    private static boolean initialized;

    private Places() {}

    public static synchronized void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() { return initialized; }

    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient(places);
    }

    public static void addPlace(Place place) { places.add(place); }

    public static void clearPlaces() { places.clear(); }
}
