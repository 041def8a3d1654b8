// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;
import java.util.List;

public final class AutocompletePrediction {
    private final Place place;

    AutocompletePrediction(Place place) { this.place = place; }

    public static AutocompletePrediction of(Place place) { return new AutocompletePrediction(place); }

    public String getPlaceId() { return place.getId(); }

    /** The place's name and address. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        String address = place.getFormattedAddress();
        return new SpannableString(address == null ? place.getDisplayName() : place.getDisplayName() + ", " + address);
    }

    public List<String> getTypes() { return place.getPlaceTypes(); }
}
