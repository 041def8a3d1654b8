/*
 * A selectable search result with an id, text fields and an expanded flag.
 */
package com.valnotix.wiw.ui.base.places;

public interface PlaceSearchResponse {

    String getID();
    String getDescription();

    String getName();

    String getAddress();
    void setExpanded(boolean expanded);
    boolean isExpanded();
}
