package com.valnotix.wiw.ui.workplaces;

import com.valnotix.wiw.ui.base.places.PlaceSearchResponse;

/**
 * The last row of the workplace search results, "my business isn't listed". It names no place; it
 * is also posted on the bus when the user confirms creating a new workplace.
 */
public class WorkplaceNotListedSearchResponse implements PlaceSearchResponse {

    private boolean expanded;

    @Override
    public String getID() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }
}
