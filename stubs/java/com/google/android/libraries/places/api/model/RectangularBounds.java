// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) { this.bounds = bounds; }

    public static RectangularBounds newInstance(LatLngBounds bounds) { return new RectangularBounds(bounds); }

    public boolean contains(LatLng point) { return bounds.contains(point); }
}
