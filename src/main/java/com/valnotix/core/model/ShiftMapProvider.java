/*
 * Exposes a map from Long keys to Shift objects for lookups.
 */
package com.valnotix.core.model;

import java.util.Map;

public interface ShiftMapProvider {

    Map<Long, Shift> getShiftMap();
}
