/*
 * Supplies a map from user id to User for lookups.
 */
package com.valnotix.core.model;

import java.util.Map;

public interface UserMapProvider {
    public Map<Long, User> getUserMap();
}
