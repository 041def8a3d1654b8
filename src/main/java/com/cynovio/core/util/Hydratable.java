/*
 * Declares one no-argument, no-result method for implementing types.
 */
package com.cynovio.core.util;

public interface Hydratable {

    void hydrate();
}
