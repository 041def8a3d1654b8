package com.valnotix.core.model;

import java.util.Map;

/**
 * Lets callers look up a Location by its id.
 */
public interface LocationMapProvider {

    /**
     *
     * @return a Map of key 'location_id':value 'Location'
     */
    public Map<Long, Location> getLocationMap();
}
