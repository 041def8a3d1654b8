/*
 * Holds one place autocomplete result as a description, an id and a list of types, and splits the
 * description into a name and an address the first time either is asked for. Once a GooglePlace is
 * attached through setGooglePlace, getAddress returns that place's address instead of the parsed
 * text. getName never consults the place.
 */
package com.valnotix.wiw.ui.base.places;

import com.cynovio.core.model.GooglePlace;

import java.util.List;
import java.util.StringTokenizer;

@Deprecated
public class GooglePlaceSearchResponse implements PlaceSearchResponse {

    private final List<String> placeTypes;
    private String placeId;
    private String description;
    private GooglePlace place;
    private String name;
    private String address;
    private boolean expanded;

    public GooglePlaceSearchResponse(String description, String placeId, List<String> placeTypes) {
        this.description = description;
        this.placeId = placeId;
        this.placeTypes = placeTypes;
    }

    public GooglePlace getPlace() {
        return place;
    }

    public void setGooglePlace(GooglePlace place) {
        this.place = place;
    }

    public boolean hasGooglePlace() {
        return place != null;
    }

    @Override
    public String getID() {
        return placeId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        // One parse fills both name and address, so whichever getter runs first does the parsing
        // for both.
        if (name == null) {
            extractNameAndAddress();
        }

        return name;
    }

    @Override
    public String getAddress() {
        if (place != null) {
            return place.getAddress();
        }

        if (address == null) {
            extractNameAndAddress();
        }

        return address;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    private void extractNameAndAddress() {
        StringTokenizer tokenizer = new StringTokenizer(description, ",");
        // With fewer than two comma-separated parts, the whole description serves as both name and
        // address.
        if (tokenizer.countTokens() < 2) {
            name = description;
            address = description;
        } else {
            // The first part becomes the name, and the remaining parts are trimmed and rejoined
            // with ", " to form the address: "A, B ,C" gives the name "A" and the address "B, C".
            name = tokenizer.nextToken().trim();

            address = tokenizer.nextToken().trim();
            while (tokenizer.hasMoreTokens()) {
                address += ", " + tokenizer.nextToken().trim();
            }
        }
    }

}
