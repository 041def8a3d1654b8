/*
 * Callback that receives the search result a user picked.
 */
package com.valnotix.wiw.ui.base.places;

public interface OnPlaceSelectedListener {

    void onPlaceSelected(PlaceSearchResponse response);
}
