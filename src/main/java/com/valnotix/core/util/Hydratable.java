package com.valnotix.core.util;

/**
 *
 * Object should defer all expensive operations need to populate the object to this class.
 *
 */
public interface Hydratable {

    /**
     * Objects should populate themselves here.
     */
    public void hydrate();
}
