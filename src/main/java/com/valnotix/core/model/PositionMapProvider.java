package com.valnotix.core.model;

import java.util.Map;

/**
 * Provides a map of positions.
 */
public interface PositionMapProvider {

    /**
     * The implementer chooses the Long keys; this interface sets no rule for them.
     */
    Map<Long, Position> getPositionMap();
}
