/*
 * Callback contract that hands over loaded locations keyed by a Long id, in map order.
 */
package com.valnotix.wiw.ui.listeners;

import com.cynovio.core.model.LocationDataModel;

import java.util.LinkedHashMap;

public interface LocationsListener {
    public void onLocationsLoaded(LinkedHashMap<Long, LocationDataModel> locations);
}
