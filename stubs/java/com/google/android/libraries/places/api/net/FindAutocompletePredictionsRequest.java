// Stand-in for Places SDK (com.google.android.libraries.places:places 3.x): the served versions (6.x) dropped the API this project calls, and the service is not reachable; holds only the members this project calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import java.util.ArrayList;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final Builder b;

    private FindAutocompletePredictionsRequest(Builder builder) { b = builder; }

    public static Builder builder() { return new Builder(); }

    public String getQuery() { return b.query; }

    public RectangularBounds getLocationBias() { return b.locationBias; }

    public List<String> getTypesFilter() { return b.typesFilter; }

    public static final class Builder {
        /**
         * An unset query reads as an empty string here, while the SDK request gives null.
         */
        private String query = "";
        private RectangularBounds locationBias;
        private List<String> typesFilter = new ArrayList<>();

        public Builder setQuery(String query) { this.query = query; return this; }

        public Builder setLocationBias(RectangularBounds locationBias) { this.locationBias = locationBias; return this; }

        /**
         * The token is dropped here, while the SDK request keeps it and returns it from
         * getSessionToken.
         */
        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }

        public Builder setTypesFilter(List<String> typesFilter) { this.typesFilter = typesFilter; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
